// Stand-in for Minecraft 1.19.4 (registry/RegistryKey), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.concurrent.ConcurrentHashMap;

// registry/RegistryKey: (registry id, value id), interned so equal keys are the same object
public class class_5321<T> {
	private static final ConcurrentHashMap<String, class_5321<?>> INSTANCES = new ConcurrentHashMap<>();
	/** Stand-in: the id of the root registry that registry keys belong to. */
	private static final class_2960 ROOT = new class_2960("minecraft", "root");

	private final class_2960 registry;
	private final class_2960 value;

	private class_5321(class_2960 registry, class_2960 value) {
		this.registry = registry;
		this.value = value;
	}

	@SuppressWarnings("unchecked")
	private static <T> class_5321<T> intern(class_2960 registry, class_2960 value) {
		return (class_5321<T>) INSTANCES.computeIfAbsent(registry + " / " + value, s -> new class_5321<>(registry, value));
	}

	// of
	public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) {
		return intern(registry.value, value);
	}

	// ofRegistry
	public static <T> class_5321<class_2378<T>> method_29180(class_2960 registry) {
		return intern(ROOT, registry);
	}

	public class_2960 method_29177() { return value; } // getValue

	public class_2960 method_41185() { return registry; } // getRegistry

	// isOf
	public boolean method_31163(class_5321<? extends class_2378<?>> registry) {
		return this.registry.equals(registry.method_29177());
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof class_5321<?> k && k.registry.equals(registry) && k.value.equals(value);
	}

	@Override
	public int hashCode() {
		return 31 * registry.hashCode() + value.hashCode();
	}

	@Override
	public String toString() {
		return "ResourceKey[" + registry + " / " + value + "]";
	}
}
