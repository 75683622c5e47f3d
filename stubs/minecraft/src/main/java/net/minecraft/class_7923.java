// Stand-in for Minecraft 1.19.4 (registry/Registries), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

// registry/Registries: the game's registries; the vanilla constant holders register into them
public class class_7923 {
	// SOUND_EVENT
	public static final class_2378<class_3414> field_41172 = new SimpleRegistry<>(class_7924.field_41225, null);
	// ENTITY_TYPE
	public static final class_7922<class_1299<?>> field_41177 = new SimpleRegistry<>(class_7924.field_41266, new class_2960("pig"));
	// ITEM
	public static final class_7922<class_1792> field_41178 = new SimpleRegistry<>(class_7924.field_41197, new class_2960("air"));
	// BLOCK
	public static final class_7922<class_2248> field_41175 = new SimpleRegistry<>(class_7924.field_41254, new class_2960("air"));
	/** Stand-in: the biomes (in the game they live in the dynamic registries); class_1972's keys are registered here. */
	public static final class_2378<class_1959> BIOME = new SimpleRegistry<>(class_7924.field_41236, null);
	// ITEM_GROUP
	public static final class_2378<class_1761> field_44687 = new SimpleRegistry<>(class_7924.field_44688, null);

	/**
	 * Stand-in: the one registry implementation (SimpleRegistry / SimpleDefaultedRegistry in the game).
	 * Values keep the raw id of their insertion order. With a default id, lookups of a missing id or raw
	 * id return the value registered under the default id, and getId of an unknown value returns it.
	 */
	public static class SimpleRegistry<T> implements class_7922<T> {
		private final class_5321<? extends class_2378<T>> key;
		private final class_2960 defaultId;
		private final Map<class_2960, T> byId = new LinkedHashMap<>();
		private final Map<T, class_2960> idOf = new IdentityHashMap<>();
		private final Map<T, Integer> rawIdOf = new IdentityHashMap<>();
		private final List<T> byRawId = new ArrayList<>();

		public SimpleRegistry(class_5321<? extends class_2378<T>> key, class_2960 defaultId) {
			this.key = key;
			this.defaultId = defaultId;
		}

		/**
		 * Adds are accepted at any time here, unlike the game, whose registries refuse new entries
		 * once frozen.
		 */
		@Override
		public synchronized <V extends T> V add(class_2960 id, V value) {
			if (id == null || value == null) throw new NullPointerException("registering " + value + " as " + id);
			if (byId.containsKey(id)) throw new IllegalStateException("Duplicate id " + id + " in " + key.method_29177());
			if (idOf.containsKey(value)) throw new IllegalStateException("Value already registered as " + idOf.get(value) + ": " + id);
			byId.put(id, value);
			idOf.put(value, id);
			rawIdOf.put(value, byRawId.size());
			byRawId.add(value);
			return value;
		}

		private T defaultValue() { return defaultId == null ? null : byId.get(defaultId); }

		@Override public class_5321<? extends class_2378<T>> method_30517() { return key; } // getKey
		@Override public class_2960 method_10137() { return defaultId; } // getDefaultId

		@Override
		public synchronized class_2960 method_10221(T value) { // getId
			class_2960 id = idOf.get(value);
			return id != null ? id : defaultId;
		}

		@Override
		public synchronized T method_10223(class_2960 id) { // get
			T value = id == null ? null : byId.get(id);
			return value != null ? value : defaultValue();
		}

		@Override
		public synchronized T method_10200(int index) { // get
			return index >= 0 && index < byRawId.size() ? byRawId.get(index) : defaultValue();
		}

		@Override
		public synchronized int method_10206(T value) { // getRawId
			Integer raw = rawIdOf.get(value);
			return raw != null ? raw : -1;
		}

		@Override public synchronized int method_10204() { return byRawId.size(); } // size
		@Override public synchronized boolean method_10250(class_2960 id) { return byId.containsKey(id); } // containsId
		@Override public synchronized Set<class_2960> method_10235() { return Collections.unmodifiableSet(new java.util.LinkedHashSet<>(byId.keySet())); } // getIds
		@Override public synchronized Iterator<T> iterator() { return new ArrayList<>(byRawId).iterator(); }

		@Override
		public String toString() { return "Registry[" + key.method_29177() + "]"; }
	}
}
