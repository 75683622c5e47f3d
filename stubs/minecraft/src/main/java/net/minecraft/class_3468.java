// Stand-in for Minecraft 1.19.4 (stat/Stats), intermediary names; plain behaviour only.
package net.minecraft;

// stat/Stats
public class class_3468 {
	public static final class_3448<class_1792> field_15372 = new class_3448<>("minecraft:used"); // USED
}
