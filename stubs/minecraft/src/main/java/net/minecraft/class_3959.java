// Stand-in for Minecraft 1.19.4 (world/RaycastContext), intermediary names; plain behaviour only.
package net.minecraft;

// world/RaycastContext: a segment to trace through the blocks (class_1937.method_17742 traces it)
public class class_3959 {
	private final class_243 start;
	private final class_243 end;
	private final class_242 fluidHandling;
	private final class_1297 entity;

	/** Stand-in: the game's constructor also takes a ShapeType (the stand-in always uses collision shapes). */
	public class_3959(class_243 start, class_243 end, class_242 fluidHandling, class_1297 entity) {
		this.start = start;
		this.end = end;
		this.fluidHandling = fluidHandling;
		this.entity = entity;
	}

	public class_243 method_17750() { return start; } // getStart
	public class_243 method_17747() { return end; } // getEnd
	/** Stand-in: how fluids count for this trace. */
	public class_242 getFluidHandling() { return fluidHandling; }
	/** Stand-in: the entity tracing, or null. */
	public class_1297 getEntity() { return entity; }

	// world/RaycastContext$FluidHandling
	public static enum class_242 {
		field_1348, // NONE
		field_1345, // SOURCE_ONLY
		field_1347; // ANY

		/** Stand-in: whether a block holding this fluid stops the trace. */
		public boolean handled(class_3610 fluid) {
			// Here SOURCE_ONLY stops at flowing fluid too, unlike the game, which stops only at
			// still fluid.
			return this != field_1348 && !fluid.method_15769();
		}
	}
}
