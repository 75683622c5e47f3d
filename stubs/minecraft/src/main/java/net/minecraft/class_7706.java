// Stand-in for Minecraft 1.19.4 (item/ItemGroups), intermediary names; plain behaviour only.
package net.minecraft;

// item/ItemGroups: the vanilla tabs the mod adds to, registered under their keys
public class class_7706 {
	public static final class_5321<class_1761> field_40202 = register("combat"); // COMBAT
	public static final class_5321<class_1761> field_40205 = register("spawn_eggs"); // SPAWN_EGGS
	public static final class_5321<class_1761> field_41060 = register("tools"); // TOOLS

	private static class_5321<class_1761> register(String id) {
		class_5321<class_1761> key = class_5321.method_29179(class_7924.field_44688, new class_2960(id));
		class_2378.method_39197(class_7923.field_44687, key, new class_1761(class_2561.method_43471("itemGroup." + id)));
		return key;
	}
}
