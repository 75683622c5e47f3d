/*
 * Measures how often the spawn hooks add a skunk. Each trigger runs many times in a new world
 * seeded 42, and the skunks are counted afterwards. boneMeal and initialize each build their own
 * world, so runs never share entities, and skunks picks the ModMob entities from a world. Counts
 * are checked against loose ranges around the expected rate, and each spawned skunk's collar and
 * position are checked too. Negative runs repeat a trigger with one condition changed and expect
 * zero.
 */
package com.galsato.skunk.mob;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.galsato.skunk.GameTest;

import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_1972;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_3965;
import net.minecraft.class_5321;

import org.junit.jupiter.api.Test;

/**
 * Bone meal on a chorus plant in the End, natural End endermen, natural soul-sand-valley
 * skeletons (mixin hooks): each can bring a skunk. The rolls use the seeded worlds' randoms, so the counts repeat.
 */
class SkunkSpawnHooksTest extends GameTest {

	/**
	 * Returns every ModMob in the given world; the counts below are sizes of this list.
	 */
	private static List<ModMob> skunks(class_1937 world) {
		return world.getEntities().stream().filter(e -> e instanceof ModMob).map(e -> (ModMob) e).toList();
	}

	/** Bone-meals the block at (10, 60, 10) of a new world 100 times; returns the skunks then in it. */
	private List<ModMob> boneMeal(class_5321<class_1937> dimension, class_2248 block) {
		// A new world for each call keeps the count to this call's 100 uses.
		class_3218 world = new class_3218(dimension, 42L);
		class_2338 pos = new class_2338(10, 60, 10);
		world.method_8501(pos, block.method_9564());
		// Fills x-3 and x-2 of the target row, leaving x-1 (x 9) as the first air from x-3 onward.
		// That is why a spawned skunk is expected at x 9.5.
		world.method_8501(pos.method_10069(-3, 0, 0), class_2246.field_10340.method_9564());
		world.method_8501(pos.method_10069(-2, 0, 0), class_2246.field_10340.method_9564());
		// The check after the loop needs the count still at 64, so any use that took one item
		// would fail it.
		class_1799 boneMeal = new class_1799(class_1802.field_8324, 64);
		class_3965 hit = new class_3965(new class_243(10.5, 61, 10.5), class_2350.field_11036, pos, false);
		for (int i = 0; i < 100; i++) {
			// Each use runs the item's own use-on-block path, with the player as user and a hit on
			// the target block.
			boneMeal.method_7909().method_7884(new class_1838(world, game.player, class_1268.field_5808, boneMeal, hit));
		}
		assertEquals(64, boneMeal.method_7947(), "a chorus plant is not fertilized, so no bone meal is used");
		return skunks(world);
	}

	@Test
	void boneMealOnAChorusPlantInTheEndSometimesSpawnsAnEndSkunk() {
		List<ModMob> spawned = boneMeal(class_1937.field_25181, class_2246.field_10021);
		// 100 uses at about one in ten give about 10; the accepted range is 3 to 24.
		assertTrue(spawned.size() > 2 && spawned.size() < 25, "about one use in ten: " + spawned.size());
		for (ModMob mob : spawned) {
			assertEquals(6, mob.getCollarColor());
			assertEquals(new class_243(9.5, 61, 10.5), mob.method_19538(), "above the first air block from x-3");
		}
		// Two negative runs, each changing one thing: first the dimension, then the block.
		assertEquals(0, boneMeal(class_1937.field_25179, class_2246.field_10021).size(), "not outside the End");
		assertEquals(0, boneMeal(class_1937.field_25181, class_2246.field_10340).size(), "not on another block");
	}

	/** Makes 300 mobs of the type in a new world and initializes each for this reason; returns the skunks then in it. */
	private static List<ModMob> initialize(class_5321<class_1937> dimension, boolean valley, class_1299<? extends class_1308> type, class_3730 reason) {
		// Seeded 42 like boneMeal, so repeated runs draw the same rolls and give the same counts.
		class_3218 world = new class_3218(dimension, 42L);
		// The biome is changed only when valley is true; the skeleton test uses this flag to
		// compare the two biomes.
		if (valley) world.setDefaultBiome(class_1972.field_22076);
		for (int i = 0; i < 300; i++) {
			class_1308 mob = type.method_5883(world);
			// The 300 mobs stand one block apart on x at y 70, so a skunk spawned one block above
			// one of them is at y 71.
			mob.method_5808(i + 0.5, 70, 0.5, 0, 0);
			world.method_8649(mob);
			// Initializes each mob with the given reason and the difficulty at its block; the two
			// nulls pass no extra data.
			mob.method_5943(world, world.method_8404(mob.method_24515()), reason, null, null);
		}
		return skunks(world);
	}

	private static void assertAboutOneInAHundred(List<ModMob> spawned, int collar) {
		// 300 mobs at about one in a hundred give about 3; the accepted range is 1 to 14.
		assertTrue(spawned.size() > 0 && spawned.size() < 15, "about one in a hundred: " + spawned.size());
		for (ModMob mob : spawned) {
			assertEquals(collar, mob.getCollarColor());
			assertEquals(71.0, mob.method_23318(), "one block above the mob");
		}
	}

	@Test
	void naturalEndermenInTheEndSometimesBringAnEndvoidSkunk() {
		assertAboutOneInAHundred(initialize(class_1937.field_25181, false, class_1299.field_6091, class_3730.field_16459), 7);
		// Same world and mob, only the reason changed; this reason must never bring a skunk.
		assertEquals(0, initialize(class_1937.field_25181, false, class_1299.field_6091, class_3730.field_16469).size(), "not from a spawner");
		assertEquals(0, initialize(class_1937.field_25179, false, class_1299.field_6091, class_3730.field_16459).size(), "not outside the End");
	}

	@Test
	void naturalSkeletonsInASoulSandValleySometimesBringAGhostSkunk() {
		assertAboutOneInAHundred(initialize(class_1937.field_25180, true, class_1299.field_6137, class_3730.field_16459), 5);
		assertEquals(0, initialize(class_1937.field_25180, true, class_1299.field_6137, class_3730.field_16469).size(), "not from a spawner");
		// Same dimension without the valley biome, which must give no skunks.
		assertEquals(0, initialize(class_1937.field_25180, false, class_1299.field_6137, class_3730.field_16459).size(), "not in the nether wastes");
	}
}
