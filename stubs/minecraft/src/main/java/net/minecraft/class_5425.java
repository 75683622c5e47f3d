// Stand-in for Minecraft 1.19.4 (world/ServerWorldAccess), intermediary names; plain behaviour only.
package net.minecraft;

// world/ServerWorldAccess
public interface class_5425 extends class_1936 {
	class_3218 method_8410(); // toServerWorld
}
