// Stand-in for Minecraft 1.19.4 (item/ItemStack), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// item/ItemStack: an item, a count and an optional NBT compound. Non-final: a mixin target.
public class class_1799 {
	public static final class_1799 field_8037 = new class_1799((class_1935) null, 0); // EMPTY

	private final class_1792 item;
	private int count;
	private class_2487 nbt;

	public class_1799(class_1935 item) {
		this(item, 1);
	}

	public class_1799(class_1935 item, int count) {
		this.item = item == null ? null : item.method_8389();
		this.count = count;
	}

	// isEmpty: the EMPTY stack, air, or no items left
	public boolean method_7960() {
		return this == field_8037 || item == null || item == class_1802.field_8162 || count <= 0;
	}

	public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; } // getItem

	public boolean method_31574(class_1792 item) { return method_7909() == item; } // isOf

	public int method_7947() { return method_7960() ? 0 : count; } // getCount

	public void method_7939(int count) { this.count = count; } // setCount

	public void method_7933(int amount) { method_7939(count + amount); } // increment

	public void method_7934(int amount) { method_7933(-amount); } // decrement

	public int method_7914() { return method_7909().method_7882(); } // getMaxCount

	// copy: same item, count and a copy of the NBT
	public class_1799 method_7972() {
		if (method_7960()) {
			return field_8037;
		}
		class_1799 copy = new class_1799(item, count);
		if (nbt != null) {
			copy.nbt = nbt.method_10553();
		}
		return copy;
	}

	public boolean method_7985() { return !method_7960() && nbt != null && !nbt.method_33133(); } // hasNbt

	public class_2487 method_7969() { return nbt; } // getNbt

	// getOrCreateNbt
	public class_2487 method_7948() {
		if (nbt == null) {
			nbt = new class_2487();
		}
		return nbt;
	}

	public void method_7980(class_2487 nbt) { this.nbt = nbt; } // setNbt

	// getSubNbt: the compound under key, or null
	public class_2487 method_7941(String key) {
		return nbt != null && nbt.method_10573(key, 10) ? nbt.method_10562(key) : null;
	}

	// getOrCreateSubNbt
	public class_2487 method_7911(String key) {
		class_2487 sub = method_7941(key);
		if (sub == null) {
			sub = new class_2487();
			method_7948().method_10566(key, sub);
		}
		return sub;
	}

	// hasEnchantments
	public boolean method_7942() {
		return nbt != null && nbt.method_10573("Enchantments", 9) && !nbt.method_10554("Enchantments", 10).isEmpty();
	}

	// getEnchantments
	public class_2499 method_7921() {
		return nbt != null ? nbt.method_10554("Enchantments", 10) : new class_2499();
	}

	// addEnchantment: appends {id, lvl} to the "Enchantments" list
	public void method_7978(class_1887 enchantment, int level) {
		class_2487 tag = method_7948();
		if (!tag.method_10573("Enchantments", 9)) {
			tag.method_10566("Enchantments", new class_2499());
		}
		class_2499 list = tag.method_10554("Enchantments", 10);
		class_2487 entry = new class_2487();
		entry.method_10582("id", String.valueOf(class_1893.getId(enchantment)));
		// Stored as an int here; the game stores lvl as a short.
		entry.method_10569("lvl", level);
		list.add(entry);
	}

	// setCustomName: display.Name as text JSON; null removes it
	public class_1799 method_7977(class_2561 name) {
		if (name == null) {
			class_2487 display = method_7941("display");
			if (display != null) {
				display.method_10551("Name");
			}
		} else {
			method_7911("display").method_10582("Name", class_2561.class_2562.method_10867(name));
		}
		return this;
	}

	// hasCustomName
	public boolean method_7938() {
		class_2487 display = method_7941("display");
		return display != null && display.method_10573("Name", 8);
	}

	// getName: the custom name, else the item's name
	public class_2561 method_7964() {
		if (method_7938()) {
			class_2561 name = class_2561.class_2562.method_10877(method_7941("display").method_10558("Name"));
			if (name != null) {
				return name;
			}
		}
		return method_7909().method_7864(this);
	}

	// getHideFlags: the "HideFlags" number, 0 when absent. Private: a mixin target.
	private int method_30266() {
		return method_7985() && nbt.method_10573("HideFlags", 99) ? nbt.method_10550("HideFlags") : 0;
	}

	/**
	 * getTooltip: the name; then the item's own lines unless HideFlags bit 32 is set; the enchantments
	 * unless bit 1; an armor item's protection (its attribute modifiers) unless bit 2.
	 */
	public List<class_2561> method_7950(class_1657 player, class_1836 context) {
		List<class_2561> lines = new ArrayList<>();
		// The name is added plain; the game colours it by rarity and italicises a custom name.
		lines.add(method_7964());
		int hideFlags = method_30266();
		if ((hideFlags & 32) == 0) {
			method_7909().method_7851(this, player == null ? null : player.method_37908(), lines, context);
		}
		if (method_7942() && (hideFlags & 1) == 0) {
			for (class_2520 element : method_7921()) {
				class_2487 entry = (class_2487) element;
				class_1887 enchantment = class_1893.byId(entry.method_10558("id"));
				if (enchantment != null) {
					lines.add(enchantment.method_8179(entry.method_10550("lvl")));
				}
			}
		}
		// Only the armor value is listed here; the game lists every attribute modifier of the
		// slot, toughness included.
		if ((hideFlags & 2) == 0 && method_7909() instanceof class_1738 armor) {
			lines.add(class_2561.method_43473());
			lines.add(class_2561.method_43471("item.modifiers." + armor.method_48398().slotName()).method_27692(class_124.field_1080));
			lines.add(class_2561.method_43470("+" + armor.method_7687() + " ").method_10852(class_2561.method_43471("attribute.name.generic.armor")).method_27692(class_124.field_1078));
		}
		// The context is ignored; the game's advanced tooltip would add the item id and NBT size.
		return lines;
	}

	// writeNbt: {id, Count, tag}
	public class_2487 method_7953(class_2487 out) {
		out.method_10582("id", String.valueOf(class_7923.field_41178.method_10221(method_7909())));
		out.method_10567("Count", (byte) method_7947());
		if (nbt != null) {
			out.method_10566("tag", nbt.method_10553());
		}
		return out;
	}

	// fromNbt: EMPTY when the id is missing or unknown
	public static class_1799 method_7915(class_2487 in) {
		class_1792 air = class_1802.field_8162;
		if (in == null || !in.method_10573("id", 8)) {
			return field_8037;
		}
		class_1792 item;
		try {
			item = class_7923.field_41178.method_10223(new class_2960(in.method_10558("id")));
		} catch (IllegalArgumentException e) {
			return field_8037;
		}
		if (item == null || item == air) {
			return field_8037;
		}
		class_1799 stack = new class_1799(item, in.method_10571("Count"));
		if (in.method_10573("tag", 10)) {
			stack.nbt = in.method_10562("tag").method_10553();
		}
		return stack;
	}

	@Override
	public String toString() {
		return method_7947() + " " + method_7909();
	}
}
