// Stand-in for Minecraft 1.19.4 (server/network/ServerPlayerEntity), intermediary names; plain behaviour only.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

// server/network/ServerPlayerEntity
public class class_3222 extends class_1657 {
	public MinecraftServer field_13995; // server
	public class_3244 field_13987; // networkHandler

	/** Stand-in constructor: the game's takes the server, world and GameProfile. */
	public class_3222(class_3218 world, String name) {
		super(world, name);
		this.field_13995 = new MinecraftServer();
		this.field_13987 = new class_3244(this);
	}

	public class_3218 method_14220() { return (class_3218) method_37908(); } // getServerWorld

	/** copyFrom: the new player after respawn takes over the old one's abilities, and everything when still alive. */
	public void method_14203(class_3222 oldPlayer, boolean alive) {
		method_31549().field_7477 = oldPlayer.method_31549().field_7477;
		if (alive) {
			for (class_1304 slot : class_1304.values()) method_5673(slot, oldPlayer.method_6118(slot));
			getInventoryStacks().addAll(oldPlayer.getInventoryStacks());
			method_6033(oldPlayer.method_6032());
		}
	}

	@Override
	public void method_6078(class_1282 source) { // onDeath
		super.method_6078(source);
	}

	@Override
	public void method_5773() { // tick
		super.method_5773();
	}
}
