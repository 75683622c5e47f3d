// Stand-in for Minecraft 1.19.4 (client/render/entity/feature/FeatureRenderer), intermediary names; plain behaviour only.
package net.minecraft;

// client/render/entity/feature/FeatureRenderer: an extra pass over an entity renderer's model
public abstract class class_3887<T extends class_1297, M extends class_583<T>> {
	private final class_3883<T, M> context;

	public class_3887(class_3883<T, M> context) {
		this.context = context;
	}

	public M method_17165() { return context.method_4038(); } // getContextModel

	protected class_2960 method_23194(T entity) { return context.method_3931(entity); } // getTexture

	// renderModel: the model with the texture's cutout layer and the entity's overlay
	protected static <T extends class_1309> void method_23199(class_583<T> model, class_2960 texture, class_4587 matrices, class_4597 vertexConsumers, int light, T entity, float red, float green, float blue) {
		class_4588 vertexConsumer = vertexConsumers.getBuffer(class_1921.method_23578(texture));
		model.method_2828(matrices, vertexConsumer, light, class_922.method_23622(entity, 0.0F), red, green, blue, 1.0F);
	}

	// render
	public abstract void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, T entity, float limbAngle, float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch);
}
