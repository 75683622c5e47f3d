// Stand-in for Minecraft 1.19.4 (entity/mob/SkeletonEntity), intermediary names; plain behaviour only.
package net.minecraft;

// entity/mob/SkeletonEntity (initialize comes from AbstractSkeletonEntity; a mixin overrides it here)
public class class_1613 extends class_1547 {
	public class_1613(class_1299<? extends class_1613> type, class_1937 world) {
		super(type, world);
	}
}
