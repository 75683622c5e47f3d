// Stand-in for Minecraft 1.19.4 (client/network/ClientPlayerEntity), intermediary names; plain behaviour only.
package net.minecraft;

// client/network/ClientPlayerEntity: the local player in the client world
public class class_746 extends class_742 {
	/** Stand-in constructor: the game's takes the client, world, network handler, stats and recipe book. */
	public class_746(class_638 world, String name) {
		super(world, name);
	}

	/** Stand-in constructor: the local player with the same name and UUID as its server player. */
	public class_746(class_638 world, String name, java.util.UUID uuid) {
		super(world, name, uuid);
	}

	/** Stand-in constructor: the local player known only by its server player's UUID. */
	public class_746(class_638 world, java.util.UUID uuid) {
		super(world, "Player", uuid);
	}
}
