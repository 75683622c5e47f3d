// Stand-in for Minecraft 1.19.4 (entity/mob/GhastEntity), intermediary names; plain behaviour only.
package net.minecraft;

// entity/mob/GhastEntity (a FlyingEntity in the game; the stand-in skips that level)
public class class_1571 extends class_1308 implements class_1569 {
	public class_1571(class_1299<? extends class_1571> type, class_1937 world) {
		super(type, world);
	}
}
