// Stand-in for Minecraft 1.19.4 (entity/EntityType), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.Optional;

// entity/EntityType: factory, spawn group and size of a kind of entity
public class class_1299<T extends class_1297> implements class_7695 {
	public static final class_1299<class_1657> field_6097 = register("player", (type, world) -> null, class_1311.field_17715, 0.6F, 1.8F); // PLAYER
	public static final class_1299<class_1542> field_6052 = register("item", class_1542::new, class_1311.field_17715, 0.25F, 0.25F); // ITEM
	public static final class_1299<class_1686> field_6045 = register("potion", class_1686::new, class_1311.field_17715, 0.25F, 0.25F); // POTION
	public static final class_1299<class_1560> field_6091 = register("enderman", class_1560::new, class_1311.field_6302, 0.6F, 2.9F); // ENDERMAN
	public static final class_1299<class_1613> field_6137 = register("skeleton", class_1613::new, class_1311.field_6302, 0.6F, 1.99F); // SKELETON
	public static final class_1299<class_1548> field_6046 = register("creeper", class_1548::new, class_1311.field_6302, 0.6F, 1.7F); // CREEPER
	public static final class_1299<class_1571> field_6107 = register("ghast", class_1571::new, class_1311.field_6302, 4.0F, 4.0F); // GHAST

	private final class_4049<T> factory;
	private final class_1311 spawnGroup;
	private final class_4048 dimensions;
	private final boolean spawnableFarFromPlayer;
	private final int maxTrackDistance;
	private final int trackTickInterval;
	private String translationKey;

	/** Stand-in constructor (the game's also takes saving/summoning flags, fire immunity and feature flags). */
	public class_1299(class_4049<T> factory, class_1311 spawnGroup, class_4048 dimensions, boolean spawnableFarFromPlayer, int maxTrackDistance, int trackTickInterval) {
		this.factory = factory;
		this.spawnGroup = spawnGroup;
		this.dimensions = dimensions;
		this.spawnableFarFromPlayer = spawnableFarFromPlayer;
		this.maxTrackDistance = maxTrackDistance;
		this.trackTickInterval = trackTickInterval;
	}

	private static <T extends class_1297> class_1299<T> register(String id, class_4049<T> factory, class_1311 group, float width, float height) {
		// Every type gets tracking range 8 and interval 3 here and is never spawnable far from the
		// player. In the game these vary by type; a player, for one, is tracked at range 32 every
		// 2 ticks.
		return class_2378.method_10226(class_7923.field_41177, id, new class_1299<>(factory, group, class_4048.method_18384(width, height), false, 8, 3));
	}

	// create: a new entity of this type in the world (not spawned yet)
	public T method_5883(class_1937 world) { return factory.create(this, world); }

	public class_1311 method_5891() { return spawnGroup; } // getSpawnGroup
	public class_4048 method_18386() { return dimensions; } // getDimensions
	public float method_17685() { return dimensions.field_18067; } // getWidth
	public float method_17686() { return dimensions.field_18068; } // getHeight
	public int method_18387() { return maxTrackDistance; } // getMaxTrackDistance
	public int method_18388() { return trackTickInterval; } // getTrackTickInterval
	public boolean method_20814() { return spawnableFarFromPlayer; } // isSpawnableFarFromPlayer

	// getTranslationKey: "entity.<namespace>.<path>"
	public String method_5882() {
		if (translationKey == null) {
			class_2960 id = class_7923.field_41177.method_10221(this);
			translationKey = id == null ? "entity.unregistered_sadface" : "entity." + id.method_12836() + "." + id.method_12832().replace('/', '.');
		}
		return translationKey;
	}

	public class_2561 method_5897() { return class_2561.method_43471(method_5882()); } // getName

	// get: the registered type with this id, or empty
	public static Optional<class_1299<?>> method_5898(String id) {
		class_2960 key;
		try {
			key = new class_2960(id);
		} catch (RuntimeException e) {
			return Optional.empty();
		}
		return class_7923.field_41177.method_10250(key) ? Optional.ofNullable(class_7923.field_41177.method_10223(key)) : Optional.empty();
	}

	public static Optional<class_1299<?>> method_17684(class_2487 nbt) { return method_5898(nbt.method_10558("id")); } // fromNbt

	// getEntityFromNbt: creates the entity named by "id" and reads the compound into it
	public static Optional<class_1297> method_5892(class_2487 nbt, class_1937 world) {
		return method_17684(nbt).map(type -> type.method_5883(world)).map(entity -> {
			entity.method_5651(nbt);
			return entity;
		});
	}

	// spawnFromItemStack: creates the entity at the block's centre, initializes it, applies the stack's EntityTag and name, spawns it
	public T method_5894(class_3218 world, class_1799 stack, class_1657 player, class_2338 pos, class_3730 reason, boolean alignPosition, boolean invertY) {
		T entity = method_5883(world);
		if (entity == null) return null;
		double y = pos.method_10264(); // alignPosition: the stand-in has only full blocks, so the entity stands on the floor of the spawn block
		entity.method_5808(pos.method_10263() + 0.5, y, pos.method_10260() + 0.5, (float) (world.field_9236 ? 0 : entity.field_5974.method_43058() * 360.0 - 180.0), 0.0F);
		class_2487 entityTag = stack == null ? null : stack.method_7941("EntityTag");
		if (entity instanceof class_1308 mob) {
			mob.field_6283 = mob.method_36454();
			mob.method_5943(world, world.method_8404(mob.method_24515()), reason, null, entityTag);
		}
		// Unlike the game, the EntityTag is applied without checking whether the type needs an
		// operator and the player is one.
		if (entityTag != null) {
			class_2487 merged = entity.method_5647(new class_2487());
			java.util.UUID uuid = entity.method_5667();
			for (String key : entityTag.method_10541()) merged.method_10566(key, entityTag.method_10580(key).method_10707());
			entity.method_5651(merged);
			entity.method_5826(uuid);
		}
		if (stack != null && stack.method_7938()) entity.method_5665(stack.method_7964());
		world.method_8649(entity);
		return entity;
	}

	@Override
	public String toString() {
		class_2960 id = class_7923.field_41177.method_10221(this);
		return "EntityType[" + id + "]";
	}

	// EntityType$EntityFactory
	@FunctionalInterface
	public interface class_4049<T extends class_1297> {
		T create(class_1299<T> type, class_1937 world);
	}
}
