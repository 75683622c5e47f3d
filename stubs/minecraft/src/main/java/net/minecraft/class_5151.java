// Stand-in for Minecraft 1.19.4 (item/Equipment), intermediary names; plain behaviour only.
package net.minecraft;

// item/Equipment: something worn in an equipment slot
public interface class_5151 {
	class_1304 method_7685(); // getSlotType

	// equipAndSwap: the held stack goes to the slot, what was there comes to the hand
	default class_1271<class_1799> method_48576(class_1792 item, class_1937 world, class_1657 user, class_1268 hand) {
		class_1799 held = user.method_5998(hand);
		class_1304 slot = method_7685();
		class_1799 worn = user.method_6118(slot);
		if (worn != null && !worn.method_7960() && worn.method_7909() == held.method_7909()) {
			return class_1271.method_22431(held);
		}
		user.method_5673(slot, held.method_7972());
		class_1799 back = worn == null || worn.method_7960() ? class_1799.field_8037 : worn.method_7972();
		user.method_6122(hand, back);
		return class_1271.method_29237(back, world.method_8608());
	}
}
