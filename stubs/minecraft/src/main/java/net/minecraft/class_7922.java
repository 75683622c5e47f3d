// Stand-in for Minecraft 1.19.4 (registry/DefaultedRegistry), intermediary names; plain behaviour only.
package net.minecraft;

// registry/DefaultedRegistry: a registry whose lookups of a missing id give its default value
public interface class_7922<T> extends class_2378<T> {
	class_2960 method_10137(); // getDefaultId
}
