// Stand-in for Minecraft 1.19.4 (enchantment/Enchantments), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

// enchantment/Enchantments: the few vanilla enchantments this host needs
public class class_1893 {
	/** Stand-in: enchantments by id (the game keeps them in the enchantment registry, which this host leaves out). */
	private static final Map<class_2960, class_1887> BY_ID = new LinkedHashMap<>();

	private static final Predicate<class_1792> ARMOR = item -> item instanceof class_1738;
	private static final Predicate<class_1792> WEAPON = item -> item instanceof class_1831;

	public static final class_1887 field_9111 = register("protection", new class_1887(ARMOR, 4)); // PROTECTION
	public static final class_1887 field_9095 = register("fire_protection", new class_1887(ARMOR, 4)); // FIRE_PROTECTION
	public static final class_1887 field_9129 = register("feather_falling", new class_1887(boots(), 4)); // FEATHER_FALLING
	public static final class_1887 field_9107 = register("blast_protection", new class_1887(ARMOR, 4)); // BLAST_PROTECTION
	public static final class_1887 field_9096 = register("projectile_protection", new class_1887(ARMOR, 4)); // PROJECTILE_PROTECTION
	public static final class_1887 field_9122 = register("frost_walker", new class_1887(boots(), 2)); // FROST_WALKER
	public static final class_1887 field_9118 = register("sharpness", new class_1887(WEAPON, 5)); // SHARPNESS
	public static final class_1887 field_9121 = register("knockback", new class_1887(WEAPON, 2)); // KNOCKBACK
	public static final class_1887 field_9124 = register("fire_aspect", new class_1887(WEAPON, 2)); // FIRE_ASPECT

	private static Predicate<class_1792> boots() {
		return item -> item instanceof class_1738 armor && armor.method_48398() == class_1738.class_8051.field_41937;
	}

	private static class_1887 register(String id, class_1887 enchantment) {
		BY_ID.put(new class_2960(id), enchantment);
		return enchantment;
	}

	/** Stand-in: the enchantment with this id ("minecraft:frost_walker" or "frost_walker"), or null. */
	public static class_1887 byId(String id) {
		try {
			return BY_ID.get(new class_2960(id));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	/** Stand-in: the id of a known enchantment, or null. */
	public static class_2960 getId(class_1887 enchantment) {
		for (Map.Entry<class_2960, class_1887> e : BY_ID.entrySet()) {
			if (e.getValue() == enchantment) return e.getKey();
		}
		return null;
	}
}
