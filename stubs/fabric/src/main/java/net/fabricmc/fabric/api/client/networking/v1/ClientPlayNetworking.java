// Stand-in for Fabric API's ClientPlayNetworking: the client end of the loopback.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_634;

public final class ClientPlayNetworking {
	private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

	public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
		return RECEIVERS.putIfAbsent(channel, handler) == null;
	}

	/** Sends to the server as the player this client is connected as. */
	public static void send(class_2960 channel, class_2540 buf) {
		class_634 connection = class_310.method_1551().method_1562();
		if (connection == null) {
			throw new IllegalStateException("the client is not connected");
		}
		ServerPlayNetworking.deliver(connection.serverPlayer, channel, buf);
	}

	/** Hands bytes the server sent to player {@code to} to this client's receiver of that channel; false when none is registered. */
	public static boolean deliver(class_3222 to, class_2960 channel, class_2540 buf) {
		PlayChannelHandler handler = RECEIVERS.get(channel);
		class_310 client = class_310.method_1551();
		if (handler == null || client.method_1562() == null || client.method_1562().serverPlayer != to) {
			return false; // no receiver, or that player has no client in this JVM
		}
		class_2540 copy = new class_2540(buf.copy());
		PacketSender reply = (id, data) -> ServerPlayNetworking.deliver(to, id, data);
		handler.receive(client, client.method_1562(), copy, reply);
		return true;
	}

	@FunctionalInterface
	public interface PlayChannelHandler {
		void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
	}
}
