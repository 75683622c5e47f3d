// Stand-in for Minecraft 1.19.4 (block/FluidBlock), intermediary names; plain behaviour only.
package net.minecraft;

// block/FluidBlock: a block holding a fluid (water or lava)
public class class_2404 extends class_2248 {
	private final class_3610 fluid;

	/** Stand-in: a fluid block holding this fluid state (class_3610.WATER or LAVA). */
	public class_2404(class_3610 fluid) {
		super(fluid == class_3610.LAVA ? class_3614.field_15922 : class_3614.field_15920);
		this.fluid = fluid;
	}

	@Override
	public class_3610 fluidState() { return fluid; }
}
