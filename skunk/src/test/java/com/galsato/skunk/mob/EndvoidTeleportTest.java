/*
 * Lays a stone floor, spawns collar 7 skunks on it, sets the time of day and steps the server one
 * tick at a time, treating any jump of over 2 blocks between ticks as a teleport. The daylight
 * test checks that the jump comes after more than 600 ticks and lands on the floor height. The
 * night test checks that no jump happens at night, that one follows within 300 ticks of daybreak,
 * and that an owned skunk never moves.
 */
package com.galsato.skunk.mob;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galsato.skunk.GameTest;
import com.galsato.skunk.setup.Registrations;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;

import org.junit.jupiter.api.Test;

/** An untamed endvoid skunk blinks away in daylight under open sky, 600 ticks after its last target. */
class EndvoidTeleportTest extends GameTest {

	/**
	 * The 33 by 33 floor at y 63 is centred on the given x, so the skunk stands at y 64 with
	 * ground on every side to land on.
	 */
	ModMob endvoid(double x) {
		for (int dx = -16; dx <= 16; dx++) {
			for (int z = -16; z <= 16; z++) game.serverWorld.method_8501(new class_2338((int) x + dx, 63, z), class_2246.field_10340.method_9564());
		}
		ModMob skunk = Registrations.MOB.method_5883(game.serverWorld);
		skunk.setCollarColor(7);
		skunk.method_5808(x, 64, 0.5, 0, 0);
		game.serverWorld.method_8649(skunk);
		return skunk;
	}

	/** The tick (from now, up to max) on which the skunk moved more than 2 blocks at once, or -1. */
	int ticksUntilBlink(ModMob skunk, int max) {
		for (int t = 1; t <= max; t++) {
			class_243 before = skunk.method_19538();
			tick(1);
			// The squared distance is compared with 4, the square of 2 blocks.
			if (before.method_1025(skunk.method_19538()) > 4) return t;
		}
		return -1;
	}

	@Test
	void wildEndvoidTeleportsOntoTheGroundOnlyAfter600TicksOfDaylight() {
		ModMob skunk = endvoid(40.5);
		game.serverWorld.setTimeOfDay(1000);
		int t = ticksUntilBlink(skunk, 800);
		assertTrue(t > 600, "blinked at " + t);
		assertEquals(64, skunk.method_23318());
	}

	@Test
	void nightAndTamingKeepItPut() {
		ModMob wild = endvoid(40.5);
		ModMob tamed = endvoid(-40.5);
		tamed.method_6170(game.player);
		tamed.method_24346(true);
		game.serverWorld.setTimeOfDay(13000);
		// 700 night ticks pass with no jump.
		assertEquals(-1, ticksUntilBlink(wild, 700), "not at night");
		game.serverWorld.setTimeOfDay(0);
		class_243 tamedAt = tamed.method_19538();
		// After those 700 night ticks the wild skunk needs fewer than 300 daylight ticks to jump.
		assertTrue(ticksUntilBlink(wild, 300) > 0, "at daybreak");
		assertEquals(tamedAt, tamed.method_19538(), "a tamed one stays");
	}
}
