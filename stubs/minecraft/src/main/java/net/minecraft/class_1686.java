// Stand-in for Minecraft 1.19.4 (entity/projectile/thrown/PotionEntity), intermediary names; plain behaviour only.
package net.minecraft;

// entity/projectile/thrown/PotionEntity (a ThrownItemEntity in the game; the stand-in skips those levels)
public class class_1686 extends class_1676 implements class_3856 {
	private class_1799 stack;

	public class_1686(class_1299<? extends class_1686> type, class_1937 world) {
		super(type, world);
	}

	@Override
	protected void method_5693() { } // initDataTracker

	public void method_16940(class_1799 stack) { this.stack = stack; } // setItem

	@Override
	public class_1799 method_7495() { return stack == null ? class_1799.field_8037 : stack; } // getStack
}
