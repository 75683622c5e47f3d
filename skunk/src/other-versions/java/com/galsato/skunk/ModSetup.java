/*
 * Declares the mod's entry class and every sound, entity type, item and biome-modifier codec it
 * adds, each as a deferred registry entry. The static fields are created when the class loads,
 * before the constructor runs. So every entry is queued on its DeferredRegister before that
 * register is attached to the mod event bus. The game then creates the real objects during
 * registry events, and other code reads them through get() on the RegistryObject fields.
 */
package com.galsato.skunk;

import com.galsato.skunk.config.Config;
import com.galsato.skunk.flamethrower.FlameThrower;
import com.galsato.skunk.items.CopperSkunkItem;
import com.galsato.skunk.items.GlassOfSkunkEssenceItem;
import com.galsato.skunk.items.SkunkArmorItem;
import com.galsato.skunk.items.TamedWardenSkunkSoulItem;
import com.galsato.skunk.spray.SkunkSpray;
import com.mojang.serialization.MapCodec;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(ModSetup.MODID)
public class ModSetup {
    /**
     * Used as the namespace for every registry entry and resource location below, and as the modid
     * in the ModEvents subscriber annotation. Changing it changes every registry id the mod owns.
     */
    public static final String MODID = "skunk";
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, MODID);
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MODID);
    /**
     * Private because only the constructor adds to it. It holds the serializer codec for the biome
     * modifier type named skunks.
     */
    private static final DeferredRegister<MapCodec<? extends BiomeModifier>> SPAWNS = DeferredRegister.create(ForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS, MODID);


    /**
     * Attaching each DeferredRegister to the mod bus is what makes its queued entries get created.
     * A register left unattached would leave its RegistryObjects unresolved.
     */
    public ModSetup() {
        ENTITIES.register(FMLJavaModLoadingContext.get().getModEventBus());
        ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());
        SOUNDS.register(FMLJavaModLoadingContext.get().getModEventBus());
        SPAWNS.register(FMLJavaModLoadingContext.get().getModEventBus());
        // This entry is added after SPAWNS is attached. That still works, because entries only
        // need to be queued before the registry event fires.
        SPAWNS.register("skunks", BiomeModifierTest.TestModifier::makeCodec);
        // A COMMON config is loaded on both client and server.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }


    /**
     * Each sound id repeats its register name under the mod namespace, for example
     * skunk:entity.skunk.idle. Variable range means the audible distance scales with the volume it
     * is played at.
     */
    public static final RegistryObject<SoundEvent> IDLE = SOUNDS.register("entity.skunk.idle", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.tryBuild(MODID, "entity.skunk.idle")));
    public static final RegistryObject<SoundEvent> BOSS_IDLE = SOUNDS.register("entity.skunk.boss_idle", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.tryBuild(MODID, "entity.skunk.boss_idle")));
    public static final RegistryObject<SoundEvent> SPRAY = SOUNDS.register("entity.skunk.spray", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.tryBuild(MODID, "entity.skunk.spray")));

    /**
     * The hitbox is 0.75 blocks wide and high. As CREATURE it counts toward the passive-animal
     * spawn cap.
     */
    public static final RegistryObject<EntityType<ModMob>> MOB = ENTITIES.register("skunk",
            () -> EntityType.Builder.of(ModMob::new,
                            MobCategory.CREATURE).
                    sized(0.75f, 0.75f)
                    .build("skunk"));

    /**
     * The warden skunk is a separate type with a larger 1.25 by 1.4 hitbox. It counts as MONSTER
     * and gets its own attributes in ModEvents.
     */
    public static final RegistryObject<EntityType<SkunkBoss>> BOSS_MOB = ENTITIES.register("warden_skunk",
            () -> EntityType.Builder.of(SkunkBoss::new,
                            MobCategory.MONSTER).
                    sized(1.25f, 1.4f)
                    .build("warden_skunk"));

    /**
     * Clients track this MISC entity up to 8 chunks away.
     */
    public static final RegistryObject<EntityType<SkunkSpray>> SKUNK_SPRAY = ENTITIES.register("skunk_spray",
            () -> EntityType.Builder.<SkunkSpray>of(SkunkSpray::new, MobCategory.MISC)
                    .sized(0.5F, 0.5F)
                    .clientTrackingRange(8)
                    .build("skunk_spray"));

    /**
     * Set up like the spray, but with a 0.1-block hitbox.
     */
    public static final RegistryObject<EntityType<FlameThrower>> FLAME_THROWER = ENTITIES.register("skunk_flame",
            () -> EntityType.Builder.<FlameThrower>of(FlameThrower::new, MobCategory.MISC)
                    .sized(0.1F, 0.1F)
                    .clientTrackingRange(8)
                    .build("skunk_flame"));

    /**
     * All five armour tiers use the BOOTS slot type and stack to 1. The numeric argument rises
     * leather 2.5, iron 5.0, gold 7.5, diamond 10.0, netherite 12.0 and is passed straight to
     * SkunkArmorItem.
     */
    public static final RegistryObject<Item> SKUNK_LEATHER_ARMOR = ITEMS.register("leather_skunk_armor",
            () -> new SkunkArmorItem(ModArmorMaterials.LEATHER, ArmorItem.Type.BOOTS,2.5,new Item.Properties().stacksTo(1)));

    public static final RegistryObject<Item> SKUNK_IRON_ARMOR = ITEMS.register("iron_skunk_armor",
            () -> new SkunkArmorItem(ModArmorMaterials.IRON, ArmorItem.Type.BOOTS,5.0,new Item.Properties().stacksTo(1)));

    public static final RegistryObject<Item> SKUNK_DIAMOND_ARMOR = ITEMS.register("diamond_skunk_armor",
            () -> new SkunkArmorItem(ModArmorMaterials.DIAMOND, ArmorItem.Type.BOOTS,10.0,new Item.Properties().stacksTo(1)));

    public static final RegistryObject<Item> SKUNK_NETHERITE_ARMOR = ITEMS.register("netherite_skunk_armor",
            () -> new SkunkArmorItem(ModArmorMaterials.NETHERITE, ArmorItem.Type.BOOTS,12.0,new Item.Properties().stacksTo(1)));

    public static final RegistryObject<Item> SKUNK_GOLDEN_ARMOR = ITEMS.register("golden_skunk_armor",
            () -> new SkunkArmorItem(ModArmorMaterials.GOLD, ArmorItem.Type.BOOTS,7.5,new Item.Properties().stacksTo(1)));


    /**
     * Copper skunk items stack to 16, and the warden soul below stacks to 64.
     */
    public static final RegistryObject<Item> COPPER_SKUNK_ITEM = ITEMS.register("copper_skunk_item",
            () -> new CopperSkunkItem(new Item.Properties().stacksTo(16)));

    /**
     * The commanding stick and the three single-realm essences are plain Item instances, so any
     * behaviour they have comes from code that checks for them.
     */
    public static final RegistryObject<Item> SKUNK_COMMANDING_STICK = ITEMS.register("skunk_commanding_stick",
            () -> new Item(new Item.Properties().stacksTo(1)));

    public static final RegistryObject<Item> TAMED_WARDEN_SKUNK_SOUL = ITEMS.register("tamed_warden_skunk_soul",
            () -> new TamedWardenSkunkSoulItem(new Item.Properties().stacksTo(64)));

    /**
     * The id is skunk:glass_of_skunk_essence, while ModEvents refers to this item by the field
     * name COMBINED_SKUNK_ESSENCE.
     */
    public static final RegistryObject<Item> COMBINED_SKUNK_ESSENCE = ITEMS.register("glass_of_skunk_essence",
            () -> new GlassOfSkunkEssenceItem(new Item.Properties().stacksTo(1)));

    public static final RegistryObject<Item> NETHER_SKUNK_ESSENCE = ITEMS.register("glass_of_nether_skunk_essence",
            () -> new Item(new Item.Properties().stacksTo(1)));

    public static final RegistryObject<Item> END_SKUNK_ESSENCE = ITEMS.register("glass_of_end_skunk_essence",
            () -> new Item(new Item.Properties().stacksTo(1)));

    public static final RegistryObject<Item> OVERWORLD_SKUNK_ESSENCE = ITEMS.register("glass_of_overworld_skunk_essence",
            () -> new Item(new Item.Properties().stacksTo(1)));

    /**
     * Eleven of the twelve eggs spawn the one MOB type, and only the warden egg spawns BOSS_MOB.
     * The two hex values are the egg's base and spot colours. The RegistryObject itself is passed
     * because the entity type may not exist yet when the item is built.
     */
    public static final RegistryObject<Item> STRIPED_SKUNK_SPAWN_EGG_ITEM = ITEMS.register("striped_skunk_spawn_egg",
            () -> new ForgeSpawnEggItem(MOB, 0x717580, 0x1f2126, new Item.Properties()));

    public static final RegistryObject<Item> HOODED_SKUNK_SPAWN_EGG_ITEM = ITEMS.register("hooded_skunk_spawn_egg",
            () -> new ForgeSpawnEggItem(MOB, 0x1f2126, 0x717580, new Item.Properties()));

    public static final RegistryObject<Item> VANILLA_SKUNK_SPAWN_EGG_ITEM = ITEMS.register("vanilla_skunk_spawn_egg",
            () -> new ForgeSpawnEggItem(MOB, 0x947262, 0x1f2126, new Item.Properties()));

    public static final RegistryObject<Item> ALBINO_SKUNK_SPAWN_EGG_ITEM = ITEMS.register("albino_skunk_spawn_egg",
            () -> new ForgeSpawnEggItem(MOB, 0xffffff, 0x1f2126, new Item.Properties()));

    public static final RegistryObject<Item> COPPER_SKUNK_SPAWN_EGG_ITEM = ITEMS.register("copper_skunk_spawn_egg",
            () -> new ForgeSpawnEggItem(MOB, 0x6cab8d, 0xd3775c, new Item.Properties()));

    public static final RegistryObject<Item> GHOST_SKUNK_SPAWN_EGG_ITEM = ITEMS.register("ghost_skunk_spawn_egg",
            () -> new ForgeSpawnEggItem(MOB, 0x1f2126, 0xfbfbfb, new Item.Properties()));

    public static final RegistryObject<Item> END_SKUNK_SPAWN_EGG_ITEM = ITEMS.register("end_skunk_spawn_egg",
            () -> new ForgeSpawnEggItem(MOB, 0xe0b068, 0x552d5b, new Item.Properties()));

    public static final RegistryObject<Item> ENDVOID_SKUNK_SPAWN_EGG_ITEM = ITEMS.register("endvoid_skunk_spawn_egg",
            () -> new ForgeSpawnEggItem(MOB, 0xd905a4, 0x1f1c1e, new Item.Properties()));

    public static final RegistryObject<Item> NETHER_SKUNK_SPAWN_EGG_ITEM = ITEMS.register("nether_skunk_spawn_egg",
            () -> new ForgeSpawnEggItem(MOB, 0xc24449, 0x561a20, new Item.Properties()));

    /**
     * The item id is skunk:nethersroom_skunk_spawn_egg. Resources and commands match that id, not
     * the field name.
     */
    public static final RegistryObject<Item> NETHERSHROOM_SKUNK_SPAWN_EGG_ITEM = ITEMS.register("nethersroom_skunk_spawn_egg",
            () -> new ForgeSpawnEggItem(MOB, 0x129b86, 0x6e2232, new Item.Properties()));

    public static final RegistryObject<Item> WARDEN_SKUNK_SPAWN_EGG_ITEM = ITEMS.register("warden_skunk_spawn_egg",
            () -> new ForgeSpawnEggItem(BOSS_MOB, 0x02999c, 0x00443d, new Item.Properties()));

    public static final RegistryObject<Item> DRAGON_SKUNK_SPAWN_EGG_ITEM = ITEMS.register("dragon_skunk_spawn_egg",
            () -> new ForgeSpawnEggItem(MOB, 0x423a38, 0x7a1530, new Item.Properties()));

}
