// Stand-in for Minecraft 1.19.4 (client/render/entity/MobEntityRenderer), intermediary names; plain behaviour only.
package net.minecraft;

// client/render/entity/MobEntityRenderer (the leash is not drawn by this host)
public abstract class class_927<T extends class_1308, M extends class_583<T>> extends class_922<T, M> {
	public class_927(class_5617.class_5618 ctx, M model, float shadowRadius) {
		super(ctx, model, shadowRadius);
	}
}
