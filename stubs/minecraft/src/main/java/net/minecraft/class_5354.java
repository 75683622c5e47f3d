// Stand-in for Minecraft 1.19.4 (entity/mob/Angerable), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.Objects;
import java.util.UUID;

// entity/mob/Angerable: anger time and the UUID of whom the mob is angry at
public interface class_5354 {
	int method_29507(); // getAngerTime
	void method_29514(int ticks); // setAngerTime
	UUID method_29508(); // getAngryAt
	void method_29513(UUID uuid); // setAngryAt
	void method_29509(); // chooseRandomAngerTime
	class_1309 method_5968(); // getTarget
	void method_5980(class_1309 target); // setTarget
	class_1309 method_6065(); // getAttacker
	void method_6015(class_1309 attacker); // setAttacker

	default void method_29517(class_2487 nbt) { // writeAngerToNbt
		nbt.method_10569("AngerTime", method_29507());
		if (method_29508() != null) nbt.method_25927("AngryAt", method_29508());
	}

	default void method_29512(class_1937 world, class_2487 nbt) { // readAngerFromNbt
		method_29514(nbt.method_10550("AngerTime"));
		if (world == null || world.field_9236) return;
		// Unlike the game, which also sets the attacker from the loaded UUID's entity, this stub
		// only restores the UUID.
		method_29513(nbt.method_25928("AngryAt") ? nbt.method_25926("AngryAt") : null);
	}

	/**
	 * tickAngerLogic: anger follows the current target; it runs down (unless persistent against a player)
	 * and ends at 0; anger at someone who is no longer targeted and is not a player ends at once.
	 */
	default void method_29510(class_3218 world, boolean angerPersistent) {
		class_1309 target = method_5968();
		UUID uuid = method_29508();
		if ((target == null || target.method_29504()) && uuid != null && world.method_18470(uuid) == null) {
			stopAnger();
			return;
		}
		if (target != null && !Objects.equals(uuid, target.method_5667())) {
			method_29513(target.method_5667());
			method_29509();
		}
		if (method_29507() > 0 && (target == null || !(target instanceof class_1657) || !angerPersistent)) {
			method_29514(method_29507() - 1);
			if (method_29507() == 0) stopAnger();
		}
	}

	/** Stand-in name for stopAnger: forgets attacker, anger target, target and anger time. */
	default void stopAnger() {
		method_6015(null);
		method_29513(null);
		method_5980(null);
		method_29514(0);
	}
}
