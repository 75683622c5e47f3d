// Stand-in for Minecraft 1.19.4 (entity/ItemEntity), intermediary names; plain behaviour only.
package net.minecraft;

// entity/ItemEntity: a dropped stack lying in the world; it disappears after 6000 ticks
public class class_1542 extends class_1297 {
	private class_1799 stack = class_1799.field_8037;
	private int pickupDelay;

	public class_1542(class_1299<? extends class_1542> type, class_1937 world) {
		super(type, world);
	}

	public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
		this(class_1299.field_6052, world);
		method_5814(x, y, z);
		method_6979(stack);
	}

	@Override
	protected void method_5693() { } // initDataTracker

	public class_1799 method_6983() { return stack; } // getStack
	public void method_6979(class_1799 stack) { this.stack = stack; } // setStack
	public void method_6988() { pickupDelay = 10; } // setToDefaultPickupDelay
	public void method_6982(int ticks) { pickupDelay = ticks; } // setPickupDelay
	public boolean method_6977() { return pickupDelay > 0; } // cannotPickup

	@Override
	public void method_5773() { // tick
		super.method_5773();
		if (pickupDelay > 0) pickupDelay--;
		// Uses the general entity age, not the game's separate item age; this tick also skips
		// gravity and merging.
		if (!method_37908().field_9236 && field_6012 >= 6000) method_31472();
	}

	@Override
	protected void method_5652(class_2487 nbt) {
		// Saves no health or age, unlike the game.
		nbt.method_10569("PickupDelay", pickupDelay);
		if (!stack.method_7960()) nbt.method_10566("Item", stack.method_7953(new class_2487()));
	}

	@Override
	protected void method_5749(class_2487 nbt) {
		pickupDelay = nbt.method_10550("PickupDelay");
		if (nbt.method_10545("Item")) stack = class_1799.method_7915(nbt.method_10562("Item"));
	}

	@Override
	public String toString() { return "ItemEntity[" + stack + " at " + method_19538() + "]"; }
}
