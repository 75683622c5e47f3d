// Stand-in for Minecraft 1.19.4 (client/render/VertexConsumerProvider), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// client/render/VertexConsumerProvider: gives the vertex consumer of a render layer
public interface class_4597 {
	class_4588 getBuffer(class_1921 layer);

	/** Stand-in: an immediate provider that keeps one recording consumer per layer, in first-use order. */
	class Recording implements class_4597 {
		private final Map<class_1921, class_4588.Recording> buffers = new LinkedHashMap<>();

		@Override
		public class_4588 getBuffer(class_1921 layer) {
			return buffers.computeIfAbsent(layer, l -> new class_4588.Recording());
		}

		/** The layers asked for, in order. */
		public List<class_1921> getLayers() { return new ArrayList<>(buffers.keySet()); }

		/** The textures of the layers asked for, in order. */
		public List<class_2960> getTextures() {
			List<class_2960> textures = new ArrayList<>();
			for (class_1921 layer : buffers.keySet()) textures.add(layer.getTexture());
			return textures;
		}

		/** The recording consumer of a layer, or null when it was never asked for. */
		public class_4588.Recording get(class_1921 layer) { return buffers.get(layer); }

		public Map<class_1921, class_4588.Recording> getBuffers() { return Collections.unmodifiableMap(buffers); }

		public void clear() { buffers.clear(); }
	}
}
