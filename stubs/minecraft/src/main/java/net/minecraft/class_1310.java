// Stand-in for Minecraft 1.19.4 (entity/EntityGroup), intermediary names; plain behaviour only.
package net.minecraft;

// entity/EntityGroup
public class class_1310 {
	public static final class_1310 field_6290 = new class_1310("default"); // DEFAULT
	public static final class_1310 field_6289 = new class_1310("undead"); // UNDEAD

	private final String name;

	private class_1310(String name) {
		this.name = name;
	}

	@Override
	public String toString() { return name; }
}
