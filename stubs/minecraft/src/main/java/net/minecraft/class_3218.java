// Stand-in for Minecraft 1.19.4 (server/world/ServerWorld), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;

// server/world/ServerWorld: the server side of a dimension. Its players track every entity in it:
// when an entity joins, each player gets its spawn packet and the entity's onStartedTrackingBy is
// called (and a player joining starts tracking every entity already there); when it leaves,
// onStoppedTrackingBy is called.
public class class_3218 extends class_1937 implements class_5425 {
	/**
	 * Stand-in: how a packet reaches a player's connection; the Fabric stand-in sets it. Spawn packets
	 * that are custom payloads (class_2658) go through it; other packets are not sent anywhere.
	 */
	public static BiConsumer<class_3222, class_2596<?>> packetSender;

	/** Stand-in: an overworld server world with this random seed. */
	public class_3218(long seed) {
		this(class_1937.field_25179, seed);
	}

	/** Stand-in: a server world of this dimension with this random seed. */
	public class_3218(class_5321<class_1937> dimension, long seed) {
		super(dimension, false, seed);
	}

	@Override
	public class_3218 method_8410() { return this; } // toServerWorld

	@Override
	public List<class_3222> method_18456() { // getPlayers
		List<class_3222> list = new ArrayList<>();
		for (class_1297 e : getEntities()) {
			if (e instanceof class_3222 p && !p.method_31481()) list.add(p);
		}
		return list;
	}

	// getEntity
	public class_1297 method_14190(UUID uuid) { return getEntityByUuid(uuid); }

	// tryLoadEntity: spawns the entity unless one with its UUID is already here
	public boolean method_18768(class_1297 entity) {
		if (getEntityByUuid(entity.method_5667()) != null) return false;
		return method_8649(entity);
	}

	// tick
	public void method_18765(BooleanSupplier shouldKeepTicking) { tick(); }

	// spawnParticles: nothing is shown; 0 particles sent
	public int method_14199(class_2394 particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) { return 0; }

	@Override
	protected void onEntityAdded(class_1297 entity) {
		if (entity instanceof class_3222 player) {
			for (class_1297 other : getEntities()) {
				if (other != player && !other.method_31481()) startTracking(player, other);
			}
		}
		// Every player tracks it regardless of distance; the game limits tracking to view range.
		for (class_3222 player : method_18456()) {
			if (player != entity) startTracking(player, entity);
		}
	}

	@Override
	protected void onEntityRemoved(class_1297 entity) {
		for (class_3222 player : method_18456()) {
			if (player != entity) entity.method_5742(player);
		}
		if (entity instanceof class_3222 player) {
			for (class_1297 other : getEntities()) {
				if (other != player) other.method_5742(player);
			}
		}
	}

	private static void startTracking(class_3222 player, class_1297 entity) {
		class_2596<?> packet = entity.method_18002();
		if (packet instanceof class_2658 && packetSender != null) packetSender.accept(player, packet);
		entity.method_5837(player);
	}
}
