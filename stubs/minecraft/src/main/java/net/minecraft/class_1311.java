// Stand-in for Minecraft 1.19.4 (entity/SpawnGroup), intermediary names; plain behaviour only.
package net.minecraft;

// entity/SpawnGroup
public enum class_1311 {
	field_6302("monster", 70, false, false), // MONSTER
	field_6294("creature", 10, true, true), // CREATURE
	field_17715("misc", -1, true, true); // MISC

	private final String name;
	private final int capacity;
	private final boolean peaceful;
	private final boolean rare;

	class_1311(String name, int capacity, boolean peaceful, boolean rare) {
		this.name = name;
		this.capacity = capacity;
		this.peaceful = peaceful;
		this.rare = rare;
	}

	public String method_6133() { return name; } // getName
	public int method_6134() { return capacity; } // getCapacity
	/** Stand-in name for isPeaceful: spawns on peaceful difficulty. */
	public boolean isPeaceful() { return peaceful; }
	/** Stand-in name for isRare: spawned only now and then (every 400 ticks) besides world generation. */
	public boolean isRare() { return rare; }
}
