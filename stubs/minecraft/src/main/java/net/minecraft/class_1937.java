// Stand-in for Minecraft 1.19.4 (world/World), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

// world/World: a dimension key, a random, the time of day, blocks (air by default), block entities,
// biomes (a default biome plus per-position overrides) and the entities in it.
// Sounds, particles and game events do nothing.
public abstract class class_1937 implements class_1936 {
	// OVERWORLD
	public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, new class_2960("overworld"));
	// NETHER
	public static final class_5321<class_1937> field_25180 = class_5321.method_29179(class_7924.field_41223, new class_2960("the_nether"));
	// END
	public static final class_5321<class_1937> field_25181 = class_5321.method_29179(class_7924.field_41223, new class_2960("the_end"));

	public final boolean field_9236; // isClient
	public final class_5819 field_9229; // random
	private final class_5321<class_1937> registryKey;
	private final List<class_1297> entities = new ArrayList<>();
	private final Map<class_2338, class_2680> blocks = new HashMap<>();
	private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
	private final Map<class_2338, class_5321<class_1959>> biomes = new HashMap<>();
	private class_5321<class_1959> defaultBiome;
	private long timeOfDay;
	private float localDifficulty = 1.5F;
	private class_1267 difficulty = class_1267.field_5802;
	private class_8109 damageSources;

	/**
	 * Stand-in: a world with this dimension key, side and random seed (the same seed gives the same
	 * random numbers, so tests are repeatable). The default biome is plains in the overworld, nether
	 * wastes in the nether and the end in the end.
	 */
	protected class_1937(class_5321<class_1937> registryKey, boolean isClient, long seed) {
		this.registryKey = registryKey;
		this.field_9236 = isClient;
		this.field_9229 = class_5819.method_43049(seed);
		this.defaultBiome = class_1972.key(registryKey.equals(field_25180) ? "nether_wastes" : registryKey.equals(field_25181) ? "the_end" : "plains");
	}

	// getRegistryKey: the dimension
	public class_5321<class_1937> method_27983() { return registryKey; }
	@Override
	public boolean method_8608() { return field_9236; } // isClient
	@Override
	public class_5819 method_8409() { return field_9229; } // getRandom

	// getDamageSources (made on first use)
	public class_8109 method_48963() {
		if (damageSources == null) damageSources = new class_8109();
		return damageSources;
	}

	// ---- time ----

	public long method_8532() { return timeOfDay; } // getTimeOfDay
	/**
	 * Shares the time-of-day counter here; the game keeps the world time and the time of day
	 * apart.
	 */
	public long method_8510() { return timeOfDay; } // getTime

	/** Stand-in: sets the time of day in ticks (0 sunrise, 6000 noon, 12000 sunset, 18000 midnight). */
	public void setTimeOfDay(long time) { this.timeOfDay = time; }

	// isDay: the first half of each 24000-tick day; never in a dimension with fixed time (nether, end)
	public boolean method_8530() {
		// The game tests for an ambient darkness below 4 instead, and rain and thunder also raise
		// that darkness.
		return !registryKey.equals(field_25180) && !registryKey.equals(field_25181) && Math.floorMod(timeOfDay, 24000L) < 12000L;
	}

	// isNight
	public boolean method_23886() {
		return !registryKey.equals(field_25180) && !registryKey.equals(field_25181) && !method_8530();
	}

	// getLocalDifficulty (the stand-in has one value for the whole world; setLocalDifficulty changes it)
	@Override
	public class_1266 method_8404(class_2338 pos) { return new class_1266(localDifficulty); }

	/** Stand-in: the local difficulty value method_8404 reports everywhere (1.5 by default). */
	public void setLocalDifficulty(float value) { this.localDifficulty = value; }

	public class_1267 method_8407() { return difficulty; } // getDifficulty

	/** Stand-in: sets the world's difficulty (normal by default). */
	public void setDifficulty(class_1267 difficulty) { this.difficulty = difficulty; }

	// ---- blocks ----

	@Override
	public int method_31607() { return registryKey.equals(field_25179) ? -64 : 0; } // getBottomY
	@Override
	public int method_31605() { return registryKey.equals(field_25179) ? 384 : 256; } // getHeight

	@Override
	public class_2680 method_8320(class_2338 pos) { // getBlockState
		class_2680 state = blocks.get(pos);
		return state != null ? state : class_2246.field_10124.method_9564();
	}

	@Override
	public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); } // getBlockEntity

	// addBlockEntity
	public void method_8438(class_2586 blockEntity) { blockEntities.put(blockEntity.method_11016(), blockEntity); }

	// setBlockState: stores the state (air clears it), replaces the block entity; false when nothing changed
	@Override
	public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
		class_2338 key = pos.method_10062();
		class_2680 old = method_8320(key);
		// Flags and the height limit are ignored here. There are no neighbour updates, and no
		// false for a position outside the world height as the game gives.
		if (old == state) return false;
		if (state.method_26215()) blocks.remove(key); else blocks.put(key, state);
		blockEntities.remove(key);
		class_2586 blockEntity = state.method_26204().createBlockEntity(key, state);
		if (blockEntity != null) blockEntities.put(key, blockEntity);
		return true;
	}

	public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); } // setBlockState

	// removeBlock
	public boolean method_8650(class_2338 pos, boolean move) { return method_8652(pos, class_2246.field_10124.method_9564(), 3); }

	// isSkyVisible: no block that blocks movement above the position
	@Override
	public boolean method_8311(class_2338 pos) {
		for (Map.Entry<class_2338, class_2680> e : blocks.entrySet()) {
			class_2338 p = e.getKey();
			// Only stored blocks that block movement count here; the game compares the sky light
			// level instead.
			if (p.method_10263() == pos.method_10263() && p.method_10260() == pos.method_10260() && p.method_10264() > pos.method_10264()
					&& e.getValue().method_26207().method_15801()) {
				return false;
			}
		}
		return true;
	}

	public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) { } // updateListeners
	/**
	 * Always true here; the game's server world refuses spawn-protected positions and positions
	 * outside the world border.
	 */
	public boolean method_8505(class_1657 player, class_2338 pos) { return true; } // canPlayerModifyAt

	// raycast: the first block on the segment whose collision shape is not empty (or whose fluid the
	// context counts), sampled every 1/16 block; a miss at the end otherwise
	public class_3965 method_17742(class_3959 context) {
		// The game walks every block the segment crosses and tests the shape type the context asks
		// for. This samples points and always uses collision shapes, so it can miss a clipped
		// corner.
		return raycastBlocks(context.method_17750(), context.method_17747(), context.getFluidHandling());
	}

	/** Stand-in: method_17742 without a context object. */
	public class_3965 raycastBlocks(class_243 start, class_243 end, class_3959.class_242 fluidHandling) {
		class_243 d = end.method_1020(start);
		int steps = Math.max(1, (int) Math.ceil(d.method_1033() * 16.0));
		class_2338 last = null;
		for (int i = 0; i <= steps; i++) {
			class_243 p = start.method_1019(d.method_1021((double) i / steps));
			class_2338 pos = class_2338.method_49638(p.field_1352, p.field_1351, p.field_1350);
			if (pos.equals(last)) continue;
			last = pos;
			class_2680 state = method_8320(pos);
			boolean hit = !state.method_26220(this, pos).method_1110() || (fluidHandling != null && fluidHandling.handled(state.method_26227()));
			if (hit) {
				if (i > 0) { // narrow the entry point down to the block's surface
					double lo = (double) (i - 1) / steps, hi = (double) i / steps;
					class_238 box = new class_238(pos);
					for (int k = 0; k < 20; k++) {
						double mid = (lo + hi) / 2;
						class_243 m = start.method_1019(d.method_1021(mid));
						if (m.field_1352 >= box.field_1323 && m.field_1352 <= box.field_1320 && m.field_1351 >= box.field_1322
								&& m.field_1351 <= box.field_1325 && m.field_1350 >= box.field_1321 && m.field_1350 <= box.field_1324) hi = mid; else lo = mid;
					}
					p = start.method_1019(d.method_1021(hi));
				}
				return new class_3965(p, sideHit(d, p, pos), pos, i == 0);
			}
		}
		return class_3965.method_17778(end, facing(d), class_2338.method_49638(end.field_1352, end.field_1351, end.field_1350));
	}

	/** The direction closest to the vector d (Direction.getFacing in the game). */
	private static class_2350 facing(class_243 d) {
		double ax = Math.abs(d.field_1352), ay = Math.abs(d.field_1351), az = Math.abs(d.field_1350);
		if (ax >= ay && ax >= az) return d.field_1352 >= 0 ? class_2350.field_11034 : class_2350.field_11039;
		if (ay >= az) return d.field_1351 >= 0 ? class_2350.field_11036 : class_2350.field_11033;
		return d.field_1350 >= 0 ? class_2350.field_11035 : class_2350.field_11043;
	}

	/** The face of the block at pos that a ray going along d entered through at point p. */
	private static class_2350 sideHit(class_243 d, class_243 p, class_2338 pos) {
		double fx = p.field_1352 - pos.method_10263(), fy = p.field_1351 - pos.method_10264(), fz = p.field_1350 - pos.method_10260();
		double ex = d.field_1352 > 0 ? fx : 1 - fx, ey = d.field_1351 > 0 ? fy : 1 - fy, ez = d.field_1350 > 0 ? fz : 1 - fz;
		if (d.field_1352 == 0) ex = 2;
		if (d.field_1351 == 0) ey = 2;
		if (d.field_1350 == 0) ez = 2;
		if (ey <= ex && ey <= ez) return d.field_1351 > 0 ? class_2350.field_11033 : class_2350.field_11036;
		if (ex <= ez) return d.field_1352 > 0 ? class_2350.field_11039 : class_2350.field_11034;
		return d.field_1350 > 0 ? class_2350.field_11043 : class_2350.field_11035;
	}

	// ---- biomes ----

	@Override
	public class_6880<class_1959> method_23753(class_2338 pos) { // getBiome
		class_5321<class_1959> key = biomes.get(pos);
		if (key == null) key = defaultBiome;
		return class_6880.of(key, class_1972.biomeFor(key));
	}

	/** Stand-in: the biome of every position that has no override (for example class_1972.key("snowy_taiga")). */
	public void setDefaultBiome(class_5321<class_1959> key) { this.defaultBiome = key; }

	/** Stand-in: the biome of one block position (null removes the override). */
	public void setBiome(class_2338 pos, class_5321<class_1959> key) {
		if (key == null) biomes.remove(pos.method_10062()); else biomes.put(pos.method_10062(), key);
	}

	// ---- entities ----

	// spawnEntity: puts the entity in this world; false if it, or one with its UUID, is already here
	@Override
	public boolean method_8649(class_1297 entity) {
		for (class_1297 e : entities) {
			if (e == entity || e.method_5667().equals(entity.method_5667())) return false;
		}
		entity.setWorld(this);
		entities.add(entity);
		onEntityAdded(entity);
		return true;
	}

	/** Stand-in: called after an entity joined the entity list. */
	protected void onEntityAdded(class_1297 entity) { }

	/** Stand-in: called after an entity left the entity list. */
	protected void onEntityRemoved(class_1297 entity) { }

	/** Stand-in: drops the entity from this world (Entity.discard calls it); false if it was not here. */
	public boolean removeEntity(class_1297 entity) {
		if (!entities.remove(entity)) return false;
		onEntityRemoved(entity);
		return true;
	}

	/** Stand-in: a copy of the entity list, in the order they joined. */
	public List<class_1297> getEntities() { return new ArrayList<>(entities); }

	/** Stand-in: adds the entity under a given id (ClientWorld.addEntity), replacing any entity with that id. */
	protected void addEntityWithId(int id, class_1297 entity) {
		class_1297 old = method_8469(id);
		if (old != null) removeEntity(old);
		entity.method_5838(id);
		entity.setWorld(this);
		entities.add(entity);
		onEntityAdded(entity);
	}

	// getEntityById
	public class_1297 method_8469(int id) {
		for (class_1297 e : entities) {
			if (e.method_5628() == id) return e;
		}
		return null;
	}

	/** Stand-in: the entity with this UUID, or null. */
	public class_1297 getEntityByUuid(UUID uuid) {
		for (class_1297 e : entities) {
			if (e.method_5667().equals(uuid)) return e;
		}
		return null;
	}

	@Override
	public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) { // getOtherEntities
		List<class_1297> list = new ArrayList<>();
		for (class_1297 e : entities) {
			if (e != except && !e.method_31481() && e.method_5829().method_994(box) && (predicate == null || predicate.test(e))) list.add(e);
		}
		return list;
	}

	@Override
	public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) { // getEntitiesByClass
		List<T> list = new ArrayList<>();
		for (class_1297 e : entities) {
			if (type.isInstance(e) && !e.method_31481() && e.method_5829().method_994(box)) {
				T t = type.cast(e);
				if (predicate == null || predicate.test(t)) list.add(t);
			}
		}
		return list;
	}

	// getPlayers: the players in this world
	@Override
	public List<? extends class_1657> method_18456() {
		List<class_1657> list = new ArrayList<>();
		for (class_1297 e : entities) {
			if (e instanceof class_1657 p && !p.method_31481()) list.add(p);
		}
		return list;
	}

	/**
	 * Stand-in: one world tick. The time of day advances by one, every entity not removed ticks
	 * (over a copy of the list, so entities may join or leave meanwhile; on the server each first gets
	 * checkDespawn), then removed entities leave.
	 */
	public void tick() {
		timeOfDay++;
		for (class_1297 e : new ArrayList<>(entities)) {
			if (!field_9236 && !e.method_31481() && e.method_37908() == this) e.method_5982();
			if (!e.method_31481() && e.method_37908() == this) e.method_5773();
		}
		for (class_1297 e : new ArrayList<>(entities)) {
			if (e.method_31481()) removeEntity(e);
		}
	}

	// sendEntityStatus: server and client share the entity in the stand-in, so it handles the status at once
	public void method_8421(class_1297 entity, byte status) { entity.method_5711(status); }

	// ---- sounds: nothing ----

	public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) { } // playSound
}
