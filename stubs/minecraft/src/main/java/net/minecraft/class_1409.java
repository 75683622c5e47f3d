// Stand-in for Minecraft 1.19.4 (entity/ai/pathing/MobNavigation), intermediary names; plain behaviour only.
package net.minecraft;

// entity/ai/pathing/MobNavigation: ground navigation
public class class_1409 extends class_1408 {
	public class_1409(class_1308 mob, class_1937 world) {
		super(mob, world);
	}
}
