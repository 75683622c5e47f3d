// Stand-in for Minecraft 1.19.4 (registry/Registry), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.Optional;
import java.util.Set;

// registry/Registry: values keyed by identifier, with raw ids in insertion order
public interface class_2378<T> extends class_2359<T> {
	// getKey: this registry's own key
	class_5321<? extends class_2378<T>> method_30517();
	// getId: the value's identifier, or null
	class_2960 method_10221(T value);
	// get: the value with this identifier, or null (the default value for a defaulted registry)
	T method_10223(class_2960 id);
	// get: by key
	default T method_29107(class_5321<T> key) { return key == null ? null : method_10223(key.method_29177()); }
	// getOrEmpty
	default Optional<T> method_17966(class_2960 id) { return Optional.ofNullable(method_10223(id)); }
	// containsId
	boolean method_10250(class_2960 id);
	// getIds
	Set<class_2960> method_10235();
	// getKey: the value's registry key
	default Optional<class_5321<T>> method_29113(T value) {
		class_2960 id = method_10221(value);
		return id == null ? Optional.empty() : Optional.of(class_5321.method_29179(method_30517(), id));
	}

	/** Stand-in: adds a value under an id (what Registry.register does); throws on a duplicate id. */
	<V extends T> V add(class_2960 id, V value);

	// register
	public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
		return registry.add(id, entry);
	}

	// register
	public static <V, T extends V> T method_10226(class_2378<V> registry, String id, T entry) {
		return method_10230(registry, new class_2960(id), entry);
	}

	// register
	public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
		return method_10230(registry, key.method_29177(), entry);
	}
}
