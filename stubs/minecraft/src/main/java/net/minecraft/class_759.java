// Stand-in for Minecraft 1.19.4 (client/render/item/HeldItemRenderer), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joml.Matrix4f;

// client/render/item/HeldItemRenderer: draws nothing, remembers each item it was asked to draw
public class class_759 {
	/** Stand-in: one item render call. */
	public record RenderedItem(class_1309 entity, class_1799 stack, class_811 mode, boolean leftHanded, Matrix4f pose, class_4597 vertexConsumers, int light) {
	}

	private final List<RenderedItem> rendered = new ArrayList<>();

	// renderItem: an empty stack draws nothing
	public void method_3233(class_1309 entity, class_1799 stack, class_811 mode, boolean leftHanded, class_4587 matrices, class_4597 vertexConsumers, int light) {
		if (stack == null || stack.method_7960()) {
			return;
		}
		rendered.add(new RenderedItem(entity, stack.method_7972(), mode, leftHanded, new Matrix4f(matrices.method_23760().method_23761()), vertexConsumers, light));
	}

	/** Stand-in: the items drawn so far. */
	public List<RenderedItem> getRendered() { return Collections.unmodifiableList(rendered); }

	/** Stand-in: forgets the items drawn. */
	public void clear() { rendered.clear(); }
}
