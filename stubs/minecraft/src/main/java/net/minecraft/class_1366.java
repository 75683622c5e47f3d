// Stand-in for Minecraft 1.19.4 (entity/ai/goal/MeleeAttackGoal), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.EnumSet;

// entity/ai/goal/MeleeAttackGoal: walks to the mob's target and hits it when in reach
public class class_1366 extends class_1352 {
	protected final class_1314 field_6503; // mob
	private final double speed;
	private final boolean pauseWhenMobIdle;
	private int updateCountdownTicks;
	private int cooldown;

	public class_1366(class_1314 mob, double speed, boolean pauseWhenMobIdle) {
		this.field_6503 = mob;
		this.speed = speed;
		this.pauseWhenMobIdle = pauseWhenMobIdle;
		this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
	}

	@Override
	public boolean method_6264() { // canStart
		class_1309 target = field_6503.method_5968();
		return target != null && target.method_5805();
	}

	@Override
	public boolean method_6266() { // shouldContinue
		class_1309 target = field_6503.method_5968();
		if (target == null || !target.method_5805() || target.method_7325()) return false;
		// With pauseWhenMobIdle this stub keeps going, while Minecraft still needs the target in
		// walk-target range and not a creative or spectator player.
		return pauseWhenMobIdle || !field_6503.method_5942().method_6357();
	}

	@Override
	public void method_6269() { // start
		field_6503.method_5942().method_6335(field_6503.method_5968(), speed);
		updateCountdownTicks = 0;
		cooldown = 0;
	}

	@Override
	public void method_6270() { // stop
		field_6503.method_5942().method_6340();
	}

	@Override
	public boolean method_38846() { return true; } // shouldRunEveryTick

	/** tick: looks at the target, walks toward it again every 4-10 ticks, and attacks it in reach every 20 ticks. */
	@Override
	public void method_6268() { // tick
		class_1309 target = field_6503.method_5968();
		if (target == null) return;
		field_6503.method_5988().method_6226(target, 30.0F, 30.0F);
		double distance = field_6503.method_5858(target);
		updateCountdownTicks = Math.max(updateCountdownTicks - 1, 0);
		if (updateCountdownTicks <= 0) {
			updateCountdownTicks = 4 + field_6503.method_6051().method_43048(7);
			field_6503.method_5942().method_6335(target, speed);
		}
		cooldown = Math.max(cooldown - 1, 0);
		method_6288(target, distance);
	}

	/** attack: when the target is within reach and the cooldown is over, tryAttack and restart the 20-tick cooldown. */
	protected void method_6288(class_1309 target, double squaredDistance) { // attack
		if (squaredDistance <= method_6289(target) && cooldown <= 0) {
			cooldown = method_38847(20);
			field_6503.method_6121(target);
		}
	}

	/** getSquaredMaxAttackDistance: (2 × mob width)² + target width. */
	protected double method_6289(class_1309 target) { // getSquaredMaxAttackDistance
		double reach = field_6503.method_17681() * 2.0F;
		return reach * reach + target.method_17681();
	}
}
