package com.galsato.skunk.mob;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galsato.skunk.GameTest;
import com.galsato.skunk.setup.Registrations;

import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1548;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1893;

import org.junit.jupiter.api.Test;

/** A skunk that is not spraying walks up to its target and hits it (1 as a mob attack, then its full damage as magic). */
class MeleeAttackTest extends GameTest {
	ModMob skunk;
	class_1548 creeper;

	/** A tamed copper skunk hurt by a creeper 4 blocks away; ticks until the creeper is first hit. */
	int hurtByCreeper(class_1799 held) {
		skunk = Registrations.MOB.method_5883(game.serverWorld);
		skunk.setCollarColor(4);
		skunk.method_6170(game.player);
		skunk.method_5673(class_1304.field_6173, held);
		skunk.method_5808(10.5, 64, 0.5, 0, 0);
		game.serverWorld.method_8649(skunk);
		creeper = class_1299.field_6046.method_5883(game.serverWorld);
		creeper.method_5808(10.5, 64, 4.5, 0, 0);
		game.serverWorld.method_8649(creeper);
		// One point of damage from the creeper makes the creeper the skunk's attacker.
		skunk.method_5643(game.serverWorld.method_48963().method_48812(creeper), 1);
		int t = 0;
		while (creeper.method_6032() == 20 && t++ < 100) tick(1);
		return t;
	}

	@Test
	void copperSkunkBitesWhatHurtIt() {
		assertTrue(hurtByCreeper(class_1799.field_8037) < 100);
		// 20 - 1 (the mob hit) - 1 (the magic hit) = 18.
		assertEquals(18, creeper.method_6032());
		assertSame(skunk, creeper.method_6065());
		assertTrue(skunk.method_5739(creeper) < 2);
	}

	@Test
	void sharpnessAddsToTheMagicHitAndFireAspectSetsFire() {
		class_1799 sword = new class_1799(class_1802.field_8091);
		sword.method_7978(class_1893.field_9118, 1);
		sword.method_7978(class_1893.field_9124, 1);
		hurtByCreeper(sword);
		// The sword's enchantment adds one point to the magic hit: 20 - 1 - 2 = 17.
		assertEquals(17, creeper.method_6032());
		assertTrue(creeper.method_5809());
	}
}
