// Stand-in for Minecraft 1.19.4 (recipe/Ingredient), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

// recipe/Ingredient: matches stacks of any of its items
public class class_1856 implements Predicate<class_1799> {
	private final List<class_1792> items;

	private class_1856(List<class_1792> items) {
		this.items = List.copyOf(items);
	}

	// ofItems
	public static class_1856 method_8091(class_1935... items) {
		List<class_1792> list = new ArrayList<>();
		for (class_1935 item : items) {
			list.add(item.method_8389());
		}
		return new class_1856(list);
	}

	// test
	public boolean method_8093(class_1799 stack) {
		// An empty ingredient rejects all here; the game's accepts an empty stack.
		return stack != null && !stack.method_7960() && items.contains(stack.method_7909());
	}

	@Override
	public boolean test(class_1799 stack) {
		return method_8093(stack);
	}

	public boolean method_8103() { return items.isEmpty(); } // isEmpty
}
