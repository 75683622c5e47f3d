// Stand-in for Minecraft 1.19.4 (particle/ParticleTypes), intermediary names; plain behaviour only.
package net.minecraft;

// particle/ParticleTypes: the vanilla particles the mod uses; this host shows none
public class class_2398 {
	public static final class_2400 field_11251 = new class_2400(new class_2960("smoke")); // SMOKE
	public static final class_2400 field_38002 = new class_2400(new class_2960("sculk_soul")); // SCULK_SOUL
	public static final class_2400 field_38908 = new class_2400(new class_2960("sonic_boom")); // SONIC_BOOM
}
