// Stand-in for Minecraft 1.19.4 (block/BlockState), intermediary names; plain behaviour only.
package net.minecraft;

// block/BlockState: made once per block, by the block (class_2248.method_9564)
public class class_2680 extends class_4970.class_4971 {
	class_2680(class_2248 block) {
		super(block);
	}
}
