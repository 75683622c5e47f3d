/*
 * Exercises the skunk's movement goals by placing skunks, moving the owner with owner and changing
 * the held item with hold. Each test then ticks the world and checks positions, distances and
 * navigation state. floor lays a square of blocks at y 63 so skunks at y 64 have ground. stick
 * changes behaviour with one click and then empties the hand, since a held stick would itself draw
 * a tamed skunk. Walking results are checked as distance ranges after a fixed number of ticks.
 */
package com.galsato.skunk.mob.goals;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galsato.skunk.GameTest;
import com.galsato.skunk.mob.ModMob;
import com.galsato.skunk.setup.Registrations;

import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;

import org.junit.jupiter.api.Test;

/** Sitting, following the owner, wandering, following a parent; tempting; panicking. */
class MovementGoalsTest extends GameTest {

	ModMob tamed(double x, double z) {
		ModMob skunk = skunk(0, x, z);
		skunk.method_6170(game.player);
		return skunk;
	}

	/**
	 * A square of side 2 * radius + 1 centred on the origin; radius 40 covers x and z from -40 to
	 * 40.
	 */
	void floor(class_2248 block, int radius) {
		for (int x = -radius; x <= radius; x++)
			for (int z = -radius; z <= radius; z++) game.serverWorld.method_8501(new class_2338(x, 63, z), block.method_9564());
	}

	void hold(class_1792 item) {
		game.player.method_6122(class_1268.field_5808, item == null ? class_1799.field_8037 : new class_1799(item));
	}

	/** Clicks with the commanding stick, then puts it away (a held stick tempts a tamed skunk). */
	void stick(ModMob skunk) {
		hold(Registrations.SKUNK_COMMANDING_STICK);
		game.player.method_7287(skunk, class_1268.field_5808);
		hold(null);
	}

	void owner(double x, double z) {
		game.player.method_5808(x, 64, z, 0, 0);
	}

	@Test
	void theStickMakesATamedSkunkFollowThenSitThenWander() {
		// The owner is 15 blocks off on x. With behaviour 0 the skunk's x must stay exactly 3.5
		// over 40 ticks.
		floor(class_2246.field_10340, 40);
		ModMob skunk = tamed(3.5, 0.5);
		owner(18.5, 0.5);
		tick(40);
		assertEquals(3.5, skunk.method_23317(), 1e-9, "behaviour 0 does not follow");

		stick(skunk);
		assertEquals(1, skunk.getBehaviour());
		// Two ticks after switching to 1, the skunk is 2 to 5 from an owner 15 away, which only a
		// teleport explains, and it stands on the floor block.
		tick(2);
		double d = skunk.method_5739(game.player);
		assertTrue(d >= 2 && d < 5, "teleported beside the owner: " + d);
		assertTrue(game.serverWorld.method_8320(skunk.method_24515().method_10074()).method_26204() == class_2246.field_10340);

		// Moving the owner 9 on z leaves the skunk under 12 away, so it must walk: still over 4
		// away after 4 ticks, then within 2.6 after 40 more, with navigation idle.
		owner(18.5, 9.5);
		tick(4);
		assertTrue(skunk.method_5739(game.player) > 4, "walks, no teleport below 12 blocks");
		tick(40);
		assertTrue(skunk.method_5739(game.player) <= 2.6, "stops near the owner");
		assertTrue(skunk.method_5942().method_6357());

		stick(skunk);
		assertTrue(skunk.method_24345());
		tick(2);
		assertTrue(skunk.method_6172(), "sitting pose");
		class_243 seat = skunk.method_19538();
		// The owner moves far away; a sitting skunk's position must not change in 100 ticks.
		owner(-200.5, 0.5);
		tick(100);
		assertEquals(seat, skunk.method_19538());

		stick(skunk);
		assertEquals(0, skunk.getBehaviour());
		tick(2);
		assertFalse(skunk.method_6172());
		// After 800 ticks in behaviour 0 the skunk has moved (squared distance over 1) but stays
		// more than 100 from the owner.
		tick(800);
		assertTrue(skunk.method_19538().method_1025(seat) > 1, "wandered");
		assertTrue(skunk.method_5739(game.player) > 100, "but did not follow");
	}

	@Test
	void teleportNeedsWalkableGroundAndLeavesDoNotCount() {
		// No floor is laid at first, so behaviour 1 with the owner 15 away must leave x at 3.5.
		// Laying a floor of the block the message names as leaves must not change that.
		ModMob skunk = tamed(3.5, 0.5);
		skunk.setBehaviour(1);
		owner(18.5, 0.5);
		tick(20);
		assertEquals(3.5, skunk.method_23317(), 1e-9, "no ground: stays");
		floor(class_2246.field_10503, 30);
		tick(20);
		assertEquals(3.5, skunk.method_23317(), 1e-9, "leaves: stays");
	}

	@Test
	void aBabyWalksToTheNearestAdultAndStopsWithinThreeBlocks() {
		// A baby at x 0.5 with adults 7 away (x 7.5) and 13 away (x -12.5). It must head toward +x
		// and end within 3.6 of the nearer adult, while that adult stays within 0.5 of its x.
		ModMob baby = skunk(0, 0.5, 10.5);
		baby.method_7217(true);
		ModMob adult = skunk(0, 7.5, 10.5);
		skunk(0, -12.5, 10.5);
		tick(2);
		assertTrue(baby.method_23317() > 0.5, "toward the nearer adult");
		tick(60);
		double d = baby.method_5739(adult);
		assertTrue(d < 3.6, "reached it: " + d);
		assertEquals(7.5, adult.method_23317(), 0.5, "an adult follows nobody");
	}

	@Test
	void aCarrotTemptsAWildSkunkUpToTwoAndAHalfBlocks() {
		ModMob skunk = skunk(0, 8.5, 0.5);
		// The held item draws a wild skunk 8 blocks away at speed 1.2. After 40 more ticks it
		// stops 1.7 to 2.5 away.
		hold(class_1802.field_8179);
		tick(2);
		assertSame(game.player, skunk.method_5988().getLookTarget());
		assertEquals(1.2, skunk.method_5942().getSpeed(), 1e-9);
		tick(40);
		double d = skunk.method_5739(game.player);
		assertTrue(d < 2.5 && d > 1.7, "stops at 2.5 blocks (less one step): " + d);
	}

	@Test
	void whatTemptsWhomAndTheCalmDown() {
		ModMob wild = skunk(0, 8.5, 0.5);
		ModMob pet = tamed(-8.5, 0.5);
		// Holding the stick for 20 ticks leaves the wild skunk at x 8.5 but draws the tamed one
		// within 2.5.
		hold(Registrations.SKUNK_COMMANDING_STICK);
		tick(20);
		assertEquals(8.5, wild.method_23317(), 1e-9, "the stick does not tempt a wild skunk");
		assertTrue(pet.method_5739(game.player) < 2.5, "but tempts a tamed one");

		hold(null);
		tick(2);
		// With the stick put away, a taming item goes in the off hand and the owner moves. 90
		// ticks is still too soon for the pet to come, while 40 more is enough.
		game.player.method_6122(class_1268.field_5810, new class_1799(class_1802.field_16998));
		owner(-6.5, 7.5);
		tick(90);
		assertTrue(pet.method_5739(game.player) > 7, "calm-down after the goal stopped");
		tick(40);
		assertTrue(pet.method_5739(game.player) < 2.5, "berries in the off hand tempt after it");

		// Owner back at the centre. The pet is placed at -6.5 and set sitting, and a new wild
		// skunk spawns 11 away on z to check the range limit.
		owner(0.5, 0.5);
		pet.method_5808(-6.5, 64, 0.5, 0, 0);
		pet.method_24346(true);
		ModMob far = skunk(0, 0.5, 11.5);
		tick(40);
		assertTrue(pet.method_6172());
		assertEquals(-6.5, pet.method_23317(), 1e-9, "sitting: not tempted");
		assertTrue(wild.method_5739(game.player) < 2.5, "berries tempt a wild skunk");
		assertEquals(11.5, far.method_23321(), 1e-9, "11 blocks: out of range");
	}

	@Test
	void aHitSkunkRunsToThePointMirroredThroughItself() {
		ModMob skunk = skunk(0, 10.5, 0.5);
		owner(7.5, 0.5);
		// The player at x 7.5 hits the skunk at 10.5. The flee target mirrors the attacker through
		// the skunk: 10.5 + (10.5 - 7.5) = 13.5, at speed 1.25.
		game.player.method_7324(skunk);
		tick(1);
		assertEquals(new class_243(13.5, 64, 0.5), skunk.method_5942().getTargetPos());
		assertEquals(1.25, skunk.method_5942().getSpeed(), 1e-9);
		tick(20);
		assertTrue(skunk.method_23317() > 15, "keeps running while the attacker is remembered");
	}

	@Test
	void whoPanicsAndFireSeeksWater() {
		// The collar 4 skunk and the one with spraying off must both target the player after the
		// hit, as the messages say, rather than run.
		ModMob copper = skunk(4, 10.5, 0.5);
		ModMob sheared = skunk(0, 10.5, 10.5);
		sheared.setCanSpray(false);
		ModMob burning = skunk(0, -10.5, 0.5);
		ModMob burningNoWater = skunk(0, -10.5, 20.5);
		// The one block placed near the skunk at -10.5 becomes its navigation target once both
		// skunks are set burning. The one at z 20.5 has nothing near it and no attacker, so it
		// gets no target.
		game.serverWorld.method_8501(new class_2338(-13, 64, 3), class_2246.field_10382.method_9564());
		burning.method_5639(10);
		burningNoWater.method_5639(10);
		owner(10.5, -5.5);
		game.player.method_7324(copper);
		game.player.method_7324(sheared);
		tick(1);
		assertSame(game.player, copper.method_5968(), "copper turns on its attacker instead");
		assertSame(game.player, sheared.method_5968());
		assertEquals(new class_243(-13, 64, 3), burning.method_5942().getTargetPos());
		assertNull(burningNoWater.method_5942().getTargetPos(), "no water and no attacker: no panic");

		// A sitting tamed skunk that is hit stands up and moves at the flee speed of 1.25.
		ModMob sitter = tamed(0.5, -10.5);
		sitter.method_24346(true);
		tick(2);
		assertTrue(sitter.method_6172());
		game.player.method_7324(sitter);
		tick(2);
		assertFalse(sitter.method_6172(), "panic stands it up");
		assertEquals(1.25, sitter.method_5942().getSpeed(), 1e-9);
	}
}
