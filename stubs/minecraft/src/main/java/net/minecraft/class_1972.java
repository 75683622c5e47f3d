// Stand-in for Minecraft 1.19.4 (world/biome/BiomeKeys), intermediary names; plain behaviour only.
package net.minecraft;

// world/biome/BiomeKeys: keys of vanilla biomes. Each biome named here is registered in the stand-in
// biome registry class_7923.BIOME with a plain biome (precipitation, temperature).
public class class_1972 {
	// WARPED_FOREST
	public static final class_5321<class_1959> field_22075 = register("warped_forest", false, 2.0F);
	// SOUL_SAND_VALLEY
	public static final class_5321<class_1959> field_22076 = register("soul_sand_valley", false, 2.0F);
	// CRIMSON_FOREST
	public static final class_5321<class_1959> field_22077 = register("crimson_forest", false, 2.0F);

	static {
		// Stand-in: a few more vanilla biomes, without constants (tests and the config name them by id).
		register("plains", true, 0.8F);
		register("forest", true, 0.7F);
		register("flower_forest", true, 0.7F);
		register("old_growth_spruce_taiga", true, 0.25F);
		register("taiga", true, 0.25F);
		register("snowy_taiga", true, -0.5F);
		register("snowy_plains", true, 0.0F);
		register("desert", false, 2.0F);
		register("nether_wastes", false, 2.0F);
		register("the_end", false, 0.5F);
	}

	private static class_5321<class_1959> register(String name, boolean precipitation, float temperature) {
		class_5321<class_1959> key = key(name);
		class_7923.BIOME.add(key.method_29177(), new class_1959(precipitation, temperature));
		return key;
	}

	/** Stand-in: the biome registry key for an id such as "plains" or "betterend:chorus_forest". */
	public static class_5321<class_1959> key(String id) {
		return class_5321.method_29179(class_7924.field_41236, new class_2960(id));
	}

	/**
	 * Stand-in: the biome registered under this key; an unknown key (a modded biome, say) gets a
	 * plain rainy biome (temperature 0.8) registered for it on first use.
	 */
	public static synchronized class_1959 biomeFor(class_5321<class_1959> key) {
		class_1959 biome = class_7923.BIOME.method_10223(key.method_29177());
		if (biome == null) biome = class_7923.BIOME.add(key.method_29177(), new class_1959(true, 0.8F));
		return biome;
	}
}
