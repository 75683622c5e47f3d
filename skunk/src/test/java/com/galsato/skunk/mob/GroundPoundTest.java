/*
 * Lays a stone floor around the origin, spawns skunks near the player and steps the server,
 * reading each skunk's ground-pound countdown, its spray target, its navigation target and the
 * count of SkunkSpray entities. One test traces a single pound from its start to the spray. The
 * other shows which conditions keep the countdown at 0 while a wild skunk beside them still
 * starts.
 */
package com.galsato.skunk.mob;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galsato.skunk.GameTest;
import com.galsato.skunk.setup.Registrations;
import com.galsato.skunk.spray.SkunkSpray;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;

import org.junit.jupiter.api.Test;

/** A wild skunk next to a player stamps for 71 ticks, runs off and sprays. */
class GroundPoundTest extends GameTest {

	/**
	 * The floor spans x from -10 to 10 whatever x is given, so every skunk here must be placed
	 * inside that span.
	 */
	ModMob skunkOnGround(int collar, double x) {
		for (int dx = -10; dx <= 10; dx++) {
			for (int z = -10; z <= 10; z++) game.serverWorld.method_8501(new class_2338(dx, 63, z), class_2246.field_10340.method_9564());
		}
		ModMob skunk = Registrations.MOB.method_5883(game.serverWorld);
		skunk.setCollarColor(collar);
		skunk.method_5808(x, 64, 0.5, 0, 0);
		game.serverWorld.method_8649(skunk);
		return skunk;
	}

	long sprays() {
		return game.serverWorld.getEntities().stream().filter(e -> e instanceof SkunkSpray).count();
	}

	@Test
	void wildSkunkPoundsThenFleesAndSpraysThePlayer() {
		ModMob skunk = skunkOnGround(0, 3.5);
		int t = 0;
		while (skunk.getGroundPounding() == 0 && t++ < 100) tick(1);
		// The countdown reads 99 on the first tick it is non-zero, and the player is already the
		// spray target.
		assertEquals(99, skunk.getGroundPounding());
		assertEquals(game.player, skunk.sprayTarget);
		class_243 at = skunk.method_19538();
		// 69 ticks later it reads 99 - 69 = 30 and the skunk has not moved; the next tick sets it
		// straight to 0 and starts the flight.
		tick(69);
		assertEquals(30, skunk.getGroundPounding());
		assertEquals(at, skunk.method_19538(), "stands still while stamping");
		tick(1);
		assertEquals(0, skunk.getGroundPounding());
		class_243 to = skunk.method_5942().getTargetPos();
		assertNotNull(to);
		// The flee target's x is twice the skunk's x less 0.5, so from 3.5 it runs to 6.5.
		assertEquals(at.field_1352 * 2 - 0.5, to.field_1352, 1e-6);
		// No spray exists 29 ticks into the flight; on the 30th tick three appear.
		tick(29);
		assertEquals(0, sprays());
		tick(1);
		assertEquals(3, sprays());
	}

	@Test
	void berriesOwnersAndCopperGhostAndWardenCollarsPreventIt() {
		ModMob wild = skunkOnGround(0, 3.5);
		ModMob owned = skunkOnGround(0, -2.5);
		owned.method_6170(game.player);
		owned.method_24346(true);
		ModMob[] others = { owned, skunkOnGround(4, 0.5), skunkOnGround(5, 2.5), skunkOnGround(10, -1.5) };
		// With this item held for 60 ticks the wild skunk does not start, and emptying the hand
		// lets it start within 100 ticks.
		game.player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_16998));
		tick(60);
		assertEquals(0, wild.getGroundPounding(), "the player holds sweet berries");
		game.player.method_6122(class_1268.field_5808, class_1799.field_8037);
		int t = 0;
		while (wild.getGroundPounding() == 0 && t++ < 100) tick(1);
		assertTrue(wild.getGroundPounding() > 0);
		// Each other skunk is within 3.6 blocks of the player, so only its owner or collar keeps
		// its countdown at 0.
		for (ModMob other : others) {
			assertTrue(other.method_5739(game.player) < 3.6, "still in reach of the player");
			assertEquals(0, other.getGroundPounding(), "collar " + other.getCollarColor());
		}
	}
}
