/*
 * Adds skunks to the client world and renders each through the renderer registered for its entity
 * type into a recording buffer. Tests then read back the texture used, the scale of the first
 * drawn part, the renderer's shadow radius and the pose values stored on the entity. One renderer
 * and one model serve every skunk of a type, so the tests render skunks in turn. They check that
 * per-skunk state, such as eased rotations, is read from the entity and not left over from another
 * skunk's frame.
 */
package com.galsato.skunk.mob;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.util.Map;

import com.galsato.skunk.GameTest;
import com.galsato.skunk.setup.Registrations;

import net.minecraft.class_1299;
import net.minecraft.class_2561;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

/** The skunk renderer's texture, scale and shadow, and the model's poses, kept per entity between frames. */
class ModMobRendererTest extends GameTest {

	@Test
	void textureFollowsCollarAndNameAndTheBossIsDrawnTwiceAsBig() {
		// Collar 3 picks TEXTURE3; a custom name of "Dreamy" then replaces the collar texture.
		ModMob albino = skunk(Registrations.MOB, 3);
		assertEquals(ModMobRenderer.TEXTURE3, render(albino).getTextures().get(0));
		albino.method_5665(class_2561.method_43470("Dreamy"));
		assertEquals(ModMobRenderer.DREAMY, render(albino).getTextures().get(0));

		ModMob boss = skunk(Registrations.BOSS_MOB, 10);
		// A tick count of 150 is past the 100-tick grow-in, so the boss is drawn at its full scale
		// of 2.0 with a shadow radius of 1.0.
		boss.field_6012 = 150;
		class_4597.Recording drawn = render(boss);
		assertEquals(ModMobRenderer.TEXTURE_WARDEN, drawn.getTextures().get(0));
		assertEquals(2.0F, bodyScale(drawn), 1e-5);
		assertEquals(1.0F, renderer(boss).field_4673, "the boss casts the big shadow");
	}

	@Test
	void nameMustMatchWholeGhostCastsNoShadowAndBossGrowsIn() {
		ModMob named = skunk(Registrations.MOB, 8);
		named.method_5665(class_2561.method_43470("BlueBerry"));
		assertEquals(ModMobRenderer.BLUEBERRY, render(named).getTextures().get(0));
		// "BlueBerry" matched and picked BLUEBERRY, but "dreamy skunk" only contains a known name,
		// so the collar 8 texture is used.
		named.method_5665(class_2561.method_43470("dreamy skunk"));
		assertEquals(ModMobRenderer.TEXTURE8, render(named).getTextures().get(0));
		assertEquals(ModMobRenderer.TEXTURE_WARDEN, render(skunk(Registrations.MOB, 11)).getTextures().get(0));

		// The shadow radius is a field of the shared renderer, set again on each render: collar 5
		// sets it to 0 and the next plain skunk puts it back to 0.3.
		render(skunk(Registrations.MOB, 5));
		assertEquals(0.0F, renderer().field_4673);
		class_4597.Recording plain = render(named);
		assertEquals(0.3F, renderer().field_4673, "the next skunk has its shadow back");
		assertEquals(1.0F, bodyScale(plain), 1e-5);

		ModMob boss = skunk(Registrations.BOSS_MOB, 10);
		// At a tick count of 50 the boss is drawn at 1.0, against 2.0 at 150.
		boss.field_6012 = 50;
		assertEquals(1.0F, bodyScale(render(boss)), 1e-5, "half way through its 100-tick grow-in");
	}

	@Test
	void sittingPoundingAndWalkingPosesCarryOverPerSkunk() {
		ModMob sitting = skunk(Registrations.MOB, 0);
		sitting.method_6179(true);
		ModMob walking = skunk(Registrations.MOB, 0);
		ModMob pounding = skunk(Registrations.MOB, 0);
		pounding.method_5711((byte) 8); // the ground-pound status the server sends

		// Rendering one skunk after another leaves each with its own stored pose: sitting puts
		// bodyp at 22 and the front leg at -1.1345, walking keeps 19 and 0.
		render(sitting);
		render(walking);
		assertEquals(22.0F, pos(sitting, "bodyp").y);
		assertEquals(19.0F, pos(walking, "bodyp").y);
		assertEquals(-1.1345F, pos(sitting, "right_front_leg").y);
		assertEquals(0.0F, pos(walking, "right_front_leg").y);
		assertNotEquals(pos(sitting, "head"), pos(walking, "head"));

		// realbody pitch eases 40% of the way to 0.2 each frame, from where this skunk's last frame left it
		render(pounding);
		assertEquals(0.08F, pos(pounding, "realbody").x, 1e-6);
		render(walking);
		render(pounding);
		// From 0.08 the next frame adds 40% of the remaining 0.12, giving 0.128; the walking
		// skunk's frame in between does not disturb it.
		assertEquals(0.128F, pos(pounding, "realbody").x, 1e-6);
		// The shared model still holds the pounding skunk's parts from the last render; armor and
		// mushroom copy realbody's pitch and y.
		ModMobModel<ModMob> model = renderer().method_4038();
		assertEquals(model.realbody.field_3654, model.armor.field_3654, "the armor overlay follows realbody");
		assertEquals(model.realbody.field_3656, model.mushroom.field_3656);

		// walking: diagonal legs swing together
		model.method_2819(walking, 1.0F, 1.0F, 0.0F, 0.0F, 0.0F);
		// Posing the walking skunk directly pairs right hind with left front and left hind with
		// right front, each pair differing from the other.
		assertEquals(model.righthindleg.field_3654, model.leftfrontleg.field_3654);
		assertEquals(model.lefthindleg.field_3654, model.rightfrontleg.field_3654);
		assertNotEquals(model.righthindleg.field_3654, model.lefthindleg.field_3654);
	}

	@Test
	void groundPoundFrontLegsStepBetweenBands() {
		// one frame from the rest pose eases the front legs 40% of the way to the band's target
		Map<Integer, Float> firstFramePitch = Map.of(90, -0.52F, 78, -0.56F, 74, -0.4F, 70, -0.56F, 66, -0.4F, 62, -0.56F, 58, -0.4F, 40, 0.0F);
		firstFramePitch.forEach((countdown, pitch) -> {
			// A fresh skunk for each countdown, so every case starts from the rest pose.
			ModMob skunk = skunk(Registrations.MOB, 0);
			skunk.groundPounding = countdown;
			render(skunk);
			assertEquals(pitch, pos(skunk, "left_front_leg").x, 1e-6, "countdown " + countdown);
			assertEquals(pitch, pos(skunk, "right_front_leg").x, 1e-6, "countdown " + countdown);
		});

		// the last band eases the torso back to its rest height, where walking leaves it
		ModMob recovering = skunk(Registrations.MOB, 0);
		recovering.groundPounding = 40;
		// 30 frames in the last band, then one with the countdown at 0, leave realbodyp's y within
		// 0.01 of 0.
		for (int i = 0; i < 30; i++) render(recovering);
		recovering.groundPounding = 0;
		render(recovering);
		assertEquals(0.0F, pos(recovering, "realbodyp").y, 0.01);
	}

	private ModMob skunk(class_1299<? extends ModMob> type, int collar) {
		ModMob skunk = type.method_5883(game.clientWorld);
		skunk.setCollarColor(collar);
		// The entity id is derived from the client world's current entity count, so skunks added
		// one after another get different ids.
		game.clientWorld.method_2942(100 + game.clientWorld.getEntities().size(), skunk);
		return skunk;
	}

	/**
	 * Spawns a throwaway collar 0 skunk only to look up the renderer of the plain skunk type.
	 */
	private ModMobRenderer<ModMob> renderer() {
		return renderer(skunk(Registrations.MOB, 0));
	}

	@SuppressWarnings("unchecked")
	private ModMobRenderer<ModMob> renderer(ModMob skunk) {
		return (ModMobRenderer<ModMob>) game.renderers.get(skunk.method_5864());
	}

	private class_4597.Recording render(ModMob skunk) {
		class_4597.Recording buffers = new class_4597.Recording();
		// A fresh matrix stack per call, so a part's scale comes from the renderer alone; 15 is
		// passed as the light value.
		renderer(skunk).method_3936(skunk, 0, 0, new class_4587(), buffers, 15);
		return buffers;
	}

	private static Vector3f pos(ModMob skunk, String key) {
		// Pose values are kept in a map on the entity, keyed by part name, which is what lets each
		// skunk keep its own.
		return skunk.getModelRotationValues().get(key);
	}

	/** How much bigger than the unscaled model the body part was drawn. */
	private static float bodyScale(class_4597.Recording drawn) {
		// Takes the x scale of the first part drawn into the first recorded layer.
		class_4588.Recording base = drawn.get(drawn.getLayers().get(0));
		return base.getParts().get(0).pose().getScale(new Vector3f()).x;
	}
}
