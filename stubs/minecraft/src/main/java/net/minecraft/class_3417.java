// Stand-in for Minecraft 1.19.4 (sound/SoundEvents), intermediary names; plain behaviour only.
package net.minecraft;

// sound/SoundEvents: the vanilla sounds the mod uses, registered under their vanilla ids
public class class_3417 {
	public static final class_3414 field_14581 = register("item.armor.equip_leather"); // ITEM_ARMOR_EQUIP_LEATHER
	public static final class_3414 field_15191 = register("item.armor.equip_chain"); // ITEM_ARMOR_EQUIP_CHAIN
	public static final class_3414 field_14862 = register("item.armor.equip_iron"); // ITEM_ARMOR_EQUIP_IRON
	public static final class_3414 field_14761 = register("item.armor.equip_gold"); // ITEM_ARMOR_EQUIP_GOLD
	public static final class_3414 field_15103 = register("item.armor.equip_diamond"); // ITEM_ARMOR_EQUIP_DIAMOND
	public static final class_3414 field_21866 = register("item.armor.equip_netherite"); // ITEM_ARMOR_EQUIP_NETHERITE
	public static final class_3414 field_14789 = register("entity.llama.spit"); // ENTITY_LLAMA_SPIT
	public static final class_3414 field_14879 = register("entity.enderman.teleport"); // ENTITY_ENDERMAN_TELEPORT
	public static final class_3414 field_15197 = register("entity.item.pickup"); // ENTITY_ITEM_PICKUP
	public static final class_3414 field_26962 = register("block.copper.place"); // BLOCK_COPPER_PLACE
	public static final class_3414 field_38830 = register("entity.warden.sonic_boom"); // ENTITY_WARDEN_SONIC_BOOM

	private static class_3414 register(String id) {
		class_2960 identifier = new class_2960(id);
		return class_2378.method_10230(class_7923.field_41172, identifier, class_3414.method_47908(identifier));
	}
}
