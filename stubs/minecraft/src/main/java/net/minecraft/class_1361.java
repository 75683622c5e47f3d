// Stand-in for Minecraft 1.19.4 (entity/ai/goal/LookAtEntityGoal), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.EnumSet;
import java.util.List;

// entity/ai/goal/LookAtEntityGoal: now and then looks at the closest entity of a class within range
public class class_1361 extends class_1352 {
	/** Stand-in: the default chance per goal update to start looking. */
	public static final float DEFAULT_CHANCE = 0.02F;
	protected final class_1308 field_6486; // mob
	protected class_1297 field_6484; // target
	protected final float field_6482; // range
	protected final float field_6481; // chance
	protected final Class<? extends class_1309> field_6485; // targetType
	private final boolean lookForward;
	private int lookTime;

	public class_1361(class_1308 mob, Class<? extends class_1309> targetType, float range) {
		this(mob, targetType, range, DEFAULT_CHANCE);
	}

	public class_1361(class_1308 mob, Class<? extends class_1309> targetType, float range, float chance) {
		this(mob, targetType, range, chance, false);
	}

	public class_1361(class_1308 mob, Class<? extends class_1309> targetType, float range, float chance, boolean lookForward) {
		this.field_6486 = mob;
		this.field_6485 = targetType;
		this.field_6482 = range;
		this.field_6481 = chance;
		this.lookForward = lookForward;
		this.method_6265(EnumSet.of(class_1352.class_4134.field_18406));
	}

	/** canStart: with the chance, picks the mob's target or else the closest living entity of the class within range. */
	@Override
	public boolean method_6264() { // canStart
		if (field_6486.method_6051().method_43057() >= field_6481) return false;
		if (field_6486.method_5968() != null) field_6484 = field_6486.method_5968();
		else field_6484 = findClosest();
		return field_6484 != null;
	}

	private class_1297 findClosest() {
		class_1937 world = field_6486.method_37908();
		if (world == null) return null;
		// No line-of-sight check here; in Minecraft the mob only picks entities it can see.
		List<? extends class_1309> found = world.method_18467(field_6485, field_6486.method_5829().method_1009(field_6482, 3.0, field_6482));
		class_1297 best = null;
		double bestDistance = (double) field_6482 * field_6482;
		for (class_1309 e : found) {
			if (e == field_6486 || !e.method_5805() || e.method_7325()) continue;
			double d = field_6486.method_5858(e);
			if (d <= bestDistance) {
				bestDistance = d;
				best = e;
			}
		}
		return best;
	}

	@Override
	public boolean method_6266() { // shouldContinue
		if (field_6484 == null || !field_6484.method_5805()) return false;
		if (field_6486.method_5858(field_6484) > (double) field_6482 * field_6482) return false;
		return lookTime > 0;
	}

	@Override
	public void method_6269() { // start
		lookTime = method_38847(40 + field_6486.method_6051().method_43048(40));
	}

	@Override
	public void method_6270() { // stop
		field_6484 = null;
	}

	@Override
	public void method_6268() { // tick
		if (field_6484 != null && field_6484.method_5805()) {
			double y = lookForward ? field_6486.method_23320() : field_6484.method_23320();
			field_6486.method_5988().method_20248(field_6484.method_23317(), y, field_6484.method_23321());
			lookTime--;
		}
	}
}
