// Stand-in for Minecraft 1.19.4 (world/EntityView), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

// world/EntityView: entity and player look-ups
public interface class_1924 {
	// getOtherEntities: entities (not except) whose box intersects the box and that pass the predicate
	List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate);

	// getEntitiesByClass
	<T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate);

	// getPlayers
	List<? extends class_1657> method_18456();

	// getOtherEntities: as method_8333, spectators left out
	default List<class_1297> method_8335(class_1297 except, class_238 box) {
		return method_8333(except, box, e -> !e.method_7325());
	}

	// getNonSpectatingEntities
	default <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
		return method_8390(type, box, e -> !e.method_7325());
	}

	// getClosestPlayer: the closest player passing the predicate within maxDistance (any distance when negative)
	default class_1657 method_18459(double x, double y, double z, double maxDistance, Predicate<class_1297> predicate) {
		class_1657 closest = null;
		double best = -1.0;
		for (class_1657 player : method_18456()) {
			if (predicate != null && !predicate.test(player)) continue;
			double d = player.method_5649(x, y, z);
			if ((maxDistance < 0.0 || d < maxDistance * maxDistance) && (best == -1.0 || d < best)) {
				best = d;
				closest = player;
			}
		}
		return closest;
	}

	// getClosestPlayer: the closest non-spectator player to the entity within maxDistance
	default class_1657 method_18460(class_1297 entity, double maxDistance) {
		return method_18459(entity.method_23317(), entity.method_23318(), entity.method_23321(), maxDistance, e -> !e.method_7325() && !e.method_31481());
	}

	// getClosestPlayer: the closest player the target predicate accepts as a target of entity
	default class_1657 method_18462(class_4051 targetPredicate, class_1309 entity) {
		return method_18459(entity.method_23317(), entity.method_23318(), entity.method_23321(), -1.0, e -> targetPredicate.method_18419(entity, (class_1309) e));
	}

	// getPlayerByUuid
	default class_1657 method_18470(UUID uuid) {
		for (class_1657 player : method_18456()) {
			if (uuid.equals(player.method_5667())) return player;
		}
		return null;
	}
}
