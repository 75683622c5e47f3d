// Stand-in for Minecraft 1.19.4 (entity/ai/goal/LookAroundGoal), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.EnumSet;

// entity/ai/goal/LookAroundGoal: now and then looks in a random direction for a second or two
public class class_1376 extends class_1352 {
	private final class_1308 mob;
	private double deltaX, deltaZ;
	private int lookTime;

	public class_1376(class_1308 mob) {
		this.mob = mob;
		this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
	}

	/** canStart: with chance 0.02. */
	@Override
	public boolean method_6264() { // canStart
		return mob.method_6051().method_43057() < 0.02F;
	}

	@Override
	public boolean method_6266() { // shouldContinue
		return lookTime >= 0;
	}

	@Override
	public void method_6269() { // start
		double angle = Math.PI * 2.0 * mob.method_6051().method_43058();
		deltaX = Math.cos(angle);
		deltaZ = Math.sin(angle);
		lookTime = 20 + mob.method_6051().method_43048(20);
	}

	@Override
	public boolean method_38846() { return true; } // shouldRunEveryTick

	@Override
	public void method_6268() { // tick
		lookTime--;
		mob.method_5988().method_20248(mob.method_23317() + deltaX, mob.method_23320(), mob.method_23321() + deltaZ);
	}
}
