// Stand-in for Minecraft 1.19.4 (entity/ai/goal/ActiveTargetGoal), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.EnumSet;
import java.util.List;
import java.util.function.Predicate;

// entity/ai/goal/ActiveTargetGoal: now and then targets the closest living entity of a class in follow range
public class class_1400<T extends class_1309> extends class_1405 {
	protected final Class<T> field_6643; // targetClass
	protected final int field_6641; // reciprocalChance
	protected class_1309 field_6644; // targetEntity
	protected class_4051 field_6642; // targetPredicate

	public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
		this(mob, targetClass, 10, checkVisibility, false, null);
	}

	public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility, boolean checkCanNavigate) {
		this(mob, targetClass, 10, checkVisibility, checkCanNavigate, null);
	}

	public class_1400(class_1308 mob, Class<T> targetClass, int reciprocalChance, boolean checkVisibility, boolean checkCanNavigate, Predicate<class_1309> targetPredicate) {
		super(mob, checkVisibility, checkCanNavigate);
		this.field_6643 = targetClass;
		this.field_6641 = method_38848(reciprocalChance);
		this.method_6265(EnumSet.of(class_1352.class_4134.field_18408));
		this.field_6642 = class_4051.method_36625().method_18418(method_6326()).method_18420(targetPredicate);
	}

	/** canStart: with chance 1 in reciprocalChance (in goal ticks), finds the closest valid target. */
	@Override
	public boolean method_6264() { // canStart
		if (field_6641 > 0 && field_6660.method_6051().method_43048(field_6641) != 0) return false;
		method_18415();
		return field_6644 != null;
	}

	/** findClosestTarget */
	protected void method_18415() { // findClosestTarget
		double range = method_6326();
		field_6642.method_18418(range);
		field_6644 = null;
		class_1937 world = field_6660.method_37908();
		if (world == null) return;
		// This stub searches players in this box like other entities and ranks them by distance
		// from the mob's position, while Minecraft ranks from the mob's eye height and finds
		// players through the world's player list.
		List<T> candidates = world.method_18467(field_6643, field_6660.method_5829().method_1009(range, 4.0, range));
		double best = Double.MAX_VALUE;
		for (T candidate : candidates) {
			if (!field_6642.method_18419(field_6660, candidate)) continue;
			double d = field_6660.method_5858(candidate);
			if (d < best) {
				best = d;
				field_6644 = candidate;
			}
		}
	}

	@Override
	public void method_6269() { // start
		field_6660.method_5980(field_6644);
		field_6664 = field_6644;
		super.method_6269();
	}

	public void method_6319(class_1309 target) { // setTargetEntity
		this.field_6644 = target;
	}
}
