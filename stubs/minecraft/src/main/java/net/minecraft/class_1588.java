// Stand-in for Minecraft 1.19.4 (entity/mob/HostileEntity), intermediary names; plain behaviour only.
package net.minecraft;

// entity/mob/HostileEntity
public abstract class class_1588 extends class_1314 implements class_1569 {
	protected class_1588(class_1299<? extends class_1588> type, class_1937 world) {
		super(type, world);
	}

	public static class_5132.class_5133 method_26918() { return class_1308.method_26828().method_26867(class_5134.field_23721); } // createHostileAttributes
}
