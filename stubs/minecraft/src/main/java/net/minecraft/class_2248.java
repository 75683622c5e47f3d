// Stand-in for Minecraft 1.19.4 (block/Block), intermediary names; plain behaviour only.
package net.minecraft;

// block/Block: a material, one default state, an optional block entity and fluid
public class class_2248 extends class_4970 implements class_1935 {
	private final class_2680 defaultState = new class_2680(this);

	/** Stand-in: a block of this material (the game takes AbstractBlock.Settings). */
	public class_2248(class_3614 material) {
		super(material);
	}

	/** Stand-in: a stone-like (solid) block. */
	public class_2248() {
		this(class_3614.field_15914);
	}

	public final class_2680 method_9564() { return defaultState; } // getDefaultState

	/** Stand-in: the fluid in this block (empty unless it is a fluid block). */
	public class_3610 fluidState() { return class_3610.EMPTY; }

	/** Stand-in: the block entity a world makes when this block is placed (BlockEntityProvider), or null. */
	public class_2586 createBlockEntity(class_2338 pos, class_2680 state) { return null; }

	// asItem: the stand-in blocks have no item form
	public class_1792 method_8389() { return null; }

	@Override
	public String toString() {
		boolean registered = class_7923.field_41175.method_10206(this) >= 0;
		// Gives the bare id, unlike the game's "Block{id}".
		return registered ? class_7923.field_41175.method_10221(this).toString() : getClass().getSimpleName();
	}
}
