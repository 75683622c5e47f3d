/*
 * Defines and draws the spray's model. create() describes one part, "main", holding a single cube,
 * and the constructor keeps the root part it is given. The animation hook is empty, so the part
 * keeps the pose from create() on every frame. Drawing passes pose, buffer, light, overlay and
 * colour straight to the root.
 */
package com.galsato.skunk.spray;

import net.minecraft.class_1297;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5601;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_583;
import net.minecraft.class_630;

/**
 * The spray projectile's model: one small textured cube, drawn as it is (the renderer turns it).
 */
public class SkunkSprayModel<T extends class_1297> extends class_583<T> {

	/**
	 * Identifier skunk:skunk_spray paired with the name "main"; the model's definition is looked
	 * up under it.
	 */
	public static final class_5601 SKUNK_SPRAY = new class_5601(new class_2960("skunk", "skunk_spray"), "main");
	private final class_630 root;

	public SkunkSprayModel(class_630 root) {
		this.root = root;
	}

	public static class_5607 create() {
		class_5609 meshdefinition = new class_5609();
		class_5610 partdefinition = meshdefinition.method_32111();
		// The corner (-1, -1, -1) and size 2 centre the cube on the part origin. Its texture
		// offset is (0, 0), and the part itself has a zero offset.
		partdefinition.method_32117("main", class_5606.method_32108().method_32101(0, 0)
				.method_32098(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, new class_5605(0.0F)),
				class_5603.method_32090(0.0F, 0.0F, 0.0F));
		// The two 16s are the dimensions passed with the mesh; the cube's texture offset must fit
		// inside them.
		return class_5607.method_32110(meshdefinition, 16, 16);
	}

	/**
	 * Left empty: the spray has no parts that move, so nothing is set per frame.
	 */
	@Override
	public void method_2819(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void method_2828(class_4587 poseStack, class_4588 buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.root.method_22699(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
