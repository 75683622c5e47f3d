// Stand-in for Minecraft 1.19.4 (client/network/AbstractClientPlayerEntity), intermediary names; plain behaviour only.
package net.minecraft;

// client/network/AbstractClientPlayerEntity
public abstract class class_742 extends class_1657 {
	/** Stand-in constructor: the game's takes the client world and a GameProfile. */
	protected class_742(class_638 world, String name) {
		super(world, name);
	}

	/** Stand-in constructor: the client copy of a player known by name and UUID. */
	protected class_742(class_638 world, String name, java.util.UUID uuid) {
		super(world, name, uuid);
	}
}
