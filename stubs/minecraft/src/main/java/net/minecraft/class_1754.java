// Stand-in for Minecraft 1.19.4 (item/GlassBottleItem), intermediary names; plain behaviour only.
package net.minecraft;

// item/GlassBottleItem
public class class_1754 extends class_1792 {
	/**
	 * Using it never fills it, unlike the game.
	 */
	public class_1754(class_1792.class_1793 settings) {
		super(settings);
	}
}
