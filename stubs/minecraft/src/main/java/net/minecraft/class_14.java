// Stand-in for Minecraft 1.19.4 (entity/ai/pathing/LandPathNodeMaker), intermediary names; plain behaviour only.
package net.minecraft;

// entity/ai/pathing/LandPathNodeMaker
public class class_14 {
	/**
	 * getLandNodeType: BLOCKED (field_22) when the block at pos is not air, WALKABLE (field_12) when it
	 * is air over a non-air block, OPEN (field_7) when both are air. A missing block state counts as air.
	 * The position is left where it was.
	 */
	public static class_7 method_23476(class_1922 world, class_2338.class_2339 pos) { // getLandNodeType
		// Minecraft tells apart many more node types here.
		if (!isAir(world.method_8320(pos))) return class_7.field_22;
		return isAir(world.method_8320(pos.method_10074())) ? class_7.field_7 : class_7.field_12;
	}

	private static boolean isAir(class_2680 state) {
		return state == null || state.method_26215();
	}
}
