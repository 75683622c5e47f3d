// Stand-in for Minecraft 1.19.4 (entity/ai/pathing/PathNodeType), intermediary names; plain behaviour only.
package net.minecraft;

// entity/ai/pathing/PathNodeType: the kinds of path node the stand-in tells apart. The mod compares
// class_14.getLandNodeType with field_12 (only WALKABLE spots are teleport targets) and changes the
// penalty of field_18 (WATER) while following its owner.
public enum class_7 {
	/**
	 * Only four of the game's many node types.
	 */
	field_22(-1.0F), // BLOCKED
	field_7(0.0F), // OPEN
	field_12(0.0F), // WALKABLE
	field_18(8.0F); // WATER

	private final float defaultPenalty;

	class_7(float defaultPenalty) {
		this.defaultPenalty = defaultPenalty;
	}

	/** Stand-in: the pathfinding penalty a mob has for this node type until it sets its own. */
	public float getDefaultPenalty() { return defaultPenalty; }
}
