// Stand-in for Minecraft 1.19.4 (entity/SpawnReason), intermediary names; plain behaviour only.
package net.minecraft;

// entity/SpawnReason
public enum class_3730 {
	field_16459, // NATURAL
	field_16469, // SPAWNER
	field_16465; // SPAWN_EGG
}
