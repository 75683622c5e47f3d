/*
 * Registers the skunk entities and items under the skunk namespace as static final fields, so each
 * registration runs once, in declaration order, when the class is first initialized. The two
 * entity types come first because the ten spawn eggs are built around MOB. Items go through
 * registerItem. registerModItems only prints, but calling it forces the class to load and so
 * triggers all of these registrations.
 */
package com.galsato.skunk.setup;

import com.galsato.skunk.items.CopperSkunkItem;
import com.galsato.skunk.items.ModSpawnEggItem;
import com.galsato.skunk.items.SkunkArmorItem;
import com.galsato.skunk.mob.ModMob;
import com.galsato.skunk.spray.SkunkSpray;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_7923;

public class Registrations {
	
	/**
	 * Registered as skunk:skunk with a 0.75 by 0.75 box; it must stay above the spawn eggs, which
	 * read MOB while the class initializes.
	 */
	public static final class_1299<ModMob> MOB = class_2378.method_10230(
			class_7923.field_41177,
			new class_2960("skunk", "skunk"),
			FabricEntityTypeBuilder.<ModMob>create(class_1311.field_6302, ModMob::new)
							.dimensions(class_4048.method_18385(0.75f, 0.75f))
							.spawnableFarFromPlayer()
							.build());
	
	/**
	 * The spray entity is tracked within 64 blocks and updated every tick (rate 1), so clients
	 * see its fast movement smoothly.
	 */
	public static final class_1299<SkunkSpray> SKUNK_SPRAY = class_2378.method_10230(
			class_7923.field_41177,
			new class_2960("skunk", "skunk_spray"),
			FabricEntityTypeBuilder.<SkunkSpray>create(class_1311.field_17715, SkunkSpray::new)
							.dimensions(class_4048.method_18385(0.5f, 0.5f))
							.trackRangeBlocks(64)
							.trackedUpdateRate(1)
							.build());

	/**
	 * Each armor item stacks to one, and the third constructor argument differs per material,
	 * running from 2.5 for leather up to 10 for diamond.
	 */
	public static final class_1792 SKUNK_LEATHER_ARMOR = registerItem("leather_skunk_armor", new SkunkArmorItem(ModArmorMaterials.LEATHER, class_1738.class_8051.field_41937, 2.5, new FabricItemSettings().maxCount(1)));
	public static final class_1792 SKUNK_IRON_ARMOR = registerItem("iron_skunk_armor", new SkunkArmorItem(ModArmorMaterials.IRON, class_1738.class_8051.field_41937, 5, new FabricItemSettings().maxCount(1)));
	public static final class_1792 SKUNK_DIAMOND_ARMOR = registerItem("diamond_skunk_armor", new SkunkArmorItem(ModArmorMaterials.DIAMOND, class_1738.class_8051.field_41937, 10, new FabricItemSettings().maxCount(1)));
	public static final class_1792 SKUNK_GOLDEN_ARMOR = registerItem("golden_skunk_armor", new SkunkArmorItem(ModArmorMaterials.GOLD, class_1738.class_8051.field_41937, 7.5, new FabricItemSettings().maxCount(1)));
	/**
	 * Unlike the armor, this item stacks up to 16.
	 */
	public static final class_1792 COPPER_SKUNK_ITEM = registerItem("copper_skunk_item", new CopperSkunkItem(new FabricItemSettings().maxCount(16)));
	public static final class_1792 SKUNK_COMMANDING_STICK = registerItem("skunk_commanding_stick", new class_1792(new FabricItemSettings().maxCount(1)));
	
	/**
	 * All ten eggs share MOB and differ in two int arguments and in a trailing index that runs
	 * from 0 through 9 in declaration order, one value per egg.
	 */
	public static final class_1792 STRIPED_SKUNK_SPAWN_EGG_ITEM = registerItem("striped_skunk_spawn_egg",
			new ModSpawnEggItem(MOB, 7435648, 0x1f2126, new FabricItemSettings(),0));
	public static final class_1792 HOODED_SKUNK_SPAWN_EGG_ITEM = registerItem("hooded_skunk_spawn_egg",
			new ModSpawnEggItem(MOB, 0x1f2126, 7435648, new FabricItemSettings(),1));
	public static final class_1792 VANILLA_SKUNK_SPAWN_EGG_ITEM = registerItem("vanilla_skunk_spawn_egg",
			new ModSpawnEggItem(MOB, 9728610, 0x1f2126, new FabricItemSettings(),2));
	public static final class_1792 ALBINO_SKUNK_SPAWN_EGG_ITEM = registerItem("albino_skunk_spawn_egg",
			new ModSpawnEggItem(MOB, 0xffffff, 0x1f2126, new FabricItemSettings(),3));
	public static final class_1792 COPPER_SKUNK_SPAWN_EGG_ITEM = registerItem("copper_skunk_spawn_egg",
			new ModSpawnEggItem(MOB, 7121805, 13858652, new FabricItemSettings(),4));
	public static final class_1792 GHOST_SKUNK_SPAWN_EGG_ITEM = registerItem("ghost_skunk_spawn_egg",
			new ModSpawnEggItem(MOB, 0x1f2126, 16514043, new FabricItemSettings(),5));
	public static final class_1792 END_SKUNK_SPAWN_EGG_ITEM = registerItem("end_skunk_spawn_egg",
			new ModSpawnEggItem(MOB, 14725224, 5582171, new FabricItemSettings(),6));
	public static final class_1792 ENDVOID_SKUNK_SPAWN_EGG_ITEM = registerItem("endvoid_skunk_spawn_egg",
			new ModSpawnEggItem(MOB, 14222756, 2038814, new FabricItemSettings(),7));
	public static final class_1792 NETHER_SKUNK_SPAWN_EGG_ITEM = registerItem("nether_skunk_spawn_egg",
			new ModSpawnEggItem(MOB, 12731465, 5642784, new FabricItemSettings(),8));
	/**
	 * The registry id is spelled nethersroom_skunk_spawn_egg, unlike the field name, and any
	 * lookup by id must match that spelling.
	 */
	public static final class_1792 NETHERSHROOM_SKUNK_SPAWN_EGG_ITEM = registerItem("nethersroom_skunk_spawn_egg",
			new ModSpawnEggItem(MOB, 1219462, 7217714, new FabricItemSettings(),9));
	

	/**
	 * Registers the item under skunk:<name> in the registry given as the first argument and
	 * returns the result of that call, which each field then stores.
	 */
	private static class_1792 registerItem(String name, class_1792 item) {
		 return class_2378.method_10230(class_7923.field_41178, new class_2960("skunk", name), item);
	}
	
	/**
	 * Only prints; the registrations run because calling any static method first initializes the
	 * class, and a second call does not repeat them.
	 */
	public static void registerModItems() {
		System.out.println("Registered Mod Items for skunk");
	}
}
