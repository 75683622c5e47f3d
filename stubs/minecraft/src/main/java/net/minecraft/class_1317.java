// Stand-in for Minecraft 1.19.4 (entity/SpawnRestriction), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

// entity/SpawnRestriction: per entity type, where it may be placed and the predicate its natural spawns must pass
public class class_1317 {
	private static final Map<class_1299<?>, Entry> RESTRICTIONS = new HashMap<>();

	/** Stand-in: one registered placement rule. */
	public record Entry(class_1319 location, class_2902.class_2903 heightmap, class_4306<?> predicate) {
	}

	// register
	public static <T extends class_1308> void method_20637(class_1299<T> type, class_1317.class_1319 location, class_2902.class_2903 heightmap, class_1317.class_4306<T> predicate) {
		if (RESTRICTIONS.put(type, new Entry(location, heightmap, predicate)) != null) {
			throw new IllegalStateException("Duplicate registration for type " + type);
		}
	}

	/** Stand-in: the rule registered for a type, or null. */
	public static Entry get(class_1299<?> type) {
		return RESTRICTIONS.get(type);
	}

	/** Stand-in (canSpawn in the game): runs the type's predicate; a type without a rule may spawn. */
	@SuppressWarnings("unchecked")
	public static <T extends class_1297> boolean canSpawn(class_1299<T> type, class_5425 world, class_3730 reason, class_2338 pos, class_5819 random) {
		Entry entry = RESTRICTIONS.get(type);
		return entry == null || ((class_4306<T>) entry.predicate()).test(type, world, reason, pos, random);
	}

	// entity/SpawnRestriction$Location
	public static enum class_1319 {
		field_19350; // ON_GROUND
	}

	// entity/SpawnRestriction$SpawnPredicate
	@FunctionalInterface
	public static interface class_4306<T extends class_1297> {
		/** Stand-in name for SpawnPredicate.test. */
		boolean test(class_1299<T> type, class_5425 world, class_3730 reason, class_2338 pos, class_5819 random);
	}
}
