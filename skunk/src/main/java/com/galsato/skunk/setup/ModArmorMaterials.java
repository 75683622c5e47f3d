/*
 * Defines six armor materials, each with a durability multiplier, per-slot protection,
 * enchantability, an equip sound, toughness, knockback resistance and a repair ingredient. They
 * are exposed through the class_1741 and class_3542 methods. Durability is computed on demand: a
 * shared per-slot base table times the material's multiplier. The other getters return the
 * constructor's values as given, and the repair ingredient is built lazily through class_3528.
 */
package com.galsato.skunk.setup;

import java.util.EnumMap;
import java.util.function.Supplier;

import net.minecraft.class_156;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_1935;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3528;
import net.minecraft.class_3542;

public enum ModArmorMaterials implements class_3542, class_1741 {

	/**
	 * Each constant fills all four class_8051 slots with one protection value (LEATHER uses 3 in
	 * each); method_48403 unboxes the map entry, so every slot must be present.
	 */
	LEATHER("leather", 5, class_156.method_654(new EnumMap(class_1738.class_8051.class), (map) -> {
	      map.put(class_1738.class_8051.field_41937, 3);
	      map.put(class_1738.class_8051.field_41936, 3);
	      map.put(class_1738.class_8051.field_41935, 3);
	      map.put(class_1738.class_8051.field_41934, 3);
	}), 15, class_3417.field_14581, 0.0F, 0.0F, () -> {
		return class_1856.method_8091(new class_1935[] { class_1802.field_8745 });
	}), 
	
	/**
	 * CHAIN and IRON both use multiplier 15, so their durability is the same; they differ in
	 * protection (5 against 6 per slot), enchantability and sound, and share the same repair item.
	 */
	CHAIN("chainmail",15, class_156.method_654(new EnumMap(class_1738.class_8051.class), (map) -> {
	      map.put(class_1738.class_8051.field_41937, 5);
	      map.put(class_1738.class_8051.field_41936, 5);
	      map.put(class_1738.class_8051.field_41935, 5);
	      map.put(class_1738.class_8051.field_41934, 5);
	}), 12, class_3417.field_15191, 0.0F, 0.0F, () -> {
		return class_1856.method_8091(new class_1935[] { class_1802.field_8620 });
	}), 
	
	
	IRON("iron", 15, class_156.method_654(new EnumMap(class_1738.class_8051.class), (map) -> {
	      map.put(class_1738.class_8051.field_41937, 6);
	      map.put(class_1738.class_8051.field_41936, 6);
	      map.put(class_1738.class_8051.field_41935, 6);
	      map.put(class_1738.class_8051.field_41934, 6);
	}), 9, class_3417.field_14862, 0.0F, 0.0F, () -> {
		return class_1856.method_8091(new class_1935[] { class_1802.field_8620 });
	}), 
	
	GOLD("gold", 7, class_156.method_654(new EnumMap(class_1738.class_8051.class), (map) -> {
	      map.put(class_1738.class_8051.field_41937, 5);
	      map.put(class_1738.class_8051.field_41936, 5);
	      map.put(class_1738.class_8051.field_41935, 5);
	      map.put(class_1738.class_8051.field_41934, 5);
	}), 25, class_3417.field_14761, 0.0F, 0.0F, () -> {
		return class_1856.method_8091(new class_1935[] { class_1802.field_8695 });
	}),  
	
	/**
	 * DIAMOND and NETHERITE are the only constants with nonzero toughness (2.0 and 3.0), and
	 * NETHERITE alone has knockback resistance, 0.1.
	 */
	DIAMOND("diamond", 33,  class_156.method_654(new EnumMap(class_1738.class_8051.class), (map) -> {
	      map.put(class_1738.class_8051.field_41937, 8);
	      map.put(class_1738.class_8051.field_41936, 8);
	      map.put(class_1738.class_8051.field_41935, 8);
	      map.put(class_1738.class_8051.field_41934, 8);
	}), 10, class_3417.field_15103, 2.0F, 0.0F, () -> {
		return class_1856.method_8091(new class_1935[]{class_1802.field_8477});
	}), 
	
	NETHERITE("netherite", 37, class_156.method_654(new EnumMap(class_1738.class_8051.class), (map) -> {
	    map.put(class_1738.class_8051.field_41937, 8);
	    map.put(class_1738.class_8051.field_41936, 8);
	    map.put(class_1738.class_8051.field_41935, 8);
	    map.put(class_1738.class_8051.field_41934, 8);
	}), 15, class_3417.field_21866, 3.0F, 0.1F, () -> {
		return class_1856.method_8091(new class_1935[]{class_1802.field_22020});
	});

	
	/**
	 * Per-slot base values, multiplied in method_48402. This static field is initialized after the
	 * constants, which works because only method_48402 reads it, at call time; a constructor
	 * reading it would see null.
	 */
	private static final EnumMap<class_1738.class_8051, Integer> BASE_DURABILITY = class_156.method_654(new EnumMap(class_1738.class_8051.class), (map) -> {
		  map.put(class_1738.class_8051.field_41937, 13);
	      map.put(class_1738.class_8051.field_41936, 15);
	      map.put(class_1738.class_8051.field_41935, 16);
	      map.put(class_1738.class_8051.field_41934, 11);
	      
	});
	
	private final String name;
	private final int durabilityMultiplier;
	private final EnumMap<class_1738.class_8051, Integer> protectionAmounts;
	private final int enchantability;
	private final class_3414 equipSound;
	private final float toughness;
	private final float knockbackResistance;
	/**
	 * Wraps the constructor's Supplier so the class_1856 is built on the first method_7695 call
	 * rather than when the enum loads.
	 */
	private final class_3528<class_1856> repairIngredientSupplier;
	
	private ModArmorMaterials(String name, int durabilityMultiplier, EnumMap<class_1738.class_8051, Integer> protectionAmounts, int enchantability, class_3414 equipSound, float toughness,float knockbackResistance,Supplier<class_1856> supplier) {
		this.name = name;
		this.durabilityMultiplier = durabilityMultiplier;
		this.protectionAmounts = protectionAmounts;
		this.enchantability = enchantability;
		this.equipSound = equipSound;
		this.toughness = toughness;
		this.knockbackResistance = knockbackResistance;
		this.repairIngredientSupplier = new class_3528<>(supplier);
	}
		
	
	@Override
	public int method_48402(class_1738.class_8051 type) {
		// LEATHER (multiplier 5) on the field_41937 slot, base 13, gives 65; NETHERITE (37) on
		// field_41934, base 11, gives 407.
		return BASE_DURABILITY.get(type)*this.durabilityMultiplier;
	}
	
	@Override
	public int method_48403(class_1738.class_8051 type) {
		return this.protectionAmounts.get(type);
	}

	@Override
	public int method_7699() {
		return this.enchantability;
	}

	@Override
	public class_3414 method_7698() {
		return this.equipSound;
	}

	@Override
	public class_1856 method_7695() {
		return this.repairIngredientSupplier.method_15332();
	}
	
	@Override
	public String method_15434() {
		// method_15434 and method_7694 return the same lowercase name, e.g. "chainmail" for CHAIN,
		// which differs from the constant's own name.
		return this.name;
	}

	@Override
	public float method_7700() {
		return this.toughness;
	}

	@Override
	public float method_24355() {
		return this.knockbackResistance;
	}

	@Override
	public String method_7694() {
		return this.name;
	}
}
