// Stand-in for Minecraft 1.19.4 (client/render/entity/EntityRendererFactory), intermediary names; plain behaviour only.
package net.minecraft;

// client/render/entity/EntityRendererFactory
@FunctionalInterface
public interface class_5617<T extends class_1297> {
	class_897<T> create(class_5617.class_5618 ctx);

	// client/render/entity/EntityRendererFactory$Context: what renderers are built from
	public static class class_5618 {
		private final class_898 renderDispatcher;
		private final class_5599 modelLoader;
		private final class_759 heldItemRenderer;

		public class_5618(class_5599 modelLoader, class_759 heldItemRenderer) {
			this(null, modelLoader, heldItemRenderer);
		}

		public class_5618(class_898 renderDispatcher, class_5599 modelLoader, class_759 heldItemRenderer) {
			this.renderDispatcher = renderDispatcher;
			this.modelLoader = modelLoader;
			this.heldItemRenderer = heldItemRenderer;
		}

		public class_898 method_32166() { return renderDispatcher; } // getRenderDispatcher

		public class_630 method_32167(class_5601 layer) { return modelLoader.method_32072(layer); } // getPart

		public class_5599 method_32170() { return modelLoader; } // getModelLoader

		public class_759 method_43338() { return heldItemRenderer; } // getHeldItemRenderer
	}
}
