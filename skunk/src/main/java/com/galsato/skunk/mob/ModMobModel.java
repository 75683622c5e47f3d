package com.galsato.skunk.mob;

import com.google.common.collect.ImmutableList;

import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4592;
import net.minecraft.class_5601;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_630;

import org.joml.Vector3f;

/**
 * The skunk model.
 *
 * @param <T> Entity Type
 */
public class ModMobModel<T extends ModMob> extends class_4592<T> {

	public static final class_5601 LAYER_LOCATION = new class_5601(new class_2960("skunk", "skunk"),
			"main");
	public final class_630 body;
	public final class_630 head;
	public final class_630 horns;
	public final class_630 tail;
	public final class_630 rightfrontleg;
	public final class_630 leftfrontleg;
	public final class_630 righthindleg;
	public final class_630 lefthindleg;
	public final class_630 realbody;
	public final class_630 mushroom;
	public final class_630 armor;

	/**
	 * Instantiates a new mod mob model.
	 *
	 * @param part the root part
	 */
	public ModMobModel(class_630 part) {
		// These arguments go to the parent class constructor and affect how the model is scaled
		// and placed when drawn as a young entity.
		super(true, 8.0f, 3.35f);
		this.body = part.method_32086("body");
		this.realbody = body.method_32086("realbody");
		this.armor = body.method_32086("armor");
		this.mushroom = body.method_32086("mushroom");
		this.rightfrontleg = realbody.method_32086("rightfrontleg");
		this.leftfrontleg = realbody.method_32086("leftfrontleg");
		this.righthindleg = body.method_32086("righthindleg");
		this.lefthindleg = body.method_32086("lefthindleg");
		this.head = realbody.method_32086("head");
		this.horns = head.method_32086("horns");
		this.tail = realbody.method_32086("tail");
	}

	/**
	 * Sets the visibility of the model parts.
	 *
	 * @param visible the new visibility
	 */
	public void setVisible(boolean visible) {
		head.field_3665 = visible;
		tail.field_3665 = visible;
		rightfrontleg.field_3665 = visible;
		leftfrontleg.field_3665 = visible;
		righthindleg.field_3665 = visible;
		lefthindleg.field_3665 = visible;
		realbody.field_3665 = visible;
		mushroom.field_3665 = visible;
		armor.field_3665 = visible;
	}

	/**
	 * Creates the body layer.
	 *
	 * @return the layer definition
	 */
	public static class_5607 createBodyLayer() {
		class_5609 meshdefinition = new class_5609();
		class_5610 partdefinition = meshdefinition.method_32111();
		// A Z of -6 on body plus 11 on realbody puts the torso at Z 5 relative to the root. The
		// hind legs are attached to body directly, so they do not follow realbody's bob or roll.
		class_5610 body = partdefinition.method_32117("body", class_5606.method_32108(),
				class_5603.method_32090(0.0F, 19.0F, -6.0F));
		class_5610 realbody = body
				.method_32117("realbody",
						class_5606.method_32108().method_32101(0, 0)
								.method_32098(-4.0F, -7.0F, -11.0F, 8.0F, 7.0F, 13.0F, new class_5605(0.0F)),
						class_5603.method_32090(0.0F, 0.0F, 11.0F));
		body.method_32117("armor",
				class_5606.method_32108().method_32101(22, 44).method_32098(-4.0F, -7.0F, -11.0F, 8.0F, 7.0F, 13.0F,
						new class_5605(0.25F)),
				class_5603.method_32090(0.0F, 0.0F, 11.0F));
		// This first texture offset is overridden by the next one before any box is added, so only
		// the 0,41 and 5,41 offsets apply.
		body.method_32117("mushroom",
				class_5606.method_32108().method_32101(0, 0).method_32101(0, 41)
						.method_32098(1.0F, -10.0F, -5.0F, 2.0F, 3.0F, 2.0F, new class_5605(0.0F)).method_32101(5, 41)
						.method_32098(-1.0F, -13.0F, -7.0F, 6.0F, 3.0F, 6.0F, new class_5605(0.0F)),
				class_5603.method_32090(0.0F, 0.0F, 11.0F));
		class_5610 head = realbody.method_32117(
				"head", class_5606.method_32108().method_32101(30, 0)
						.method_32098(-3.0F, -3.0F, -8.0F, 6.0F, 5.0F, 7.0F, new class_5605(0.0F))
						.method_32101(6, 30).method_32098(2.0F, -4.0F, -3.0F, 2.0F, 2.0F, 1.0F, new class_5605(0.0F))
						.method_32101(1, 30).method_32098(-4.0F, -4.0F, -3.0F, 2.0F, 2.0F, 1.0F, new class_5605(0.0F))
						.method_32101(0, 0).method_32098(-2.0F, 0.0F, -10.0F, 4.0F, 2.0F, 2.0F, new class_5605(0.0F)),
				class_5603.method_32090(0.0F, -5.0F, -10.0F));
		// The horns are a flat quad with zero depth. Their rotation is set just off zero rather
		// than exactly zero.
		head.method_32117("horns",
				class_5606.method_32108().method_32101(0, 50)
						.method_32098(-8.0F, -8.0F, -5.0F, 16.0F, 7.0F, 0.0F, new class_5605(0.0F)),
				class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0001f, 0.0F, 0.0F));
		realbody.method_32117("tail",
				class_5606.method_32108().method_32101(0, 21)
						.method_32098(-3.0F, 0.0F, -2.0F, 6.0F, 4.0F, 14.0F, new class_5605(0.0F)),
				class_5603.method_32091(0.0F, -6.0F, 0.0F, 1.2217f, 0.0F, 0.0F));
		realbody.method_32117("rightfrontleg",
				class_5606.method_32108().method_32101(39, 22)
						.method_32098(-1.0F, -1.0F, -1.0F, 2.0F, 5.0F, 2.0F, new class_5605(0.0F)),
				class_5603.method_32090(2.0F, 1.0F, -9.0F));
		realbody.method_32117("leftfrontleg",
				class_5606.method_32108().method_32101(30, 22)
						.method_32098(-1.0F, -1.0F, -1.0F, 2.0F, 5.0F, 2.0F, new class_5605(0.0F)),
				class_5603.method_32090(-2.0F, 1.0F, -9.0F));
		body.method_32117("righthindleg", class_5606.method_32108().method_32101(2, 22)
				.method_32098(-1.0F, -1.0F, -1.0F, 2.0F, 5.0F, 2.0F, new class_5605(0.0F)),
				class_5603.method_32090(2.0F, 1.0F, 11.0F));
		body.method_32117("lefthindleg", class_5606.method_32108().method_32101(0, 5)
				.method_32098(-1.0F, -1.0F, -1.0F, 2.0F, 5.0F, 2.0F, new class_5605(0.0F)),
				class_5603.method_32090(-2.0F, 1.0F, 11.0F));
		// The texture coordinates used above assume a 64×64 texture.
		return class_5607.method_32110(meshdefinition, 64, 64);
	}

	@Override
	protected Iterable<class_630> method_22946() {
		// No parts are drawn head-first, so head scaling for young entities does not apply to any
		// part. Everything is drawn through body.
		return ImmutableList.of();
	}

	@Override
	protected Iterable<class_630> method_22948() {
		return ImmutableList.of(this.body);
	}

	@Override
	public void method_2819(T pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks,
			float pNetHeadYaw, float pHeadPitch) {
		// Restore the part values stored on the entity in the previous frame
		this.setupInitialAnimationValues(pEntity);

		// Each branch sets body height, body pitch, leg yaw and tail Z outright. Because the
		// previous frame is restored first, any value left unset here would carry over from
		// whichever branch ran last.
		if (pEntity.method_6172()) {
			this.realbody.field_3654 = 0;
			this.body.field_3656 = 22.0f;
			this.body.field_3654 = -0.0436f;
			this.rightfrontleg.field_3654 = -1.3963f;
			this.rightfrontleg.field_3675 = -1.1345f;
			this.leftfrontleg.field_3654 = -1.4379f;
			this.leftfrontleg.field_3675 = -0.173f;
			this.righthindleg.field_3654 = -1.5708f;
			this.righthindleg.field_3675 = -0.8727f;
			this.lefthindleg.field_3654 = -1.5708f;
			this.lefthindleg.field_3675 = 0.6545f;
			// Only the parts stored on the entity are restored each frame, and horns is not one of
			// them.
			this.head.method_33425(0.6867f, -0.7197f, -0.1372f);
			this.tail.method_33425(-0.2097f, 1.1232f, 0.0645f);
			this.tail.field_3655 = 1f;
		} else if (pEntity.getGroundPounding() > 0f) {
			// Ground pound animation
			float pounding = pEntity.getGroundPounding();
			// The 0.1 offset lifts realbody during the pound. The sine adds only ±0.02 of bob on
			// top of it.
			float bodyMove = (float) Math.sin(pAgeInTicks * 0.1F) * 0.02F + 0.1F;
			this.body.field_3656 = 19.0f;
			this.body.field_3654 = 0f;
			this.rightfrontleg.field_3675 = 0F;
			this.leftfrontleg.field_3675 = 0F;
			this.righthindleg.field_3675 = 0F;
			this.lefthindleg.field_3675 = 0F;
			this.tail.field_3655 = 0f;

			// With a factor of 0.2 each frame closes a fifth of the gap to the target. For
			// example, roll 0 easing toward 0.02 gives 0.004 on the first frame and 0.0072 on the
			// second.
			this.realbody.field_3674 = lerp(0.2f, this.realbody.field_3674,
					(float) Math.sin(pAgeInTicks * 0.125F) * 0.02F);

			this.tail.field_3675 = (float) Math.sin(pAgeInTicks * 0.05F) * 0.1F;
			// The hind legs keep walking during the pound, while the front legs are posed by the
			// bands below. The π offset puts the left leg half a cycle out of phase with the
			// right.
			this.righthindleg.field_3654 = class_3532.method_15362(pLimbSwing * 0.6662F) * 1.4F * pLimbSwingAmount;
			this.lefthindleg.field_3654 = class_3532.method_15362(pLimbSwing * 0.6662F + (float) Math.PI) * 1.4F
					* pLimbSwingAmount;

			// With a factor of 0.4 each frame closes 40% of the gap. For example, the tail easing
			// from 1.2217 toward 1.3 gives 1.2530 on the first frame and 1.2718 on the second.
			// Steps shorter than a few frames therefore never reach their targets.
			float delta = 0.4f;

			// The thresholds are checked from highest to lowest, so only the first band that
			// matches applies. Between 56 and 76 the bands alternate in steps of 4 between a low
			// pose (targets 1.2 / -0.4 / 0.1 / -1.4) and a high pose (targets 1.6 / -0.7 / 0.2 /
			// -1.0). Values of 56 or below fall through to the recovery branch.
			if (pounding > 80f) {
				this.tail.field_3654 = lerp(delta, this.tail.field_3654, 1.3f);
				this.head.field_3654 = lerp(delta, this.head.field_3654, -0.7f);
				this.realbody.field_3654 = lerp(delta, this.realbody.field_3654, 0.2f);
				// The bob from bodyMove is added after the lerp, so it goes into the saved state
				// and is lerped again on the next frame. realbody's Y therefore settles above 0.5
				// rather than exactly on it.
				this.realbody.field_3656 = lerp(delta, this.realbody.field_3656, 0.5f) + bodyMove;
				this.leftfrontleg.field_3656 = lerp(delta, this.leftfrontleg.field_3656, 0);
				this.leftfrontleg.field_3655 = lerp(delta, this.leftfrontleg.field_3655, -10f);
				this.leftfrontleg.field_3654 = lerp(delta, this.leftfrontleg.field_3654, -1.3f);
				this.rightfrontleg.field_3656 = lerp(delta, this.rightfrontleg.field_3656, 0);
				this.rightfrontleg.field_3655 = lerp(delta, this.rightfrontleg.field_3655, -10f);
				this.rightfrontleg.field_3654 = lerp(delta, this.rightfrontleg.field_3654, -1.3f);
			} else if (pounding > 76f) {
				this.tail.field_3654 = lerp(delta, this.tail.field_3654, 1.2f);
				this.head.field_3654 = lerp(delta, this.head.field_3654, -0.4f);
				this.realbody.field_3654 = lerp(delta, this.realbody.field_3654, 0.1f);
				this.leftfrontleg.field_3654 = lerp(delta, this.leftfrontleg.field_3654, -1.4f);
				this.rightfrontleg.field_3654 = lerp(delta, this.rightfrontleg.field_3654, -1.4f);
			} else if (pounding > 72f) {
				this.tail.field_3654 = lerp(delta, this.tail.field_3654, 1.6f);
				this.head.field_3654 = lerp(delta, this.head.field_3654, -0.7f);
				this.realbody.field_3654 = lerp(delta, this.realbody.field_3654, 0.2f);
				this.leftfrontleg.field_3654 = lerp(delta, this.leftfrontleg.field_3654, -1.0f);
				this.rightfrontleg.field_3654 = lerp(delta, this.rightfrontleg.field_3654, -1.0f);
			} else if (pounding > 68f) {
				this.tail.field_3654 = lerp(delta, this.tail.field_3654, 1.2f);
				this.head.field_3654 = lerp(delta, this.head.field_3654, -0.4f);
				this.realbody.field_3654 = lerp(delta, this.realbody.field_3654, 0.1f);
				this.leftfrontleg.field_3654 = lerp(delta, this.leftfrontleg.field_3654, -1.4f);
				this.rightfrontleg.field_3654 = lerp(delta, this.rightfrontleg.field_3654, -1.4f);
			} else if (pounding > 64f) {
				this.tail.field_3654 = lerp(delta, this.tail.field_3654, 1.6f);
				this.head.field_3654 = lerp(delta, this.head.field_3654, -0.7f);
				this.realbody.field_3654 = lerp(delta, this.realbody.field_3654, 0.2f);
				this.leftfrontleg.field_3654 = lerp(delta, this.leftfrontleg.field_3654, -1.0f);
				this.rightfrontleg.field_3654 = lerp(delta, this.rightfrontleg.field_3654, -1.0f);
			} else if (pounding > 60f) {
				this.tail.field_3654 = lerp(delta, this.tail.field_3654, 1.2f);
				this.head.field_3654 = lerp(delta, this.head.field_3654, -0.4f);
				this.realbody.field_3654 = lerp(delta, this.realbody.field_3654, 0.1f);
				this.leftfrontleg.field_3654 = lerp(delta, this.leftfrontleg.field_3654, -1.4f);
				this.rightfrontleg.field_3654 = lerp(delta, this.rightfrontleg.field_3654, -1.4f);
			} else if (pounding > 56f) {
				this.tail.field_3654 = lerp(delta, this.tail.field_3654, 1.6f);
				this.head.field_3654 = lerp(delta, this.head.field_3654, -0.7f);
				this.realbody.field_3654 = lerp(delta, this.realbody.field_3654, 0.2f);
				this.leftfrontleg.field_3654 = lerp(delta, this.leftfrontleg.field_3654, -1.0f);
				this.rightfrontleg.field_3654 = lerp(delta, this.rightfrontleg.field_3654, -1.0f);
			} else {
				this.tail.field_3654 = lerp(delta, this.tail.field_3654, 1.2217F);
				// This lerp reads the tail pitch that was just updated, so the tail must be set
				// before the head.
				this.head.field_3654 = lerp(delta, this.head.field_3654, (pHeadPitch * ((float) Math.PI / 180F))
						+ (this.tail.field_3654 - 1.2217F) * 0.5f);
				this.head.field_3675 = lerp(delta, this.head.field_3675,
						pNetHeadYaw * ((float) Math.PI / 180F) + this.tail.field_3675 * 0.5f);
				// No bob is added here, so the torso settles back at its rest height of 0.
				this.realbody.field_3656 = lerp(delta, this.realbody.field_3656, 0);
				this.realbody.field_3654 = lerp(delta, this.realbody.field_3654, 0);
				this.leftfrontleg.field_3654 = lerp(delta, this.leftfrontleg.field_3654, 0.0f);
				this.leftfrontleg.field_3656 = lerp(delta, this.leftfrontleg.field_3656, 1f);
				this.leftfrontleg.field_3655 = lerp(delta, this.leftfrontleg.field_3655, -9f);
				this.rightfrontleg.field_3654 = lerp(delta, this.rightfrontleg.field_3654, 0.0f);
				this.rightfrontleg.field_3656 = lerp(delta, this.rightfrontleg.field_3656, 1f);
				this.rightfrontleg.field_3655 = lerp(delta, this.rightfrontleg.field_3655, -9f);
			}
		} else {
			float bodyMove = (float) Math.sin(pAgeInTicks * 0.125F) * 0.02F;
			this.realbody.field_3674 = lerp(0.1f, this.realbody.field_3674, bodyMove);
			this.realbody.field_3654 = 0;
			this.body.field_3656 = 19.0f;
			this.body.field_3654 = 0f;
			this.rightfrontleg.field_3675 = 0F;
			this.leftfrontleg.field_3675 = 0F;
			this.righthindleg.field_3675 = 0F;
			this.lefthindleg.field_3675 = 0F;
			this.tail.field_3655 = 0f;
			// In a normal walk diagonal legs move together: right hind with left front, and left
			// hind with right front. 0.6662 sets the stride frequency and 1.4 the swing amplitude.
			// A pLimbSwingAmount of 0 leaves all legs straight.
			this.righthindleg.field_3654 = class_3532.method_15362(pLimbSwing * 0.6662F) * 1.4F * pLimbSwingAmount;
			this.lefthindleg.field_3654 = class_3532.method_15362(pLimbSwing * 0.6662F + (float) Math.PI) * 1.4F
					* pLimbSwingAmount;
			this.rightfrontleg.field_3654 = class_3532.method_15362(pLimbSwing * 0.6662F + (float) Math.PI) * 1.4F
					* pLimbSwingAmount;
			this.leftfrontleg.field_3654 = class_3532.method_15362(pLimbSwing * 0.6662F) * 1.4F * pLimbSwingAmount;
			// 1.2217 is the tail's rest pitch. The head pitch below adds half of the tail's offset
			// from that rest, so the head moves with the tail.
			this.tail.field_3654 = 1.2217F + (float) Math.sin(pAgeInTicks * 0.025F) * 0.05F;
			this.tail.field_3675 = (float) Math.sin(pAgeInTicks * 0.05F) * 0.1F;
			// Degrees are converted to radians here. For example, a head pitch of 30 gives 30 ×
			// π/180 ≈ 0.5236.
			this.head.field_3654 = (pHeadPitch * ((float) Math.PI / 180F)) + (this.tail.field_3654 - 1.2217F) * 0.5f;
			this.head.field_3675 = pNetHeadYaw * ((float) Math.PI / 180F) + this.tail.field_3675 * 0.5f;
			this.head.field_3674 = 0f;
		}

		// Store the last known animation values.
		this.saveAnimationValues(pEntity);

		// Copy real body translations/rotations to apply them to the armor/mushroom
		// layers.
		this.mushroom.method_2851(this.realbody.field_3657, this.realbody.field_3656, this.realbody.field_3655);
		// Mushroom and armor are children of body, not of realbody, so they do not inherit its
		// motion. Copying realbody's position and rotation onto them after the pose is final keeps
		// both overlays lined up with the torso they cover.
		this.mushroom.method_33425(this.realbody.field_3654, this.realbody.field_3675, this.realbody.field_3674);
		this.armor.method_2851(this.realbody.field_3657, this.realbody.field_3656, this.realbody.field_3655);
		this.armor.method_33425(this.realbody.field_3654, this.realbody.field_3675, this.realbody.field_3674);
	}

	/**
	 * Perform a linear interpolation.
	 *
	 * @param pPct   a percentage value that represents the distance between the
	 *               determined values.
	 * @param pStart The starting value
	 * @param pEnd   The ending value
	 * @return linear interpolated value
	 */
	public static float lerp(float pPct, float pStart, float pEnd) {
		return pStart + pPct * (pEnd - pStart);
	}

	/**
	 * Renders the model as if sitting on a shoulder.
	 *
	 * @param pIsChild  is a child
	 * @param pPoseStack  class_4587
	 * @param pBuffer     class_4588
	 * @param pPackedLight pPackedLight
	 * @param pPackedOverlay pPackedOverlay
	 * @param pLimbSwing  pLimbSwing
	 * @param pLimbSwingAmount  pLimbSwingAmount
	 * @param pNetHeadYaw  pNetHeadYaw
	 * @param pHeadPitch  pHeadPitch
	 * @param pTickCount  pTickCount
	 */
	public void renderOnShoulder(boolean pIsChild, class_4587 pPoseStack, class_4588 pBuffer, int pPackedLight,
			int pPackedOverlay, float pLimbSwing, float pLimbSwingAmount, float pNetHeadYaw, float pHeadPitch,
			int pTickCount) {
		// The push here is matched by the pop at the end, so the scale and translation stay local
		// to this shoulder render.
		pPoseStack.method_22903();
		this.field_3448 = pIsChild;
		float scale = 0.85F;
		float lift = 0.45F;
		float zshift = 0.0F;
		float xshift = 0.0F;
		if (pIsChild) {
			scale = 1.0F;
			lift = 0.1F;
			zshift = -0.025F;
		}
		// Adults are drawn at 0.85 scale and lifted 0.45. Young entities are drawn at full scale
		// with a 0.1 lift and a -0.025 Z shift.
		pPoseStack.method_22905(scale, scale, scale);
		pPoseStack.method_46416(xshift, lift, zshift);
		// prepare must run before setupAnim, because setupAnim adds to a head pitch of 0.4937 that
		// matches prepare's base pose.
		this.prepare();
		this.setupAnim(pTickCount, pLimbSwing, pLimbSwingAmount, 0.0f, pNetHeadYaw, pHeadPitch);
		// Young entities tuck their hind legs in; prepare puts them back for the next render.
		if (pIsChild) {
			this.righthindleg.field_3655 = 12f;
			this.righthindleg.field_3654 = 0.7299F;
			this.lefthindleg.field_3655 = 12f;
			this.lefthindleg.field_3654 = 0.7299F;
		}
		method_2828(pPoseStack, pBuffer, pPackedLight, pPackedOverlay, 1, 1, 1, 1);

		pPoseStack.method_22909();
	}

	/**
	 * Sets the base pose for rendering on a shoulder.
	 */
	private void prepare() {
		this.body.field_3654 = -0.4937F;
		this.head.field_3654 = 0.4937F;
		this.lefthindleg.field_3654 = 0.3299F;
		this.righthindleg.field_3654 = 0.3299F;
		this.leftfrontleg.field_3654 = 0.6299F;
		this.rightfrontleg.field_3654 = 0.6299F;
		this.leftfrontleg.field_3655 = -9f;
		this.rightfrontleg.field_3655 = -9f;
		this.leftfrontleg.field_3656 = 0.25f;
		this.rightfrontleg.field_3656 = 0.25f;
		this.lefthindleg.field_3656 = 0.25f;
		this.righthindleg.field_3656 = 0.25f;
		this.lefthindleg.field_3655 = 11f;
		this.righthindleg.field_3655 = 11f;

	}

	/**
	 * Setup anim.
	 *
	 * @param pTickCount  pTickCount
	 * @param pLimbSwing  pLimbSwing, unused
	 * @param pLimbSwingAmount  pLimbSwingAmount, unused
	 * @param pAgeInTicks  pAgeInTicks, unused
	 * @param pNetHeadYaw  pNetHeadYaw
	 * @param pHeadPitch  pHeadPitch
	 */
	private void setupAnim(int pTickCount, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks,
			float pNetHeadYaw, float pHeadPitch) {
		this.tail.field_3654 = 1.2217F + (float) Math.sin(pTickCount * 0.025F) * 0.05F;
		this.tail.field_3675 = (float) Math.sin(pTickCount * 0.05F) * 0.1F;
		// The extra 0.4937 tilts the head back up to cancel the -0.4937 body pitch that prepare
		// sets.
		this.head.field_3654 = (pHeadPitch * ((float) Math.PI / 180F)) + 0.4937F + (this.tail.field_3654 - 1.2217F) * 0.5f;
		this.head.field_3675 = pNetHeadYaw * ((float) Math.PI / 180F) + this.tail.field_3675 * 0.5f;
	}

	/**
	 * Perform a linear interpolation between two rotational values in degrees.
	 *
	 * @param pPct    the delta value.
	 * @param pStart  the starting rotation in degrees.
	 * @param pTarget the ending rotation in degrees.
	 * @return the interpolated rotation in degrees
	 */
	public static float rotLerp(float pPct, float pStart, float pTarget) {
		// Interpolating across the wrapped difference takes the shorter way round. For example,
		// going from 170 toward -170 moves forward through 180 instead of back through 0. The
		// result itself is not wrapped.
		return pStart + pPct * wrapDegrees(pTarget - pStart);
	}

	/**
	 * Wrap an angle in degrees to +/-180 degrees.
	 *
	 * @param pDegrees the angle in degrees to wrap
	 * @return the wrapped angle
	 */
	public static float wrapDegrees(float pDegrees) {
		// Java's % keeps the sign of the dividend, so the result lies in (-360, 360) and needs one
		// correction in either direction. The final range is [-180, 180). For example, 190 becomes
		// -170 and -190 becomes 170.
		float f = pDegrees % 360.0F;
		if (f >= 180.0F) {
			f -= 360.0F;
		}

		if (f < -180.0F) {
			f += 360.0F;
		}

		return f;
	}

	/**
	 * Smoothly interpolates a rotation value.
	 * 
	 * @param pPct    the interpolation percentage (between 0 and 1)
	 * @param pStart  the starting rotation in degrees
	 * @param pTarget the target rotation in degrees
	 * @return the interpolated rotation in degrees
	 */
	private float lerpTo(float pPct, float pStart, float pTarget) {
		return rotLerp(pPct, pStart, pTarget);
	}

	/**
	 * Smoothly interpolates the rotation of a body part.
	 * 
	 * @param part     the part to animate
	 * @param pPct     the interpolation percentage
	 * @param pTargetX the target X rotation
	 * @param pTargetY the target Y rotation
	 * @param pTargetZ the target Z rotation
	 */
	private void lerpPart(class_630 part, float pPct, float pTargetX, float pTargetY, float pTargetZ) {
		// rotLerp works in degrees, but the part's rotations are in radians. The ±180 wrap only
		// has an effect when the difference is larger than 180.
		part.method_33425(lerpTo(pPct, part.field_3654, pTargetX), lerpTo(pPct, part.field_3675, pTargetY),
				lerpTo(pPct, part.field_3674, pTargetZ));
	}

	/**
	 * Smoothly translates a body part to a new position.
	 * 
	 * @param part    the part to animate
	 * @param pPct    the interpolation percentage
	 * @param pTargetX the target X position
	 * @param pTargetY the target Y position
	 * @param pTargetZ the target Z position
	 */
	private void lerpPartPos(class_630 part, float pPct, float pTargetX, float pTargetY, float pTargetZ) {
		part.method_2851(lerpTo(pPct, part.field_3657, pTargetX), lerpTo(pPct, part.field_3656, pTargetY),
				lerpTo(pPct, part.field_3655, pTargetZ));
	}

	/**
	 * Store the current model animation values in the ModMob for the next frame.
	 * 
	 * @param entity the entity to store the animation values in
	 */
	private void saveAnimationValues(T entity) {
		// The keys written here must match the ones read in setupInitialAnimationValues exactly.
		// Rotation keys use the plain part name and position keys add a trailing "p". The
		// mushroom, armor and horns parts are not stored, because they are recomputed or never
		// animated.
		Map<String, Vector3f> map = entity.getModelRotationValues();
		map.put("body", this.getRotationVector(this.body));
		map.put("realbody", this.getRotationVector(this.realbody));
		map.put("head", this.getRotationVector(this.head));
		map.put("right_hind_leg", this.getRotationVector(this.righthindleg));
		map.put("left_hind_leg", this.getRotationVector(this.lefthindleg));
		map.put("right_front_leg", this.getRotationVector(this.rightfrontleg));
		map.put("left_front_leg", this.getRotationVector(this.leftfrontleg));
		map.put("tail", this.getRotationVector(this.tail));
		map.put("bodyp", this.getPositionVector(this.body));
		map.put("realbodyp", this.getPositionVector(this.realbody));
		map.put("headp", this.getPositionVector(this.head));
		map.put("right_hind_legp", this.getPositionVector(this.righthindleg));
		map.put("left_hind_legp", this.getPositionVector(this.lefthindleg));
		map.put("right_front_legp", this.getPositionVector(this.rightfrontleg));
		map.put("left_front_legp", this.getPositionVector(this.leftfrontleg));
		map.put("tailp", this.getPositionVector(this.tail));
	}

	/**
	 * Restore the rotation and position state from the previous frame, or the
	 * defaults if none was stored yet.
	 * 
	 * @param entity the entity to restore the animation values from
	 */
	private void setupInitialAnimationValues(T entity) {
		// Every frame starts from the values saved on the entity at the end of the previous frame,
		// so the lerp calls below ease toward their targets across frames instead of starting
		// fresh. An empty map means nothing has been saved yet, so the parts take the same rest
		// pose that createBodyLayer builds.
		Map<String, Vector3f> map = entity.getModelRotationValues();
		if (map.isEmpty()) {
			this.body.method_33425(0, 0f, 0f);
			this.realbody.method_33425(0, 0f, 0f);
			this.head.method_33425(0, 0f, 0f);
			this.lefthindleg.method_33425(0, 0f, 0f);
			this.righthindleg.method_33425(0, 0f, 0f);
			this.leftfrontleg.method_33425(0, 0f, 0f);
			this.rightfrontleg.method_33425(0, 0f, 0f);
			this.tail.method_33425(1.2217F, 0f, 0f);
			// Default position of the parts.
			this.body.method_2851(0f, 19.0f, -6f);
			this.realbody.method_2851(0f, 0f, 11f);
			this.head.method_2851(0f, -5f, -10f);
			this.lefthindleg.method_2851(-2f, 1.0F, 11.0F);
			this.righthindleg.method_2851(2.0F, 1.0F, 11.0F);
			this.leftfrontleg.method_2851(-2.0F, 1.0F, -9.0F);
			this.rightfrontleg.method_2851(2.0F, 1.0F, -9.0F);
			this.tail.method_2851(0f, -6f, 0f);

		} else {
			// Once the map holds anything, every key read here must exist, because
			// saveAnimationValues always writes all sixteen together. A missing key would hand
			// null to setRotationFromVector or setPositionFromVector.
			this.setRotationFromVector(this.body, map.get("body"));
			this.setRotationFromVector(this.realbody, map.get("realbody"));
			this.setRotationFromVector(this.head, map.get("head"));
			this.setRotationFromVector(this.lefthindleg, map.get("left_hind_leg"));
			this.setRotationFromVector(this.righthindleg, map.get("right_hind_leg"));
			this.setRotationFromVector(this.leftfrontleg, map.get("left_front_leg"));
			this.setRotationFromVector(this.rightfrontleg, map.get("right_front_leg"));
			this.setRotationFromVector(this.tail, map.get("tail"));
			this.setPositionFromVector(this.body, map.get("bodyp"));
			this.setPositionFromVector(this.realbody, map.get("realbodyp"));
			this.setPositionFromVector(this.head, map.get("headp"));
			this.setPositionFromVector(this.lefthindleg, map.get("left_hind_legp"));
			this.setPositionFromVector(this.righthindleg, map.get("right_hind_legp"));
			this.setPositionFromVector(this.leftfrontleg, map.get("left_front_legp"));
			this.setPositionFromVector(this.rightfrontleg, map.get("right_front_legp"));
			this.setPositionFromVector(this.tail, map.get("tailp"));
		}
	}

	/**
	 * Returns the rotation vector of a body part.
	 * 
	 * @param part the body part
	 * @return the rotation vector (x, y, z)
	 */
	private Vector3f getRotationVector(class_630 part) {
		return new Vector3f(part.field_3654, part.field_3675, part.field_3674);
	}

	/**
	 * Sets the rotation of a body part from a vector.
	 * 
	 * @param part   the body part
	 * @param vector the rotation vector (x, y, z)
	 */
	private void setRotationFromVector(class_630 part, Vector3f vector) {
		part.method_33425(vector.x(), vector.y(), vector.z());
	}

	/**
	 * Returns the position vector of a body part.
	 * 
	 * @param part the body part
	 * @return the position vector (x, y, z)
	 */
	private Vector3f getPositionVector(class_630 part) {
		return new Vector3f(part.field_3657, part.field_3656, part.field_3655);
	}

	/**
	 * Sets the position of a body part from a vector.
	 * 
	 * @param part   the body part
	 * @param vector the position vector (x, y, z)
	 */
	private void setPositionFromVector(class_630 part, Vector3f vector) {
		part.method_2851(vector.x(), vector.y(), vector.z());
	}
}
