// Stand-in for Minecraft 1.19.4 (entity/EquipmentSlot), intermediary names; plain behaviour only.
package net.minecraft;

// entity/EquipmentSlot: two hand slots and four armor slots, each with its index in its group
public enum class_1304 {
	field_6173(true, 0, "mainhand"), // MAINHAND
	field_6171(true, 1, "offhand"), // OFFHAND
	field_6166(false, 0, "feet"), // FEET
	field_6172(false, 1, "legs"), // LEGS
	field_6174(false, 2, "chest"), // CHEST
	field_6169(false, 3, "head"); // HEAD

	private final boolean hand;
	private final int index;
	private final String name;

	class_1304(boolean hand, int index, String name) {
		this.hand = hand;
		this.index = index;
		this.name = name;
	}

	public int method_5927() { return index; } // getEntitySlotId
	public String method_5923() { return name; } // getName

	/** Stand-in: true for the two hand slots (getType() == HAND in the game). */
	public boolean isHand() { return hand; }
}
