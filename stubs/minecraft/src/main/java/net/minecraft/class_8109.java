// Stand-in for Minecraft 1.19.4 (entity/damage/DamageSources), intermediary names; plain behaviour only.
package net.minecraft;

// entity/damage/DamageSources: makes the damage sources; the ones without an entity are shared instances
public class class_8109 {
	private final class_1282 generic = new class_1282("generic", null, null, false);
	private final class_1282 magic = new class_1282("magic", null, null, true);
	private final class_1282 sweetBerryBush = new class_1282("sweetBerryBush", null, null, false);
	private final class_1282 outOfWorld = new class_1282("outOfWorld", null, null, true);
	private final class_1282 onFire = new class_1282("onFire", null, null, true);
	private final class_1282 lava = new class_1282("lava", null, null, false);
	private final class_1282 drown = new class_1282("drown", null, null, true);

	/**
	 * The game's constructor takes the registry manager and builds each source from the damage
	 * type registry.
	 */
	public class_8109() {
	}

	public class_1282 method_48830() { return generic; } // generic
	public class_1282 method_48831() { return magic; } // magic
	public class_1282 method_48835() { return sweetBerryBush; } // sweetBerryBush
	public class_1282 method_48829() { return outOfWorld; } // outOfWorld
	/** Stand-in: DamageSources.onFire (burning). */
	public class_1282 onFire() { return onFire; }
	/** Stand-in: DamageSources.lava. */
	public class_1282 lava() { return lava; }
	/** Stand-in: DamageSources.drown (out of air, or water hurting a mob hurt by water). */
	public class_1282 drown() { return drown; }
	public class_1282 method_48812(class_1309 attacker) { return new class_1282("mob", attacker, attacker, false); } // mobAttack
	public class_1282 method_48821(class_1297 attacker) { return new class_1282("sonic_boom", attacker, attacker, true); } // sonicBoom
}
