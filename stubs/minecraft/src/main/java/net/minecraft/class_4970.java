// Stand-in for Minecraft 1.19.4 (block/AbstractBlock), intermediary names; plain behaviour only.
package net.minecraft;

// block/AbstractBlock: a block's material; its state class
public abstract class class_4970 {
	protected final class_3614 material;

	protected class_4970(class_3614 material) {
		this.material = material;
	}

	// block/AbstractBlock$AbstractBlockState: the state of a block (the stand-in has one state per block, no properties)
	public static abstract class class_4971 {
		private final class_2248 block;

		protected class_4971(class_2248 block) {
			this.block = block;
		}

		public class_2248 method_26204() { return block; } // getBlock
		public class_3614 method_26207() { return block.material; } // getMaterial
		public boolean method_27852(class_2248 other) { return block == other; } // isOf
		public boolean method_26215() { return block.material == class_3614.field_15959; } // isAir
		public boolean method_51366() { return block.material.method_15801(); } // blocksMovement
		public class_3610 method_26227() { return block.fluidState(); } // getFluidState

		// getCollisionShape: a full cube for a material that blocks movement, else empty
		public class_265 method_26220(class_1922 world, class_2338 pos) {
			return block.material.method_15801() ? class_265.FULL_CUBE : class_265.EMPTY;
		}

		// allowsSpawning: a mob may stand on it when it is solid
		public boolean method_26170(class_1922 world, class_2338 pos, class_1299<?> type) {
			return block.material.method_15801();
		}

		@Override
		public String toString() { return "Block{" + block + "}"; }
	}
}
