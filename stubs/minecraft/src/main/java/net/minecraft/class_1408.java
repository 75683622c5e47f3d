// Stand-in for Minecraft 1.19.4 (entity/ai/pathing/EntityNavigation), intermediary names; plain behaviour only.
package net.minecraft;

// entity/ai/pathing/EntityNavigation: no path finding; the mob walks straight toward the target point
public abstract class class_1408 {
	/** Stand-in: the mob counts as arrived within this distance of the target. */
	public static final double ARRIVAL_DISTANCE = 0.5;
	protected final class_1308 field_6684; // entity
	protected final class_1937 field_6677; // world
	private double targetX, targetY, targetZ;
	private double speed;
	private boolean moving;

	public class_1408(class_1308 mob, class_1937 world) {
		this.field_6684 = mob;
		this.field_6677 = world;
	}

	public boolean method_6335(class_1297 entity, double speed) { // startMovingTo
		return method_6337(entity.method_23317(), entity.method_23318(), entity.method_23321(), speed);
	}

	public boolean method_6337(double x, double y, double z, double speed) { // startMovingTo
		this.targetX = x;
		this.targetY = y;
		this.targetZ = z;
		this.speed = speed;
		this.moving = true;
		// This is always true here, while Minecraft returns false when no path is found.
		return true;
	}

	/** tick: one straight step of speed × MOVEMENT_SPEED (or speed × 0.25 without that attribute), turning the mob's yaw. */
	public void method_6360() { // tick
		if (!moving) return;
		class_1308 mob = field_6684;
		double dx = targetX - mob.method_23317(), dy = targetY - mob.method_23318(), dz = targetZ - mob.method_23321();
		double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
		if (dist <= ARRIVAL_DISTANCE) {
			moving = false;
			return;
		}
		double attribute = class_5134.field_23719 == null ? 0.0 : mob.method_26825(class_5134.field_23719);
		double step = speed * (attribute > 0.0 ? attribute : 0.25);
		if (step > dist) step = dist;
		if (dx != 0.0 || dz != 0.0) {
			float yaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0);
			mob.method_36456(yaw);
			mob.field_6283 = yaw;
		}
		// Minecraft steers through the move control instead of setting the position.
		mob.method_5814(mob.method_23317() + dx / dist * step, mob.method_23318() + dy / dist * step, mob.method_23321() + dz / dist * step);
		if (dist - step <= ARRIVAL_DISTANCE) moving = false;
	}

	public boolean method_6357() { return !moving; } // isIdle

	public void method_6340() { moving = false; } // stop

	/** Stand-in: the point the mob is walking to (null when idle). */
	public class_243 getTargetPos() { return moving ? new class_243(targetX, targetY, targetZ) : null; }

	/** Stand-in: the speed multiplier of the last startMovingTo. */
	public double getSpeed() { return speed; }
}
