// Stand-in for Minecraft 1.19.4 (entity/ai/goal/SitGoal), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.EnumSet;

// entity/ai/goal/SitGoal: a tamed mob told to sit stops moving and takes the sitting pose
public class class_1386 extends class_1352 {
	private final class_1321 tameable;

	public class_1386(class_1321 tameable) {
		this.tameable = tameable;
		this.method_6265(EnumSet.of(class_1352.class_4134.field_18407, class_1352.class_4134.field_18405));
	}

	@Override
	public boolean method_6266() { // shouldContinue
		return tameable.method_24345();
	}

	/** canStart: tamed and told to sit, unless its owner is close by (12 blocks) and being attacked. */
	@Override
	public boolean method_6264() { // canStart
		if (!tameable.method_6181()) return false;
		class_1309 owner = tameable.method_35057();
		// Minecraft also needs ground and no water, and starts without an owner.
		if (owner != null && tameable.method_5858(owner) < 144.0 && owner.method_6065() != null) return false;
		return tameable.method_24345();
	}

	@Override
	public void method_6269() { // start
		tameable.method_5942().method_6340();
		tameable.method_6179(true);
	}

	@Override
	public void method_6270() { // stop
		tameable.method_6179(false);
	}
}
