// Stand-in for Minecraft 1.19.4 (entity/ai/control/LookControl), intermediary names; plain behaviour only.
package net.minecraft;

// entity/ai/control/LookControl: remembers where the mob looks and turns its head toward it
public class class_1333 {
	protected final class_1308 field_6361; // entity
	private double lookX, lookY, lookZ;
	private float maxYawChange, maxPitchChange;
	private boolean active;
	private class_1297 lookTarget;
	private float headYaw, headPitch;

	public class_1333(class_1308 entity) {
		this.field_6361 = entity;
	}

	public void method_35111(class_1297 entity) { // lookAt
		method_6226(entity, field_6361.method_5986(), field_6361.method_5978());
	}

	public void method_6226(class_1297 entity, float maxYawChange, float maxPitchChange) { // lookAt
		if (entity == null) return;
		double eyeY = entity instanceof class_1309 ? entity.method_23320() : (entity.method_5829().field_1322 + entity.method_5829().field_1325) / 2.0;
		method_6230(entity.method_23317(), eyeY, entity.method_23321(), maxYawChange, maxPitchChange);
		this.lookTarget = entity;
	}

	public void method_20248(double x, double y, double z) { // lookAt
		method_6230(x, y, z, field_6361.method_5986(), field_6361.method_5978());
	}

	public void method_6230(double x, double y, double z, float maxYawChange, float maxPitchChange) { // lookAt
		this.lookX = x;
		this.lookY = y;
		this.lookZ = z;
		this.maxYawChange = maxYawChange;
		this.maxPitchChange = maxPitchChange;
		this.active = true;
		this.lookTarget = null;
		// Turns at once; in Minecraft only tick turns the head, and two ticks after the last
		// lookAt it goes back to the body yaw.
		turnHead();
	}

	/** tick: keeps turning the head toward the remembered point while looking. */
	public void method_6231() { // tick
		if (active) turnHead();
	}

	public double method_6225() { return lookX; } // getLookX
	public double method_6227() { return lookY; } // getLookY
	public double method_6228() { return lookZ; } // getLookZ

	/** Stand-in: whether a look point has been set. */
	public boolean isActive() { return active; }
	/** Stand-in: the entity last looked at (null when looking at a point). */
	public class_1297 getLookTarget() { return lookTarget; }
	/** Stand-in: the head yaw this control turned to (degrees). */
	public float getHeadYaw() { return headYaw; }
	/** Stand-in: the head pitch this control turned to (degrees). */
	public float getHeadPitch() { return headPitch; }

	private void turnHead() {
		class_1308 mob = field_6361;
		double dx = lookX - mob.method_23317(), dy = lookY - mob.method_23320(), dz = lookZ - mob.method_23321();
		double horizontal = Math.sqrt(dx * dx + dz * dz);
		if (Math.abs(dx) > 1.0E-5 || Math.abs(dz) > 1.0E-5) {
			float targetYaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0);
			headYaw = step(headYaw, targetYaw, maxYawChange);
		}
		if (horizontal > 1.0E-5 || Math.abs(dy) > 1.0E-5) {
			float targetPitch = (float) -Math.toDegrees(Math.atan2(dy, horizontal));
			headPitch = step(headPitch, targetPitch, maxPitchChange);
		}
	}

	/** Turns from {@code from} toward {@code to} by at most {@code max} degrees (a max of 0 or less turns at once). */
	private static float step(float from, float to, float max) {
		float delta = to - from;
		while (delta < -180.0F) delta += 360.0F;
		while (delta >= 180.0F) delta -= 360.0F;
		// Unlike Minecraft, where a max of 0 keeps the head still.
		if (max > 0.0F) delta = Math.max(-max, Math.min(max, delta));
		return from + delta;
	}
}
