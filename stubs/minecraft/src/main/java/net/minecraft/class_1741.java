// Stand-in for Minecraft 1.19.4 (item/ArmorMaterial), intermediary names; plain behaviour only.
package net.minecraft;

// item/ArmorMaterial
public interface class_1741 {
	// getKnockbackResistance
	float method_24355();
	// getDurability
	int method_48402(class_1738.class_8051 type);
	// getProtection
	int method_48403(class_1738.class_8051 type);
	// getName
	String method_7694();
	// getRepairIngredient
	class_1856 method_7695();
	// getEquipSound
	class_3414 method_7698();
	// getEnchantability
	int method_7699();
	// getToughness
	float method_7700();
}
