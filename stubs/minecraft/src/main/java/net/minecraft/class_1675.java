// Stand-in for Minecraft 1.19.4 (entity/projectile/ProjectileUtil), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.function.Predicate;

// entity/projectile/ProjectileUtil
public final class class_1675 {
	// getCollision: where the entity's motion this tick takes it (from its position along its velocity)
	public static class_239 method_18074(class_1297 entity, Predicate<class_1297> predicate) {
		return method_18074(entity.method_19538(), entity, predicate, entity.method_18798(), entity.method_37908());
	}

	/**
	 * getCollision: the first block with a collision shape on the segment pos -> pos + velocity
	 * (BLOCK), then the entity (not this one, not removed or spectating, passing the predicate)
	 * whose box grown by 0.3 the segment crosses first before that block (ENTITY), else a MISS at
	 * the segment's end. The segment is sampled 32 times per block.
	 */
	public static class_239 method_18074(class_243 pos, class_1297 entity, Predicate<class_1297> predicate, class_243 velocity, class_1937 world) {
		class_243 end = pos.method_1019(velocity);
		class_239 result = world.raycastBlocks(pos, end, class_3959.class_242.field_1348);
		class_243 stop = result.method_17783() == class_239.class_240.field_1333 ? end : result.method_17784();
		class_243 d = stop.method_1020(pos);
		int steps = Math.max(1, (int) Math.ceil(d.method_1033() * 32.0));
		class_238 sweep = new class_238(pos.field_1352, pos.field_1351, pos.field_1350, stop.field_1352, stop.field_1351, stop.field_1350).method_1014(1.0);
		java.util.List<class_1297> candidates = world.method_8333(entity, sweep, e -> !e.method_7325() && (predicate == null || predicate.test(e)));
		if (!candidates.isEmpty()) {
			// Minecraft intersects each box exactly and takes the nearest hit, while this stub
			// samples points.
			for (int i = 0; i <= steps; i++) {
				class_243 p = pos.method_1019(d.method_1021((double) i / steps));
				for (class_1297 e : candidates) {
					class_238 box = e.method_5829().method_1014(0.3);
					if (p.field_1352 >= box.field_1323 && p.field_1352 <= box.field_1320
							&& p.field_1351 >= box.field_1322 && p.field_1351 <= box.field_1325
							&& p.field_1350 >= box.field_1321 && p.field_1350 <= box.field_1324) {
						return new class_3966(e, p);
					}
				}
			}
		}
		return result;
	}
}
