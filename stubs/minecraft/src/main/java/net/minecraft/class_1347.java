// Stand-in for Minecraft 1.19.4 (entity/ai/goal/SwimGoal), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.EnumSet;

// entity/ai/goal/SwimGoal: keeps the mob afloat while it is in water (the stand-in world has no water,
// so in practice this never starts)
public class class_1347 extends class_1352 {
	private final class_1308 mob;

	public class_1347(class_1308 mob) {
		this.mob = mob;
		this.method_6265(EnumSet.of(class_1352.class_4134.field_18407));
	}

	@Override
	public boolean method_6264() { // canStart
		return mob.method_5816();
	}

	@Override
	public boolean method_38846() { return true; } // shouldRunEveryTick

	/** tick: with chance 0.8, pushes the mob upward a little (a swim stroke). */
	@Override
	public void method_6268() { // tick
		// Minecraft sets the jump control active instead.
		if (mob.method_6051().method_43057() < 0.8F) mob.method_5762(0.0, 0.04, 0.0);
	}
}
