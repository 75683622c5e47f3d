// Stand-in for Minecraft 1.19.4 (util/StringIdentifiable), intermediary names; plain behaviour only.
package net.minecraft;

// util/StringIdentifiable
public interface class_3542 {
	// asString
	String method_15434();
}
