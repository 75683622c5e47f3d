/*
 * Checks the mod's properties config and the creature spawns added at boot. ModConfigs keeps its
 * values in static fields and the file at CONFIG outlives a test, so every test ends by deleting
 * the file and reloading. That way the next test starts from defaults. The spawn tests read the
 * BiomeModifications entries filled during boot and the spawn rule registered for the skunk type.
 */
package com.galsato.skunk.setup.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import com.galsato.skunk.GameTest;
import com.galsato.skunk.ModSetup;
import com.galsato.skunk.setup.Registrations;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3730;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The config file and the natural spawns that onInitialize adds from it. */
class ModConfigsTest extends GameTest {

	@AfterEach
	void restoreDefaults() throws IOException {
		// Without the delete and reload, values from a file edited by one test would carry into
		// the next.
		Files.deleteIfExists(CONFIG);
		ModConfigs.registerConfigs();
	}

	@Test
	void firstRunWritesDefaultsAndReadsThemBack() throws IOException {
		Files.deleteIfExists(CONFIG);
		ModConfigs.registerConfigs();
		String text = Files.readString(CONFIG);
		// The whole file is passed as the message, so a failure shows exactly what was written.
		assertTrue(text.contains("skunk.weight=5"), text);
		assertTrue(text.contains("skunk.min=1"), text);
		assertTrue(text.contains("skunk.max=1"), text);
		assertTrue(text.contains("skunk.biomes=forest,flower_forest,old_growth_spruce_taiga,snowy_taiga,crimson_forest,warped_forest,nether_wastes,soul_sand_valley,the_end"), text);
		assertEquals(5, ModConfigs.WEIGHT);
		assertEquals(1, ModConfigs.MIN);
		assertEquals(1, ModConfigs.MAX);
		assertEquals(9, ModConfigs.BIOMES.split(",").length);
	}

	@Test
	void editedFileIsReadAndBadNumbersFallBack() throws IOException {
		// "7 #int" still reads as 7 despite the trailing text, "lots" cannot be parsed, and
		// skunk.max is absent altogether.
		Files.writeString(CONFIG, "skunk.weight=7 #int\nskunk.min=lots\nskunk.biomes=minecraft:plains\n");
		ModConfigs.registerConfigs();
		assertEquals(7, ModConfigs.WEIGHT);
		assertEquals(1, ModConfigs.MIN, "unparsable value gives the default");
		assertEquals(1, ModConfigs.MAX, "missing key gives the default");
		assertEquals("minecraft:plains", ModConfigs.BIOMES);
	}

	@Test
	void bootAddsOneCreatureSpawnPerDefaultBiome() {
		// Exactly one entry per biome is expected, so registering the spawns twice at boot would
		// fail with a size of 2.
		for (String biome : List.of("forest", "flower_forest", "old_growth_spruce_taiga", "snowy_taiga", "crimson_forest", "warped_forest", "nether_wastes", "soul_sand_valley", "the_end")) {
			List<BiomeModifications.SpawnEntry> spawns = BiomeModifications.spawnsIn(key(biome));
			assertEquals(1, spawns.size(), biome);
			BiomeModifications.SpawnEntry entry = spawns.get(0);
			assertEquals(Registrations.MOB, entry.type());
			assertEquals(class_1311.field_6294, entry.spawnGroup());
			assertEquals(5, entry.weight());
			assertEquals(1, entry.minGroupSize());
			assertEquals(1, entry.maxGroupSize());
		}
		// A biome outside the default list gets no entry at all.
		assertEquals(List.of(), BiomeModifications.spawnsIn(key("plains")));
		// a list written with a space after each comma names the same biomes
		assertEquals(key("forest"), ModSetup.getBiome(" minecraft:forest"));
	}

	@Test
	void skunkSpawnRuleNeedsASpawnableBlockUnlessFromASpawner() {
		assertEquals(class_1317.class_1319.field_19350, class_1317.get(Registrations.MOB).location());
		class_2338 overAir = new class_2338(0, 70, 0);
		class_2338 overStone = new class_2338(4, 70, 0);
		// Only the block under overStone is set; overAir keeps air below it.
		game.serverWorld.method_8501(overStone.method_10074(), class_2246.field_10340.method_9564());
		boolean spawner = false, naturalOverAir = false, naturalOverStone = false;
		// Each call is given the world's random source, so every case is tried 300 times and OR-ed
		// together. One pass proves the case can succeed, and no pass in 300 is taken as never.
		for (int i = 0; i < 300; i++) {
			spawner |= class_1317.canSpawn(Registrations.MOB, game.serverWorld, class_3730.field_16469, overAir, game.serverWorld.method_8409());
			naturalOverAir |= class_1317.canSpawn(Registrations.MOB, game.serverWorld, class_3730.field_16459, overAir, game.serverWorld.method_8409());
			naturalOverStone |= class_1317.canSpawn(Registrations.MOB, game.serverWorld, class_3730.field_16459, overStone, game.serverWorld.method_8409());
		}
		assertTrue(spawner, "a spawner may place a skunk over air");
		assertFalse(naturalOverAir, "a natural spawn needs a block that allows spawning");
		assertTrue(naturalOverStone);
	}

	private static class_5321<class_1959> key(String biome) {
		return class_5321.method_29179(class_7924.field_41236, new class_2960(biome));
	}
}
