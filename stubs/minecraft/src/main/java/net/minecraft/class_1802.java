// Stand-in for Minecraft 1.19.4 (item/Items), intermediary names; plain behaviour only.
package net.minecraft;

// item/Items: the vanilla items the mod (and the stand-ins) use, registered under their vanilla ids
public class class_1802 {
	public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793())); // AIR
	public static final class_1792 field_16998 = register("sweet_berries", new class_1792(new class_1792.class_1793())); // SWEET_BERRIES
	public static final class_1792 field_8179 = register("carrot", new class_1792(new class_1792.class_1793())); // CARROT
	public static final class_1792 field_8606 = register("bone", new class_1792(new class_1792.class_1793())); // BONE
	public static final class_1792 field_8324 = register("bone_meal", new class_1752(new class_1792.class_1793())); // BONE_MEAL
	/**
	 * Shears are a plain item with a stack size of one and no durability in this stub, unlike
	 * Minecraft, whose shears are a ShearsItem with durability.
	 */
	public static final class_1792 field_8868 = register("shears", new class_1792(new class_1792.class_1793().method_7889(1))); // SHEARS
	/**
	 * Swords are a bare tool item with no material, damage or durability in this stub, unlike
	 * Minecraft's SwordItem.
	 */
	public static final class_1792 field_8091 = register("wooden_sword", new class_1831(new class_1792.class_1793().method_7889(1))); // WOODEN_SWORD
	public static final class_1792 field_8371 = register("iron_sword", new class_1831(new class_1792.class_1793().method_7889(1))); // IRON_SWORD
	public static final class_1792 field_8745 = register("leather", new class_1792(new class_1792.class_1793())); // LEATHER
	public static final class_1792 field_8620 = register("iron_ingot", new class_1792(new class_1792.class_1793())); // IRON_INGOT
	public static final class_1792 field_8695 = register("gold_ingot", new class_1792(new class_1792.class_1793())); // GOLD_INGOT
	public static final class_1792 field_8477 = register("diamond", new class_1792(new class_1792.class_1793())); // DIAMOND
	public static final class_1792 field_22020 = register("netherite_ingot", new class_1792(new class_1792.class_1793())); // NETHERITE_INGOT
	public static final class_1792 field_8469 = register("glass_bottle", new class_1754(new class_1792.class_1793())); // GLASS_BOTTLE
	public static final class_1792 field_8574 = register("potion", new class_1792(new class_1792.class_1793().method_7889(1))); // POTION

	private static class_1792 register(String id, class_1792 item) {
		return class_2378.method_10230(class_7923.field_41178, new class_2960(id), item);
	}
}
