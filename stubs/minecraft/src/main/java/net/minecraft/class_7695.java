// Stand-in for Minecraft 1.19.4 (resource/featuretoggle/ToggleableFeature), intermediary names; plain behaviour only.
package net.minecraft;

// resource/featuretoggle/ToggleableFeature
public interface class_7695 {
	default class_7699 method_45322() { return class_7699.VANILLA; } // getRequiredFeatures
}
