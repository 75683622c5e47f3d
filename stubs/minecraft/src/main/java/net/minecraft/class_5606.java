// Stand-in for Minecraft 1.19.4 (client/model/ModelPartBuilder), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// client/model/ModelPartBuilder: cuboids with the texture origin set before each
public class class_5606 {
	/** Stand-in: one cuboid as built (the game's ModelCuboidData). */
	public record CuboidData(int u, int v, float x, float y, float z, float sizeX, float sizeY, float sizeZ, float dilation) {
	}

	private final List<CuboidData> cuboids = new ArrayList<>();
	private int u;
	private int v;

	public static class_5606 method_32108() { return new class_5606(); } // create

	// uv
	public class_5606 method_32101(int u, int v) {
		this.u = u;
		this.v = v;
		return this;
	}

	// cuboid
	public class_5606 method_32098(float x, float y, float z, float sizeX, float sizeY, float sizeZ, class_5605 dilation) {
		// Only the x growth is recorded, unlike the game, which keeps the growth on each axis.
		cuboids.add(new CuboidData(u, v, x, y, z, sizeX, sizeY, sizeZ, dilation.getRadius()));
		return this;
	}

	// cuboid
	public class_5606 method_32097(float x, float y, float z, float sizeX, float sizeY, float sizeZ) {
		return method_32098(x, y, z, sizeX, sizeY, sizeZ, class_5605.field_27715);
	}

	/** Stand-in: the cuboids built. */
	public List<CuboidData> getCuboids() { return Collections.unmodifiableList(cuboids); }
}
