// Stand-in for Minecraft 1.19.4 (util/math/random/Random), intermediary names; plain behaviour only.
package net.minecraft;

// util/math/random/Random
public interface class_5819 {
	int method_43048(int bound); // nextInt
	int method_43054(); // nextInt
	long method_43055(); // nextLong
	float method_43057(); // nextFloat
	double method_43058(); // nextDouble
	boolean method_43056(); // nextBoolean
	double method_43059(); // nextGaussian
	void method_43052(long seed); // setSeed

	// nextBetween: min..max, both inclusive
	default int method_39332(int min, int max) { return min + method_43048(max - min + 1); }

	// create
	static class_5819 method_43047() { return new JavaRandom(new java.util.Random()); }

	// create
	static class_5819 method_43049(long seed) { return new JavaRandom(new java.util.Random(seed)); }

	/** Stand-in: the one implementation, backed by java.util.Random. */
	final class JavaRandom implements class_5819 {
		private final java.util.Random random;

		public JavaRandom(java.util.Random random) { this.random = random; }

		@Override public int method_43048(int bound) { return random.nextInt(bound); }
		@Override public int method_43054() { return random.nextInt(); }
		@Override public long method_43055() { return random.nextLong(); }
		@Override public float method_43057() { return random.nextFloat(); }
		@Override public double method_43058() { return random.nextDouble(); }
		@Override public boolean method_43056() { return random.nextBoolean(); }
		@Override public double method_43059() { return random.nextGaussian(); }
		@Override public void method_43052(long seed) { random.setSeed(seed); }
	}
}
