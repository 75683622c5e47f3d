/*
 * Wraps the texture chosen by ModelTexture.skunkTexture in the eyes render type, drawing it as an
 * emissive glowing layer.
 */
package com.galsato.skunk.settings;

import com.galsato.skunk.ModMob;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public class GlowingTexture {

	public static RenderType renderType(ModMob skunk, int variant, String name, boolean eyes) {

		ResourceLocation loc = ModelTexture.skunkTexture(skunk, variant, name, eyes);

		return RenderType.eyes(loc);

	}

}
