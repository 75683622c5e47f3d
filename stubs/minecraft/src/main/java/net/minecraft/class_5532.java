// Stand-in for Minecraft 1.19.4 (entity/ai/NoPenaltyTargeting), intermediary names; plain behaviour only.
package net.minecraft;

// entity/ai/NoPenaltyTargeting: random walk targets around a mob. The stand-in has no terrain to
// score, so a target keeps the mob's height (inside the vertical range) and is never refused.
public class class_5532 {
	/** find: a random block-centred point within horizontalRange of the mob (at least one block away). */
	public static class_243 method_31510(class_1314 mob, int horizontalRange, int verticalRange) { // find
		class_5819 random = mob.method_6051();
		int range = Math.max(1, horizontalRange);
		for (int tries = 0; tries < 10; tries++) {
			int dx = random.method_43048(2 * range + 1) - range;
			int dz = random.method_43048(2 * range + 1) - range;
			if (dx == 0 && dz == 0) continue;
			return blockCentre(mob, dx, dz);
		}
		// The game returns null when it finds no target; this stub instead falls back to range
		// blocks east.
		return blockCentre(mob, range, 0);
	}

	/** findFrom: a random point within horizontalRange of the mob, on the side away from {@code fromPos}. */
	public static class_243 method_31511(class_1314 mob, int horizontalRange, int verticalRange, class_243 fromPos) { // findFrom
		class_5819 random = mob.method_6051();
		double ax = mob.method_23317() - fromPos.field_1352, az = mob.method_23321() - fromPos.field_1350;
		double length = Math.sqrt(ax * ax + az * az);
		double angle = length < 1.0E-6 ? random.method_43058() * 2.0 * Math.PI : Math.atan2(az, ax);
		// within 45 degrees either side of the direction away from fromPos, half to full range away
		angle += (random.method_43058() - 0.5) * (Math.PI / 2.0);
		int range = Math.max(1, horizontalRange);
		double distance = range / 2.0 + random.method_43058() * (range / 2.0);
		int dx = (int) Math.round(Math.cos(angle) * distance);
		int dz = (int) Math.round(Math.sin(angle) * distance);
		return blockCentre(mob, dx, dz);
	}

	private static class_243 blockCentre(class_1314 mob, int dx, int dz) {
		class_2338 pos = mob.method_24515();
		return new class_243(pos.method_10263() + dx + 0.5, pos.method_10264(), pos.method_10260() + dz + 0.5);
	}
}
