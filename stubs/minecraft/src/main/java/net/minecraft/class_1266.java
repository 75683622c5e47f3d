// Stand-in for Minecraft 1.19.4 (world/LocalDifficulty), intermediary names; plain behaviour only.
package net.minecraft;

// world/LocalDifficulty: how hard the game is at a place (0 peaceful .. 6.75 hardest)
public class class_1266 {
	private final float localDifficulty;

	/** Stand-in: the game computes the value from difficulty, time and inhabited time. */
	public class_1266(float localDifficulty) {
		this.localDifficulty = localDifficulty;
	}

	public float method_5457() { return localDifficulty; } // getLocalDifficulty
	public boolean method_5455(float than) { return localDifficulty > than; } // isHarderThan

	// getClampedLocalDifficulty: 0 below 2, 1 above 4, linear between
	public float method_5458() {
		if (localDifficulty < 2.0F) return 0.0F;
		return localDifficulty > 4.0F ? 1.0F : (localDifficulty - 2.0F) / 2.0F;
	}

	@Override
	public String toString() { return "LocalDifficulty[" + localDifficulty + "]"; }
}
