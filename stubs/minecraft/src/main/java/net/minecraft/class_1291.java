// Stand-in for Minecraft 1.19.4 (entity/effect/StatusEffect), intermediary names; plain behaviour only.
package net.minecraft;

// entity/effect/StatusEffect
public class class_1291 {
	private final String name;
	private final int color;
	private final boolean beneficial;

	/** Stand-in constructor: the game's takes a StatusEffectCategory and a colour. */
	public class_1291(String name, int color, boolean beneficial) {
		this.name = name;
		this.color = color;
		this.beneficial = beneficial;
	}

	public int method_5556() { return color; } // getColor
	public boolean method_5573() { return beneficial; } // isBeneficial
	/**
	 * The namespace is fixed to minecraft here; the game builds the key from the effect's registry
	 * id.
	 */
	public String method_5567() { return "effect.minecraft." + name; } // getTranslationKey

	@Override
	public String toString() { return name; }
}
