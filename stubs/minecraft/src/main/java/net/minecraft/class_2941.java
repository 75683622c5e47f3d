// Stand-in for Minecraft 1.19.4 (entity/data/TrackedDataHandler), intermediary names; plain behaviour only.
package net.minecraft;

// entity/data/TrackedDataHandler: how a tracked value is copied and written to a packet buffer
public interface class_2941<T> {
	void method_12715(class_2540 buf, T value); // write
	T method_12716(class_2540 buf); // read
	T method_12714(T value); // copy
}
