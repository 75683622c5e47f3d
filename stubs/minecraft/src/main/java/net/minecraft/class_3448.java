// Stand-in for Minecraft 1.19.4 (stat/StatType), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Map;

// stat/StatType: a kind of statistic, with one stat per value
public class class_3448<T> {
	private final String name;
	private final Map<T, class_3445<T>> stats = new IdentityHashMap<>();

	/** Stand-in constructor: the game takes the value registry; here only a name. */
	public class_3448(String name) {
		this.name = name;
	}

	// getOrCreateStat
	public synchronized class_3445<T> method_14956(T key) {
		return stats.computeIfAbsent(key, k -> new class_3445<>(this, k));
	}

	@Override
	public String toString() { return name; }
}
