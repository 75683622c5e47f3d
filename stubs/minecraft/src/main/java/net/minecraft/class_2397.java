// Stand-in for Minecraft 1.19.4 (block/LeavesBlock), intermediary names; plain behaviour only.
package net.minecraft;

// block/LeavesBlock
public class class_2397 extends class_2248 {
	public class_2397() {
		super(class_3614.field_15923);
	}
}
