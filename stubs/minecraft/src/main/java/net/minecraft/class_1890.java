// Stand-in for Minecraft 1.19.4 (enchantment/EnchantmentHelper), intermediary names; plain behaviour only.
package net.minecraft;

// enchantment/EnchantmentHelper: levels read from a stack's "Enchantments" list
public class class_1890 {
	// getLevel: the level of that enchantment on the stack, 0 when it has none
	public static int method_8225(class_1887 enchantment, class_1799 stack) {
		if (stack == null || stack.method_7960() || !stack.method_7942()) {
			return 0;
		}
		class_2960 id = class_1893.getId(enchantment);
		for (class_2520 element : stack.method_7921()) {
			class_2487 entry = (class_2487) element;
			if (class_1893.byId(entry.method_10558("id")) == enchantment && id != null) {
				// Returns the stored lvl as is, unlike the game, which clamps it to 0..255.
				return entry.method_10550("lvl");
			}
		}
		return 0;
	}

	private static int mainHandLevel(class_1887 enchantment, class_1309 entity) {
		return entity == null ? 0 : method_8225(enchantment, entity.method_6047());
	}

	public static int method_8199(class_1309 entity) { return mainHandLevel(class_1893.field_9124, entity); } // getFireAspect

	public static int method_8205(class_1309 entity) { return mainHandLevel(class_1893.field_9121, entity); } // getKnockback

	// getAttackDamage: sharpness gives 0.5 per level plus 0.5
	public static float method_8218(class_1799 stack, class_1310 group) {
		int sharpness = method_8225(class_1893.field_9118, stack);
		return sharpness > 0 ? 0.5F * sharpness + 0.5F : 0.0F;
	}
}
