/*
 * Exercises how tamed skunks answer when something hurts their owner. Each test spawns skunks
 * owned by game.player and other mobs at fixed spots, makes an attacker hurt the player, ticks the
 * shared game, then asserts on each skunk's target, its path and the sprays in the world. A
 * collar-0 skunk backs off and sprays, while copper (collar 4) and collar 11 chase by melee.
 * Sitting skunks, creepers and pets of the same owner are left alone.
 */
package com.galsato.skunk.mob.goals;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.galsato.skunk.GameTest;
import com.galsato.skunk.mob.ModMob;
import com.galsato.skunk.setup.Registrations;
import com.galsato.skunk.spray.SkunkSpray;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_243;

import org.junit.jupiter.api.Test;

/** Owner defence through the target goals, up to the skunk's answer (spray or target). */
class OwnerDefenceTest extends GameTest {

	/**
	 * Each pet is placed at height 64 and given game.player as owner before it is added to the
	 * world, so the owner-based goals see it as the player's pet.
	 */
	ModMob pet(int collar, double x, double z) {
		ModMob skunk = Registrations.MOB.method_5883(game.serverWorld);
		skunk.setCollarColor(collar);
		skunk.method_5808(x, 64, z, 0, 0);
		skunk.method_6170(game.player);
		game.serverWorld.method_8649(skunk);
		return skunk;
	}

	<T extends class_1309> T mob(class_1299<T> type, double x, double z) {
		T mob = type.method_5883(game.serverWorld);
		mob.method_5808(x, 64, z, 0, 0);
		game.serverWorld.method_8649(mob);
		return mob;
	}

	void hitOwner(class_1297 attacker) {
		game.player.method_5643(game.serverWorld.method_48963().method_48812((class_1309) attacker), 1);
	}

	/**
	 * Reads all server entities on each call, so the list holds only the sprays present at that
	 * moment.
	 */
	List<SkunkSpray> sprays() {
		return game.serverWorld.getEntities().stream().filter(e -> e instanceof SkunkSpray).map(e -> (SkunkSpray) e).toList();
	}

	@Test
	void aSkunkBacksOffThenSpraysThreeTimesAtWhoeverHurtItsOwner() {
		ModMob skunk = pet(0, 3.5, 0.5);
		class_1309 skeleton = mob(class_1299.field_6137, -3.5, 0.5);
		tick(5);
		hitOwner(skeleton);
		tick(2);
		assertNull(skunk.method_5968(), "no melee target: it sprays instead");
		// The flee point mirrors the attacker through the skunk: the attacker is at x -3.5 and the
		// skunk at x 3.5, so 3.5 + 7 = 10.5, and z stays 0.5 because both share it.
		assertEquals(new class_243(10.5, 64, 0.5), skunk.method_5942().getTargetPos(), "mirrored from the attacker");
		assertEquals(0.75, skunk.method_5942().getSpeed(), 1e-9);
		tick(17);
		// Still no spray 19 ticks after the hit.
		assertEquals(List.of(), sprays());
		tick(4);
		// By 23 ticks after the hit there are exactly three, and each one names this skunk.
		assertEquals(3, sprays().size(), "ten goal ticks later");
		for (SkunkSpray spray : sprays()) assertSame(skunk, spray.method_24921());
		// Forty more ticks add none, so one hurt gives one burst.
		tick(40);
		assertEquals(3, sprays().size(), "only once per hurt");
	}

	@Test
	void whoIsTargetedAndWhoAnswersByMelee() {
		ModMob copper = pet(4, 3.5, 0.5), warden = pet(11, 3.5, 4.5), sitting = pet(0, 3.5, -4.5);
		sitting.method_24346(true);
		tick(5);
		hitOwner(mob(class_1299.field_6046, -3.5, 0.5));
		tick(4);
		assertNull(copper.method_5968(), "never a creeper");
		ModMob brother = pet(0, -3.5, 4.5);
		hitOwner(brother);
		// Twelve ticks leave time for a wrong pick of the brother to show before the check.
		tick(12);
		assertNull(copper.method_5968(), "never a pet of the same owner");
		brother.method_31472();

		class_1309 skeleton = mob(class_1299.field_6137, -3.5, -4.5);
		hitOwner(skeleton);
		tick(30);
		assertSame(skeleton, copper.method_5968(), "copper keeps the target");
		assertSame(skeleton, warden.method_5968(), "so does 11 ...");
		assertNull(sitting.method_5968());
		assertEquals(List.of(), sprays(), "... and neither sprays");
		// Copper starts sqrt(7² + 5²) ≈ 8.6 from the skeleton, so a value under 6.9 shows it moved
		// toward it.
		assertTrue(copper.method_5739(skeleton) < 6.9, "copper closes in");

		skeleton.method_31472();
		ModMob striped = pet(0, 3.5, 8.5);
		tick(4);
		class_1309 victim = mob(class_1299.field_6137, 10.5, 8.5);
		// The owner now hits the victim directly. Within 4 ticks copper has taken it as its
		// target, but the collar-0 skunk has not.
		game.player.method_7324(victim);
		tick(4);
		assertSame(victim, copper.method_5968(), "copper attacks what its owner hits");
		assertNull(striped.method_5968(), "a sprayer leaves that to its owner");
	}
}
