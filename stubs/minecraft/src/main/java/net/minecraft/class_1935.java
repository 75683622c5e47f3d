// Stand-in for Minecraft 1.19.4 (item/ItemConvertible), intermediary names; plain behaviour only.
package net.minecraft;

// item/ItemConvertible
public interface class_1935 {
	class_1792 method_8389(); // asItem
}
