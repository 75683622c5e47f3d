// Stand-in for Minecraft 1.19.4 (world/HeightLimitView), intermediary names; plain behaviour only.
package net.minecraft;

// world/HeightLimitView
public interface class_5539 {
	int method_31607(); // getBottomY
	int method_31605(); // getHeight
	default int method_31600() { return method_31607() + method_31605(); } // getTopY
}
