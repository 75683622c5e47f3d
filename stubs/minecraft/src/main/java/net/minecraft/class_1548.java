// Stand-in for Minecraft 1.19.4 (entity/mob/CreeperEntity), intermediary names; plain behaviour only.
package net.minecraft;

// entity/mob/CreeperEntity
public class class_1548 extends class_1588 {
	public class_1548(class_1299<? extends class_1548> type, class_1937 world) {
		super(type, world);
	}
}
