// Stand-in for Minecraft 1.19.4 (entity/ai/pathing/BirdNavigation), intermediary names; plain behaviour only.
package net.minecraft;

// entity/ai/pathing/BirdNavigation: flying navigation (moves straight like the ground one here)
public class class_1407 extends class_1408 {
	public class_1407(class_1308 mob, class_1937 world) {
		super(mob, world);
	}
}
