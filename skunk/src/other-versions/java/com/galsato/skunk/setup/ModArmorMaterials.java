/*
 * Armor material enum: each of the six constants bundles the values that the class_1741 getters
 * below return, and its name also serves class_3542. Durability per piece is not stored per
 * constant; method_48402 multiplies the shared BASE_DURABILITY entry for that piece by the
 * constant's multiplier. Each constant's protection map and the base map fill the same four
 * class_8051 keys, which the getters need because they unbox map lookups.
 */
package com.galsato.skunk.setup;

import java.util.EnumMap;
import java.util.function.Supplier;

import net.minecraft.class_156;
import net.minecraft.class_1738;
import net.minecraft.class_1740;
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
     * Arguments after the name run: durability multiplier, protection per piece, enchantability,
     * equip sound, toughness, knockback resistance, repair ingredient supplier; LEATHER gives 3 to
     * every piece.
     */
    LEATHER("leather", 5, class_156.method_654(new EnumMap<>(class_1738.class_8051.class), (map) -> {
        map.put(class_1738.class_8051.field_41937, 3);
        map.put(class_1738.class_8051.field_41936, 3);
        map.put(class_1738.class_8051.field_41935, 3);
        map.put(class_1738.class_8051.field_41934, 3);
    }), 15, class_3417.field_14581, 0.0F, 0.0F, () -> {
        return class_1856.method_8091(new class_1935[]{class_1802.field_8745});
    }),
    /**
     * CHAIN and IRON share the repair ingredient class_1802.field_8620 and differ in multiplier,
     * protection, enchantability and sound.
     */
    CHAIN("chainmail", 15, class_156.method_654(new EnumMap<>(class_1738.class_8051.class), (map) -> {
        map.put(class_1738.class_8051.field_41937, 5);
        map.put(class_1738.class_8051.field_41936, 5);
        map.put(class_1738.class_8051.field_41935, 5);
        map.put(class_1738.class_8051.field_41934, 5);
    }), 12, class_3417.field_15191, 0.0F, 0.0F, () -> {
        return class_1856.method_8091(new class_1935[]{class_1802.field_8620});
    }),
    IRON("iron", 15, class_156.method_654(new EnumMap<>(class_1738.class_8051.class), (map) -> {
        map.put(class_1738.class_8051.field_41937, 6);
        map.put(class_1738.class_8051.field_41936, 6);
        map.put(class_1738.class_8051.field_41935, 6);
        map.put(class_1738.class_8051.field_41934, 6);
    }), 9, class_3417.field_14862, 0.0F, 0.0F, () -> {
        return class_1856.method_8091(new class_1935[]{class_1802.field_8620});
    }),
    GOLD("gold", 7, class_156.method_654(new EnumMap<>(class_1738.class_8051.class), (map) -> {
        map.put(class_1738.class_8051.field_41937, 5);
        map.put(class_1738.class_8051.field_41936, 5);
        map.put(class_1738.class_8051.field_41935, 5);
        map.put(class_1738.class_8051.field_41934, 5);
    }), 25, class_3417.field_14761, 0.0F, 0.0F, () -> {
        return class_1856.method_8091(new class_1935[]{class_1802.field_8695});
    }),
    /**
     * DIAMOND is the first constant with nonzero toughness, 2.0F; NETHERITE follows with 3.0F and
     * the only nonzero knockback resistance, 0.1F.
     */
    DIAMOND("diamond", 33, class_156.method_654(new EnumMap<>(class_1738.class_8051.class), (map) -> {
        map.put(class_1738.class_8051.field_41937, 8);
        map.put(class_1738.class_8051.field_41936, 8);
        map.put(class_1738.class_8051.field_41935, 8);
        map.put(class_1738.class_8051.field_41934, 8);
    }), 10, class_3417.field_15103, 2.0F, 0.0F, () -> {
        return class_1856.method_8091(new class_1935[]{class_1802.field_8477});
    }),
    NETHERITE("netherite", 37, class_156.method_654(new EnumMap<>(class_1738.class_8051.class), (map) -> {
        map.put(class_1738.class_8051.field_41937, 8);
        map.put(class_1738.class_8051.field_41936, 8);
        map.put(class_1738.class_8051.field_41935, 8);
        map.put(class_1738.class_8051.field_41934, 8);
    }), 15, class_3417.field_21866, 3.0F, 0.1F, () -> {
        return class_1856.method_8091(new class_1935[]{class_1802.field_22020});
    });

    /**
     * Built from this enum's values, so it lists these constants.
     */
    public static final class_3542.class_7292<ModArmorMaterials> CODEC = class_3542.method_28140(ModArmorMaterials::values);
    /**
     * Per-piece base values 13, 15, 16 and 11, scaled by each constant's durabilityMultiplier in
     * method_48402.
     */
    private static final EnumMap<class_1738.class_8051, Integer> BASE_DURABILITY = class_156.method_654(new EnumMap<>(class_1738.class_8051.class), (map) -> {
        map.put(class_1738.class_8051.field_41937, 13);
        map.put(class_1738.class_8051.field_41936, 15);
        map.put(class_1738.class_8051.field_41935, 16);
        map.put(class_1738.class_8051.field_41934, 11);
    });
    private final String name;
    private final int durabilityMultiplier;
    /**
     * Looked up with get and unboxed to int in method_48403, so a piece missing from the map would
     * throw NullPointerException; every constant above fills all four keys.
     */
    private final EnumMap<class_1738.class_8051, Integer> protectionAmounts;
    private final int enchantability;
    private final class_3414 equipSound;
    private final float toughness;
    private final float knockbackResistance;
    private final class_3528<class_1856> repairIngredientSupplier;

    ModArmorMaterials(String name, int durability, 
    EnumMap<class_1738.class_8051, Integer> protectionAmounts, 
    int enchantability, class_3414 equipSound, 
    float toughness, float knockbackResistance, 
    Supplier<class_1856> repairIngredientSupplier) {
        this.name = name;
        // The constructor's durability argument is the multiplier, not a final durability value.
        this.durabilityMultiplier = durability;
        this.protectionAmounts = protectionAmounts;
        this.enchantability = enchantability;
        this.equipSound = equipSound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        // The supplier is wrapped in class_3528 and reached through method_15332 in method_7695,
        // rather than being called directly.
        this.repairIngredientSupplier = new class_3528(repairIngredientSupplier);
    }

    public int method_48402(class_1738.class_8051 type) {
        // Example: IRON (multiplier 15) on the field_41936 piece gives 15 * 15 = 225; DIAMOND (33)
        // on field_41935 gives 16 * 33 = 528.
        return BASE_DURABILITY.get(type) * this.durabilityMultiplier;
    }

    public int method_48403(class_1738.class_8051 type) {
        // Returns the map value as-is; for example, CHAIN gives 5 for every piece.
        return this.protectionAmounts.get(type);
    }

    public int method_7699() {
        return this.enchantability;
    }

    public class_3414 method_7698() {
        return this.equipSound;
    }

    public class_1856 method_7695() {
        return this.repairIngredientSupplier.method_15332();
    }

    public String method_7694() {
        return this.name;
    }

    public float method_7700() {
        return this.toughness;
    }

    public float method_24355() {
        return this.knockbackResistance;
    }

    /**
     * Returns the same name as method_7694, so both interfaces see one identifier for a constant.
     */
    public String method_15434() {
        return this.name;
    }
}
