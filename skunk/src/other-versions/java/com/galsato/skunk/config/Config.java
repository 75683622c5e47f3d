/*
 * Declares ten string entries, one per skunk type, each a comma list of six numbers followed by a
 * biomes= list, and builds SPEC from them. On each ModConfigEvent, onLoad copies the values into
 * ss and strips all spaces. It then parses each entry into row i of SpawnSettings.spawnSettings,
 * with the numbers going into columns 0 and 2 to 6 and the biome text into column 7.
 */
package com.galsato.skunk.config;

import com.galsato.skunk.settings.ModUtils;
import com.galsato.skunk.settings.SpawnSettings;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

import org.apache.commons.lang3.math.NumberUtils;

@Mod.EventBusSubscriber(modid = "skunk", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config
{
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * This comment belongs to the first entry and gives the field order that onLoad expects.
     */
    public static final ForgeConfigSpec.ConfigValue<String> SS_0 = BUILDER.comment("id, \nspawn timer in seconds, \nmin group number, \nmax group number, \nmax number of untamed skunk in an area, \nspawn time (0->only in light 1->only in dark 2->can spawn anytime), \nbiome")
            .define("striped", "0, 180, 1, 1, 5, 0, biomes=minecraft:forest, minecraft:flower_forest, minecraft:old_growth_spruce_taiga");
    public static final ForgeConfigSpec.ConfigValue<String> SS_1 = BUILDER.define("hooded", "1, 240, 1, 1, 5, 0, biomes=minecraft:forest, minecraft:flower_forest, minecraft:old_growth_spruce_taiga");
    public static final ForgeConfigSpec.ConfigValue<String> SS_2 = BUILDER.define("vanilla", "2, 360, 1, 1, 5, 0, biomes=minecraft:forest, minecraft:flower_forest, minecraft:old_growth_spruce_taiga");
    public static final ForgeConfigSpec.ConfigValue<String> SS_3 = BUILDER.define("albino", "3, 200, 1, 1, 5, 0, biomes=minecraft:snowy_taiga");
    public static final ForgeConfigSpec.ConfigValue<String> SS_4 = BUILDER.define("ghost", "5, 220, 1, 1, 5, 2, biomes=minecraft:soul_sand_valley");
    public static final ForgeConfigSpec.ConfigValue<String> SS_5 = BUILDER.define("end", "6, 190, 1, 1, 5, 2, biomes=betterend:chorus_forest");
    public static final ForgeConfigSpec.ConfigValue<String> SS_6 = BUILDER.define("endvoid", "7, 250, 1, 1, 5, 2, biomes=minecraft:the_end, minecraft:end_highlands, minecraft:end_midlands, minecraft:end_barrens, minecraft:small_end_islands");
    public static final ForgeConfigSpec.ConfigValue<String> SS_7 = BUILDER.define("nether", "8, 195, 1, 1, 5, 2, biomes=minecraft:nether_wastes");
    public static final ForgeConfigSpec.ConfigValue<String> SS_8 = BUILDER.define("mushroom", "9, 185, 1, 1, 5, 2, biomes=minecraft:crimson_forest, minecraft:warped_forest");
    /**
     * The id 12 here lands in column 0 of row 9, because the row comes from the SS_9 position and
     * not from the id.
     */
    public static final ForgeConfigSpec.ConfigValue<String> SS_9 = BUILDER.define("dragon", "12, 180, 1, 1, 2, 2, biomes=minecraft:nether_wastes");
    /**
     * SPEC is built after all ten defines, so an entry defined after this line would not be part
     * of it.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();
    
    /**
     * Sizes ss, and since onLoad fills indexes 0 to 9 by hand, it must stay at least 10.
     */
    public static int maxtypenum = 10;
    public static String[] ss = new String[maxtypenum];
    

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {

        ss[0] = SS_0.get();
        ss[1] = SS_1.get();
        ss[2] = SS_2.get();
        ss[3] = SS_3.get();
        ss[4] = SS_4.get();
        ss[5] = SS_5.get();
        ss[6] = SS_6.get();
        ss[7] = SS_7.get();
        ss[8] = SS_8.get();
        ss[9] = SS_9.get();

        // Removing every space turns 0, 180, 1 into 0,180,1, so the later splits and number
        // parsing see no padding.
        for (int i = 0; i < ss.length; i++) {
            if (ModUtils.stringContains(ss[i]," ")) {
                ss[i] = ss[i].replace(" ","");
            }
        }

        for (int i = 0; i < ss.length; i++) {
            // An entry with no biomes= marker is skipped, and its row keeps its earlier values.
            if (ModUtils.stringContains(ss[i],"biomes=")) {
                String[] halves = ModUtils.splitString(ss[i], "biomes=");

                if (ModUtils.arrayExist(halves, 2)) {
                    String parts = halves[0];
                    String biomes = halves[1];

                    // Without a comma the numbers are skipped, but the biome text is still handled
                    // below.
                    if (ModUtils.stringContains(parts,",")) {
                        String[] values = ModUtils.splitString(parts, ",");

                        // Any count other than six leaves all number columns of the row as they
                        // were.
                        if (values.length == 6) {
                            for (int j = 0; j < values.length; j++) {
                                // createInteger decodes the way Integer.decode does, so "0x10"
                                // gives 16 and "010" gives 8. A value that is not a number
                                // leaves its column as it was.
                                try {
                                    if (NumberUtils.createInteger(values[j])!=null) {
                                        // Index j maps to column j for the id and to j+1 after it,
                                        // so column 1 is never written here. For example, the
                                        // timer at j=1 goes to column 2 and the spawn time at j=5
                                        // to column 6.
                                        int column = j;
                                        if (j>0) {
                                            column = j+1;
                                        }
                                        // A number past the int range makes createInteger throw
                                        // NumberFormatException, which the catch swallows so the
                                        // column keeps its value.
                                        SpawnSettings.spawnSettings[i][column] = NumberUtils.createInteger(values[j]).intValue();
                                    }
                                } catch (NumberFormatException e) {
                                }
                            }
                        }

                    }

                    // Biome text without a colon leaves column 7 unchanged.
                    if (ModUtils.stringContains(biomes,":")) {
                        SpawnSettings.spawnSettings[i][7] = biomes;
                    }

                }
            }
        }

    }
}
