// Stand-in for Minecraft 1.19.4 (util/math/Vec3i), intermediary names; plain behaviour only.
package net.minecraft;

// util/math/Vec3i
public class class_2382 {
	protected int x;
	protected int y;
	protected int z;

	public class_2382(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int method_10263() { return x; } // getX
	public int method_10264() { return y; } // getY
	public int method_10260() { return z; } // getZ

	@Override
	public boolean equals(Object o) {
		return o instanceof class_2382 v && v.x == x && v.y == y && v.z == z;
	}

	@Override
	public int hashCode() {
		return (y + z * 31) * 31 + x;
	}

	@Override
	public String toString() {
		// The stub prints "[x, y, z]", unlike the game's "BlockPos{x=…, y=…, z=…}" form.
		return "[" + x + ", " + y + ", " + z + "]";
	}
}
