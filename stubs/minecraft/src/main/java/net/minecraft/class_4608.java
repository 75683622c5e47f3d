// Stand-in for Minecraft 1.19.4 (client/render/OverlayTexture), intermediary names; plain behaviour only.
package net.minecraft;

// client/render/OverlayTexture: the packed (u, v) of the hurt/flash overlay
public class class_4608 {
	public static final int field_21444 = method_23625(0, 10); // DEFAULT_UV

	// packUv
	public static int method_23625(int u, int v) {
		return u | v << 16;
	}

	// getU
	public static int method_23210(float whiteOverlayProgress) {
		return (int) (whiteOverlayProgress * 15.0F);
	}

	// getV
	public static int method_23212(boolean hurt) {
		return hurt ? 3 : 10;
	}
}
