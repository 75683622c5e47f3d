// Stand-in for Minecraft 1.19.4 (util/collection/IndexedIterable), intermediary names; plain behaviour only.
package net.minecraft;

// util/collection/IndexedIterable: values with raw integer ids
public interface class_2359<T> extends Iterable<T> {
	int field_39570 = -1; // ABSENT_RAW_ID
	// get: the value with this raw id, or null
	T method_10200(int index);
	// getRawId: the value's raw id, or -1
	int method_10206(T value);
	int method_10204(); // size
}
