// Stand-in for Minecraft 1.19.4 (item/ArmorItem), intermediary names; plain behaviour only.
package net.minecraft;

// item/ArmorItem: protection and toughness come from the material for the item's type
public class class_1738 extends class_1792 implements class_5151 {
	private final class_1738.class_8051 type;
	private final class_1741 material;
	private final int protection;
	private final float toughness;

	public class_1738(class_1741 material, class_1738.class_8051 type, class_1792.class_1793 settings) {
		// Durability is not set from the material here; the game sets the item's max damage from
		// it.
		super(settings);
		this.material = material;
		this.type = type;
		this.protection = material.method_48403(type);
		this.toughness = material.method_7700();
	}

	public class_1738.class_8051 method_48398() { return type; } // getType

	public class_1741 method_7686() { return material; } // getMaterial

	public int method_7687() { return protection; } // getProtection

	public float method_26353() { return toughness; } // getToughness

	@Override
	public int method_7837() { return material.method_7699(); } // getEnchantability

	@Override
	public class_1304 method_7685() { return type.method_48399(); } // getSlotType

	// use: puts the armor on (Equipment.equipAndSwap)
	@Override
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		return this.method_48576(this, world, user, hand);
	}

	// item/ArmorItem$Type
	public static enum class_8051 {
		field_41934("helmet", "head"), // HELMET
		field_41935("chestplate", "chest"), // CHESTPLATE
		field_41936("leggings", "legs"), // LEGGINGS
		field_41937("boots", "feet"); // BOOTS

		private final String name;
		private final String slotName;

		class_8051(String name, String slotName) {
			this.name = name;
			this.slotName = slotName;
		}

		public String method_48400() { return name; } // getName

		/** Stand-in: the equipment slot's name ("head", "chest", "legs", "feet"). */
		public String slotName() { return slotName; }

		// getEquipmentSlot
		public class_1304 method_48399() {
			return switch (this) {
				case field_41934 -> class_1304.field_6169;
				case field_41935 -> class_1304.field_6174;
				case field_41936 -> class_1304.field_6172;
				case field_41937 -> class_1304.field_6166;
			};
		}
	}
}
