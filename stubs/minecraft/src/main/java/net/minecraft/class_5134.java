// Stand-in for Minecraft 1.19.4 (entity/attribute/EntityAttributes), intermediary names; plain behaviour only.
package net.minecraft;

// entity/attribute/EntityAttributes
public class class_5134 {
	/**
	 * Only these eight attributes exist in this stub, unlike the game, which also defines others
	 * such as attack speed, flying speed and luck.
	 */
	public static final class_1320 field_23716 = new class_1320("attribute.name.generic.max_health", 20.0, 1.0, 1024.0); // GENERIC_MAX_HEALTH
	public static final class_1320 field_23717 = new class_1320("attribute.name.generic.follow_range", 32.0, 0.0, 2048.0); // GENERIC_FOLLOW_RANGE
	public static final class_1320 field_23718 = new class_1320("attribute.name.generic.knockback_resistance", 0.0, 0.0, 1.0); // GENERIC_KNOCKBACK_RESISTANCE
	public static final class_1320 field_23719 = new class_1320("attribute.name.generic.movement_speed", 0.7, 0.0, 1024.0); // GENERIC_MOVEMENT_SPEED
	public static final class_1320 field_23721 = new class_1320("attribute.name.generic.attack_damage", 2.0, 0.0, 2048.0); // GENERIC_ATTACK_DAMAGE
	public static final class_1320 field_23722 = new class_1320("attribute.name.generic.attack_knockback", 0.0, 0.0, 5.0); // GENERIC_ATTACK_KNOCKBACK
	public static final class_1320 field_23724 = new class_1320("attribute.name.generic.armor", 0.0, 0.0, 30.0); // GENERIC_ARMOR
	public static final class_1320 field_23725 = new class_1320("attribute.name.generic.armor_toughness", 0.0, 0.0, 20.0); // GENERIC_ARMOR_TOUGHNESS
}
