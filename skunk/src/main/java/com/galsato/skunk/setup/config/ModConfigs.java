/*
 * Keeps the skunk config values in static fields and fills them in one pass. registerConfigs loads
 * the defaults into a provider, builds the skunkconfig file through SimpleConfig, and then copies
 * each stored value into WEIGHT, MIN, MAX and BIOMES.
 */
package com.galsato.skunk.setup.config;

import com.mojang.datafixers.util.Pair;

public class ModConfigs {
   public static SimpleConfig CONFIG;
   private static ModConfigProvider configs;

   //VARIABLES
   public static int WEIGHT;
   public static int MIN;
   public static int MAX;
   /**
    * Starts as the same list as the stored default, so it reads correctly even before
    * registerConfigs runs, while WEIGHT, MIN and MAX stay 0 until then.
    */
   public static String BIOMES = "forest,flower_forest,old_growth_spruce_taiga,snowy_taiga,crimson_forest,warped_forest,nether_wastes,soul_sand_valley,the_end";


   public static void registerConfigs() {
       configs = new ModConfigProvider();
       createConfigs();

       // Must come after createConfigs, because the provider handed in here is what holds the
       // default entries.
       CONFIG = SimpleConfig.of( "skunkconfig" ).provider( configs ).request();

       assignConfigs();
   }

   private static void createConfigs() {
       configs.addKeyValuePair(new Pair<>("skunk.weight", 5), "int");
       configs.addKeyValuePair(new Pair<>("skunk.min", 1), "int");
       configs.addKeyValuePair(new Pair<>("skunk.max", 1), "int");
	   configs.addKeyValuePair(new Pair<>("skunk.biomes", "forest,flower_forest,old_growth_spruce_taiga,snowy_taiga,crimson_forest,warped_forest,nether_wastes,soul_sand_valley,the_end"), "String");
   }

   private static void assignConfigs() {
       WEIGHT = CONFIG.getOrDefault("skunk.weight", 5);
       MIN = CONFIG.getOrDefault("skunk.min", 1);
       MAX = CONFIG.getOrDefault("skunk.max", 1);
	   BIOMES = CONFIG.getOrDefault("skunk.biomes", "forest,flower_forest,old_growth_spruce_taiga,snowy_taiga,crimson_forest,warped_forest,nether_wastes,soul_sand_valley,the_end");

       System.out.println("All " + configs.getConfigsList().size() + " have been set properly");
   }
}
