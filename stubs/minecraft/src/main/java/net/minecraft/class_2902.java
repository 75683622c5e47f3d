// Stand-in for Minecraft 1.19.4 (world/Heightmap), intermediary names; plain behaviour only.
package net.minecraft;

// world/Heightmap
public class class_2902 {
	// world/Heightmap$Type
	public static enum class_2903 {
		field_13203; // MOTION_BLOCKING_NO_LEAVES
	}
}
