// Stand-in for Minecraft 1.19.4 (client/model/Model), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.function.Function;

// client/model/Model: renders itself; knows the render layer for a texture
public abstract class class_3879 {
	protected final Function<class_2960, class_1921> field_21343; // layerFactory

	public class_3879(Function<class_2960, class_1921> layerFactory) {
		this.field_21343 = layerFactory;
	}

	/** Stand-in: the entity models' default, entity-cutout-no-cull layers. */
	protected class_3879() {
		this(class_1921::method_23578);
	}

	public final class_1921 method_23500(class_2960 texture) { return field_21343.apply(texture); } // getLayer

	// render
	public abstract void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha);
}
