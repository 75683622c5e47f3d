// Stand-in for Minecraft 1.19.4 (client/render/entity/EntityRenderDispatcher), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

// client/render/entity/EntityRenderDispatcher: the renderer of each entity type, and the shared parts
public class class_898 {
	private final class_5599 modelLoader;
	private final class_759 heldItemRenderer;
	private final Map<class_1299<?>, class_897<?>> renderers = new LinkedHashMap<>();
	private final Map<String, class_1007> playerRenderers = new LinkedHashMap<>();

	/** Stand-in constructor: the game makes these itself on resource reload. */
	public class_898(class_5599 modelLoader, class_759 heldItemRenderer) {
		this.modelLoader = modelLoader;
		this.heldItemRenderer = heldItemRenderer;
	}

	public class_759 method_43336() { return heldItemRenderer; } // getHeldItemRenderer

	/** Stand-in: the model loader the renderers are built from. */
	public class_5599 getModelLoader() { return modelLoader; }

	/** Stand-in: a context for building renderers. */
	public class_5617.class_5618 createContext() {
		return new class_5617.class_5618(this, modelLoader, heldItemRenderer);
	}

	/** Stand-in: sets the renderer of an entity type (the game builds them from the registered factories). */
	public void registerRenderer(class_1299<?> type, class_897<?> renderer) {
		renderers.put(type, renderer);
	}

	/** Stand-in: sets a player renderer by skin model name ("default" or "slim"). */
	public void registerPlayerRenderer(String model, class_1007 renderer) {
		playerRenderers.put(model, renderer);
	}

	/** Stand-in: the renderers by entity type. */
	public Map<class_1299<?>, class_897<?>> getRenderers() { return Collections.unmodifiableMap(renderers); }

	/** Stand-in: the player renderers by skin model name. */
	public Map<String, class_1007> getPlayerRenderers() { return Collections.unmodifiableMap(playerRenderers); }

	// getRenderer: players use the "default" player renderer
	@SuppressWarnings("unchecked")
	public <T extends class_1297> class_897<? super T> method_3953(T entity) {
		// Always the "default" renderer here; the game chooses by the player's skin model.
		if (entity instanceof class_742 && playerRenderers.containsKey("default")) {
			return (class_897<? super T>) (class_897<?>) playerRenderers.get("default");
		}
		return (class_897<? super T>) renderers.get(entity.method_5864());
	}

	// render: the entity's renderer at (x, y, z) relative to the camera
	public <E extends class_1297> void method_3954(E entity, double x, double y, double z, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
		class_897<? super E> renderer = method_3953(entity);
		if (renderer == null) {
			return;
		}
		// Only the renderer's own drawing; the game also offsets position and draws fire and
		// shadow.
		matrices.method_22903();
		matrices.method_22904(x, y, z);
		renderer.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
		matrices.method_22909();
	}
}
