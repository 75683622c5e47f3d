// Stand-in for Minecraft 1.19.4 (client/render/entity/EntityRenderer), intermediary names; plain behaviour only.
package net.minecraft;

// client/render/entity/EntityRenderer
public abstract class class_897<T extends class_1297> {
	protected final class_898 field_4676; // dispatcher
	public float field_4673; // shadowRadius
	protected float field_4672 = 1.0F; // shadowOpacity

	protected class_897(class_5617.class_5618 ctx) {
		this.field_4676 = ctx.method_32166();
	}

	// getTexture
	public abstract class_2960 method_3931(T entity);

	// render: the base draws nothing (the game draws the name tag here)
	public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
	}
}
