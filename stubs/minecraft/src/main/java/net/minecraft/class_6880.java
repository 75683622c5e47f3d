// Stand-in for Minecraft 1.19.4 (registry/entry/RegistryEntry), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.Optional;

// registry/entry/RegistryEntry: a value, with the key it is registered under when there is one
public interface class_6880<T> {
	T comp_349(); // value
	// getKey
	Optional<class_5321<T>> method_40230();

	// matchesKey
	default boolean method_40225(class_5321<T> key) { return method_40230().map(k -> k.equals(key)).orElse(false); }
	// matchesId
	default boolean method_40226(class_2960 id) { return method_40230().map(k -> k.method_29177().equals(id)).orElse(false); }
	// hasKeyAndValue
	default boolean method_40227() { return true; }

	// of: a direct entry, no key
	static <T> class_6880<T> method_40223(T value) { return new Reference<>(null, value); }

	/** Stand-in: a registered entry, key and value (Reference in the game). */
	static <T> class_6880<T> of(class_5321<T> key, T value) { return new Reference<>(key, value); }

	/** Stand-in: the one implementation; key may be null for a direct entry. */
	final class Reference<T> implements class_6880<T> {
		private final class_5321<T> key;
		private final T value;

		public Reference(class_5321<T> key, T value) {
			this.key = key;
			this.value = value;
		}

		@Override public T comp_349() { return value; }
		@Override public Optional<class_5321<T>> method_40230() { return Optional.ofNullable(key); }

		@Override
		public String toString() { return "Reference{" + key + "=" + value + "}"; }
	}
}
