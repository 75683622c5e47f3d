// Stand-in for Minecraft 1.19.4 (block/SculkShriekerBlock), intermediary names; plain behaviour only.
package net.minecraft;

// block/SculkShriekerBlock
public class class_7268 extends class_2248 {
	public class_7268() {
		super(class_3614.field_15914);
	}
}
