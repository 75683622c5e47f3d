// Stand-in for Minecraft 1.19.4 (util/Hand), intermediary names; plain behaviour only.
package net.minecraft;

// util/Hand
public enum class_1268 {
	field_5808, // MAIN_HAND
	field_5810; // OFF_HAND
}
