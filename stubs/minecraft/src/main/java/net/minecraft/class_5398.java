// Stand-in for Minecraft 1.19.4 (entity/ai/goal/UniversalAngerGoal), intermediary names; plain behaviour only.
package net.minecraft;

// entity/ai/goal/UniversalAngerGoal: spreads anger at a player to every nearby mob of the kind when
// the universalAnger game rule is on. That rule is off by default and the stand-in has no game rules,
// so this goal never starts.
public class class_5398<T extends class_1308 & class_5354> extends class_1352 {
	private final T mob;
	private final boolean triggerOthers;

	public class_5398(T mob, boolean triggerOthers) {
		this.mob = mob;
		this.triggerOthers = triggerOthers;
	}

	@Override
	public boolean method_6264() { // canStart
		return false;
	}
}
