// Stand-in for Minecraft 1.19.4 (util/shape/VoxelShape), intermediary names; plain behaviour only.
package net.minecraft;

// util/shape/VoxelShape: the stand-in knows two shapes, empty and the full block
public class class_265 {
	/** Stand-in: the empty shape (VoxelShapes.empty()). */
	public static final class_265 EMPTY = new class_265(null);
	/** Stand-in: the full block shape (VoxelShapes.fullCube()). */
	public static final class_265 FULL_CUBE = new class_265(new class_238(0, 0, 0, 1, 1, 1));

	private final class_238 box;

	private class_265(class_238 box) {
		this.box = box;
	}

	public boolean method_1110() { return box == null; } // isEmpty

	// getBoundingBox
	public class_238 method_1107() {
		if (box == null) throw new UnsupportedOperationException("No bounds for empty shape.");
		return box;
	}

	@Override
	public String toString() { return box == null ? "VoxelShape[empty]" : "VoxelShape[full]"; }
}
