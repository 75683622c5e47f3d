// Stand-in for Minecraft 1.19.4 (fluid/FluidState), intermediary names; plain behaviour only.
package net.minecraft;

// fluid/FluidState: the stand-in knows three, empty, still water and still lava
public final class class_3610 {
	/** Stand-in: no fluid. */
	public static final class_3610 EMPTY = new class_3610("empty", null);
	/** Stand-in: a water source. */
	public static final class_3610 WATER = new class_3610("water", class_3486.field_15517);
	/** Stand-in: a lava source. */
	public static final class_3610 LAVA = new class_3610("lava", class_3486.field_15518);

	private final String name;
	private final class_6862<class_3610> tag;

	private class_3610(String name, class_6862<class_3610> tag) {
		this.name = name;
		this.tag = tag;
	}

	public boolean method_15767(class_6862<class_3610> tag) { return this.tag != null && this.tag.equals(tag); } // isIn
	public boolean method_15769() { return this == EMPTY; } // isEmpty
	public boolean method_15771() { return this != EMPTY; } // isStill

	@Override
	public String toString() { return "FluidState[" + name + "]"; }
}
