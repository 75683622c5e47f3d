// Stand-in for Minecraft 1.19.4 (entity/effect/StatusEffectInstance), intermediary names; plain behaviour only.
package net.minecraft;

// entity/effect/StatusEffectInstance: an effect with a duration in ticks and an amplifier
public class class_1293 {
	private final class_1291 type;
	private int duration;
	private int amplifier;

	public class_1293(class_1291 type) { this(type, 0, 0); }
	public class_1293(class_1291 type, int duration) { this(type, duration, 0); }

	public class_1293(class_1291 type, int duration, int amplifier) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public class_1293(class_1293 other) { this(other.type, other.duration, other.amplifier); }

	public class_1291 method_5579() { return type; } // getEffectType
	public int method_5584() { return duration; } // getDuration
	public int method_5578() { return amplifier; } // getAmplifier

	/** upgrade: takes a higher amplifier, or the longer duration at the same amplifier; true if it changed. */
	public boolean method_5590(class_1293 that) {
		boolean changed = false;
		if (that.amplifier > amplifier) {
			amplifier = that.amplifier;
			duration = that.duration;
			changed = true;
		} else if (that.amplifier == amplifier && that.duration > duration) {
			duration = that.duration;
			changed = true;
		}
		return changed;
	}

	/** Stand-in (part of update): one tick down; true while the effect lasts. */
	public boolean tickDown() {
		// A duration of -1 ends at once here; the game treats -1 as infinite and never counts it
		// down.
		if (duration > 0) duration--;
		return duration > 0;
	}

	@Override
	public boolean equals(Object o) {
		return this == o || o instanceof class_1293 e && e.type == type && e.duration == duration && e.amplifier == amplifier;
	}

	@Override
	public int hashCode() { return (type.hashCode() * 31 + duration) * 31 + amplifier; }

	@Override
	public String toString() { return type + (amplifier > 0 ? " x " + (amplifier + 1) : "") + ", Duration: " + duration; }
}
