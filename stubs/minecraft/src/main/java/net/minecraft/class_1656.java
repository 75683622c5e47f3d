// Stand-in for Minecraft 1.19.4 (entity/player/PlayerAbilities), intermediary names; plain behaviour only.
package net.minecraft;

// entity/player/PlayerAbilities
public class class_1656 {
	public boolean field_7477; // creativeMode
}
