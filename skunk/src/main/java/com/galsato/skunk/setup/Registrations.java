/*
 * Registers two mob entity types, the spray projectile type and every item under the "skunk"
 * namespace, all as static final field initializers. Entity types go to class_7923.field_41177
 * directly through class_2378.method_10230, while items go to class_7923.field_41178 through
 * registerItem. Java runs these initializers in textual order the first time the class is
 * initialized. MOB and BOSS_MOB are declared before the spawn eggs, so both are already set when
 * the eggs read them.
 */
package com.galsato.skunk.setup;

import com.galsato.skunk.ModSetup;
import com.galsato.skunk.items.CopperSkunkItem;
import com.galsato.skunk.items.GlassOfSkunkEssenceItem;
import com.galsato.skunk.items.ModSpawnEggItem;
import com.galsato.skunk.items.SkunkArmorItem;
import com.galsato.skunk.items.TamedWardenSkunkSoulItem;
import com.galsato.skunk.mob.ModMob;
import com.galsato.skunk.mob.SkunkBoss;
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
     * Both mob types use class_1311.field_6302 and spawnableFarFromPlayer. They differ only in
     * size (0.75 by 0.75 here, 1.25 by 1.4 for BOSS_MOB) and in the constructor used as factory.
     */
    public static final class_1299<ModMob> MOB = class_2378.method_10230(class_7923.field_41177,
            new class_2960("skunk", "skunk"),
            FabricEntityTypeBuilder.create(class_1311.field_6302, ModMob::new)
                    .dimensions(class_4048.method_18385(0.75f, 0.75f)).spawnableFarFromPlayer().build());

    public static final class_1299<SkunkBoss> BOSS_MOB = class_2378.method_10230(class_7923.field_41177,
            new class_2960("skunk", "warden_skunk"),
            FabricEntityTypeBuilder.create(class_1311.field_6302, SkunkBoss::new)
                    .dimensions(class_4048.method_18385(1.25f, 1.4f)).spawnableFarFromPlayer().build());

    /**
     * Uses a different category, class_1311.field_17715, a 0.5 by 0.5 size, trackRangeBlocks(64)
     * and trackedUpdateRate(1). The explicit <SkunkSpray> type argument pins the builder to the
     * field's generic type. SkunkSpray::new matches the two-argument constructor, which leaves
     * sprayType at 0.
     */
    public static final class_1299<SkunkSpray> SKUNK_SPRAY = class_2378.method_10230(class_7923.field_41177,
            new class_2960("skunk", "skunk_spray"),
            FabricEntityTypeBuilder.<SkunkSpray>create(class_1311.field_17715, SkunkSpray::new)
                    .dimensions(class_4048.method_18385(0.5f, 0.5f)).trackRangeBlocks(64).trackedUpdateRate(1)
                    .build());

    /**
     * The four armor pieces share class_1738.class_8051.field_41937 and a stack size of 1. They
     * differ only in material and in the double passed third: 2.5 for leather, 5.0 iron, 7.5 gold,
     * 10.0 diamond.
     */
    public static final class_1792 SKUNK_LEATHER_ARMOR = registerItem("leather_skunk_armor",
            new SkunkArmorItem(ModArmorMaterials.LEATHER, class_1738.class_8051.field_41937, 2.5,
                    new FabricItemSettings().maxCount(1)));
    public static final class_1792 SKUNK_IRON_ARMOR = registerItem("iron_skunk_armor",
            new SkunkArmorItem(ModArmorMaterials.IRON, class_1738.class_8051.field_41937, 5.0,
                    new FabricItemSettings().maxCount(1)));
    public static final class_1792 SKUNK_DIAMOND_ARMOR = registerItem("diamond_skunk_armor",
            new SkunkArmorItem(ModArmorMaterials.DIAMOND, class_1738.class_8051.field_41937, 10.0,
                    new FabricItemSettings().maxCount(1)));
    public static final class_1792 SKUNK_GOLDEN_ARMOR = registerItem("golden_skunk_armor",
            new SkunkArmorItem(ModArmorMaterials.GOLD, class_1738.class_8051.field_41937, 7.5,
                    new FabricItemSettings().maxCount(1)));

    /**
     * Stacks to 16, where the stick and the essence stack to 1 and the soul to 64.
     */
    public static final class_1792 COPPER_SKUNK_ITEM = registerItem("copper_skunk_item",
            new CopperSkunkItem(new FabricItemSettings().maxCount(16)));
    /**
     * A plain class_1792 with no subclass, so it gets no item behavior of its own from this class.
     */
    public static final class_1792 SKUNK_COMMANDING_STICK = registerItem("skunk_commanding_stick",
            new class_1792(new FabricItemSettings().maxCount(1)));

    public static final class_1792 TAMED_WARDEN_SKUNK_SOUL = registerItem("tamed_warden_skunk_soul",
            new TamedWardenSkunkSoulItem(new FabricItemSettings().maxCount(64)));

    public static final class_1792 SKUNK_ESSENCE = registerItem("glass_of_skunk_essence",
            new GlassOfSkunkEssenceItem(new FabricItemSettings().maxCount(1)));

    /**
     * Each spawn egg takes an entity type, two hex color ints and a final int. The ten MOB eggs
     * use 0 through 9 and the warden egg uses 10, so every egg carries a distinct final value. Egg
     * settings set no maxCount.
     */
    public static final class_1792 STRIPED_SKUNK_SPAWN_EGG_ITEM = registerItem("striped_skunk_spawn_egg",
            new ModSpawnEggItem(Registrations.MOB, 0x717580, 0x1f2126, new FabricItemSettings(), 0));

    public static final class_1792 HOODED_SKUNK_SPAWN_EGG_ITEM = registerItem("hooded_skunk_spawn_egg",
            new ModSpawnEggItem(Registrations.MOB, 0x1f2126, 0x717580, new FabricItemSettings(), 1));

    public static final class_1792 VANILLA_SKUNK_SPAWN_EGG_ITEM = registerItem("vanilla_skunk_spawn_egg",
            new ModSpawnEggItem(Registrations.MOB, 0x947262, 0x1f2126, new FabricItemSettings(), 2));

    public static final class_1792 ALBINO_SKUNK_SPAWN_EGG_ITEM = registerItem("albino_skunk_spawn_egg",
            new ModSpawnEggItem(Registrations.MOB, 0xffffff, 0x1f2126, new FabricItemSettings(), 3));

    public static final class_1792 COPPER_SKUNK_SPAWN_EGG_ITEM = registerItem("copper_skunk_spawn_egg",
            new ModSpawnEggItem(Registrations.MOB, 0x6cab8d, 0xd3775c, new FabricItemSettings(), 4));

    public static final class_1792 GHOST_SKUNK_SPAWN_EGG_ITEM = registerItem("ghost_skunk_spawn_egg",
            new ModSpawnEggItem(Registrations.MOB, 0x1f2126, 0xfbfbfb, new FabricItemSettings(), 5));

    public static final class_1792 END_SKUNK_SPAWN_EGG_ITEM = registerItem("end_skunk_spawn_egg",
            new ModSpawnEggItem(Registrations.MOB, 0xe0b068, 0x552d5b, new FabricItemSettings(), 6));

    public static final class_1792 ENDVOID_SKUNK_SPAWN_EGG_ITEM = registerItem("endvoid_skunk_spawn_egg",
            new ModSpawnEggItem(Registrations.MOB, 0xd905a4, 0x1f1c1e, new FabricItemSettings(), 7));

    public static final class_1792 NETHER_SKUNK_SPAWN_EGG_ITEM = registerItem("nether_skunk_spawn_egg",
            new ModSpawnEggItem(Registrations.MOB, 0xc24449, 0x561a20, new FabricItemSettings(), 8));

    /**
     * The registered id comes from this string, not from the field name, so renaming the field
     * leaves the id alone but editing the string changes it.
     */
    public static final class_1792 NETHERSHROOM_SKUNK_SPAWN_EGG_ITEM = registerItem("nethersroom_skunk_spawn_egg",
            new ModSpawnEggItem(Registrations.MOB, 0x129b86, 0x6e2232, new FabricItemSettings(), 9));

    /**
     * The only egg built on BOSS_MOB rather than MOB.
     */
    public static final class_1792 WARDEN_SKUNK_SPAWN_EGG_ITEM = registerItem("warden_skunk_spawn_egg",
            new ModSpawnEggItem(Registrations.BOSS_MOB, 0x02999c, 0x443d, new FabricItemSettings(), 10));

    /**
     * Places the name in the "skunk" namespace and returns whatever method_10230 returns, which
     * each field above keeps.
     */
    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("skunk", name), item);
    }

    /**
     * The body only prints. Calling this static method still forces Registrations to initialize if
     * it has not already, which runs every field initializer above and so performs all
     * registrations. A later call just prints again.
     */
    public static void registerModItems() {
        System.out.println("Registered Mod Items for " + ModSetup.MODID);
    }
}
