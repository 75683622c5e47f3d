// Stand-in for Minecraft 1.19.4 (entity/ai/goal/AnimalMateGoal), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.EnumSet;
import java.util.List;

// entity/ai/goal/AnimalMateGoal: an animal in love walks to another of its kind in love and, after
// 60 ticks together, they breed
public class class_1341 extends class_1352 {
	protected final class_1429 field_6404; // animal
	protected final class_1937 field_6405; // world
	protected class_1429 field_6406; // mate
	private final Class<? extends class_1429> entityClass;
	private final double speed;
	private int timer;

	public class_1341(class_1429 animal, double speed) {
		this(animal, speed, animal.getClass());
	}

	public class_1341(class_1429 animal, double speed, Class<? extends class_1429> entityClass) {
		this.field_6404 = animal;
		this.field_6405 = animal.method_37908();
		this.entityClass = entityClass;
		this.speed = speed;
		this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
	}

	@Override
	public boolean method_6264() { // canStart
		if (!field_6404.method_6479()) return false;
		field_6406 = findMate();
		return field_6406 != null;
	}

	@Override
	public boolean method_6266() { // shouldContinue
		return field_6406 != null && field_6406.method_5805() && field_6406.method_6479() && timer < 60;
	}

	@Override
	public void method_6270() { // stop
		field_6406 = null;
		timer = 0;
	}

	/** tick: looks at and walks to the mate; after 60 ticks within 3 blocks of it, breeds. */
	@Override
	public void method_6268() { // tick
		field_6404.method_5988().method_6226(field_6406, 10.0F, (float) field_6404.method_5978());
		field_6404.method_5942().method_6335(field_6406, speed);
		timer++;
		if (timer >= method_38847(60) && field_6404.method_5858(field_6406) < 9.0) method_6249();
	}

	/** findMate: the closest other animal of the class within 8 blocks that this one can breed with. */
	private class_1429 findMate() {
		class_1937 world = field_6404.method_37908();
		if (world == null) return null;
		// Only the box limits range here; Minecraft also drops candidates more than 8 blocks away,
		// as in the box corners.
		List<? extends class_1429> found = world.method_18467(entityClass, field_6404.method_5829().method_1014(8.0));
		class_1429 best = null;
		double bestDistance = Double.MAX_VALUE;
		for (class_1429 other : found) {
			if (other == field_6404 || !field_6404.method_6474(other)) continue;
			double d = field_6404.method_5858(other);
			if (d < bestDistance) {
				bestDistance = d;
				best = other;
			}
		}
		return best;
	}

	/** breed: on the server, the animal breeds with its mate (AnimalEntity.breed). */
	protected void method_6249() { // breed
		if (field_6404.method_37908() instanceof class_3218 serverWorld) {
			field_6404.method_24650(serverWorld, field_6406);
		}
	}
}
