// Stand-in for Minecraft 1.19.4 (entity/Entity), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

// entity/Entity: identity, position, motion, rotation, age, removal, tracked data and NBT
public abstract class class_1297 {
	private static final AtomicInteger NEXT_ID = new AtomicInteger();
	private final class_1299<?> type;
	private class_1937 world;
	private int id = NEXT_ID.incrementAndGet();
	protected UUID field_6021 = UUID.randomUUID(); // uuid
	public final class_5819 field_5974; // random: seeded from the world's random, so a seeded world repeats
	protected final class_2945 field_6011; // dataTracker
	public double field_6014, field_6036, field_5969; // prevX prevY prevZ
	public float field_5982, field_6004; // prevYaw prevPitch
	public int field_6012; // age
	private double x, y, z;
	private float yaw, pitch;
	private class_243 velocity = class_243.field_1353;
	private boolean removed;
	private boolean onGround;
	private boolean invulnerable;
	private boolean silent;
	private boolean noGravity;
	private boolean invisible;
	private int fireTicks;
	private int air = 300;
	private int frozenTicks;
	private class_2561 customName;

	public class_1297(class_1299<?> type, class_1937 world) {
		this.type = type;
		this.world = world;
		// The game gives each entity its own unseeded random instead of one drawn from the world.
		this.field_5974 = world != null ? class_5819.method_43049(world.method_8409().method_43055()) : class_5819.method_43047();
		this.field_6011 = new class_2945(this);
		this.method_5693();
	}

	protected abstract void method_5693(); // initDataTracker
	protected abstract void method_5749(class_2487 nbt); // readCustomDataFromNbt
	protected abstract void method_5652(class_2487 nbt); // writeCustomDataToNbt

	public class_1299<?> method_5864() { return type; } // getType
	public class_1937 method_37908() { return world; } // getWorld
	public int method_5628() { return id; } // getId
	public void method_5838(int id) { this.id = id; } // setId
	public UUID method_5667() { return field_6021; } // getUuid
	public void method_5826(UUID uuid) { this.field_6021 = uuid; } // setUuid
	public class_2945 method_5841() { return field_6011; } // getDataTracker

	public double method_23317() { return x; } // getX
	public double method_23318() { return y; } // getY
	public double method_23321() { return z; } // getZ
	public class_243 method_19538() { return new class_243(x, y, z); } // getPos
	public class_2338 method_24515() { return class_2338.method_49638(x, y, z); } // getBlockPos
	public float method_17681() { return type.method_18386().field_18067; } // getWidth
	public float method_17682() { return type.method_18386().field_18068; } // getHeight
	public double method_23320() { return y + method_17682() * 0.85; } // getEyeY
	public class_243 method_33571() { return new class_243(x, method_23320(), z); } // getEyePos
	public double method_23319() { return y + method_17682() * field_5974.method_43058(); } // getRandomBodyY
	public double method_23322(double scale) { return x + method_17681() * (2.0 * field_5974.method_43058() - 1.0) * scale; } // getParticleX
	public double method_23325(double scale) { return z + method_17681() * (2.0 * field_5974.method_43058() - 1.0) * scale; } // getParticleZ

	public class_238 method_5829() { // getBoundingBox
		double w = method_17681() / 2.0;
		return new class_238(x - w, y, z - w, x + w, y + method_17682(), z + w);
	}

	public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; } // setPosition

	public void method_5808(double x, double y, double z, float yaw, float pitch) { // refreshPositionAndAngles
		method_5814(x, y, z);
		field_6014 = x; field_6036 = y; field_5969 = z;
		method_36456(yaw);
		method_36457(pitch);
		field_5982 = yaw; field_6004 = pitch;
	}

	public void method_29495(class_243 pos) { method_5814(pos.field_1352, pos.field_1351, pos.field_1350); } // refreshPositionAfterTeleport
	public void method_43391(double x, double y, double z) { } // updateTrackedPosition
	public float method_36454() { return yaw; } // getYaw
	public float method_36455() { return pitch; } // getPitch
	public void method_36456(float yaw) { this.yaw = yaw; } // setYaw
	public void method_36457(float pitch) { this.pitch = pitch; } // setPitch
	public class_243 method_18798() { return velocity; } // getVelocity
	public void method_18799(class_243 v) { this.velocity = v; } // setVelocity
	public void method_18800(double x, double y, double z) { method_18799(new class_243(x, y, z)); } // setVelocity
	public void method_5762(double x, double y, double z) { method_18799(velocity.method_1031(x, y, z)); } // addVelocity

	public double method_5649(double x, double y, double z) { // squaredDistanceTo
		double dx = this.x - x, dy = this.y - y, dz = this.z - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public double method_5858(class_1297 other) { return method_5649(other.x, other.y, other.z); } // squaredDistanceTo
	public float method_5739(class_1297 other) { return (float) Math.sqrt(method_5858(other)); } // distanceTo

	/**
	 * tick (baseTick): remembers the last position and rotation, and ages the entity. Water puts a
	 * fire out; lava sets a non-fire-immune entity on fire for 15 s and hurts it by 4; on the server a
	 * burning entity takes 1 fire damage every 20 ticks (a fire-immune one burns out 4 times faster).
	 */
	public void method_5773() {
		field_6014 = x; field_6036 = y; field_5969 = z;
		field_5982 = yaw; field_6004 = pitch;
		field_6012++;
		if (method_5799()) fireTicks = 0;
		if (world != null && world.field_9236) fireTicks = 0;
		else if (fireTicks > 0) {
			if (method_5753()) {
				fireTicks = Math.max(0, fireTicks - 4);
			} else {
				if (fireTicks % 20 == 0 && !method_5771()) method_5643(method_48923().onFire(), 1.0F);
				fireTicks--;
			}
		}
		if (method_5771() && !method_5753()) {
			method_5639(15);
			method_5643(method_48923().lava(), 4.0F);
		}
	}

	public boolean method_31481() { return removed; } // isRemoved
	public boolean method_5805() { return !removed; } // isAlive

	public void method_31472() { // discard
		removed = true;
		if (world != null) world.removeEntity(this);
	}

	public boolean method_24828() { return onGround; } // isOnGround
	public void method_24830(boolean onGround) { this.onGround = onGround; } // setOnGround
	public boolean method_5655() { return invulnerable; } // isInvulnerable
	public void method_5684(boolean invulnerable) { this.invulnerable = invulnerable; } // setInvulnerable
	public boolean method_5701() { return silent; } // isSilent
	public boolean method_5740() { return noGravity; } // hasNoGravity
	public boolean method_5767() { return invisible; } // isInvisible
	public void method_5648(boolean invisible) { this.invisible = invisible; } // setInvisible
	public boolean method_5753() { return false; } // isFireImmune
	public boolean method_5809() { return fireTicks > 0 && !method_5753(); } // isOnFire
	/**
	 * Fire Protection does not shorten the time here, as it does in the game for living entities.
	 */
	public void method_5639(int seconds) { if (fireTicks < seconds * 20) fireTicks = seconds * 20; } // setOnFireFor
	public void method_20803(int ticks) { this.fireTicks = ticks; } // setFireTicks
	public void method_5855(int air) { this.air = air; } // setAir
	public int method_5669() { return air; } // getAir
	public void method_32317(int ticks) { this.frozenTicks = ticks; } // setFrozenTicks
	public int method_32312() { return frozenTicks; } // getFrozenTicks
	public boolean method_40071() { return false; } // shouldEscapePowderSnow
	public boolean method_5799() { return touchesFluid(class_3486.field_15517); } // isTouchingWater
	public boolean method_5816() { return method_5799(); } // isInsideWaterOrBubbleColumn (no bubble columns here)
	public boolean method_5637() { return method_5799(); } // isWet (no rain here)
	public boolean method_5771() { return touchesFluid(class_3486.field_15518); } // isInLava

	/** Stand-in: a block the bounding box overlaps holds a fluid of that tag. */
	protected boolean touchesFluid(class_6862<class_3610> tag) {
		return world != null && class_1922.positionsIn(method_5829()).anyMatch(p -> world.method_8316(p).method_15767(tag));
	}
	public boolean method_18276() { return false; } // isInSneakingPose
	public boolean method_7325() { return false; } // isSpectator
	public boolean method_5765() { return false; } // hasVehicle
	public boolean method_5782() { return false; } // hasPassengers
	public float method_5718() { return 1.0F; } // getBrightnessAtEyes
	public class_3419 method_5634() { return class_3419.field_15254; } // getSoundCategory
	/**
	 * Empty here; the game plays the sound at the entity unless it is silent.
	 */
	public void method_5783(class_3414 sound, float volume, float pitch) { } // playSound
	protected void method_5712(class_2338 pos, class_2680 state) { } // playStepSound
	public void method_32875(class_5712 event, class_1297 entity) { } // emitGameEvent
	public void method_32876(class_5712 event) { } // emitGameEvent
	public void method_5711(byte status) { } // handleStatus
	public class_1269 method_5688(class_1657 player, class_1268 hand) { return class_1269.field_5811; } // interact
	public void method_5674(class_2940<?> data) { } // onTrackedDataSet
	public void method_5723(class_1309 attacker, class_1297 target) { } // applyDamageEffects
	public void method_5982() { } // checkDespawn
	public void method_5837(class_3222 player) { } // onStartedTrackingBy
	public void method_5742(class_3222 player) { } // onStoppedTrackingBy
	public void method_31471(class_2604 packet) { } // onSpawnPacket
	public class_8109 method_48923() { return world.method_48963(); } // getDamageSources
	public void method_5673(class_1304 slot, class_1799 stack) { } // equipStack

	/** damage: an entity of no other kind takes no damage. */
	public boolean method_5643(class_1282 source, float amount) { return false; }

	/** createSpawnPacket: the plain entity spawn packet. */
	public class_2596<?> method_18002() { return new class_2604(this); }

	public class_1542 method_5775(class_1799 stack) { // dropStack
		if (stack.method_7960() || world.field_9236) return null;
		// No pickup delay is set here; the game gives a dropped item the default delay of 10
		// ticks.
		class_1542 item = new class_1542(world, x, y, z, stack);
		world.method_8649(item);
		return item;
	}

	public class_2561 method_5797() { return customName; } // getCustomName
	public void method_5665(class_2561 name) { this.customName = name; } // setCustomName
	public boolean method_16914() { return customName != null; } // hasCustomName
	/**
	 * The game also adds team decoration and a hover event showing the entity.
	 */
	public class_2561 method_5476() { return customName != null ? customName : class_2561.method_43471(type.method_5882()); } // getDisplayName

	public String method_5653() { // getSavedEntityId
		// There is no saveable check here; the game gives null for types it does not save, such as
		// the player.
		class_2960 id = class_7923.field_41177.method_10221(type);
		return id == null ? null : id.toString();
	}

	/** writeNbt: position, motion, rotation, UUID, name and the subclass's own data. */
	public class_2487 method_5647(class_2487 nbt) {
		nbt.method_10566("Pos", doubles(x, y, z));
		nbt.method_10566("Motion", doubles(velocity.field_1352, velocity.field_1351, velocity.field_1350));
		// Saved as "Yaw" and "Pitch" here; the game writes both as one "Rotation" list of two
		// floats.
		nbt.method_10548("Yaw", yaw);
		nbt.method_10548("Pitch", pitch);
		nbt.method_10556("OnGround", onGround);
		nbt.method_10556("Invulnerable", invulnerable);
		nbt.method_10569("Age", field_6012);
		nbt.method_25927("UUID", field_6021);
		if (customName != null) nbt.method_10582("CustomName", class_2561.class_2562.method_10867(customName));
		method_5652(nbt);
		return nbt;
	}

	/** saveNbt: writeNbt with the entity type id first. */
	public boolean method_5662(class_2487 nbt) {
		String id = method_5653();
		if (removed || id == null) return false;
		nbt.method_10582("id", id);
		method_5647(nbt);
		return true;
	}

	public void method_5651(class_2487 nbt) { // readNbt
		class_2499 pos = nbt.method_10554("Pos", 6);
		if (pos.size() == 3) method_5814(d(pos, 0), d(pos, 1), d(pos, 2));
		class_2499 motion = nbt.method_10554("Motion", 6);
		// No limit here; on load the game sets each motion component larger than 10 in size to 0.
		if (motion.size() == 3) method_18800(d(motion, 0), d(motion, 1), d(motion, 2));
		yaw = nbt.method_10583("Yaw");
		pitch = nbt.method_10583("Pitch");
		onGround = nbt.method_10577("OnGround");
		invulnerable = nbt.method_10577("Invulnerable");
		if (nbt.method_25928("UUID")) field_6021 = nbt.method_25926("UUID");
		if (nbt.method_10573("CustomName", 8)) customName = class_2561.class_2562.method_10877(nbt.method_10558("CustomName"));
		method_5749(nbt);
	}

	private static class_2499 doubles(double... values) {
		class_2499 list = new class_2499();
		for (double v : values) {
			class_2487 holder = new class_2487();
			holder.method_10549("v", v);
			list.add(holder.method_10580("v"));
		}
		return list;
	}

	private static double d(class_2499 list, int i) {
		class_2487 holder = new class_2487();
		holder.method_10566("v", list.get(i));
		return holder.method_10574("v");
	}

	/** Stand-in: a new game numbers its entities from 1 again, so a run does not depend on what ran before. */
	public static void resetIdCounter() {
		NEXT_ID.set(0);
	}

	/** Stand-in: the world this entity is in, set when it is spawned into one. */
	public void setWorld(class_1937 world) {
		this.world = world;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + method_5653() + " #" + id + " at " + method_19538() + "]";
	}
}
