// Stand-in for Minecraft 1.19.4 (entity/ai/goal/TrackTargetGoal), intermediary names; plain behaviour only.
package net.minecraft;

// entity/ai/goal/TrackTargetGoal: base of the goals that choose the mob's attack target
public abstract class class_1405 extends class_1352 {
	protected final class_1308 field_6660; // mob
	/** Stand-in: kept as given; the stand-in has no line-of-sight checks. */
	protected final boolean checkVisibility;
	protected class_1309 field_6664; // target

	public class_1405(class_1308 mob, boolean checkVisibility) {
		this(mob, checkVisibility, false);
	}

	/**
	 * checkNavigable is ignored here.
	 */
	public class_1405(class_1308 mob, boolean checkVisibility, boolean checkNavigable) {
		this.field_6660 = mob;
		this.checkVisibility = checkVisibility;
	}

	/** shouldContinue: while the mob's target (or the remembered one) is alive and within follow range; it stays the mob's target. */
	@Override
	public boolean method_6266() { // shouldContinue
		class_1309 target = field_6660.method_5968();
		if (target == null) target = field_6664;
		// Minecraft also drops teammates and, with checkVisibility, targets long out of sight.
		if (target == null || !target.method_5805() || target.method_7325()) return false;
		double range = method_6326();
		if (field_6660.method_5858(target) > range * range) return false;
		field_6660.method_5980(target);
		return true;
	}

	/** getFollowRange: the FOLLOW_RANGE attribute, 16 when the mob has none. */
	protected double method_6326() { // getFollowRange
		double range = class_5134.field_23717 == null ? 0.0 : field_6660.method_26825(class_5134.field_23717);
		return range > 0.0 ? range : 16.0;
	}

	@Override
	public void method_6270() { // stop
		field_6660.method_5980(null);
		field_6664 = null;
	}

	/** canTrack: the target exists and passes the predicate tested from this mob. */
	protected boolean method_6328(class_1309 target, class_4051 predicate) { // canTrack
		return target != null && predicate.method_18419(field_6660, target);
	}
}
