// Stand-in for Minecraft 1.19.4 (enchantment/Enchantment), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.function.Predicate;

// enchantment/Enchantment: which items it fits and its top level. Non-final: a mixin target.
public class class_1887 {
	private final Predicate<class_1792> target;
	private final int maxLevel;

	/** Stand-in constructor: the items it fits (the game has a target kind and equipment slots) and its top level. */
	public class_1887(Predicate<class_1792> target, int maxLevel) {
		this.target = target;
		this.maxLevel = maxLevel;
	}

	// isAcceptableItem; a mixin injects at its return
	public boolean method_8192(class_1799 stack) {
		return stack != null && target.test(stack.method_7909());
	}

	public int method_8183() { return maxLevel; } // getMaxLevel

	public int method_8187() { return 1; } // getMinLevel

	// getTranslationKey: enchantment.<namespace>.<path>
	public String method_8184() {
		class_2960 id = class_1893.getId(this);
		return id == null ? "enchantment.unknown" : "enchantment." + id.method_12836() + "." + id.method_12832();
	}

	// getName: the name, then the level unless the enchantment has a single level
	public class_2561 method_8179(int level) {
		// Always gray here; the game shows curses in red.
		class_5250 name = class_2561.method_43471(method_8184()).method_27692(class_124.field_1080);
		if (level != 1 || maxLevel != 1) {
			name.method_10852(class_2561.method_43470(" ")).method_10852(class_2561.method_43471("enchantment.level." + level));
		}
		return name;
	}

	@Override
	public String toString() {
		return "Enchantment[" + class_1893.getId(this) + "]";
	}
}
