// Stand-in for Minecraft 1.19.4 (entity/ai/goal/GoalSelector), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

// entity/ai/goal/GoalSelector: runs goals by priority (lower number first) and controls (MOVE, LOOK, JUMP, TARGET)
public class class_1355 {
	/** Stand-in: one added goal, its priority and whether it runs (Minecraft's PrioritizedGoal). */
	private static final class Entry {
		final int priority;
		final class_1352 goal;
		boolean running;

		Entry(int priority, class_1352 goal) { this.priority = priority; this.goal = goal; }

		/** A running goal may give up its controls to a goal of better (lower) priority if it can be stopped. */
		boolean canBeReplacedBy(Entry other) { return goal.method_6267() && other.priority < priority; }
	}

	private final List<Entry> goals = new ArrayList<>();
	private final Map<class_1352.class_4134, Entry> goalsByControl = new EnumMap<>(class_1352.class_4134.class);

	public class_1355() { }

	public void method_6277(int priority, class_1352 goal) { // add
		Entry entry = new Entry(priority, goal);
		// kept sorted by priority; goals of equal priority stay in the order they were added
		int i = goals.size();
		while (i > 0 && goals.get(i - 1).priority > priority) i--;
		// Minecraft keeps goals in insertion order, so there an earlier-added goal is tried first
		// whatever its priority.
		goals.add(i, entry);
	}

	public void method_6280(class_1352 goal) { // remove
		for (Entry e : new ArrayList<>(goals)) {
			if (e.goal == goal) {
				if (e.running) stop(e);
				goals.remove(e);
			}
		}
	}

	/**
	 * tick: stops running goals whose shouldContinue fails; then, in priority order, starts goals whose
	 * controls are free (or held by a running goal of worse priority that can stop, which is stopped) and
	 * whose canStart passes; then ticks every running goal.
	 */
	public void method_6275() { // tick
		// Minecraft also stops goals using a control disabled on the selector; this stub cannot
		// disable controls.
		for (Entry e : goals) {
			if (e.running && !e.goal.method_6266()) stop(e);
		}
		goalsByControl.values().removeIf(e -> !e.running);
		for (Entry e : goals) {
			if (e.running || !controlsAvailableTo(e) || !e.goal.method_6264()) continue;
			for (class_1352.class_4134 control : e.goal.method_6271()) {
				Entry holder = goalsByControl.get(control);
				if (holder != null && holder != e && holder.running) stop(holder);
				goalsByControl.put(control, e);
			}
			e.running = true;
			e.goal.method_6269();
		}
		tickGoals(true);
	}

	/** Stand-in: ticks the running goals; with {@code all} false only those that run every tick (MobEntity's in-between ticks). */
	public void tickGoals(boolean all) {
		for (Entry e : new ArrayList<>(goals)) {
			if (e.running && (all || e.goal.method_38846())) e.goal.method_6268();
		}
	}

	/** Stand-in: the goals that are running now, in priority order (for tests). */
	public List<class_1352> getRunningGoals() {
		List<class_1352> out = new ArrayList<>();
		for (Entry e : goals) if (e.running) out.add(e.goal);
		return out;
	}

	/** Stand-in: every added goal, in priority order (for tests). */
	public List<class_1352> getGoals() {
		List<class_1352> out = new ArrayList<>();
		for (Entry e : goals) out.add(e.goal);
		return out;
	}

	private boolean controlsAvailableTo(Entry e) {
		for (class_1352.class_4134 control : e.goal.method_6271()) {
			Entry holder = goalsByControl.get(control);
			if (holder != null && holder.running && !holder.canBeReplacedBy(e)) return false;
		}
		return true;
	}

	private void stop(Entry e) {
		e.running = false;
		goalsByControl.values().removeIf(h -> h == e);
		e.goal.method_6270();
	}
}
