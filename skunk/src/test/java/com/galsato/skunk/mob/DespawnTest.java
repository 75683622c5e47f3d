/*
 * Spawns skunks that differ in owner, collar and distance to the player, runs 6000 ticks and then
 * one more after moving the player, and checks which were removed.
 */
package com.galsato.skunk.mob;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galsato.skunk.GameTest;

import org.junit.jupiter.api.Test;

/** An unowned skunk older than 6000 ticks with no player within 60 blocks is removed. */
class DespawnTest extends GameTest {

	@Test
	void lonelyWildSkunkGoesAfter6000Ticks() {
		ModMob lonely = skunk(0, 300.5);
		ModMob watched = skunk(0, -300.5);
		ModMob owned = skunk(0, 600.5);
		owned.method_6174(game.player.method_5667());
		ModMob warden = skunk(10, -600.5);
		// At exactly 6000 ticks nothing is gone yet; removal needs the next tick.
		tick(6000);
		assertFalse(lonely.method_31481());
		// Puts the player 59 blocks along x from the watched skunk, just inside the 60-block
		// range.
		game.player.method_5808(watched.method_23317() + 59, 64, watched.method_23321(), 0, 0);
		tick(1);
		assertTrue(lonely.method_31481(), "wild skunk with no player near");
		assertFalse(watched.method_31481(), "a player 59 blocks away");
		assertFalse(owned.method_31481(), "owned");
		assertFalse(warden.method_31481(), "collar 10");
	}
}
