// Stand-in for Minecraft 1.19.4 (world/CollisionView), intermediary names; plain behaviour only.
package net.minecraft;

// world/CollisionView
public interface class_1941 extends class_1922 {
	// isSpaceEmpty: no block with a collision shape overlaps the box
	default boolean method_8587(class_1297 entity, class_238 box) {
		// Only blocks, tested as whole cubes; the game also counts entity collisions.
		return class_1922.positionsIn(box).allMatch(pos -> {
			class_2680 state = method_8320(pos);
			return state.method_26220(this, pos).method_1110() || !new class_238(pos).method_994(box);
		});
	}

	// isSpaceEmpty
	default boolean method_18026(class_238 box) { return method_8587(null, box); }
}
