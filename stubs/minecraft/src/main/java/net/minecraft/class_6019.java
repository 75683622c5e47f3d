// Stand-in for Minecraft 1.19.4 (util/math/intprovider/UniformIntProvider), intermediary names; plain behaviour only.
package net.minecraft;

// util/math/intprovider/UniformIntProvider: an int drawn evenly from min..max (inclusive)
public class class_6019 extends class_6017 {
	private final int min;
	private final int max;

	private class_6019(int min, int max) {
		this.min = min;
		this.max = max;
	}

	// create
	public static class_6019 method_35017(int min, int max) {
		if (max < min) throw new IllegalArgumentException("max " + max + " < min " + min);
		return new class_6019(min, max);
	}

	@Override
	public int method_35008(class_5819 random) { return min + random.method_43048(max - min + 1); } // get
	@Override
	public int method_35009() { return min; } // getMin
	@Override
	public int method_35011() { return max; } // getMax

	@Override
	public String toString() { return "[" + min + "-" + max + "]"; }
}
