// Stand-in for Minecraft 1.19.4 (block/Blocks), intermediary names; plain behaviour only.
package net.minecraft;

// block/Blocks: the vanilla blocks the mod and the stand-in use, registered in class_7923.field_41175
public class class_2246 {
	public static final class_2248 field_10124 = register("air", new class_2248(class_3614.field_15959)); // AIR
	public static final class_2248 field_10340 = register("stone", new class_2248(class_3614.field_15914)); // STONE
	public static final class_2248 field_10219 = register("grass_block", new class_2248(class_3614.field_15945)); // GRASS_BLOCK
	public static final class_2248 field_10566 = register("dirt", new class_2248(class_3614.field_15945)); // DIRT
	public static final class_2248 field_10479 = register("grass", new class_2248(class_3614.field_15956)); // GRASS
	public static final class_2248 field_10503 = register("oak_leaves", new class_2397()); // OAK_LEAVES
	public static final class_2248 field_10382 = register("water", new class_2404(class_3610.WATER)); // WATER
	public static final class_2248 field_10164 = register("lava", new class_2404(class_3610.LAVA)); // LAVA
	public static final class_2248 field_10036 = register("fire", new class_4770.Fire()); // FIRE
	public static final class_2248 field_10021 = register("chorus_plant", new class_2248(class_3614.field_15935)); // CHORUS_PLANT
	// SPAWNER: a solid block carrying a MobSpawnerBlockEntity
	public static final class_2248 field_10260 = register("spawner", new class_2248(class_3614.field_15914) {
		@Override
		public class_2586 createBlockEntity(class_2338 pos, class_2680 state) { return new class_2636(pos, state); }
	});
	public static final class_2248 field_37571 = register("sculk_shrieker", new class_7268()); // SCULK_SHRIEKER

	private static class_2248 register(String id, class_2248 block) {
		return class_2378.method_10230(class_7923.field_41175, new class_2960(id), block);
	}
}
