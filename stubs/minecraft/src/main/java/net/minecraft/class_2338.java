// Stand-in for Minecraft 1.19.4 (util/math/BlockPos), intermediary names; plain behaviour only.
package net.minecraft;

// util/math/BlockPos
public class class_2338 extends class_2382 {
	public static final class_2338 field_10980 = new class_2338(0, 0, 0); // ORIGIN

	public class_2338(int x, int y, int z) {
		super(x, y, z);
	}

	public static class_2338 method_49638(double x, double y, double z) { // ofFloored
		return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(x + dx, y + dy, z + dz); } // add
	public class_2338 method_10059(class_2382 v) { return method_10069(-v.method_10263(), -v.method_10264(), -v.method_10260()); } // subtract
	public class_2338 method_10074() { return method_10093(class_2350.field_11033); } // down
	public class_2338 method_10084() { return method_10093(class_2350.field_11036); } // up
	public class_2338 method_10093(class_2350 d) { return method_10069(d.dx, d.dy, d.dz); } // offset
	/**
	 * The stub always returns a new position, while the game's BlockPos.toImmutable returns this.
	 */
	public class_2338 method_10062() { return new class_2338(x, y, z); } // toImmutable
	public class_2338.class_2339 method_25503() { return new class_2339(x, y, z); } // mutableCopy

	// findClosest: nearest position in the box around pos (by squared distance) that passes the condition
	public static java.util.Optional<class_2338> method_25997(class_2338 pos, int horizontalRange, int verticalRange, java.util.function.Predicate<class_2338> condition) {
		// The stub picks the position with the smallest squared Euclidean offset, with ties going
		// to the first in dx, dy, dz loop order. The game takes the first match in
		// BlockPos.iterateOutwards order, which grows by Manhattan distance.
		class_2338 best = null;
		double bestDistance = Double.MAX_VALUE;
		for (int dx = -horizontalRange; dx <= horizontalRange; dx++)
			for (int dy = -verticalRange; dy <= verticalRange; dy++)
				for (int dz = -horizontalRange; dz <= horizontalRange; dz++) {
					class_2338 p = pos.method_10069(dx, dy, dz);
					double d = dx * dx + dy * dy + dz * dz;
					if (d < bestDistance && condition.test(p)) {
						best = p;
						bestDistance = d;
					}
				}
		return java.util.Optional.ofNullable(best);
	}

	// util/math/BlockPos$Mutable
	public static class class_2339 extends class_2338 {
		public class_2339(int x, int y, int z) {
			super(x, y, z);
		}

		public class_2339(double x, double y, double z) {
			super((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
		}

		public class_2338.class_2339 method_10098(class_2350 d) { // move
			x += d.dx;
			y += d.dy;
			z += d.dz;
			return this;
		}

		@Override
		public class_2338 method_10062() { return new class_2338(x, y, z); }
	}
}
