/*
 * Renders client-side skunks through the registered skunk renderer, and the player through the
 * player renderer, into recording buffers. It then checks which textures, layers, parts, poses and
 * light values were drawn. getTextures() lists textures in draw order, so each index in an
 * assertion encodes the layer order. For a lone skunk that order is body, then eyes, armor and
 * glint. Skunks are added straight to the client world with ids from 100 up. Shoulder skunks are
 * NBT compounds on the client player, reached through IShoulderEntity and set either by the server
 * skunk's packet or directly.
 */
package com.galsato.skunk.layers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.galsato.skunk.GameTest;
import com.galsato.skunk.mob.ModMob;
import com.galsato.skunk.mob.ModMobRenderer;
import com.galsato.skunk.setup.IShoulderEntity;
import com.galsato.skunk.setup.Registrations;

import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1893;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_759;
import net.minecraft.class_811;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

/** Glowing eyes, held item and armor on the skunk renderer, and skunks drawn on the player's shoulders. */
class SkunkLayersTest extends GameTest {
	/**
	 * The glint texture comes right after the armor texture when the worn piece is enchanted.
	 */
	private static final class_2960 GLINT = new class_2960("skunk", "textures/misc/enchanted_glint_entity.png");

	@Test
	void eyesAreDrawnFullBrightWithTheCollarsEyesTexture() {
		class_4597.Recording drawn = render(skunk(8));
		// Layer 0 is the body, so the eyes layer is at index 1.
		assertSame(GlowingEyesLayer.TEXTURE8, drawn.getLayers().get(1));
		// Every eye part carries light 0xF00000 instead of the 15 passed to render.
		assertTrue(drawn.get(GlowingEyesLayer.TEXTURE8).getParts().stream().allMatch(p -> p.light() == 0xF00000));

		// the eyes follow the collar only: a "dreamy" skunk keeps its collar's eyes, collars past 9 get the warden's
		ModMob dreamy = skunk(2);
		dreamy.method_5665(class_2561.method_43470("dreamy"));
		// The name swaps only the body texture to DREAMY; the eyes stay TEXTURE2, from collar 2.
		assertEquals(List.of(ModMobRenderer.DREAMY, GlowingEyesLayer.TEXTURE2.getTexture()), render(dreamy).getTextures());
		// Collar 11 is past 9, so it gets the warden's eyes.
		assertSame(GlowingEyesLayer.TEXTURE_WARDEN, render(skunk(11)).getLayers().get(1));
	}

	@Test
	void heldItemIsDrawnAtTheSkunkAndSmallerForABaby() {
		ModMob skunk = skunk(4);
		skunk.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8091));
		ModMob baby = skunk(4);
		baby.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8091));
		baby.method_7217(true);
		class_759 items = game.rendererContext.method_43338();
		class_4597.Recording buffers = render(skunk);
		render(baby);

		// Each render records one item, in render order, so index 0 is the adult's item and index
		// 1 the baby's.
		assertEquals(2, items.getRendered().size());
		class_759.RenderedItem held = items.getRendered().get(0);
		assertSame(skunk, held.entity());
		assertSame(class_1802.field_8091, held.stack().method_7909());
		assertEquals(class_811.field_4320, held.mode());
		// The item is drawn into the same buffers as the skunk.
		assertSame(buffers, held.vertexConsumers());
		// The adult's item has scale 1 on x, and the baby's 0.65.
		assertEquals(1.0F, held.pose().getScale(new Vector3f()).x, 1e-5);
		assertEquals(0.65F, items.getRendered().get(1).pose().getScale(new Vector3f()).x, 1e-5);
	}

	@Test
	void tamedSkunkWearsItsArmorWithGlintWhenEnchanted() {
		ModMob skunk = skunk(0);
		skunk.method_6173(true);
		class_1799 iron = new class_1799(Registrations.SKUNK_IRON_ARMOR);
		iron.method_7978(class_1893.field_9122, 1);
		// armorData 2 for iron; the next test numbers the pieces 1 to 4 as leather, iron, golden,
		// diamond.
		wear(skunk, iron, 2);

		class_4597.Recording drawn = render(skunk);
		// Draw order: body, eyes, armor, then glint.
		assertEquals(List.of(ModMobRenderer.TEXTURE0, GlowingEyesLayer.TEXTURE0.getTexture(), ArmorLayer.IRON, GLINT), drawn.getTextures());
		assertEquals("energy_swirl", drawn.getLayers().get(3).getName());
		// The glint pass draws only the body and armor parts, in the "energy_swirl" layer.
		assertEquals(List.of("body", "armor"), drawn.get(drawn.getLayers().get(3)).getPartNames());
		assertTrue(drawn.get(drawn.getLayers().get(2)).getPartNames().contains("head"));
		// A second render again has the head in the body layer, so hiding parts for the glint pass
		// does not carry over to the next frame.
		assertTrue(render(skunk).get(drawn.getLayers().get(0)).getPartNames().contains("head"), "the model is whole again after the glint pass");
	}

	@Test
	void armorTexturePerPieceAndNoArmorWhenUntamedInvisibleOrStealth() {
		List<class_1792> pieces = List.of(Registrations.SKUNK_LEATHER_ARMOR, Registrations.SKUNK_IRON_ARMOR, Registrations.SKUNK_GOLDEN_ARMOR, Registrations.SKUNK_DIAMOND_ARMOR);
		List<class_2960> textures = List.of(ArmorLayer.LEATHER, ArmorLayer.IRON, ArmorLayer.GOLDEN, ArmorLayer.DIAMOND);
		for (int i = 0; i < 4; i++) {
			ModMob skunk = skunk(0);
			skunk.method_6173(true);
			wear(skunk, new class_1799(pieces.get(i)), i + 1);
			// Index 2 is the armor, after body and eyes.
			assertEquals(textures.get(i), render(skunk).getTextures().get(2));
		}

		ModMob untamed = skunk(0);
		wear(untamed, new class_1799(Registrations.SKUNK_IRON_ARMOR), 2);
		ModMob invisible = skunk(0);
		invisible.method_6173(true);
		invisible.method_5648(true);
		wear(invisible, new class_1799(Registrations.SKUNK_IRON_ARMOR), 2);
		ModMob stealth = skunk(0);
		stealth.method_6173(true);
		// A piece renamed "Stealth Coat" is worn but not drawn.
		wear(stealth, new class_1799(Registrations.SKUNK_IRON_ARMOR).method_7977(class_2561.method_43470("Stealth Coat")), 2);
		// Untamed, invisible and stealth each leave the iron texture out.
		for (ModMob skunk : List.of(untamed, invisible, stealth)) {
			assertFalse(render(skunk).getTextures().contains(ArmorLayer.IRON));
		}
	}

	@Test
	void shoulderSkunkIsDrawnOnTheLeftWithItsVariantAndHeldItem() {
		ModMob skunk = Registrations.MOB.method_5883(game.serverWorld);
		skunk.setCollarColor(3);
		skunk.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8091));
		game.serverWorld.method_8649(skunk);
		skunk.setEntityOnShoulder(game.player); // sends the SET packet to the client player
		// After the packet, the client player's left-shoulder compound holds CollarColor.
		assertTrue(((IShoulderEntity) game.clientPlayer).getSkunkShoulderEntityLeft().method_10545("CollarColor"));

		class_4597.Recording drawn = renderPlayer();
		// The player's skin, then collar 3's body and eyes textures.
		assertEquals(List.of(game.playerRenderer.method_3931(game.clientPlayer), ModMobRenderer.TEXTURE3, GlowingEyesLayer.TEXTURE3.getTexture()), drawn.getTextures());
		class_4588.Recording eyes = drawn.get(GlowingEyesLayer.TEXTURE3);
		// "body" appears once in the eye layer, so only one shoulder skunk was drawn.
		assertEquals(1, eyes.getPartNames().stream().filter("body"::equals).count(), "one skunk, the right shoulder is empty");
		// A negative x translation in the pose puts the skunk on the left shoulder.
		assertTrue(eyes.getParts().get(0).pose().m30() < 0, "on the left shoulder");
		// The held item is recorded with the client player as its entity, since the shoulder skunk
		// has no entity of its own.
		class_759.RenderedItem held = game.client.method_1561().method_43336().getRendered().get(0);
		assertSame(game.clientPlayer, held.entity());
		assertSame(class_1802.field_8091, held.stack().method_7909());

		((IShoulderEntity) game.clientPlayer).setSkunkShoulderEntityLeft(new class_2487());
		// With both shoulders empty only the player's skin is drawn.
		assertEquals(1, renderPlayer().getTextures().size(), "no skunk on empty shoulders");
	}

	@Test
	void shoulderSkunkShowsNamedTextureArmorAndGlintAndOtherEntriesAreSkipped() {
		ModMob skunk = Registrations.MOB.method_5883(game.serverWorld);
		skunk.setCollarColor(0);
		skunk.method_5665(class_2561.method_43470("Blueberry Pie"));
		game.serverWorld.method_8649(skunk);
		skunk.method_6170(game.player);
		class_1799 iron = new class_1799(Registrations.SKUNK_IRON_ARMOR);
		iron.method_7978(class_1893.field_9122, 1);
		game.player.method_6122(class_1268.field_5808, iron);
		game.player.method_7287(skunk, class_1268.field_5808); // puts the armor on
		game.player.method_7287(skunk, class_1268.field_5808); // empty hand: onto the shoulder
		assertTrue(skunk.method_31481());

		class_4597.Recording drawn = renderPlayer();
		// The name "Blueberry Pie" picks the BLUEBERRY body and eye textures. On the shoulder,
		// armor and glint come before the eyes, unlike the order for a lone skunk.
		assertEquals(List.of(game.playerRenderer.method_3931(game.clientPlayer), ModMobRenderer.BLUEBERRY, ArmorLayer.IRON, GLINT, GlowingEyesLayer.BLUEBERRY.getTexture()), drawn.getTextures());
		// Layer 3 is the glint, drawing only body and armor, as it does for a lone skunk.
		assertEquals(List.of("body", "armor"), drawn.get(drawn.getLayers().get(3)).getPartNames());

		// a shoulder entry of another entity type, or one without a collar, draws nothing
		class_2487 boss = new class_2487();
		boss.method_10582("id", "skunk:warden_skunk");
		boss.method_10569("CollarColor", 10);
		class_2487 noCollar = new class_2487();
		noCollar.method_10582("id", "skunk:skunk");
		((IShoulderEntity) game.clientPlayer).setSkunkShoulderEntityLeft(boss);
		((IShoulderEntity) game.clientPlayer).setSkunkShoulderEntityRight(noCollar);
		// Both entries are skipped, leaving only the player's skin.
		assertEquals(1, renderPlayer().getTextures().size());
	}

	@Test
	void aBabyOnTheShoulderTucksItsHindLegsEveryFrameAndAnAdultAfterItDoesNot() {
		class_2487 adult = new class_2487();
		adult.method_10582("id", "skunk:skunk");
		adult.method_10569("CollarColor", 0);
		// A copy of the adult compound, so the age set next marks only the baby.
		class_2487 baby = adult.method_10553();
		baby.method_10569("Age", -24000);
		Matrix4f adultLeg = shoulderHindLeg(adult);
		Matrix4f babyLeg = shoulderHindLeg(baby);
		// The baby gives the same pose on two frames in a row. The adult drawn after the baby
		// still matches its first pose, so the tucked legs do not stay in the shared model.
		assertEquals(babyLeg, shoulderHindLeg(baby), "the same pose on the next frame");
		assertEquals(adultLeg, shoulderHindLeg(adult));
	}

	private Matrix4f shoulderHindLeg(class_2487 onLeftShoulder) {
		((IShoulderEntity) game.clientPlayer).setSkunkShoulderEntityLeft(onLeftShoulder);
		class_4597.Recording drawn = renderPlayer();
		// Layer 1 is the shoulder skunk's body layer after the player's skin; the pose of its
		// first righthindleg part is returned.
		return drawn.get(drawn.getLayers().get(1)).getParts().stream().filter(p -> p.name().equals("righthindleg")).findFirst().orElseThrow().pose();
	}

	private ModMob skunk(int collar) {
		ModMob skunk = Registrations.MOB.method_5883(game.clientWorld);
		skunk.setCollarColor(collar);
		// Id 100 plus the current entity count gives each skunk added this way its own id.
		game.clientWorld.method_2942(100 + game.clientWorld.getEntities().size(), skunk);
		return skunk;
	}

	/** The armor as ModMob stores it when its owner puts it on: the piece's tag and its number. */
	private static void wear(ModMob skunk, class_1799 piece, int armorData) {
		// armorData is the piece number, 1 to 4 for leather, iron, golden and diamond, as the
		// texture test uses.
		skunk.setArmorData(piece.method_7972().method_7948(), armorData);
	}

	/**
	 * Every render uses the same fixed arguments and a fresh recording, so the recordings of two
	 * frames can be compared.
	 */
	@SuppressWarnings("unchecked")
	private class_4597.Recording render(ModMob skunk) {
		class_4597.Recording buffers = new class_4597.Recording();
		((ModMobRenderer<ModMob>) game.renderers.get(Registrations.MOB)).method_3936(skunk, 0, 0, new class_4587(), buffers, 15);
		return buffers;
	}

	private class_4597.Recording renderPlayer() {
		class_4597.Recording buffers = new class_4597.Recording();
		game.playerRenderer.method_3936(game.clientPlayer, 0, 0, new class_4587(), buffers, 15);
		return buffers;
	}
}
