/*
 * Checks a tamed collar 11 skunk's ranged blast against a mob 6 blocks away on z. A hit of 1 from
 * that mob makes it the skunk's target. Its health must then stay at 20 for 200 ticks, drop by 3
 * on tick 201, stay for 200 more and drop by 3 again, giving 20, 17, 14.
 */
package com.galsato.skunk.mob;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galsato.skunk.GameTest;
import com.galsato.skunk.setup.Registrations;

import net.minecraft.class_1299;
import net.minecraft.class_1548;

import org.junit.jupiter.api.Test;

/** A tamed warden skunk with a target blasts it every 201 ticks. */
class SonicBoomTest extends GameTest {

	@Test
	void tamedWardenSkunkBlastsWhatHurtItEvery201Ticks() {
		ModMob skunk = Registrations.MOB.method_5883(game.serverWorld);
		skunk.setCollarColor(11);
		skunk.method_6170(game.player);
		skunk.method_24346(true);
		skunk.method_5808(10.5, 64, 0.5, 0, 0);
		game.serverWorld.method_8649(skunk);
		class_1548 creeper = class_1299.field_6046.method_5883(game.serverWorld);
		creeper.method_5808(10.5, 64, 6.5, 0, 0);
		game.serverWorld.method_8649(creeper);

		// This hit of 1 from the mob is what sets the skunk's target; nothing else in the test
		// does.
		skunk.method_5643(game.serverWorld.method_48963().method_48812(creeper), 1);
		assertSame(creeper, skunk.method_5968());
		tick(200);
		assertEquals(20, creeper.method_6032());
		tick(1);
		assertEquals(17, creeper.method_6032());
		// The mob is at larger z than the skunk, so being pushed away shows as positive z
		// velocity.
		assertTrue(creeper.method_18798().field_1350 > 0.5, "knocked away from the skunk");
		tick(200);
		assertEquals(17, creeper.method_6032());
		tick(1);
		assertEquals(14, creeper.method_6032());
	}
}
