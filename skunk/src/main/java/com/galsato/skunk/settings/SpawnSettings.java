/*
 * A fixed table of spawn rows, one per skunk variant, stored as untyped Object arrays so each cell
 * must be cast by whoever reads it.
 */
package com.galsato.skunk.settings;

/**
 * Variants 4, 10 and 11 have no row, and 8 and 12 share a biome; the biome lists have a space
 * after each comma, so splitting on a comma alone leaves a leading space on every name after the
 * first.
 */
public class SpawnSettings {

	// Each row: variant type, numeric spawn parameters, then a comma-separated biome list.
	public static Object [][] spawnSettings = new Object [][]  {
		    {0,0,180,1,1,5,0,"minecraft:forest, minecraft:flower_forest, minecraft:old_growth_spruce_taiga"},		 	 
		 	{1,0,240,1,1,5,0,"minecraft:forest, minecraft:flower_forest, minecraft:old_growth_spruce_taiga"},				 	
		 	{2,0,360,1,1,5,0,"minecraft:forest, minecraft:flower_forest, minecraft:old_growth_spruce_taiga"},				 	
		 	{3,0,200,1,1,5,0,"minecraft:snowy_taiga"},				 	
		 	{5,0,220,1,1,5,2,"minecraft:soul_sand_valley"},				 	
		 	{6,0,190,1,1,5,2,"betterend:chorus_forest"},				 	
		 	{7,0,250,1,1,5,2,"minecraft:the_end, minecraft:end_highlands, minecraft:end_midlands, minecraft:end_barrens, minecraft:small_end_islands"},				 	
		 	{8,0,195,1,1,5,2,"minecraft:nether_wastes"},				 	
		 	{9,0,185,1,1,5,2,"minecraft:crimson_forest, minecraft:warped_forest"},				 			 	
		 	{12,0,180,1,1,2,2,"minecraft:nether_wastes"},				 	
			
		};
	
}
