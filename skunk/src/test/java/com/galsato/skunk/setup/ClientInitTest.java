/*
 * Checks what the client initializer leaves in the renderer, layer, event and networking
 * registries, and follows a spray from the server world to the client world and through its
 * renderer. The first test reads the registries directly and drives the shoulder receiver by hand
 * through ClientPlayNetworking.deliver. The second hurts a skunk on the server and ticks until it
 * sprays. It then matches each spray to its client copy by UUID and renders one into a recording
 * buffer, reading back the textures, part names and tint.
 */
package com.galsato.skunk.setup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.galsato.skunk.GameTest;
import com.galsato.skunk.ModSetup;
import com.galsato.skunk.layers.ArmorLayer;
import com.galsato.skunk.layers.GlowingEyesLayer;
import com.galsato.skunk.layers.MobOnShoulderLayer;
import com.galsato.skunk.layers.SkunkHeldItemLayer;
import com.galsato.skunk.mob.ModMob;
import com.galsato.skunk.mob.ModMobModel;
import com.galsato.skunk.mob.ModMobRenderer;
import com.galsato.skunk.spray.SkunkSpray;
import com.galsato.skunk.spray.SkunkSprayModel;
import com.galsato.skunk.spray.SkunkSprayRenderer;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1007;
import net.minecraft.class_1297;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import org.junit.jupiter.api.Test;

/** What onInitializeClient registers, and the spray's custom spawn packet and its renderer. */
class ClientInitTest extends GameTest {

	@Test
	void registersRenderersLayersFeatureTickListenerAndReceivers() {
		// FACTORIES is a LinkedHashMap, so this also pins the order in which the initializer
		// registers the three entity types.
		assertEquals(List.of(Registrations.MOB, Registrations.BOSS_MOB, Registrations.SKUNK_SPRAY), List.copyOf(EntityRendererRegistry.FACTORIES.keySet()));
		ModMobRenderer<?> skunk = assertInstanceOf(ModMobRenderer.class, game.renderers.get(Registrations.MOB));
		assertInstanceOf(ModMobRenderer.class, game.renderers.get(Registrations.BOSS_MOB));
		assertInstanceOf(SkunkSprayRenderer.class, game.renderers.get(Registrations.SKUNK_SPRAY));
		// Layer classes are compared in list order, so adding, removing or reordering a layer on
		// the skunk renderer fails here.
		assertEquals(List.of(GlowingEyesLayer.class, ArmorLayer.class, SkunkHeldItemLayer.class),
				skunk.getFeatures().stream().map(Object::getClass).toList());

		// both model layers bake from the renderer context
		assertTrue(game.rendererContext.method_32167(ModMobModel.LAYER_LOCATION).method_41919("body"));
		assertTrue(game.rendererContext.method_32167(SkunkSprayModel.SKUNK_SPRAY).method_41919("main"));

		// The count must be exactly 1 on both player renderers; a count of 2 would mean the
		// shoulder layer was added twice.
		for (class_1007 player : List.of(game.playerRenderer, game.slimPlayerRenderer)) {
			assertEquals(1, player.getFeatures().stream().filter(f -> f instanceof MobOnShoulderLayer).count());
		}
		// Lambdas and nested classes of ClientInit get class names that begin with its name, which
		// lets this find the tick listener without holding a reference to it.
		assertTrue(ClientTickEvents.END_CLIENT_TICK.listeners().stream().anyMatch(l -> l.getClass().getName().startsWith(ClientInit.class.getName())));

		// the shoulder receiver: slot 1 sets the right shoulder of the player named by the UUID
		class_2487 tag = new class_2487();
		tag.method_10569("CollarColor", 2);
		// The UUID, then slot 1 as a varint, then the tag: the receiver only sets the shoulder if
		// it reads them back in this same order.
		class_2540 buf = PacketByteBufs.create();
		buf.method_10797(game.player.method_5667());
		buf.method_10804(1);
		buf.method_10794(tag);
		// deliver gives false when no receiver is registered for the channel or when that player
		// has no client here, so true shows the receiver actually ran.
		assertTrue(ClientPlayNetworking.deliver(game.player, ModSetup.SERVER_PACKET_SET_SHOULDER_SKUNK, buf));
		assertEquals(tag, ((IShoulderEntity) game.clientPlayer).getSkunkShoulderEntityRight());
	}

	@Test
	void sprayOnTheServerAppearsOnTheClientAndIsRendered() {
		ModMob skunk = Registrations.MOB.method_5883(game.serverWorld);
		skunk.method_5808(0.5, 64, 6.5, 180, 0);
		skunk.setCollarColor(9); // spray type 2
		game.serverWorld.method_8649(skunk);
		skunk.method_5643(game.serverWorld.method_48963().method_48812(game.player), 1.0F);

		List<SkunkSpray> sent = List.of();
		// Only the server world is ticked, at most 40 times, until the first sprays exist. The
		// client copies are looked up straight after, so they must arrive with the spawn itself,
		// without a client tick.
		for (int i = 0; i < 40 && sent.isEmpty(); i++) {
			game.serverWorld.tick();
			sent = sprays(game.serverWorld.getEntities());
		}
		assertEquals(3, sent.size());
		for (SkunkSpray server : sent) {
			class_1297 client = game.clientWorld.getEntityByUuid(server.method_5667());
			SkunkSpray spray = assertInstanceOf(SkunkSpray.class, client);
			assertTrue(spray.method_37908().field_9236);
			// Same network id, spray type and position as the server entity, which is what the
			// custom spawn packet has to carry.
			assertEquals(server.method_5628(), spray.method_5628());
			assertEquals(2, spray.getSprayType());
			assertEquals(server.method_19538(), spray.method_19538());
		}

		@SuppressWarnings("unchecked")
		net.minecraft.class_897<SkunkSpray> renderer = (net.minecraft.class_897<SkunkSpray>) game.renderers.get(Registrations.SKUNK_SPRAY);
		class_4597.Recording buffers = new class_4597.Recording();
		class_4587 pose = new class_4587();
		SkunkSpray spray = (SkunkSpray) game.clientWorld.getEntityByUuid(sent.get(0).method_5667());
		renderer.method_3936(spray, 0, 0, pose, buffers, 15);
		// The depth is back at 1 after rendering, so the renderer's pushes and pops balance.
		assertEquals(1, pose.depth());
		assertEquals(List.of(new class_2960("skunk", "textures/entity/skunk_spray.png")), buffers.getTextures());
		class_4588.Recording drawn = buffers.get(buffers.getLayers().get(0));
		assertEquals(List.of("root", "main"), drawn.getPartNames());
		// Part 1 is main; with type 2 its red and blue stay at 1.0, that is, untinted.
		assertEquals(List.of(1.0F, 1.0F), List.of(drawn.getParts().get(1).red(), drawn.getParts().get(1).blue()));

		// spray type 3 (the warden's) is tinted blue
		spray.sprayType = 3;
		// Clearing restarts the recorded parts at index 0, so get(1) below is main from the second
		// render.
		drawn.clear();
		renderer.method_3936(spray, 0, 0, pose, buffers, 15);
		assertEquals(List.of(0.0F, 1.0F), List.of(drawn.getParts().get(1).red(), drawn.getParts().get(1).blue()));

		tick(5); // both worlds go on ticking their sprays
	}

	private static List<SkunkSpray> sprays(List<class_1297> entities) {
		return entities.stream().filter(e -> e instanceof SkunkSpray).map(e -> (SkunkSpray) e).toList();
	}
}
