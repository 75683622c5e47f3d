// Stand-in for Minecraft 1.19.4 (potion/PotionUtil), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// potion/PotionUtil: a stack's potion lives in its "Potion" tag
public class class_1844 {
	// getPotion: the "Potion" id of the stack's NBT, EMPTY when absent
	public static class_1842 method_8063(class_1799 stack) {
		class_2487 nbt = stack == null ? null : stack.method_7969();
		return nbt == null || !nbt.method_10573("Potion", 8) ? class_1847.field_8984 : class_1847.byId(nbt.method_10558("Potion"));
	}

	// getPotionEffects: the potion's own effects (custom effects are not kept by this host)
	public static List<class_1293> method_8067(class_1799 stack) {
		return new ArrayList<>(method_8063(stack).method_8049());
	}

	// setPotion
	public static class_1799 method_8061(class_1799 stack, class_1842 potion) {
		if (potion == class_1847.field_8984) {
			if (stack.method_7969() != null) stack.method_7969().method_10551("Potion");
		} else {
			stack.method_7948().method_10582("Potion", class_1847.getId(potion).toString());
		}
		return stack;
	}
}
