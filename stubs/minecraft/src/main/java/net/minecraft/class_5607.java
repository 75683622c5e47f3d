// Stand-in for Minecraft 1.19.4 (client/model/TexturedModelData), intermediary names; plain behaviour only.
package net.minecraft;

// client/model/TexturedModelData: a part tree with its texture size
public class class_5607 {
	private final class_5609 data;
	private final int width;
	private final int height;

	private class_5607(class_5609 data, int width, int height) {
		this.data = data;
		this.width = width;
		this.height = height;
	}

	public static class_5607 method_32110(class_5609 data, int width, int height) { return new class_5607(data, width, height); } // of

	// createModel: a fresh baked tree each call
	public class_630 method_32109() {
		return data.method_32111().method_32112(width, height);
	}
}
