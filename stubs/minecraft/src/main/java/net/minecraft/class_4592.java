// Stand-in for Minecraft 1.19.4 (client/render/entity/model/AnimalModel), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.function.Function;

// client/render/entity/model/AnimalModel: head parts and body parts, drawn smaller for a child
public abstract class class_4592<E extends class_1297> extends class_583<E> {
	private final boolean headScaled;
	private final float childHeadYOffset;
	private final float childHeadZOffset;
	private final float invertedChildHeadScale;
	private final float invertedChildBodyScale;
	private final float childBodyYOffset;

	protected class_4592() {
		this(false, 5.0F, 2.0F);
	}

	protected class_4592(boolean headScaled, float childHeadYOffset, float childHeadZOffset) {
		this(headScaled, childHeadYOffset, childHeadZOffset, 2.0F, 2.0F, 24.0F);
	}

	protected class_4592(boolean headScaled, float childHeadYOffset, float childHeadZOffset, float invertedChildHeadScale, float invertedChildBodyScale, float childBodyYOffset) {
		this(class_1921::method_23578, headScaled, childHeadYOffset, childHeadZOffset, invertedChildHeadScale, invertedChildBodyScale, childBodyYOffset);
	}

	protected class_4592(Function<class_2960, class_1921> layerFactory, boolean headScaled, float childHeadYOffset, float childHeadZOffset, float invertedChildHeadScale, float invertedChildBodyScale, float childBodyYOffset) {
		super(layerFactory);
		this.headScaled = headScaled;
		this.childHeadYOffset = childHeadYOffset;
		this.childHeadZOffset = childHeadZOffset;
		this.invertedChildHeadScale = invertedChildHeadScale;
		this.invertedChildBodyScale = invertedChildBodyScale;
		this.childBodyYOffset = childBodyYOffset;
	}

	// render: head parts then body parts; a child's head is moved (and maybe scaled) and its body shrunk
	@Override
	public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
		if (field_3448) {
			matrices.method_22903();
			if (headScaled) {
				float s = 1.5F / invertedChildHeadScale;
				matrices.method_22905(s, s, s);
			}
			matrices.method_46416(0.0F, childHeadYOffset / 16.0F, childHeadZOffset / 16.0F);
			for (class_630 part : method_22946()) part.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
			matrices.method_22909();
			matrices.method_22903();
			float s = 1.0F / invertedChildBodyScale;
			matrices.method_22905(s, s, s);
			matrices.method_46416(0.0F, childBodyYOffset / 16.0F, 0.0F);
			for (class_630 part : method_22948()) part.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
			matrices.method_22909();
		} else {
			for (class_630 part : method_22946()) part.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
			for (class_630 part : method_22948()) part.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
		}
	}

	// getHeadParts
	protected abstract Iterable<class_630> method_22946();

	// getBodyParts
	protected abstract Iterable<class_630> method_22948();
}
