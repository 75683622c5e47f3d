/*
 * Chooses a skunk's texture path by trying a custom name first, keeping it only if that resource
 * exists. Otherwise it indexes the built-in variant list by collar colour, falling back to the
 * first entry.
 */
package com.galsato.skunk.settings;

import com.galsato.skunk.ModMob;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

public class ModelTexture {
	
	/**
	 * The index is the variant number, and 10 and 11 both give the warden texture; any index used
	 * must stay within 0 to 12.
	 */
	public static String [] variants = {
		 
		 "skunk_striped",
		 "skunk_hooded",
		 "skunk_vanilla",
		 "skunk_albino",
		 "skunk_copper",		 
		 "skunk_ghost",		 
		 "skunk_end",
		 "skunk_endvoid",
		 "skunk_nether", 
		 "skunk_nethersroom", 
		 "skunk_warden", 
		 "skunk_warden", 
		 "skunk_dragon", 
		 
	};
	
	/**
	 * A name equal to a built-in variant returns null, so it falls through to the collar-colour
	 * texture; other names are lowercased with spaces turned to underscores, e.g. "Big Stinky"
	 * becomes "big_stinky".
	 */
	public static String skunkTextureFromName(String name) {
		
		for(String s : variants) {
			
			if(s!=null && name.toLowerCase().equals(s.toLowerCase())) {
				
				return null;
			}
			
		}
		
		if(name!=null) {
			
		return (name.toLowerCase().contains(" ") ? name.toLowerCase().replace(" ", "_") : name.toLowerCase());	
		
		}
		
		return null;
		
	}
	
	public static ResourceLocation skunkTexture(ModMob skunk, int variant, String name, boolean eyes) {
		
		String loc = null;
		
		if(skunk!=null) {
		
		// A non-null skunk overrides the passed variant with its collar colour.
		variant = skunk.getCollarColor();
		
		}
		
		if(name==null) {
			
			if(skunk.hasCustomName()) {
			
			if(skunk.getCustomName()!=null) {
			
			if((skunkTextureFromName((skunk.getCustomName().getString())))!=null) {
				
				loc = skunkTextureFromName((skunk.getCustomName().getString()));
			
			}
			
			}
			
			}
		}else {
			
			if(name!=null && name.contains("\"")) {
				
				name = name.replace("\"", "");
				
			}
			
			if((skunkTextureFromName(name))!=null &&  name.length()>0) {
				
				loc = (skunkTextureFromName(name));
			
			}			
			
		}		
		
		if(loc!=null) {
			
						
			ResourceLocation texture = ResourceLocation.tryBuild("skunk", "textures/entity/"+loc+(eyes?"_eyes.png":".png"));
				 
			try {
				
				// Opening and closing a reader only probes that the file exists; an IOException
				// drops the named texture.
				Minecraft.getInstance().getResourceManager().openAsReader(texture).close();
				
			} catch (IOException e) {
			
				loc = null;
			
			}
			
		}
		
		if(loc==null) {
			
		if(variant==10 && variant==11) {
			
			loc = variants[10];
		
		}
		
		loc = variants[variant];
		
		}
		
		if(loc==null) {
			
			loc = variants[0];
			
		}
		
		return ResourceLocation.tryBuild("skunk", "textures/entity/"+loc+(eyes?"_eyes.png":".png"));
	
	}

	
}
