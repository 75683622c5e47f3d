// Stand-in for Minecraft 1.19.4 (util/Lazy), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.function.Supplier;

// util/Lazy: computes its value once, on first get
public class class_3528<T> {
	private Supplier<T> supplier;
	private T value;

	public class_3528(Supplier<T> supplier) {
		this.supplier = supplier;
	}

	// get
	public T method_15332() {
		if (supplier != null) {
			value = supplier.get();
			supplier = null;
		}
		return value;
	}
}
