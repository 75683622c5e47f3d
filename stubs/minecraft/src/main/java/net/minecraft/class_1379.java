// Stand-in for Minecraft 1.19.4 (entity/ai/goal/WanderAroundGoal), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.EnumSet;

// entity/ai/goal/WanderAroundGoal: now and then walks to a random spot nearby
public class class_1379 extends class_1352 {
	/** Stand-in: the default chance (1 in 120 game ticks). */
	public static final int DEFAULT_CHANCE = 120;
	protected final class_1314 field_6566; // mob
	protected final double speed;
	protected int chance;
	private double targetX, targetY, targetZ;

	public class_1379(class_1314 mob, double speed) {
		this(mob, speed, DEFAULT_CHANCE);
	}

	public class_1379(class_1314 mob, double speed, int chance) {
		this.field_6566 = mob;
		this.speed = speed;
		this.chance = chance;
		this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
	}

	/** canStart: with chance 1 in toGoalTicks(chance) per goal update, picks a wander target. */
	@Override
	public boolean method_6264() { // canStart
		if (field_6566.method_5782()) return false;
		// Unlike Minecraft, there is no ignore-chance flag and no despawn-counter check before
		// this roll.
		if (field_6566.method_6051().method_43048(method_38848(chance)) != 0) return false;
		class_243 target = method_6302();
		if (target == null) return false;
		targetX = target.field_1352;
		targetY = target.field_1351;
		targetZ = target.field_1350;
		return true;
	}

	/** getWanderTarget: a random point within 10 blocks horizontally and 7 vertically. */
	protected class_243 method_6302() { // getWanderTarget
		return class_5532.method_31510(field_6566, 10, 7);
	}

	@Override
	public boolean method_6266() { // shouldContinue
		return !field_6566.method_5942().method_6357() && !field_6566.method_5782();
	}

	@Override
	public void method_6269() { // start
		field_6566.method_5942().method_6337(targetX, targetY, targetZ, speed);
	}

	@Override
	public void method_6270() { // stop
		field_6566.method_5942().method_6340();
	}
}
