// Stand-in for Minecraft 1.19.4 (entity/attribute/EntityAttribute), intermediary names; plain behaviour only.
package net.minecraft;

// entity/attribute/EntityAttribute: a named value with a fallback and (ClampedEntityAttribute) a range
public class class_1320 {
	private final String translationKey;
	private final double fallback;
	private final double min;
	private final double max;

	/** Stand-in: the game's ClampedEntityAttribute constructor folded into this class. */
	public class_1320(String translationKey, double fallback, double min, double max) {
		// No range checks here, unlike Minecraft, which rejects min above max or an out-of-range
		// fallback.
		this.translationKey = translationKey;
		this.fallback = fallback;
		this.min = min;
		this.max = max;
	}

	public double method_6169() { return fallback; } // getDefaultValue
	public double method_6165(double value) { return Double.isNaN(value) ? min : Math.max(min, Math.min(max, value)); } // clamp
	public String method_26830() { return translationKey; } // getTranslationKey

	@Override
	public String toString() { return translationKey; }
}
