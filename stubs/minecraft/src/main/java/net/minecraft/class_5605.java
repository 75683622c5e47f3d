// Stand-in for Minecraft 1.19.4 (client/model/Dilation), intermediary names; plain behaviour only.
package net.minecraft;

// client/model/Dilation: how much a cuboid is grown on each axis
public class class_5605 {
	public static final class_5605 field_27715 = new class_5605(0.0F); // NONE

	private final float x, y, z;

	public class_5605(float radius) {
		this(radius, radius, radius);
	}

	public class_5605(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	// add
	public class_5605 method_32094(float amount) {
		return new class_5605(x + amount, y + amount, z + amount);
	}

	/** Stand-in: the growth on x (the three are equal for a radius). */
	public float getRadius() { return x; }
}
