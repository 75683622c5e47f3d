// Stand-in for Minecraft 1.19.4 (client/render/VertexConsumer), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joml.Matrix4f;

/**
 * client/render/VertexConsumer: where drawing goes. This host makes no vertices: a model part
 * hands itself over instead, and the recording consumer keeps what it was given.
 */
public interface class_4588 {
	/** Stand-in: a model part was drawn at this pose, light, overlay and colour. */
	void drawPart(class_630 part, Matrix4f pose, int light, int overlay, float red, float green, float blue, float alpha);

	/** Stand-in: one drawn part. */
	record DrawnPart(class_630 part, String name, Matrix4f pose, int light, int overlay, float red, float green, float blue, float alpha) {
	}

	/** Stand-in: a consumer that records the parts drawn into it. */
	class Recording implements class_4588 {
		private final List<DrawnPart> parts = new ArrayList<>();

		@Override
		public void drawPart(class_630 part, Matrix4f pose, int light, int overlay, float red, float green, float blue, float alpha) {
			parts.add(new DrawnPart(part, part.getName(), new Matrix4f(pose), light, overlay, red, green, blue, alpha));
		}

		public List<DrawnPart> getParts() { return Collections.unmodifiableList(parts); }

		/** The names of the parts drawn, in order. */
		public List<String> getPartNames() {
			List<String> names = new ArrayList<>();
			for (DrawnPart p : parts) names.add(p.name());
			return names;
		}

		public void clear() { parts.clear(); }
	}
}
