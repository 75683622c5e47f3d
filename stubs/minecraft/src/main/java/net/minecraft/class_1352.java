// Stand-in for Minecraft 1.19.4 (entity/ai/goal/Goal), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.EnumSet;

// entity/ai/goal/Goal: one behaviour a mob's GoalSelector starts, ticks and stops by priority and controls
public abstract class class_1352 {
	private final EnumSet<class_4134> controls = EnumSet.noneOf(class_4134.class);

	public abstract boolean method_6264(); // canStart

	public boolean method_6266() { return method_6264(); } // shouldContinue
	public boolean method_6267() { return true; } // canStop
	public void method_6269() { } // start
	public void method_6270() { } // stop
	public boolean method_38846() { return false; } // shouldRunEveryTick
	public void method_6268() { } // tick

	public void method_6265(EnumSet<class_4134> controls) { // setControls
		this.controls.clear();
		this.controls.addAll(controls);
	}

	public EnumSet<class_4134> method_6271() { return controls; } // getControls

	/** getTickCount: a duration in game ticks turned into this goal's ticks (halved unless it runs every tick). */
	protected int method_38847(int ticks) { // getTickCount
		return method_38846() ? ticks : method_38848(ticks);
	}

	/** toGoalTicks: goals that do not run every tick are ticked every other game tick, so durations are halved (rounded up). */
	protected static int method_38848(int ticks) { // toGoalTicks
		return (ticks + 1) / 2;
	}

	@Override
	public String toString() { return getClass().getSimpleName(); }

	// entity/ai/goal/Goal$Control
	public static enum class_4134 {
		field_18405, // MOVE
		field_18406, // LOOK
		field_18407, // JUMP
		field_18408; // TARGET
	}
}
