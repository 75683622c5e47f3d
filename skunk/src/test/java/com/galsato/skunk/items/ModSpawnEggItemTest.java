/*
 * Uses every registered egg on placed blocks, on a spawner and in the air over a block or fluid,
 * and checks what ends up in the world. useOn treats the last entity in the world's list as the
 * one just spawned. EGGS is ordered so an egg's index is the collar it should give. The
 * nether-world test shows that the biome roll in initialize runs before the egg sets its colour:
 * the egg's colour wins, but the roll's other effects stay.
 */
package com.galsato.skunk.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.galsato.skunk.GameTest;
import com.galsato.skunk.mob.ModMob;
import com.galsato.skunk.mob.SkunkBoss;
import com.galsato.skunk.setup.Registrations;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1548;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_1972;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2636;
import net.minecraft.class_3218;
import net.minecraft.class_3965;

import org.junit.jupiter.api.Test;

/** Spawn eggs used on a block and in the air; the biome roll of initialize runs before the egg's colour. */
class ModSpawnEggItemTest extends GameTest {
	/**
	 * The list position is the expected collar. Index 10, the warden egg, is the only one expected
	 * to produce a SkunkBoss.
	 */
	private static final List<class_1792> EGGS = List.of(Registrations.STRIPED_SKUNK_SPAWN_EGG_ITEM, Registrations.HOODED_SKUNK_SPAWN_EGG_ITEM,
			Registrations.VANILLA_SKUNK_SPAWN_EGG_ITEM, Registrations.ALBINO_SKUNK_SPAWN_EGG_ITEM, Registrations.COPPER_SKUNK_SPAWN_EGG_ITEM,
			Registrations.GHOST_SKUNK_SPAWN_EGG_ITEM, Registrations.END_SKUNK_SPAWN_EGG_ITEM, Registrations.ENDVOID_SKUNK_SPAWN_EGG_ITEM,
			Registrations.NETHER_SKUNK_SPAWN_EGG_ITEM, Registrations.NETHERSHROOM_SKUNK_SPAWN_EGG_ITEM, Registrations.WARDEN_SKUNK_SPAWN_EGG_ITEM);

	/** Uses the egg on the top face of the block put at pos; returns the last entity of the world. */
	private class_1297 useOn(class_1937 world, class_2248 block, class_2338 pos, class_1799 egg) {
		world.method_8501(pos, block.method_9564());
		// The hit lies on the centre of the block's top face at y + 1, where the mob is expected:
		// a block at (6, 63, 5) gives (6.5, 64, 5.5).
		class_3965 hit = new class_3965(new class_243(pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5), class_2350.field_11036, pos, false);
		// Every use through this helper must report field_21466, the spawner case included.
		assertEquals(class_1269.field_21466, egg.method_7909().method_7884(new class_1838(world, game.player, class_1268.field_5808, egg, hit)));
		// If nothing spawned, this returns whatever was last before; in a fresh world that is the
		// player, which the spawner test relies on.
		return world.getEntities().get(world.getEntities().size() - 1);
	}

	@Test
	void eachEggSpawnsItsColourAndTheWardenEggTheBoss() {
		for (int i = 0; i < EGGS.size(); i++) {
			class_1799 egg = new class_1799(EGGS.get(i), 2);
			// Spacing blocks 3 apart keeps each egg's mob separate. Egg i = 2 is used on (6, 63,
			// 5).
			ModMob mob = (ModMob) useOn(game.serverWorld, class_2246.field_10340, new class_2338(3 * i, 63, 5), egg);
			assertEquals(i == 10, mob instanceof SkunkBoss);
			assertEquals(i, mob.getCollarColor());
			assertEquals(new class_243(3 * i + 0.5, 64, 5.5), mob.method_19538(), "on the clicked face");
			// Stacks of two, so exactly one egg is taken per use.
			assertEquals(1, egg.method_7947(), "one egg used");
		}
		// One player plus one mob for each of the 11 eggs.
		assertEquals(12, game.serverWorld.getEntities().size(), "the player and 11 skunks");

		// an EntityTag naming another type spawns that type, with no colour to set
		class_1799 tagged = new class_1799(Registrations.STRIPED_SKUNK_SPAWN_EGG_ITEM);
		tagged.method_7911("EntityTag").method_10582("id", "minecraft:creeper");
		assertTrue(useOn(game.serverWorld, class_2246.field_10340, new class_2338(40, 63, 5), tagged) instanceof class_1548);
		// The tagged stack held one egg, so after the spawn it is empty.
		assertTrue(tagged.method_7960(), "the egg is used");
	}

	@Test
	void biomeRollRunsFirstAndItsSideEffectsStay() {
		// A second world, separate from game.serverWorld, whose default biome the next line sets
		// for every position.
		class_3218 nether = new class_3218(class_1937.field_25180, 42L);
		nether.setDefaultBiome(class_1972.field_22076);
		ModMob ghostBorn = (ModMob) useOn(nether, class_2246.field_10340, new class_2338(0, 63, 0), new class_1799(Registrations.STRIPED_SKUNK_SPAWN_EGG_ITEM));
		// The striped egg's collar 0 replaces the colour picked by the roll.
		assertEquals(0, ghostBorn.getCollarColor());
		assertFalse(ghostBorn.canSpray(), "the soul sand valley roll (5) switched spraying off");
		// The same egg at the same spot in the main world still sprays, so the switch-off comes
		// from the nether biome alone.
		assertTrue(((ModMob) useOn(game.serverWorld, class_2246.field_10340, new class_2338(0, 63, 0), new class_1799(Registrations.STRIPED_SKUNK_SPAWN_EGG_ITEM))).canSpray());
	}

	@Test
	void onASpawnerTheEggSetsItsTypeAndIsUsed() {
		class_2338 pos = new class_2338(6, 63, 0);
		class_1799 egg = new class_1799(Registrations.GHOST_SKUNK_SPAWN_EGG_ITEM);
		// On a spawner nothing is added, so the last entity is still the player.
		assertSame(game.player, useOn(game.serverWorld, class_2246.field_10260, pos, egg), "nothing spawned");
		// The spawner now holds the skunk entity type.
		assertSame(Registrations.MOB, ((class_2636) game.serverWorld.method_8321(pos)).getEntityType());
		assertTrue(egg.method_7960());
	}

	@Test
	void useInAirSpawnsOnlyOnAFluid() {
		// the player at (0.5, 64, 0.5) looks straight down at the block below its feet
		game.player.method_5808(0.5, 64, 0.5, 0, 90);
		class_2338 below = new class_2338(0, 63, 0);
		class_1799 egg = new class_1799(Registrations.ALBINO_SKUNK_SPAWN_EGG_ITEM, 2);
		game.player.method_6122(class_1268.field_5808, egg);
		game.serverWorld.method_8501(below, class_2246.field_10340.method_9564());
		// Over stone, use in the air returns field_5811 and spawns nothing; the world holds only
		// the player.
		assertEquals(class_1269.field_5811, egg.method_7909().method_7836(game.serverWorld, game.player, class_1268.field_5808).method_5467());
		assertEquals(1, game.serverWorld.getEntities().size());

		// With field_10382 below instead, the same use succeeds.
		game.serverWorld.method_8501(below, class_2246.field_10382.method_9564());
		assertEquals(class_1269.field_21466, egg.method_7909().method_7836(game.serverWorld, game.player, class_1268.field_5808).method_5467());
		// Index 1 is the first entity after the player.
		ModMob mob = (ModMob) game.serverWorld.getEntities().get(1);
		// The albino egg is at index 3 in EGGS, so collar 3.
		assertEquals(3, mob.getCollarColor());
		// The mob stands in the fluid block's own position, not on top of it as on stone.
		assertEquals(below, mob.method_24515());
		assertEquals(1, egg.method_7947());
	}
}
