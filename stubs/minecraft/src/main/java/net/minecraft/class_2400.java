// Stand-in for Minecraft 1.19.4 (particle/DefaultParticleType), intermediary names; plain behaviour only.
package net.minecraft;

// particle/DefaultParticleType: a particle with no parameters, named by its id
public class class_2400 implements class_2394 {
	private final class_2960 id;

	/** Stand-in constructor: the game takes an alwaysShow flag and registers the type. */
	public class_2400(class_2960 id) {
		this.id = id;
	}

	/** Stand-in: the particle's id. */
	public class_2960 getId() { return id; }

	@Override
	public String toString() { return "Particle[" + id + "]"; }
}
