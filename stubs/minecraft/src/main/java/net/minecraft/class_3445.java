// Stand-in for Minecraft 1.19.4 (stat/Stat), intermediary names; plain behaviour only.
package net.minecraft;

// stat/Stat: one statistic, a stat type with a value (e.g. "used" of an item)
public class class_3445<T> {
	private final class_3448<T> type;
	private final T value;

	public class_3445(class_3448<T> type, T value) {
		this.type = type;
		this.value = value;
	}

	public class_3448<T> method_14949() { return type; } // getType

	public T method_14951() { return value; } // getValue

	@Override
	public String toString() { return "Stat[" + type + ":" + value + "]"; }
}
