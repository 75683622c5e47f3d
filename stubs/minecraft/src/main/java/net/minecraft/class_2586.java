// Stand-in for Minecraft 1.19.4 (block/entity/BlockEntity), intermediary names; plain behaviour only.
package net.minecraft;

// block/entity/BlockEntity: data attached to a block position
public class class_2586 {
	protected final class_2338 field_11867; // pos
	private class_2680 cachedState;
	private int dirtyCount;

	/** Stand-in: the game's constructor also takes the BlockEntityType. */
	public class_2586(class_2338 pos, class_2680 state) {
		this.field_11867 = pos.method_10062();
		this.cachedState = state;
	}

	public class_2338 method_11016() { return field_11867; } // getPos
	public class_2680 method_11010() { return cachedState; } // getCachedState

	/**
	 * Only counts; the game marks the chunk unsaved.
	 */
	public void method_5431() { dirtyCount++; } // markDirty

	/** Stand-in: how many times markDirty was called. */
	public int getDirtyCount() { return dirtyCount; }
}
