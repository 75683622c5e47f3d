// Stand-in for Minecraft 1.19.4 (entity/passive/PassiveEntity), intermediary names; plain behaviour only.
package net.minecraft;

// entity/passive/PassiveEntity: breeding age; below 0 is a baby that grows up as it counts to 0
public abstract class class_1296 extends class_1314 {
	private static final class_2940<Boolean> CHILD = class_2945.method_12791(class_1296.class, class_2943.field_13323);
	private int breedingAge;

	protected class_1296(class_1299<? extends class_1296> type, class_1937 world) {
		super(type, world);
	}

	@Override
	protected void method_5693() {
		super.method_5693();
		field_6011.method_12784(CHILD, false);
	}

	public abstract class_1296 method_5613(class_3218 world, class_1296 entity); // createChild

	/**
	 * The game returns -1 or 1 from the child flag on clients; this stub always returns the stored
	 * age.
	 */
	public int method_5618() { return breedingAge; } // getBreedingAge

	/**
	 * Unlike the game, this never calls onGrowUp when the age crosses zero.
	 */
	public void method_5614(int age) { // setBreedingAge
		breedingAge = age;
		field_6011.method_12778(CHILD, age < 0);
	}

	public void method_7217(boolean baby) { method_5614(baby ? -24000 : 0); } // setBaby

	@Override
	public boolean method_6109() { return field_6011.method_12789(CHILD); } // isBaby

	@Override
	public void method_6007() {
		super.method_6007();
		if (!method_37908().field_9236 && method_5805()) {
			if (breedingAge < 0) method_5614(breedingAge + 1);
			else if (breedingAge > 0) method_5614(breedingAge - 1);
		}
	}

	@Override
	protected void method_5652(class_2487 nbt) {
		super.method_5652(nbt);
		nbt.method_10569("Age", breedingAge);
	}

	@Override
	protected void method_5749(class_2487 nbt) {
		super.method_5749(nbt);
		method_5614(nbt.method_10550("Age"));
	}
}
