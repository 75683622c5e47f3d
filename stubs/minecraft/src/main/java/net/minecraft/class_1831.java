// Stand-in for Minecraft 1.19.4 (item/ToolItem), intermediary names; plain behaviour only.
package net.minecraft;

// item/ToolItem (the tool material is left out: nothing here reads it)
public class class_1831 extends class_1792 {
	public class_1831(class_1792.class_1793 settings) {
		super(settings);
	}

	/**
	 * Fixed here; the game reads the tool material.
	 */
	@Override
	public int method_7837() { return 15; } // getEnchantability
}
