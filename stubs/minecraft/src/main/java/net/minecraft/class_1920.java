// Stand-in for Minecraft 1.19.4 (world/BlockRenderView), intermediary names; plain behaviour only.
package net.minecraft;

// world/BlockRenderView
public interface class_1920 extends class_1922 {
	boolean method_8311(class_2338 pos); // isSkyVisible
}
