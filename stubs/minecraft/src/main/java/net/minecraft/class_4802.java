// Stand-in for Minecraft 1.19.4 (util/TimeHelper), intermediary names; plain behaviour only.
package net.minecraft;

// util/TimeHelper
public class class_4802 {
	// betweenSeconds: a uniform tick count between min and max seconds (20 ticks a second)
	public static class_6019 method_24505(int min, int max) { return class_6019.method_35017(min * 20, max * 20); }
}
