// Stand-in for the game the loader starts (single player): one server world and one client world
// in this JVM, one player connected over the networking loopback, the entity renderers built as the
// client builds them. Not Minecraft: only what the start and the tests need.
package net.fabricmc.loader.impl.game;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.class_1007;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_2658;
import net.minecraft.class_2678;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3887;
import net.minecraft.class_5599;
import net.minecraft.class_5601;
import net.minecraft.class_5607;
import net.minecraft.class_5617;
import net.minecraft.class_583;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_759;
import net.minecraft.class_897;
import net.minecraft.class_898;

public final class StandInGame {
	public final class_3218 serverWorld;
	public final class_638 clientWorld;
	public final class_3222 player;
	public final class_746 clientPlayer;
	public final class_310 client = class_310.method_1551();
	public final class_5617.class_5618 rendererContext;
	public final Map<class_1299<?>, class_897<?>> renderers = new LinkedHashMap<>();
	public final class_1007 playerRenderer;
	public final class_1007 slimPlayerRenderer;

	/** Boots the mods (once per JVM) and starts a fresh game whose worlds use this seed. */
	public static StandInGame start(long seed) {
		FabricLoaderImpl.boot();
		return new StandInGame(seed);
	}

	private StandInGame(long seed) {
		// Entity ids start again for each game here; in Minecraft the entity id counter is a
		// static that is never reset.
		class_1297.resetIdCounter();
		// Only custom payload packets reach the client here; every other packet the server world
		// sends is dropped, whereas the game would send them all.
		class_3218.packetSender = (to, packet) -> {
			if (packet instanceof class_2658 payload) {
				ClientPlayNetworking.deliver(to, payload.method_11456(), payload.method_11458());
			}
		};
		serverWorld = new class_3218(seed);
		clientWorld = new class_638(seed);
		player = new class_3222(serverWorld, "Player");
		player.method_5808(0.5, 64, 0.5, 0, 0);
		clientPlayer = new class_746(clientWorld, player.method_5667());
		clientPlayer.method_5808(0.5, 64, 0.5, 0, 0);
		client.field_1687 = clientWorld;
		client.field_1724 = clientPlayer;
		client.setNetworkHandler(new class_634(client, player));
		serverWorld.method_8649(player);
		clientWorld.method_2942(clientPlayer.method_5628(), clientPlayer);

		Map<class_5601, class_5607> layers = new LinkedHashMap<>();
		EntityModelLayerRegistry.PROVIDERS.forEach((layer, provider) -> layers.put(layer, provider.createModelData()));
		class_5599 models = new class_5599(layers);
		class_759 heldItems = new class_759();
		client.setEntityRenderDispatcher(new class_898(models, heldItems));
		rendererContext = new class_5617.class_5618(models, heldItems);
		EntityRendererRegistry.FACTORIES.forEach((type, factory) -> renderers.put(type, factory.create(rendererContext)));
		playerRenderer = playerRenderer(false);
		slimPlayerRenderer = playerRenderer(true);

		client.method_1562().method_11120(new class_2678());
	}

	private class_1007 playerRenderer(boolean slim) {
		class_1007 renderer = new class_1007(rendererContext, slim);
		LivingEntityFeatureRendererRegistrationCallback.EVENT.invoker().registerRenderers(class_1299.field_6097, renderer, new LivingEntityFeatureRendererRegistrationCallback.RegistrationHelper() {
			@Override
			@SuppressWarnings({"unchecked", "rawtypes"})
			public <T extends class_1309> void register(class_3887<T, ? extends class_583<T>> feature) {
				renderer.method_4046((class_3887) feature);
			}
		}, rendererContext);
		return renderer;
	}

	/** One game tick: the server world, then the client world and the client's end-of-tick event. */
	public void tick() {
		serverWorld.tick();
		clientWorld.tick();
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
	}
}
