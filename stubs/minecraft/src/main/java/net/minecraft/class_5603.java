// Stand-in for Minecraft 1.19.4 (client/model/ModelTransform), intermediary names; plain behaviour only.
package net.minecraft;

// client/model/ModelTransform: a part's pivot (pixels) and angles (radians)
public class class_5603 {
	/** Stand-in: no offset, no rotation (ModelTransform.NONE in the game). */
	public static final class_5603 NONE = new class_5603(0, 0, 0, 0, 0, 0);

	public final float pivotX, pivotY, pivotZ, pitch, yaw, roll;

	private class_5603(float pivotX, float pivotY, float pivotZ, float pitch, float yaw, float roll) {
		this.pivotX = pivotX;
		this.pivotY = pivotY;
		this.pivotZ = pivotZ;
		this.pitch = pitch;
		this.yaw = yaw;
		this.roll = roll;
	}

	// pivot
	public static class_5603 method_32090(float pivotX, float pivotY, float pivotZ) {
		return new class_5603(pivotX, pivotY, pivotZ, 0, 0, 0);
	}

	// of
	public static class_5603 method_32091(float pivotX, float pivotY, float pivotZ, float pitch, float yaw, float roll) {
		return new class_5603(pivotX, pivotY, pivotZ, pitch, yaw, roll);
	}
}
