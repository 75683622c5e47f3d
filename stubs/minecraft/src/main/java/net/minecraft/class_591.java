// Stand-in for Minecraft 1.19.4 (client/render/entity/model/PlayerEntityModel), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.List;

/**
 * client/render/entity/model/PlayerEntityModel: head, hat, body, arms and legs (the game puts the
 * biped parts in BipedEntityModel, which this host folds in here).
 */
public class class_591<T extends class_1309> extends class_4592<T> implements class_3882 {
	public final class_630 head;
	public final class_630 hat;
	public final class_630 body;
	public final class_630 rightArm;
	public final class_630 leftArm;
	public final class_630 rightLeg;
	public final class_630 leftLeg;
	private final boolean thinArms;

	public class_591(class_630 root, boolean thinArms) {
		super(class_1921::method_23578, true, 16.0F, 0.0F, 2.0F, 2.0F, 24.0F);
		this.thinArms = thinArms;
		this.head = root.method_32086("head");
		this.hat = root.method_32086("hat");
		this.body = root.method_32086("body");
		this.rightArm = root.method_32086("right_arm");
		this.leftArm = root.method_32086("left_arm");
		this.rightLeg = root.method_32086("right_leg");
		this.leftLeg = root.method_32086("left_leg");
	}

	/** Stand-in: whether the arms are the slim (3 pixel) ones. */
	public boolean hasThinArms() { return thinArms; }

	// getTexturedModelData: the player's part tree
	public static class_5609 method_32039(class_5605 dilation, boolean slim) {
		// Only the seven biped parts are built, while the game's player tree also has jacket,
		// sleeves, pants, ear and cloak parts; slim arms keep pivot height 2 here, where the game
		// uses 2.5.
		class_5609 data = new class_5609();
		class_5610 root = data.method_32111();
		float arm = slim ? 3.0F : 4.0F;
		root.method_32117("head", class_5606.method_32108().method_32101(0, 0).method_32098(-4, -8, -4, 8, 8, 8, dilation), class_5603.method_32090(0, 0, 0));
		root.method_32117("hat", class_5606.method_32108().method_32101(32, 0).method_32098(-4, -8, -4, 8, 8, 8, dilation.method_32094(0.5F)), class_5603.method_32090(0, 0, 0));
		root.method_32117("body", class_5606.method_32108().method_32101(16, 16).method_32098(-4, 0, -2, 8, 12, 4, dilation), class_5603.method_32090(0, 0, 0));
		root.method_32117("right_arm", class_5606.method_32108().method_32101(40, 16).method_32098(-arm + 1, -2, -2, arm, 12, 4, dilation), class_5603.method_32090(-5, 2, 0));
		root.method_32117("left_arm", class_5606.method_32108().method_32101(32, 48).method_32098(-1, -2, -2, arm, 12, 4, dilation), class_5603.method_32090(5, 2, 0));
		root.method_32117("right_leg", class_5606.method_32108().method_32101(0, 16).method_32098(-2, 0, -2, 4, 12, 4, dilation), class_5603.method_32090(-1.9F, 12, 0));
		root.method_32117("left_leg", class_5606.method_32108().method_32101(16, 48).method_32098(-2, 0, -2, 4, 12, 4, dilation), class_5603.method_32090(1.9F, 12, 0));
		return data;
	}

	@Override
	public class_630 method_2838() { return head; } // getHead

	@Override
	protected Iterable<class_630> method_22946() { return List.of(head); } // getHeadParts

	@Override
	protected Iterable<class_630> method_22948() { return List.of(body, rightArm, leftArm, rightLeg, leftLeg, hat); } // getBodyParts

	// setAngles: the head follows the look; arms and legs swing with the walk
	@Override
	public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
		head.field_3675 = headYaw * ((float) Math.PI / 180F);
		head.field_3654 = headPitch * ((float) Math.PI / 180F);
		hat.method_33425(head.field_3654, head.field_3675, head.field_3674);
		float swing = (float) Math.cos(limbAngle * 0.6662F);
		rightArm.field_3654 = swing * 2.0F * limbDistance * 0.5F;
		leftArm.field_3654 = -swing * 2.0F * limbDistance * 0.5F;
		rightLeg.field_3654 = -swing * 1.4F * limbDistance;
		leftLeg.field_3654 = swing * 1.4F * limbDistance;
	}
}
