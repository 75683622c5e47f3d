// Stand-in for Minecraft 1.19.4 (entity/data/TrackedDataHandlerRegistry), intermediary names; plain behaviour only.
package net.minecraft;

// entity/data/TrackedDataHandlerRegistry
public class class_2943 {
	// BYTE
	public static final class_2941<Byte> field_13319 = handler((buf, v) -> buf.writeByte(v), buf -> buf.readByte(), v -> v);
	// INTEGER
	public static final class_2941<Integer> field_13327 = handler((buf, v) -> buf.method_10804(v), class_2540::method_10816, v -> v);
	// FLOAT
	public static final class_2941<Float> field_13320 = handler((buf, v) -> buf.writeFloat(v), buf -> buf.readFloat(), v -> v);
	// BOOLEAN
	public static final class_2941<Boolean> field_13323 = handler((buf, v) -> buf.writeByte(v ? 1 : 0), buf -> buf.readByte() != 0, v -> v);
	// NBT_COMPOUND
	public static final class_2941<class_2487> field_13318 = handler((buf, v) -> buf.method_10794(v), class_2540::method_10798, class_2487::method_10553);

	/** Stand-in: a handler from its three parts. */
	private static <T> class_2941<T> handler(java.util.function.BiConsumer<class_2540, T> write, java.util.function.Function<class_2540, T> read, java.util.function.UnaryOperator<T> copy) {
		return new class_2941<T>() {
			@Override public void method_12715(class_2540 buf, T value) { write.accept(buf, value); }
			@Override public T method_12716(class_2540 buf) { return read.apply(buf); }
			@Override public T method_12714(T value) { return copy.apply(value); }
		};
	}
}
