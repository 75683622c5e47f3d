// Stand-in for Minecraft 1.19.4 (client/render/entity/feature/FeatureRendererContext), intermediary names; plain behaviour only.
package net.minecraft;

// client/render/entity/feature/FeatureRendererContext: what a feature renderer draws over
public interface class_3883<T extends class_1297, M extends class_583<T>> {
	M method_4038(); // getModel

	class_2960 method_3931(T entity); // getTexture
}
