// Stand-in for Minecraft 1.19.4 (entity/EntityDimensions), intermediary names; plain behaviour only.
package net.minecraft;

// entity/EntityDimensions
public class class_4048 {
	public final float field_18067; // width
	public final float field_18068; // height
	public final boolean field_18069; // fixed

	public class_4048(float width, float height, boolean fixed) {
		this.field_18067 = width;
		this.field_18068 = height;
		this.field_18069 = fixed;
	}

	public static class_4048 method_18384(float width, float height) { return new class_4048(width, height, false); } // changing
	public static class_4048 method_18385(float width, float height) { return new class_4048(width, height, true); } // fixed

	/**
	 * A non-fixed size scaled by 1 gives a new equal object here, where the game returns the same
	 * instance.
	 */
	public class_4048 method_19539(float ratio) { return field_18069 ? this : new class_4048(field_18067 * ratio, field_18068 * ratio, false); } // scaled

	@Override
	public String toString() { return "EntityDimensions w=" + field_18067 + ", h=" + field_18068 + ", fixed=" + field_18069; }
}
