// Stand-in for Minecraft 1.19.4 (util/math/MathHelper), intermediary names; plain behaviour only.
package net.minecraft;

// util/math/MathHelper
public class class_3532 {
	public static final float field_15724 = (float) Math.PI; // PI

	public static int method_15357(double v) { return (int) Math.floor(v); } // floor
	public static int method_15375(float v) { return (int) Math.floor(v); } // floor
	/**
	 * Unlike the game, which reads sin and cos from a precomputed lookup table, this stub returns
	 * exact Math values, so results can differ slightly.
	 */
	public static float method_15362(float v) { return (float) Math.cos(v); } // cos
	public static float method_15374(float v) { return (float) Math.sin(v); } // sin
	public static float method_15355(float v) { return (float) Math.sqrt(v); } // sqrt
	public static float method_15379(float v) { return Math.abs(v); } // abs
	public static float method_16439(float delta, float start, float end) { return start + delta * (end - start); } // lerp
	public static double method_16436(double delta, double start, double end) { return start + delta * (end - start); } // lerp
	public static int method_15340(int v, int min, int max) { return Math.min(Math.max(v, min), max); } // clamp
	public static float method_15363(float v, float min, float max) { return v < min ? min : Math.min(v, max); } // clamp
	public static double method_15350(double v, double min, double max) { return v < min ? min : Math.min(v, max); } // clamp

	// wrapDegrees: into [-180, 180)
	public static float method_15393(float degrees) {
		float f = degrees % 360.0F;
		if (f >= 180.0F) f -= 360.0F;
		if (f < -180.0F) f += 360.0F;
		return f;
	}

	// wrapDegrees: into [-180, 180)
	public static double method_15338(double degrees) {
		double d = degrees % 360.0;
		if (d >= 180.0) d -= 360.0;
		if (d < -180.0) d += 360.0;
		return d;
	}
}
