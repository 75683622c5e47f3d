// Stand-in for Minecraft 1.19.4 (util/Util), intermediary names; plain behaviour only.
package net.minecraft;

// util/Util
public class class_156 {
	// make
	public static <T> T method_654(T object, java.util.function.Consumer<? super T> initializer) { initializer.accept(object); return object; }

	// make
	public static <T> T method_656(java.util.function.Supplier<T> factory) { return factory.get(); }
}
