// Stand-in for Minecraft 1.19.4 (server/network/ServerPlayNetworkHandler), intermediary names; plain behaviour only.
package net.minecraft;

// server/network/ServerPlayNetworkHandler
public class class_3244 {
	public final class_3222 field_14140; // player

	public class_3244(class_3222 player) {
		this.field_14140 = player;
	}
}
