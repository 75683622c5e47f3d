// Stand-in for Minecraft 1.19.4 (registry/tag/FluidTags), intermediary names; plain behaviour only.
package net.minecraft;

// registry/tag/FluidTags
// (The game types these TagKey<Fluid>; the stand-in has no Fluid class, so they are keyed on FluidState.)
public final class class_3486 {
	/** Stand-in: the fluid registry's key (RegistryKeys.FLUID). */
	private static final class_5321<class_2378<class_3610>> FLUID = class_5321.method_29180(new class_2960("fluid"));

	public static final class_6862<class_3610> field_15517 = class_6862.method_40092(FLUID, new class_2960("water")); // WATER
	public static final class_6862<class_3610> field_15518 = class_6862.method_40092(FLUID, new class_2960("lava")); // LAVA
}
