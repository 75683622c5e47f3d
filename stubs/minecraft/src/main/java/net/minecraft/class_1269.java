// Stand-in for Minecraft 1.19.4 (util/ActionResult), intermediary names; plain behaviour only.
package net.minecraft;

// util/ActionResult
public enum class_1269 {
	/**
	 * There is no CONSUME_PARTIAL here, which the game has and counts as accepted.
	 */
	field_5812, // SUCCESS
	field_21466, // CONSUME
	field_5811, // PASS
	field_5814; // FAIL

	public static class_1269 method_29236(boolean swingHand) { return swingHand ? field_5812 : field_21466; } // success

	public boolean method_23665() { return this == field_5812 || this == field_21466; } // isAccepted
}
