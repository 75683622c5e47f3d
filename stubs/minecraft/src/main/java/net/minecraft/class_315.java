// Stand-in for Minecraft 1.19.4 (client/option/GameOptions), intermediary names; plain behaviour only.
package net.minecraft;

// client/option/GameOptions
public class class_315 {
	public final class_304 field_1832 = new class_304("key.sneak"); // sneakKey
}
