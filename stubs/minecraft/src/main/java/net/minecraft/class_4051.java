// Stand-in for Minecraft 1.19.4 (entity/ai/TargetPredicate), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.function.Predicate;

// entity/ai/TargetPredicate: which living entity a mob may pick (alive, not itself, in range, custom check)
public class class_4051 {
	public static final class_4051 field_18092 = method_36625(); // DEFAULT
	private final boolean attackable;
	private double baseMaxDistance = -1.0;
	private boolean respectsVisibility = true;
	private Predicate<class_1309> predicate;

	private class_4051(boolean attackable) {
		this.attackable = attackable;
	}

	public static class_4051 method_36625() { return new class_4051(true); } // createAttackable
	public static class_4051 method_36626() { return new class_4051(false); } // createNonAttackable

	public class_4051 method_33335() { // copy
		class_4051 copy = new class_4051(attackable);
		copy.baseMaxDistance = baseMaxDistance;
		copy.respectsVisibility = respectsVisibility;
		copy.predicate = predicate;
		return copy;
	}

	public class_4051 method_18418(double baseMaxDistance) { // setBaseMaxDistance
		this.baseMaxDistance = baseMaxDistance;
		return this;
	}

	public class_4051 method_36627() { // ignoreVisibility (the stand-in has no line-of-sight checks anyway)
		this.respectsVisibility = false;
		return this;
	}

	public class_4051 method_18420(Predicate<class_1309> predicate) { // setPredicate
		this.predicate = predicate;
		return this;
	}

	/**
	 * test: the target must exist, differ from the tester, be alive and not a spectator, pass the
	 * predicate, be damageable when this predicate is for attacking, and (with a tester and a base max
	 * distance set) lie within max(distance, 2) blocks of the tester.
	 */
	public boolean method_18419(class_1309 tester, class_1309 target) { // test
		if (target == null || tester == target) return false;
		if (!target.method_5805() || target.method_7325()) return false;
		if (predicate != null && !predicate.test(target)) return false;
		if (attackable && target.method_5655()) return false;
		if (tester != null && baseMaxDistance > 0.0) {
			// The game also scales the base distance by the target's attack-distance factor
			// (sneaking, invisibility); this stub uses it unchanged.
			double max = Math.max(baseMaxDistance, 2.0);
			if (tester.method_5858(target) > max * max) return false;
		}
		return true;
	}

	/** Stand-in: the distance set with setBaseMaxDistance (-1 when none). */
	public double getBaseMaxDistance() { return baseMaxDistance; }
}
