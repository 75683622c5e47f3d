// Stand-in for Minecraft 1.19.4 (potion/Potions), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

// potion/Potions
public class class_1847 {
	/** Stand-in: potions by id (in the game they live in the potion registry, which this host leaves out). */
	private static final Map<class_2960, class_1842> BY_ID = new LinkedHashMap<>();

	public static final class_1842 field_8984 = register("empty", new class_1842("empty")); // EMPTY
	/**
	 * Only these two exist here; any other id reads as EMPTY.
	 */
	public static final class_1842 field_8991 = register("water", new class_1842("water")); // WATER

	private static class_1842 register(String id, class_1842 potion) {
		BY_ID.put(new class_2960(id), potion);
		return potion;
	}

	/** Stand-in: the potion with this id, EMPTY when unknown. */
	public static class_1842 byId(String id) {
		try {
			class_1842 potion = BY_ID.get(new class_2960(id));
			return potion != null ? potion : field_8984;
		} catch (IllegalArgumentException e) {
			return field_8984;
		}
	}

	/** Stand-in: the id of a known potion. */
	public static class_2960 getId(class_1842 potion) {
		for (Map.Entry<class_2960, class_1842> e : BY_ID.entrySet()) {
			if (e.getValue() == potion) return e.getKey();
		}
		return new class_2960("empty");
	}
}
