// Stand-in for Fabric API's ServerPlayNetworking: a loopback. What the server sends reaches the
// client's receivers in this JVM; what the client sends reaches the receivers registered here.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2596;
import net.minecraft.class_2658;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
	private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

	public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
		return RECEIVERS.putIfAbsent(channel, handler) == null;
	}

	public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
		ClientPlayNetworking.deliver(player, channel, buf);
	}

	public static class_2596<?> createS2CPacket(class_2960 channel, class_2540 buf) {
		return new class_2658(channel, buf);
	}

	/** Hands bytes the client sent to the server receiver of that channel; false when none is registered. */
	public static boolean deliver(class_3222 player, class_2960 channel, class_2540 buf) {
		PlayChannelHandler handler = RECEIVERS.get(channel);
		if (handler == null) {
			return false;
		}
		class_2540 copy = new class_2540(buf.copy());
		handler.receive(player.field_13995, player, player.field_13987, copy, (id, reply) -> send(player, id, reply));
		return true;
	}

	@FunctionalInterface
	public interface PlayChannelHandler {
		void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender);
	}
}
