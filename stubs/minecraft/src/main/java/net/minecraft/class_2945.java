// Stand-in for Minecraft 1.19.4 (entity/data/DataTracker), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

// entity/data/DataTracker: an entity's tracked values by key, with a dirty flag for syncing
public class class_2945 {
	private static final AtomicInteger NEXT_ID = new AtomicInteger();
	private final class_1297 trackedEntity;
	private final Map<Integer, Entry<?>> entries = new LinkedHashMap<>();
	private boolean dirty;

	/** Stand-in: one tracked value. */
	public static final class Entry<T> {
		public final class_2940<T> data;
		public T value;
		public boolean dirty;

		Entry(class_2940<T> data, T value) {
			this.data = data;
			this.value = value;
		}
	}

	public class_2945(class_1297 trackedEntity) {
		this.trackedEntity = trackedEntity;
	}

	// registerData: ids only need to be unique along a class chain; here they are unique overall
	public static <T> class_2940<T> method_12791(Class<? extends class_1297> entityClass, class_2941<T> handler) {
		return new class_2940<>(NEXT_ID.getAndIncrement(), handler);
	}

	// startTracking
	public <T> void method_12784(class_2940<T> key, T value) {
		if (entries.containsKey(key.method_12713())) {
			throw new IllegalArgumentException("Duplicate id value for " + key.method_12713() + "!");
		}
		entries.put(key.method_12713(), new Entry<>(key, value));
	}

	// get
	@SuppressWarnings("unchecked")
	public <T> T method_12789(class_2940<T> key) {
		Entry<?> e = entries.get(key.method_12713());
		if (e == null) throw new IllegalStateException("Could not find data value for " + key + " in " + trackedEntity);
		return (T) e.value;
	}

	// set
	@SuppressWarnings("unchecked")
	public <T> void method_12778(class_2940<T> key, T value) {
		Entry<T> e = (Entry<T>) entries.get(key.method_12713());
		if (e == null) throw new IllegalStateException("Could not find data value for " + key + " in " + trackedEntity);
		// Unlike the game, the entity is not told (onTrackedDataSet) when a value changes.
		if (!java.util.Objects.equals(e.value, value)) {
			e.value = value;
			e.dirty = true;
			dirty = true;
		}
	}

	public boolean method_12786() { return dirty; } // isDirty

	/** Stand-in: the values changed since the last call (id to a copied value), clearing the dirty flags. */
	public Map<Integer, Object> takeDirtyValues() {
		Map<Integer, Object> out = new LinkedHashMap<>();
		for (Entry<?> e : entries.values()) {
			if (e.dirty) {
				out.put(e.data.method_12713(), copy(e));
				e.dirty = false;
			}
		}
		dirty = false;
		return out;
	}

	/** Stand-in: all values (id to a copied value), as a spawn packet carries them. */
	public Map<Integer, Object> allValues() {
		Map<Integer, Object> out = new LinkedHashMap<>();
		for (Entry<?> e : entries.values()) out.put(e.data.method_12713(), copy(e));
		return out;
	}

	/** Stand-in (writeUpdatedEntries): applies synced values on the receiving side and tells the entity. */
	@SuppressWarnings("unchecked")
	public void applyValues(Map<Integer, Object> values) {
		values.forEach((id, v) -> {
			Entry<Object> e = (Entry<Object>) entries.get(id);
			if (e != null) {
				// The game also calls the entity's onTrackedDataSet here; this stub only stores
				// the value.
				e.value = v;
			}
		});
	}

	private static <T> Object copy(Entry<T> e) {
		return e.value == null ? null : e.data.method_12712().method_12714(e.value);
	}
}
