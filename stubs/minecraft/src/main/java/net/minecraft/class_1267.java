// Stand-in for Minecraft 1.19.4 (world/Difficulty), intermediary names; plain behaviour only.
package net.minecraft;

// world/Difficulty
public enum class_1267 {
	field_5801, // PEACEFUL
	field_5805, // EASY
	field_5802, // NORMAL
	field_5807; // HARD
}
