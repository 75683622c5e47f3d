// Stand-in for Minecraft 1.19.4 (block/entity/MobSpawnerBlockEntity), intermediary names; plain behaviour only.
package net.minecraft;

// block/entity/MobSpawnerBlockEntity: remembers the entity type it spawns (it spawns nothing in the stand-in)
public class class_2636 extends class_2586 {
	private class_1299<?> entityType;

	public class_2636(class_2338 pos, class_2680 state) {
		super(pos, state);
	}

	// setEntityType
	public void method_46408(class_1299<?> type, class_5819 random) { this.entityType = type; }

	/** Stand-in: the entity type set with method_46408, or null. */
	public class_1299<?> getEntityType() { return entityType; }
}
