// Stand-in for Minecraft 1.19.4 (particle/DustParticleEffect), intermediary names; plain behaviour only.
package net.minecraft;

import org.joml.Vector3f;

// particle/DustParticleEffect: a coloured dust particle
public class class_2390 implements class_2394 {
	private final Vector3f color;
	private final float scale;

	public class_2390(Vector3f color, float scale) {
		this.color = new Vector3f(color);
		this.scale = scale;
	}

	/** Stand-in: the colour. */
	public Vector3f getColor() { return new Vector3f(color); }

	/** Stand-in: the size. */
	public float getScale() { return scale; }
}
