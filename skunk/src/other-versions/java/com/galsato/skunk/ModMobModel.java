/*
 * Defines and animates a four-legged winged mob model. createBodyLayer builds the part tree on a
 * 128×128 texture, and the constructor looks those parts up by name. prepareMobModel sets the
 * wings and setupAnim poses the rest. Because the model's parts are mutable, setupAnim first
 * restores the pose this entity stored in its getModelRotationValues map, eases parts from there
 * toward target angles, and then writes the result back, so each entity's smoothing carries over
 * between calls. The mushroom and armor copy the torso's final pose last, while renderOnShoulder
 * draws a fixed folded pose without reading or writing the stored map.
 */
package com.galsato.skunk;

import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Map;

import net.minecraft.client.model.AgeableListModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.joml.Vector3f;

public class ModMobModel<T extends ModMob> extends AgeableListModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.tryBuild("skunk", "skunk"), "main");
	public final ModelPart body;
	public final ModelPart head;
	public final ModelPart horns;
	public final ModelPart tail;
	public final ModelPart rightfrontleg;
	public final ModelPart leftfrontleg;
	public final ModelPart righthindleg;
	public final ModelPart lefthindleg;
	public final ModelPart realbody;
	public final ModelPart mushroom;
	public final ModelPart armor;
	public final ModelPart rightWing;
	public final ModelPart leftWing;
	private final ModelPart hat;
	private final ModelPart glasses;
	private final ModelPart whiskers;
	private final ModelPart backhair;

	public ModMobModel(ModelPart root) {
		// These arguments go to AgeableListModel as scaleHead and the baby head y and z offsets;
		// with headParts empty they have no part to act on.
		super(  true, 8.0F, 3.35F);

		// getChild throws if a name is absent, so these strings must match createBodyLayer. The
		// lookups mirror that tree: the front legs, head, tail and wings hang from realbody, but
		// the hind legs, armor and mushroom hang from body.
		this.body = root.getChild("body");
		this.realbody = this.body.getChild("realbody");
		this.armor = this.body.getChild("armor");
		this.mushroom = this.body.getChild("mushroom");
		this.rightfrontleg = this.realbody.getChild("rightfrontleg");
		this.leftfrontleg = this.realbody.getChild("leftfrontleg");
		this.righthindleg = this.body.getChild("righthindleg");
		this.lefthindleg = this.body.getChild("lefthindleg");
		this.head = this.realbody.getChild("head");
		this.horns = this.head.getChild("horns");
		this.tail = this.realbody.getChild("tail");
		this.rightWing = this.realbody.getChild("right_wing");
		this.leftWing = this.realbody.getChild("left_wing");
		this.hat = this.head.getChild("hat");
		this.glasses = this.head.getChild("glasses");
		this.whiskers = this.head.getChild("whiskers");
		this.backhair = this.realbody.getChild("backhair");
	}

	/**
	 * A hidden ModelPart skips its children too, so hiding head also hides horns, hat, glasses and
	 * whiskers. body itself is left visible.
	 */
	public void setVisible(boolean visible) {
		this.head.visible = visible;
		this.tail.visible = visible;
		this.rightfrontleg.visible = visible;
		this.leftfrontleg.visible = visible;
		this.righthindleg.visible = visible;
		this.lefthindleg.visible = visible;
		this.realbody.visible = visible;
		this.mushroom.visible = visible;
		this.armor.visible = visible;
		this.rightWing.visible = visible;
		this.leftWing.visible = visible;
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// body is an empty pivot at (0, 19, -6). realbody, armor and mushroom sit 11 further along
		// z, so their net z is 5.
		PartDefinition body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create(), PartPose.offset(0, 19, -6.0F));

		PartDefinition real_body = body.addOrReplaceChild("realbody", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -7.0F, -11.0F, 8, 7, 13, new CubeDeformation(0.0F)), PartPose.offset(0, 0, 11.0F));

		// armor repeats realbody's 8×7×13 box inflated by 0.25 so it draws just outside the torso.
		// It is a sibling of realbody rather than a child, which is why setupAnim copies
		// realbody's pose onto it.
		body.addOrReplaceChild("armor", CubeListBuilder.create().texOffs(22, 44).addBox(-4.0F, -7.0F, -11.0F, 8, 7, 13, new CubeDeformation(0.25F)), PartPose.offset(0, 0, 11.0F));

		body.addOrReplaceChild("mushroom", CubeListBuilder.create().texOffs(0, 0).texOffs(0, 41).addBox(1.0F, -10.0F, -5.0F, 2, 3, 2, new CubeDeformation(0.0F)).texOffs(5, 41).addBox(-1.0F, -13.0F, -7.0F, 6, 3, 6, new CubeDeformation(0.0F)), PartPose.offset(0, 0, 11.0F));

		PartDefinition backhair = real_body.addOrReplaceChild("backhair", CubeListBuilder.create().texOffs(26, 30).addBox(-2.0F, -1.0F, -1.0F, 4, 1, 3, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -6.15F, -8.1F, 0.1745F, 0.0F, 0.0F));

		backhair.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(49, 1).addBox(-1.935F, -1.05F, -0.95F, 2, 1, 2, new CubeDeformation(0.05F, -0.25F, 0.05F)), PartPose.offsetAndRotation(1.55F, -0.25F, 3.05F, 0.3491F, -0.2618F, 0.0F));

		backhair.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(54, 3).addBox(-2.0F, -1.0F, -1.0F, 2, 1, 3, new CubeDeformation(0.0F, -0.25F, 0.0F)), PartPose.offsetAndRotation(0.0F, -0.4F, 2.25F, 0.3927F, 0.0F, 0.0F));

		PartDefinition head = real_body.addOrReplaceChild("head", CubeListBuilder.create().texOffs(30, 0).addBox(-3.0F, -3.0F, -8.0F, 6, 5, 7, new CubeDeformation(0.0F)).texOffs(6, 30)
				.addBox(2.0F, -4.0F, -3.0F, 2, 2, 1, new CubeDeformation(0.0F))
				.texOffs(1, 30).addBox(-4.0F, -4.0F, -3.0F, 2, 2, 1, new CubeDeformation(0.0F))
				.texOffs(0, 0).addBox(-2.0F, 0.0F, -10.0F, 4, 2, 2, new CubeDeformation(0.0F)), PartPose.offset(0, -5.0F, -10.0F));

		head.addOrReplaceChild("glasses", CubeListBuilder.create().texOffs(1, 85).addBox(-3.0F, -4.0F, -9.0F, 6, 1, 0, new CubeDeformation(0.0F)).texOffs(1, 84).addBox(-3.0F, -5.0F, -9.0F, 6, 1, 0, new CubeDeformation(0.0F)), PartPose.offset(0, 3.0F, 0));

		head.addOrReplaceChild("hat", CubeListBuilder.create().texOffs(1, 71).addBox(-3.0F, -2.96F, -8.0F, 6, 5, 7, new CubeDeformation(0.05F))
				.texOffs(1, 65).addBox(-3.0F, 1.05F, -9.0F, 6, 1, 1, new CubeDeformation(0.05F))
				.texOffs(21, 65).addBox(3.0F, 1.05F, -8.0F, 1, 1, 7, new CubeDeformation(0.05F))
				.texOffs(28, 74).addBox(-4.0F, 1.05F, -8.0F, 1, 1, 7, new CubeDeformation(0.05F))
				.texOffs(1, 68).addBox(-3.0F, 1.05F, -1.0F, 6, 1, 1, new CubeDeformation(0.05F)), PartPose.offset(0, -5.1F, 0));

		PartDefinition whiskers = head.addOrReplaceChild("whiskers", CubeListBuilder.create().texOffs(29, 0).addBox(-0.25F, -0.5F, -0.5F, 3, 1, 1, new CubeDeformation(-0.25F))
				.texOffs(29, 0).addBox(-5.75F, -0.5F, -0.5F, 3, 1, 1, new CubeDeformation(-0.25F)), PartPose.offset(1.5F, 1.0F, -8.75F));

		whiskers.addOrReplaceChild("whiskers1_r1", CubeListBuilder.create().texOffs(30, 2).addBox(-1.75F, -0.5F, -0.5F, 2, 1, 1, new CubeDeformation(-0.25F)), PartPose.offsetAndRotation(-3.5F, 0.25F, 0.0F, 0.0F, 0.0F, -0.5236F));

		whiskers.addOrReplaceChild("whiskers1_r2", CubeListBuilder.create().texOffs(30, 2).addBox(-0.25F, -0.5F, -0.5F, 2, 1, 1, new CubeDeformation(-0.25F)), PartPose.offsetAndRotation(0.5F, 0.25F, 0.0F, 0.0F, 0.0F, 0.5236F));

		head.addOrReplaceChild("horns", CubeListBuilder.create().texOffs(0, 50).addBox(-8.0F, -8.0F, -5.0F, 16, 7, 0, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0001F, 0.0F, 0.0F));

		// The tail's 1.2217 pitch is the rest angle that setupAnim and setupInitialAnimationValues
		// use as their baseline.
		real_body.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(0, 21).addBox(-3.0F, 0.0F, -2.0F, 6, 4, 14, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0, -6.0F, 0, 1.2217F, 0.0F, 0.0F));

		real_body.addOrReplaceChild("rightfrontleg", CubeListBuilder.create().texOffs(39, 22).addBox(-1.0F, -1.0F, -1.0F, 2, 5, 2, new CubeDeformation(0.0F)), PartPose.offset(2.0F, 1.0F, -9.0F));

		real_body.addOrReplaceChild("leftfrontleg", CubeListBuilder.create().texOffs(30, 22).addBox(-1.0F, -1.0F, -1.0F, 2, 5, 2, new CubeDeformation(0.0F)), PartPose.offset(-2.0F, 1.0F, -9.0F));

		// Hind legs hang from body, not realbody, so torso tilts during the ground pound leave
		// them where they are.
		body.addOrReplaceChild("righthindleg", CubeListBuilder.create().texOffs(2, 22).addBox(-1.0F, -1.0F, -1.0F, 2, 5, 2, new CubeDeformation(0.0F)), PartPose.offset(2.0F, 1.0F, 11.0F));

		body.addOrReplaceChild("lefthindleg", CubeListBuilder.create().texOffs(0, 5).addBox(-1.0F, -1.0F, -1.0F, 2, 5, 2, new CubeDeformation(0.0F)), PartPose.offset(-2.0F, 1.0F, 11.0F));

		// Each wing is a flat 17×10 plane. The left spans x -2..15 from a pivot at x 3, and the
		// right mirrors it at x -15..2 from x -3, so equal rotations with flipped signs fold them
		// symmetrically.
		real_body.addOrReplaceChild("left_wing", CubeListBuilder.create().texOffs(-10, 107).addBox(-2.0F, -1.0F, -2.0F, 17, 0, 10, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.0F, -6.0F, -8.0F, 0.0F, -0.0436F, 0.0F));

		real_body.addOrReplaceChild("right_wing", CubeListBuilder.create().texOffs(-10, 118).addBox(-15.0F, -1.0F, -2.0F, 17, 0, 10, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.0F, -6.0F, -8.0F, 0.0F, -0.0436F, 0.0F));

		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	@Override
	protected Iterable<ModelPart> headParts() {
		// The head is a descendant of body and is drawn through bodyParts, so the base class's
		// separate head scaling for young mobs never applies.
		return ImmutableList.of();
	}

	@Override
	protected Iterable<ModelPart> bodyParts() {
		return ImmutableList.of(this.body);
	}

	@Override
	public void prepareMobModel(T entity, float f, float g, float h) {
		super.prepareMobModel(entity, f, g, h);
		// Moves the stored flap 5% of the way toward sin(flap) × fallSpeed on each call. For
		// example, from 0 toward a target of 1 it gives 0.05 and then 0.0975. The value is kept on
		// the entity so each mob keeps its own smoothing.
		entity.flapForModel = Mth.rotLerp(0.05F,
				entity.flapForModel,
				Mth.sin(entity.flap) * entity.fallSpeed);
		entity.fallSpeedForModel = Mth.rotLerp(0.05F,
				entity.fallSpeedForModel,
				entity.fallSpeed);

		// The right wing's roll is the smoothed flap plus a 0.25 base, and the left gets the
		// negation so the two beat as mirror images.
		rightWing.zRot = entity.flapForModel + 0.25F;
		leftWing.zRot = -rightWing.zRot;

		// Pitch and yaw grow as the smoothed fall speed moves away from 1. At 1 both are 0; at 0
		// they are 0.2 and 1.15, the same folded values renderOnShoulder sets.
		rightWing.xRot = Mth.abs(entity.fallSpeedForModel - 1) * 0.2F;
		rightWing.yRot = Mth.abs(entity.fallSpeedForModel - 1) * 1.15F;

		leftWing.xRot = rightWing.xRot;
		leftWing.yRot = -rightWing.yRot;
	}

	@Override
	public void setupAnim(T entity, float f, float g, float inTick, float yRot, float xRot) {
		// Loads this entity's last pose into the parts before anything reads them, since every
		// lerp below eases from the current value.
		this.setupInitialAnimationValues(entity);
		// Sitting assigns fixed angles directly with no easing, so the pose snaps in at once.
		if (entity.isInSittingPose()) {
			realbody.xRot = 0f;
			body.y = 22;
			body.xRot = -0.0436f;
			rightfrontleg.xRot = -1.3963f;
			rightfrontleg.yRot = -1.1345f;
			leftfrontleg.xRot = -1.4379f;
			leftfrontleg.yRot = -0.173f;

			righthindleg.xRot = -1.5708f;
			righthindleg.yRot = -0.8727f;
			lefthindleg.xRot = -1.5708f;
			lefthindleg.yRot = 0.6545f;
			head.setRotation(0.6867f, -0.7197f, -0.1372f);

			tail.setRotation(-0.2097f, 1.1232f, 0.0645f);
			tail.z = 1;
		} else {
			// The branches pick targets by the ground-pound value. Above 80 is a crouch that also
			// moves the front legs. From 80 down to 56, bands of 4 alternate between a light nod
			// (tail 1.2, head -0.4, torso 0.1) and a deep one (1.6, -0.7, 0.2). At 56 or below,
			// the pose returns to rest.
			if (entity.getGroundPounding() > 0) {
				float i = entity.getGroundPounding();
				// bodyMove bobs between 0.08 and 0.12.
				float bodyMove = (float) Math.sin(inTick * 0.1f) * 0.02f + 0.1f;
				head.yRot = 0f;
				head.zRot = 0f;
				body.y = 19;
				body.xRot = 0f;
				rightfrontleg.yRot = 0f;
				leftfrontleg.yRot = 0f;
				righthindleg.yRot = 0f;
				lefthindleg.yRot = 0f;
				tail.z = 0;
				realbody.zRot = Mth.lerp(0.2f, realbody.zRot, (float) Math.sin(inTick * 0.125f) * 0.02f);
				tail.yRot = (float) Math.sin(inTick * 0.05f) * 0.1f;
				// The hind legs keep their walk cycle during the pound while the front legs are
				// posed.
				this.righthindleg.xRot = Mth.cos(f * 0.6662F) * 1.4F * g;
				this.lefthindleg.xRot = Mth.cos(f * 0.6662F + (float) Math.PI) * 1.4F * g;
				// Each lerp closes 40% of the gap per call. For example, tail.xRot at 1.2217
				// heading to 1.3 becomes about 1.253 and then 1.272.
				float j = 0.4f;
				if (i > 80) {
					tail.xRot = Mth.lerp(j, tail.xRot, 1.3f);
					head.xRot = Mth.lerp(j, head.xRot, -0.7f);
					realbody.xRot = Mth.lerp(j, realbody.xRot, 0.2f);
					// bodyMove is added after the lerp, so y settles where y = 0.6y + 0.2 +
					// bodyMove. That gives y = 0.5 + 2.5 × bodyMove, roughly 0.7 to 0.8 rather
					// than 0.5.
					realbody.y = Mth.lerp(j, realbody.y, 0.5f) + bodyMove;

					// Only this phase moves the front legs' y and z. The bands below change just
					// their pitch, and the final branch eases them back to y 1, z -9.
					leftfrontleg.y = Mth.lerp(j, leftfrontleg.y, 0);
					leftfrontleg.z = Mth.lerp(j, leftfrontleg.z, -10);
					leftfrontleg.xRot = Mth.lerp(j, leftfrontleg.xRot, -1.3f);
					rightfrontleg.y = Mth.lerp(j, rightfrontleg.y, 0);
					rightfrontleg.z = Mth.lerp(j, rightfrontleg.z, -10);
					rightfrontleg.xRot = Mth.lerp(j, rightfrontleg.xRot, -1.3f);

				} else if (i > 76) {
					tail.xRot = Mth.lerp(j, tail.xRot, 1.2f);
					head.xRot = Mth.lerp(j, head.xRot, -0.4f);
					realbody.xRot = Mth.lerp(j, realbody.xRot, 0.1f);

					leftfrontleg.xRot = Mth.lerp(j, leftfrontleg.xRot, -1.4f);
					rightfrontleg.xRot = Mth.lerp(j, rightfrontleg.xRot, -1.4f);
				} else if (i > 72) {
					tail.xRot = Mth.lerp(j, tail.xRot, 1.6f);
					head.xRot = Mth.lerp(j, head.xRot, -0.7f);
					realbody.xRot = Mth.lerp(j, realbody.xRot, 0.2f);

					leftfrontleg.xRot = Mth.lerp(j, leftfrontleg.xRot, -1f);
					rightfrontleg.xRot = Mth.lerp(j, rightfrontleg.xRot, -1f);
				} else if (i > 68) {
					tail.xRot = Mth.lerp(j, tail.xRot, 1.2f);
					head.xRot = Mth.lerp(j, head.xRot, -0.4f);
					realbody.xRot = Mth.lerp(j, realbody.xRot, 0.1f);

					leftfrontleg.xRot = Mth.lerp(j, leftfrontleg.xRot, -1.4f);
					rightfrontleg.xRot = Mth.lerp(j, rightfrontleg.xRot, -1.4f);
				} else if (i > 64) {
					tail.xRot = Mth.lerp(j, tail.xRot, 1.6f);
					head.xRot = Mth.lerp(j, head.xRot, -0.7f);
					realbody.xRot = Mth.lerp(j, realbody.xRot, 0.2f);

					leftfrontleg.xRot = Mth.lerp(j, leftfrontleg.xRot, -1f);
					rightfrontleg.xRot = Mth.lerp(j, rightfrontleg.xRot, -1f);
				} else if (i > 60) {
					tail.xRot = Mth.lerp(j, tail.xRot, 1.2f);
					head.xRot = Mth.lerp(j, head.xRot, -0.4f);
					realbody.xRot = Mth.lerp(j, realbody.xRot, 0.1f);

					leftfrontleg.xRot = Mth.lerp(j, leftfrontleg.xRot, -1.4f);
					rightfrontleg.xRot = Mth.lerp(j, rightfrontleg.xRot, -1.4f);
				} else if (i > 56) {
					tail.xRot = Mth.lerp(j, tail.xRot, 1.6f);
					head.xRot = Mth.lerp(j, head.xRot, -0.7f);
					realbody.xRot = Mth.lerp(j, realbody.xRot, 0.2f);

					leftfrontleg.xRot = Mth.lerp(j, leftfrontleg.xRot, -1f);
					rightfrontleg.xRot = Mth.lerp(j, rightfrontleg.xRot, -1f);
				} else {
					tail.xRot = Mth.lerp(j, tail.xRot, 1.2217f);
					// Head pitch eases toward the look pitch in radians plus half the tail's
					// deviation from rest; yaw eases toward the look yaw plus half the tail's
					// sway.
					head.xRot = Mth.lerp(j, head.xRot, xRot * (float) (Math.PI / 180f) + (tail.xRot - 1.2217f) * 0.5f);
					head.yRot = Mth.lerp(j, head.yRot, yRot * (float) (Math.PI / 180f) + (tail.yRot * 0.5f));
					// No bob is added here, so the torso settles back at its rest height of 0.
					realbody.y = Mth.lerp(j, realbody.y, 0);
					realbody.xRot = Mth.lerp(j, realbody.xRot, 0f);

					leftfrontleg.xRot = Mth.lerp(j, leftfrontleg.xRot, 0f);
					leftfrontleg.y = Mth.lerp(j, leftfrontleg.y, 1f);
					leftfrontleg.z = Mth.lerp(j, leftfrontleg.z, -9);

					rightfrontleg.xRot = Mth.lerp(j, rightfrontleg.xRot, 0f);
					rightfrontleg.y = Mth.lerp(j, rightfrontleg.y, 1f);
					rightfrontleg.z = Mth.lerp(j, rightfrontleg.z, -9);
				}

			} else {
				// These lines reset what the sitting and pound poses change (body height 19, body
				// tilt, leg yaw, tail z), since those values persist in the saved pose. Head yaw
				// stays 0 here, and only pitch follows xRot.
				head.yRot = 0f;
				head.zRot = 0f;
				float bodyMove = (float) Math.sin(inTick * 0.125f) * 0.02f;
				realbody.zRot = Mth.lerp(0.1f, realbody.zRot, bodyMove);
				realbody.xRot = 0f;
				body.y = 19;
				body.xRot = 0f;
				rightfrontleg.yRot = 0f;
				leftfrontleg.yRot = 0f;
				righthindleg.yRot = 0f;
				lefthindleg.yRot = 0f;
				tail.z = 0;
				// Diagonal pairs swing together: right hind with left front, and left hind with
				// right front half a cycle (π) behind. The amplitude is 1.4 × g, so a g of 0 holds
				// all four at 0.
				this.righthindleg.xRot = Mth.cos(f * 0.6662F) * 1.4F * g;
				this.lefthindleg.xRot = Mth.cos(f * 0.6662F + (float) Math.PI) * 1.4F * g;
				this.rightfrontleg.xRot = Mth.cos(f * 0.6662F + (float) Math.PI) * 1.4F * g;
				this.leftfrontleg.xRot = Mth.cos(f * 0.6662F) * 1.4F * g;
				// A tame mob with behaviour 0 lifts the tail to a pitch near -0.52 and raises its
				// pivot to -5.9. Otherwise the tail hangs at the 1.2217 rest with a ±0.05 sway,
				// and head pitch follows half of that sway.
				if (entity.getBehaviour() == 0 && entity.isTame()) {
					tail.xRot = -0.5217f + (float) Math.sin(inTick * 0.025f) * 0.05F;
					tail.yRot = (float) Math.sin(inTick * 0.05f) * 0.1f;
					head.xRot = xRot * (float) (Math.PI / 180f);
					tail.y = -5.9f;
				} else {
					tail.xRot = 1.2217f + (float) Math.sin(inTick * 0.025f) * 0.05F;

					head.xRot = xRot * (float) (Math.PI / 180f) + (tail.xRot - 1.2217f) * 0.5f;
					tail.y = -6;
				}
				tail.yRot = (float) Math.sin(inTick * 0.05f) * 0.1f;
				head.zRot = 0f;
			}

		}
		// Only the eight animated parts are saved; mushroom and armor are rebuilt from realbody on
		// every call.
		this.saveAnimationValues(entity);
		// mushroom and armor are siblings of realbody under body, so without this copy they would
		// not follow the torso's tilt, height or roll.
		this.mushroom.setPos(this.realbody.x, this.realbody.y, this.realbody.z);
		this.mushroom.setRotation(this.realbody.xRot, this.realbody.yRot, this.realbody.zRot);
		this.armor.setPos(this.realbody.x, this.realbody.y, this.realbody.z);
		this.armor.setRotation(this.realbody.xRot, this.realbody.yRot, this.realbody.zRot);

	}

	// Renders the mob in its shoulder pose.
	public void renderOnShoulder(boolean baby, PoseStack poseStack, VertexConsumer vertexConsumer, int light, int overlay, float limbSwing, float limbSwingAmount, float netHeadYaw, float headPitch, int ageInTicks) {
		// Pushed so that the scale and translate apply only to this draw.
		poseStack.pushPose();
		// The wings get the folded values that prepareMobModel produces for zero flap and zero
		// fall speed.
		rightWing.zRot = 0.25F;
		leftWing.zRot = -rightWing.zRot;

		rightWing.xRot = 0.2F;
		rightWing.yRot = 1.15F;

		leftWing.xRot = rightWing.xRot;
		leftWing.yRot = -rightWing.yRot;

		// young switches on the base class's baby scaling inside renderToBuffer. An adult draws at
		// 0.85 and shifts 0.45 on y; a baby keeps scale 1 and shifts 0.1 on y and -0.025 on z.
		this.young = baby;
		float f = 0.85F;
		float g = 0.45F;
		float h = 0.0F;
		float j = 0.0F;
		if (baby) {
			f = 1.0F;
			g = 0.1F;
			h = -0.025F;
		}

		poseStack.scale(f, f, f);
		poseStack.translate(j, g, h);

		// prepare must run first. setupAnim then overwrites head.xRot but keeps prepare's body
		// tilt and leg placement.
		this.prepare();
		// This resolves to the private int overload, which neither reads nor writes the entity's
		// stored pose.
		this.setupAnim(ageInTicks, limbSwing, limbSwingAmount, 0.0F, netHeadYaw, headPitch);
		// A young mob tucks its hind legs in; prepare puts them back for the next draw.
		if (baby) {
			this.righthindleg.z = 12.0F;
			this.righthindleg.xRot = 0.7299F;
			this.lefthindleg.z = 12.0F;
			this.lefthindleg.xRot = 0.7299F;
		}
		this.renderToBuffer(poseStack, vertexConsumer, light, overlay);

		poseStack.popPose();
	}

	/**
	 * Sets the fixed shoulder pose: body tilted by -0.4937 with the head offset the same amount
	 * the other way, and legs set at fixed pitches with their y at 0.25.
	 */
	private void prepare() {
		this.body.xRot = -0.4937F;
		this.head.xRot = 0.4937F;

		this.lefthindleg.xRot = 0.3299F;
		this.righthindleg.xRot = 0.3299F;
		this.leftfrontleg.xRot = 0.6299F;
		this.rightfrontleg.xRot = 0.6299F;

		this.leftfrontleg.z = -9.0F;
		this.rightfrontleg.z = -9.0F;

		this.leftfrontleg.y = 0.25F;
		this.rightfrontleg.y = 0.25F;
		this.lefthindleg.y = 0.25F;
		this.righthindleg.y = 0.25F;
		this.lefthindleg.z = 11.0F;
		this.righthindleg.z = 11.0F;
	}

	/**
	 * Only the tick count and the head angles shape the result; limbSwing, limbSwingAmount and the
	 * fourth argument are not read. For example, ageInTicks 0 and headPitch 30 give tail.xRot
	 * 1.2217 and head.xRot 0.5236 + 0.4937 ≈ 1.017.
	 */
	private void setupAnim(int ageInTicks, float limbSwing, float limbSwingAmount, float unused, float netHeadYaw, float headPitch) {
		tail.xRot = 1.2217F + (float) Math.sin(ageInTicks * 0.025F) * 0.05F;
		tail.yRot = (float) Math.sin(ageInTicks * 0.05F) * 0.1F;
		head.xRot = headPitch * (float) (Math.PI / 180f) + 0.4937f + (tail.xRot - 1.2217F) * 0.5f;
		head.yRot = netHeadYaw * (float) (Math.PI / 180f) + (tail.yRot * 0.5F);
	}

	/**
	 * Mth.rotLerp adds f times the difference from g to h, wrapped into -180..180. For example, f
	 * 0.5 from 0 toward 10 gives 5.
	 */
	private float lerpTo(float f, float g, float h) {
		return Mth.rotLerp(f, g, h);
	}

	/**
	 * Eases all three rotation angles of a part by the fraction d toward x, y, z; lerpPartPos does
	 * the same for position.
	 */
	private void lerpPart(ModelPart modelPart, float d, float x, float y, float z) {
		modelPart.setRotation(lerpTo(d, modelPart.xRot, x), lerpTo(d, modelPart.yRot, y), lerpTo(d, modelPart.zRot, z));
	}

	private void lerpPartPos(ModelPart modelPart, float d, float x, float y, float z) {
		modelPart.setPos(lerpTo(d, modelPart.x, x), lerpTo(d, modelPart.y, y), lerpTo(d, modelPart.z, z));
	}

	/**
	 * Keys without a suffix hold rotations, and keys ending in p hold positions.
	 * setupInitialAnimationValues reads exactly these sixteen names back. Wings, mushroom, armor
	 * and the head accessories are not stored.
	 */
	private void saveAnimationValues(T entity) {
		Map<String, Vector3f> map = entity.getModelRotationValues();
		//save rotations
		map.put("body", getRotationVector(body));
		map.put("realbody", getRotationVector(realbody));
		map.put("head", getRotationVector(head));
		map.put("right_hind_leg", getRotationVector(righthindleg));
		map.put("left_hind_leg", getRotationVector(lefthindleg));
		map.put("right_front_leg", getRotationVector(rightfrontleg));
		map.put("left_front_leg", getRotationVector(leftfrontleg));
		map.put("tail", getRotationVector(tail));

		//save positions
		map.put("bodyp", getPositionVector(body));
		map.put("realbodyp", getPositionVector(realbody));
		map.put("headp", getPositionVector(head));
		map.put("right_hind_legp", getPositionVector(righthindleg));
		map.put("left_hind_legp", getPositionVector(lefthindleg));
		map.put("right_front_legp", getPositionVector(rightfrontleg));
		map.put("left_front_legp", getPositionVector(leftfrontleg));
		map.put("tailp", getPositionVector(tail));

	}

	/**
	 * An empty map means nothing has been saved yet, so the parts get the rest pose that
	 * createBodyLayer defines. Otherwise each get must find its key, since a null vector would
	 * throw in the setters below.
	 */
	private void setupInitialAnimationValues(T entity) {
		Map<String, Vector3f> map = entity.getModelRotationValues();
		if (map.isEmpty()) {
			body.setRotation(0, 0, 0);
			realbody.setRotation(0, 0, 0);
			head.setRotation(0f, 0f, 0f);
			lefthindleg.setRotation(0, 0, 0);
			righthindleg.setRotation(0, 0, 0);
			leftfrontleg.setRotation(0, 0, 0);
			rightfrontleg.setRotation(0, 0, 0);

			tail.setRotation(1.2217f, 0, 0);
			body.setPos(0, 19, -6);
			realbody.setPos(0, 0, 11);
			head.setPos(0, -5, -10);
			lefthindleg.setPos(-2, 1, 11);
			righthindleg.setPos(2, 1, 11);
			leftfrontleg.setPos(-2, 1, -9);
			rightfrontleg.setPos(2, 1, -9);
			tail.setPos(0, -6, 0);
		} else {
			setRotationFromVector(body, map.get("body"));
			setRotationFromVector(realbody, map.get("realbody"));
			setRotationFromVector(head, map.get("head"));
			setRotationFromVector(lefthindleg, map.get("left_hind_leg"));
			setRotationFromVector(righthindleg, map.get("right_hind_leg"));
			setRotationFromVector(leftfrontleg, map.get("left_front_leg"));
			setRotationFromVector(rightfrontleg, map.get("right_front_leg"));
			setRotationFromVector(tail, map.get("tail"));

			setPositionFromVector(body, map.get("bodyp"));
			setPositionFromVector(realbody, map.get("realbodyp"));
			setPositionFromVector(head, map.get("headp"));
			setPositionFromVector(lefthindleg, map.get("left_hind_legp"));
			setPositionFromVector(righthindleg, map.get("right_hind_legp"));
			setPositionFromVector(leftfrontleg, map.get("left_front_legp"));
			setPositionFromVector(rightfrontleg, map.get("right_front_legp"));
			setPositionFromVector(tail, map.get("tailp"));
		}
	}

	/**
	 * Builds a new vector, so the stored value is a snapshot that later changes to the part do not
	 * affect.
	 */
	private Vector3f getRotationVector(ModelPart part) {
		return new Vector3f(part.xRot, part.yRot, part.zRot);
	}

	private void setRotationFromVector(ModelPart part, Vector3f vec) {
		part.setRotation(vec.x(), vec.y(), vec.z());
	}

	private Vector3f getPositionVector(ModelPart part) {
		return new Vector3f(part.x, part.y, part.z);
	}

	private void setPositionFromVector(ModelPart part, Vector3f vec) {
		part.setPos(vec.x(), vec.y(), vec.z());
	}


}
