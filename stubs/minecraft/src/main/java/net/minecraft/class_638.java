// Stand-in for Minecraft 1.19.4 (client/world/ClientWorld), intermediary names; plain behaviour only.
package net.minecraft;

// client/world/ClientWorld (a mixin target: keep non-final, method_2942 as it is)
public class class_638 extends class_1937 {
	/** Stand-in: an overworld client world with this random seed. */
	public class_638(long seed) {
		this(class_1937.field_25179, seed);
	}

	/** Stand-in: a client world of this dimension with this random seed. */
	public class_638(class_5321<class_1937> dimension, long seed) {
		super(dimension, true, seed);
	}

	// addEntity: the entity joins this world under the id the server gave it
	public void method_2942(int id, class_1297 entity) { addEntityWithId(id, entity); }

	// tickEntities (the stand-in also advances the time of day, as ClientWorld.tick does)
	public void method_18116() { tick(); }
}
