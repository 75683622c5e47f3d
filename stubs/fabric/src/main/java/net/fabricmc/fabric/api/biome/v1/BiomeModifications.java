// Stand-in for Fabric API's BiomeModifications: keeps the spawn entries added, each with the
// selector of the biomes it applies to; the stand-in world reads them for a biome's spawn list.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1959;
import net.minecraft.class_5321;

public final class BiomeModifications {
	public static final List<SpawnEntry> SPAWNS = new ArrayList<>();

	public static void addSpawn(Predicate<BiomeSelectionContext> selector, class_1311 spawnGroup, class_1299<?> entityType, int weight, int minGroupSize, int maxGroupSize) {
		SPAWNS.add(new SpawnEntry(selector, spawnGroup, entityType, weight, minGroupSize, maxGroupSize));
	}

	/** The entries that apply to the biome with this key, in the order they were added. */
	public static List<SpawnEntry> spawnsIn(class_5321<class_1959> biome) {
		List<SpawnEntry> result = new ArrayList<>();
		for (SpawnEntry entry : SPAWNS) {
			if (entry.selector().test(() -> biome)) {
				result.add(entry);
			}
		}
		return result;
	}

	public record SpawnEntry(Predicate<BiomeSelectionContext> selector, class_1311 spawnGroup, class_1299<?> type, int weight, int minGroupSize, int maxGroupSize) {
	}
}
