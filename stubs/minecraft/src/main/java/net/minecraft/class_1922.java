// Stand-in for Minecraft 1.19.4 (world/BlockView), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.stream.IntStream;
import java.util.stream.Stream;

// world/BlockView: block states, fluids and block entities by position
public interface class_1922 extends class_5539 {
	class_2680 method_8320(class_2338 pos); // getBlockState
	class_2586 method_8321(class_2338 pos); // getBlockEntity
	default class_3610 method_8316(class_2338 pos) { return method_8320(pos).method_26227(); } // getFluidState

	// getStatesInBox: the states of every block position the box overlaps
	default Stream<class_2680> method_29546(class_238 box) {
		return positionsIn(box).map(this::method_8320);
	}

	/** Stand-in: every block position a box overlaps (BlockPos.stream(box) in the game). */
	static Stream<class_2338> positionsIn(class_238 box) {
		// Ends at ceil(max) - 1, not the game's floor(max), so a maxX of 2.0 leaves out x = 2.
		int x0 = class_3532.method_15357(box.field_1323), x1 = (int) Math.ceil(box.field_1320) - 1;
		int y0 = class_3532.method_15357(box.field_1322), y1 = (int) Math.ceil(box.field_1325) - 1;
		int z0 = class_3532.method_15357(box.field_1321), z1 = (int) Math.ceil(box.field_1324) - 1;
		return IntStream.rangeClosed(x0, Math.max(x0, x1)).boxed().flatMap(x ->
			IntStream.rangeClosed(y0, Math.max(y0, y1)).boxed().flatMap(y ->
				IntStream.rangeClosed(z0, Math.max(z0, z1)).mapToObj(z -> new class_2338(x, y, z))));
	}
}
