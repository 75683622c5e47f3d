// Stand-in for Minecraft 1.19.4 (entity/mob/AbstractSkeletonEntity), intermediary names; plain behaviour only.
package net.minecraft;

// entity/mob/AbstractSkeletonEntity
public abstract class class_1547 extends class_1588 {
	protected class_1547(class_1299<? extends class_1547> type, class_1937 world) {
		super(type, world);
	}

	@Override
	public class_1310 method_6046() { return class_1310.field_6289; } // getGroup

	/** initialize: the stand-in gives no bow; the mob initialization is done by super. */
	@Override
	public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData, class_2487 entityNbt) {
		return super.method_5943(world, difficulty, spawnReason, entityData, entityNbt);
	}
}
