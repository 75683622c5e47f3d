// Stand-in for Minecraft 1.19.4 (client/render/entity/LivingEntityRenderer), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// client/render/entity/LivingEntityRenderer: a model with its texture, then the feature renderers
public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> implements class_3883<T, M> {
	protected M field_4737; // model
	protected final List<class_3887<T, M>> field_4738 = new ArrayList<>(); // features

	public class_922(class_5617.class_5618 ctx, M model, float shadowRadius) {
		super(ctx);
		this.field_4737 = model;
		this.field_4673 = shadowRadius;
	}

	// addFeature (protected in the game; public here so the loader stand-in can add registered features)
	public final boolean method_4046(class_3887<T, M> feature) {
		return field_4738.add(feature);
	}

	/** Stand-in: the feature renderers, in order. */
	public List<class_3887<T, M>> getFeatures() { return Collections.unmodifiableList(field_4738); }

	@Override
	public M method_4038() { return field_4737; } // getModel

	// getOverlay: the white flash and the red hurt tint, packed
	public static int method_23622(class_1309 entity, float whiteOverlayProgress) {
		return class_4608.method_23625(class_4608.method_23210(whiteOverlayProgress), class_4608.method_23212(entity.field_6235 > 0 || entity.field_6213 > 0));
	}

	// scale
	protected void method_4042(T entity, class_4587 matrices, float amount) {
	}

	// getAnimationCounter
	protected float method_23185(T entity, float tickDelta) {
		return 0.0F;
	}

	/**
	 * render: flips and scales the pose, poses the model (child from isBaby, look from head yaw and
	 * pitch), draws it with the texture's layer unless the entity is invisible, then runs each feature.
	 */
	@Override
	public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
		matrices.method_22903();
		field_4737.field_3448 = entity.method_6109();
		// Current yaws only; the game interpolates them with tickDelta.
		float headYaw = entity.field_6241 - entity.field_6283;
		float headPitch = entity.method_36455();
		float animationProgress = entity.field_6012 + tickDelta;
		// Limbs stay at rest here; the game reads them from the entity's limb animation.
		float limbAngle = 0.0F;
		float limbDistance = 0.0F;
		matrices.method_22905(-1.0F, -1.0F, 1.0F);
		method_4042(entity, matrices, tickDelta);
		matrices.method_46416(0.0F, -1.501F, 0.0F);
		field_4737.method_2816(entity, limbAngle, limbDistance, tickDelta);
		field_4737.method_2819(entity, limbAngle, limbDistance, animationProgress, headYaw, headPitch);
		if (!entity.method_5767()) {
			class_4588 vertexConsumer = vertexConsumers.getBuffer(field_4737.method_23500(method_3931(entity)));
			int overlay = method_23622(entity, method_23185(entity, tickDelta));
			field_4737.method_2828(matrices, vertexConsumer, light, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
		}
		if (!entity.method_7325()) {
			for (class_3887<T, M> feature : field_4738) {
				feature.method_4199(matrices, vertexConsumers, light, entity, limbAngle, limbDistance, tickDelta, animationProgress, headYaw, headPitch);
			}
		}
		matrices.method_22909();
		super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
	}
}
