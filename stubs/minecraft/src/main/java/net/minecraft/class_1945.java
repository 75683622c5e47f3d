// Stand-in for Minecraft 1.19.4 (world/ModifiableWorld), intermediary names; plain behaviour only.
package net.minecraft;

// world/ModifiableWorld
public interface class_1945 {
	boolean method_8652(class_2338 pos, class_2680 state, int flags); // setBlockState
	boolean method_8649(class_1297 entity); // spawnEntity
}
