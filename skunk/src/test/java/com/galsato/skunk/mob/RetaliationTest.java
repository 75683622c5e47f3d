/*
 * Spawns skunks beside the player, hurts them by punching or through other damage sources, and
 * steps the server past the 30-tick delay. It then counts the SkunkSpray entities and checks their
 * owner, type and direction. Along the way it checks three things: a skunk that queues a spray
 * leaves its attack target empty, skunks that cannot or do not spray target the attacker instead,
 * and an owner is never targeted.
 */
package com.galsato.skunk.mob;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.galsato.skunk.GameTest;
import com.galsato.skunk.spray.SkunkSpray;

import net.minecraft.class_1299;
import net.minecraft.class_1548;

import org.junit.jupiter.api.Test;

/** A hurt skunk queues a spray and fires it at the attacker 30 ticks later. */
class RetaliationTest extends GameTest {

	List<SkunkSpray> sprays() {
		return game.serverWorld.getEntities().stream().filter(e -> e instanceof SkunkSpray).map(e -> (SkunkSpray) e).toList();
	}

	@Test
	void punchedSkunkSpraysThreeTimesAtThePlayer() {
		ModMob skunk = skunk(0, 6.5);
		game.player.method_7324(skunk);
		assertNull(skunk.method_5968(), "a spraying skunk does not target");
		// After 30 ticks no spray exists; the 31st tick fires three, all of type 0 and owned by
		// the punched skunk.
		tick(30);
		assertEquals(List.of(), sprays());
		tick(1);
		List<SkunkSpray> sprays = sprays();
		assertEquals(3, sprays.size());
		for (SkunkSpray s : sprays) {
			assertSame(skunk, s.method_24921());
			assertEquals(0, s.getSprayType());
			assertTrue(s.method_18798().field_1352 < -0.5, "flies toward the player");
		}
	}

	@Test
	void wardenCollarsFireMoreAndCollarTenRunsWhileItWaits() {
		ModMob warden = skunk(10, 6.5);
		int hits = 0;
		while (!warden.doSpray && hits++ < 100) game.player.method_7324(warden);
		// hits ends as the number of punches made before doSpray was set, so more than one means
		// the first punch did not queue the spray.
		assertTrue(hits > 1 && hits < 100, "1 hit in 10 queues a spray: " + hits);
		ModMob tamedWarden = skunk(11, -6.5);
		game.player.method_7324(tamedWarden);
		// Collar 11 targets the player at once.
		assertSame(game.player, tamedWarden.method_5968());
		tick(30);
		// Over the wait collar 10 has no target and runs at speed 1.2 toward higher x.
		assertNull(warden.method_5968());
		assertEquals(1.2, warden.method_5942().getSpeed(), 1e-6);
		assertTrue(warden.method_5942().getTargetPos().field_1352 > warden.method_23317(), "runs away from the player");
		tick(1);
		// On the firing tick collar 10 fires 15 sprays and collar 11 six of type 3, against three
		// from collar 0.
		assertEquals(15, sprays().stream().filter(s -> s.method_24921() == warden).count());
		assertEquals(6, sprays().stream().filter(s -> s.method_24921() == tamedWarden && s.getSprayType() == 3).count());
	}

	@Test
	void berryBushIsIgnoredAndSkunksThatCannotSprayFightInstead() {
		ModMob striped = skunk(0, 6.5);
		// This damage is refused: the call returns false, health stays 10 and no spray is queued.
		assertFalse(striped.method_5643(game.serverWorld.method_48963().method_48835(), 1));
		assertEquals(10, striped.method_6032());
		assertFalse(striped.doSpray);

		ModMob sheared = skunk(0, 10.5);
		sheared.method_6170(game.player);
		// An owned skunk with spraying turned off targets the creeper that hurt it instead.
		sheared.setCanSpray(false);
		class_1548 creeper = class_1299.field_6046.method_5883(game.serverWorld);
		creeper.method_5808(10.5, 64, 5.5, 0, 0);
		game.serverWorld.method_8649(creeper);
		sheared.method_5643(game.serverWorld.method_48963().method_48812(creeper), 1);
		assertSame(creeper, sheared.method_5968());
		ModMob byOwner = skunk(4, -10.5);
		byOwner.method_6170(game.player);
		game.player.method_7324(byOwner);
		assertNull(byOwner.method_5968(), "never turns on its owner");

		ModMob endvoid = skunk(7, 20.5);
		// One tick, then a punch: collar 7 targets the player, and 31 ticks later no spray exists
		// at all, counting the other skunks here too.
		tick(1);
		game.player.method_7324(endvoid);
		assertSame(game.player, endvoid.method_5968(), "collar 7 targets instead of spraying");
		tick(31);
		assertEquals(List.of(), sprays());
	}
}
