// Stand-in for Minecraft 1.19.4 (world/WorldView), intermediary names; plain behaviour only.
package net.minecraft;

// world/WorldView
public interface class_4538 extends class_1920, class_1941 {
	default boolean method_22347(class_2338 pos) { return method_8320(pos).method_26215(); } // isAir
	// getBiome
	class_6880<class_1959> method_23753(class_2338 pos);
	boolean method_8608(); // isClient
}
