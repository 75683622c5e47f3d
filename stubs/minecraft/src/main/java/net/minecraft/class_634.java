// Stand-in for Minecraft 1.19.4 (client/network/ClientPlayNetworkHandler), intermediary names; plain behaviour only.
package net.minecraft;

// client/network/ClientPlayNetworkHandler: the client's connection. Non-final: a mixin target.
public class class_634 {
	public final class_310 field_3690; // client
	/** Stand-in: the server player that this client is connected as (single player, one JVM). */
	public class_3222 serverPlayer;

	public class_634(class_310 client, class_3222 serverPlayer) {
		this.field_3690 = client;
		this.serverPlayer = serverPlayer;
	}

	/** onGameJoin: the join itself is done by whoever starts the client; the mixin hooks its tail. */
	public void method_11120(class_2678 packet) {
	}
}
