// Stand-in for Minecraft 1.19.4 (util/TypedActionResult), intermediary names; plain behaviour only.
package net.minecraft;

// util/TypedActionResult
public class class_1271<T> {
	private final class_1269 result;
	private final T value;

	public class_1271(class_1269 result, T value) {
		this.result = result;
		this.value = value;
	}

	public class_1269 method_5467() { return result; } // getResult
	public T method_5466() { return value; } // getValue

	// success
	public static <T> class_1271<T> method_22427(T value) { return new class_1271<>(class_1269.field_5812, value); }
	// consume
	public static <T> class_1271<T> method_22428(T value) { return new class_1271<>(class_1269.field_21466, value); }
	// pass
	public static <T> class_1271<T> method_22430(T value) { return new class_1271<>(class_1269.field_5811, value); }
	// fail
	public static <T> class_1271<T> method_22431(T value) { return new class_1271<>(class_1269.field_5814, value); }
	// success
	public static <T> class_1271<T> method_29237(T value, boolean swing) { return swing ? method_22427(value) : method_22428(value); }
}
