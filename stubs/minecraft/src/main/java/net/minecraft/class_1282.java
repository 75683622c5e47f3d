// Stand-in for Minecraft 1.19.4 (entity/damage/DamageSource), intermediary names; plain behaviour only.
package net.minecraft;

// entity/damage/DamageSource: a damage type's name, the entity that dealt it directly and the one behind it
public class class_1282 {
	private final String name;
	private final class_1297 source;
	private final class_1297 attacker;
	private final boolean bypassesArmor;

	/** Stand-in constructor: the game's takes a registry entry of a DamageType instead of a name. */
	public class_1282(String name, class_1297 source, class_1297 attacker, boolean bypassesArmor) {
		this.name = name;
		this.source = source;
		this.attacker = attacker;
		this.bypassesArmor = bypassesArmor;
	}

	public class_1282(String name, class_1297 attacker) { this(name, attacker, attacker, false); }

	public String method_5525() { return name; } // getName
	public class_1297 method_5526() { return source; } // getSource
	public class_1297 method_5529() { return attacker; } // getAttacker
	public boolean method_48790() { return source != attacker; } // isIndirect
	/**
	 * The game's source can also carry a fixed position that wins over the entity's; this stub has
	 * none.
	 */
	public class_243 method_5510() { return source != null ? source.method_19538() : null; } // getPosition

	/** Stand-in: true for the kinds the game tags BYPASSES_ARMOR (magic, sonic boom, out of world, ...). */
	public boolean bypassesArmor() { return bypassesArmor; }

	@Override
	public String toString() { return "DamageSource (" + name + ")"; }
}
