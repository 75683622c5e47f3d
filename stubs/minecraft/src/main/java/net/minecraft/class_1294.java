// Stand-in for Minecraft 1.19.4 (entity/effect/StatusEffects), intermediary names; plain behaviour only.
package net.minecraft;

// entity/effect/StatusEffects
public class class_1294 {
	public static final class_1291 field_5909 = new class_1291("slowness", 0x5A6C81, false); // SLOWNESS
	public static final class_1291 field_5916 = new class_1291("nausea", 0x551D4A, false); // NAUSEA
	public static final class_1291 field_5899 = new class_1291("poison", 0x4E9331, false); // POISON
	public static final class_1291 field_5919 = new class_1291("blindness", 0x1F1F23, false); // BLINDNESS
}
