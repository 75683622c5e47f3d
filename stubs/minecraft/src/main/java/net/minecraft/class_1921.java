// Stand-in for Minecraft 1.19.4 (client/render/RenderLayer), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.Objects;

// client/render/RenderLayer: here only its kind and texture (and the glint scroll for energy swirl)
public class class_1921 {
	private final String name;
	private final class_2960 texture;
	private final float u;
	private final float v;

	/** Stand-in constructor: a layer kind, its texture and texture offset. */
	public class_1921(String name, class_2960 texture, float u, float v) {
		this.name = name;
		this.texture = texture;
		this.u = u;
		this.v = v;
	}

	// getEntityCutoutNoCull
	public static class_1921 method_23578(class_2960 texture) {
		// A new layer on each call, unlike the game, which caches one per texture; compare with
		// equals.
		return new class_1921("entity_cutout_no_cull", texture, 0, 0);
	}

	// getEyes
	public static class_1921 method_23026(class_2960 texture) {
		return new class_1921("eyes", texture, 0, 0);
	}

	// getEnergySwirl
	public static class_1921 method_23018(class_2960 texture, float x, float y) {
		return new class_1921("energy_swirl", texture, x, y);
	}

	/** Stand-in: the layer kind ("entity_cutout_no_cull", "eyes", "energy_swirl"). */
	public String getName() { return name; }

	/** Stand-in: the texture drawn with. */
	public class_2960 getTexture() { return texture; }

	/** Stand-in: the texture offset (energy swirl). */
	public float getU() { return u; }

	public float getV() { return v; }

	@Override
	public boolean equals(Object o) {
		return o instanceof class_1921 l && l.name.equals(name) && Objects.equals(l.texture, texture)
				&& Float.compare(l.u, u) == 0 && Float.compare(l.v, v) == 0;
	}

	@Override
	public int hashCode() {
		return Objects.hash(name, texture, u, v);
	}

	@Override
	public String toString() {
		return "RenderLayer[" + name + ":" + texture + "]";
	}
}
