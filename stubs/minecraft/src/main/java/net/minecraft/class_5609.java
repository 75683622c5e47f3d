// Stand-in for Minecraft 1.19.4 (client/model/ModelData), intermediary names; plain behaviour only.
package net.minecraft;

// client/model/ModelData: the root of a part tree to bake
public class class_5609 {
	private final class_5610 root = new class_5610(java.util.List.of(), class_5603.NONE);

	public class_5610 method_32111() { return root; } // getRoot
}
