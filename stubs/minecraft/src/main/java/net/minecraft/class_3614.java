// Stand-in for Minecraft 1.19.4 (block/Material), intermediary names; plain behaviour only.
package net.minecraft;

// block/Material: whether a block of it blocks movement, is a liquid, can be replaced
public final class class_3614 {
	public static final class_3614 field_15959 = new class_3614("air", false, false, true); // AIR
	public static final class_3614 field_15914 = new class_3614("stone", true, false, false); // STONE
	public static final class_3614 field_15945 = new class_3614("solid_organic", true, false, false); // SOLID_ORGANIC
	public static final class_3614 field_15935 = new class_3614("plant", false, false, false); // PLANT
	public static final class_3614 field_15956 = new class_3614("replaceable_plant", false, false, true); // REPLACEABLE_PLANT
	public static final class_3614 field_15923 = new class_3614("leaves", true, false, false); // LEAVES
	public static final class_3614 field_15920 = new class_3614("water", false, true, true); // WATER
	public static final class_3614 field_15922 = new class_3614("lava", false, true, true); // LAVA
	public static final class_3614 field_15943 = new class_3614("fire", false, false, true); // FIRE

	private final String name;
	private final boolean blocksMovement;
	private final boolean liquid;
	private final boolean replaceable;

	/** Stand-in: a material with these three flags; the name is for toString only. */
	public class_3614(String name, boolean blocksMovement, boolean liquid, boolean replaceable) {
		this.name = name;
		this.blocksMovement = blocksMovement;
		this.liquid = liquid;
		this.replaceable = replaceable;
	}

	public boolean method_15801() { return blocksMovement; } // blocksMovement
	public boolean method_15797() { return liquid; } // isLiquid
	/**
	 * Reads the movement flag; the game keeps a separate solid flag.
	 */
	public boolean method_15799() { return blocksMovement; } // isSolid
	public boolean method_15800() { return replaceable; } // isReplaceable

	@Override
	public String toString() { return "Material[" + name + "]"; }
}
