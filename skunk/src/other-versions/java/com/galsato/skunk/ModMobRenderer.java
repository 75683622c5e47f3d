/*
 * Draws the skunk mob with the model baked from ModMobModel.LAYER_LOCATION and adds eye, armour
 * and held-item layers. Entities whose collar colour value is 10 are enlarged, and textures are
 * picked through ModelTexture.
 */
package com.galsato.skunk;

import com.galsato.skunk.settings.ModelTexture;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ModMobRenderer<T extends ModMob> extends MobRenderer<T, ModMobModel<T>> {
    public ModMobRenderer(EntityRendererProvider.Context context) {
        super(context, new ModMobModel<>(context.bakeLayer(ModMobModel.LAYER_LOCATION)), 0.3f);
        this.addLayer(new GlowingEyesLayer<>(this));
        this.addLayer(new ArmorLayer<>(this));
        this.addLayer(new SkunkHeldItemLayer<>(this, context.getItemInHandRenderer()));
    }

    /**
     * Collar value 10 is drawn at up to double size and grows in from zero. With tickCount at half
     * of SkunkBoss.dontMove the factor is 0.5 × 2 = 1.0, and it reaches 2.0 once tickCount reaches
     * dontMove. shadowRadius is one field on the shared renderer, so each call sets it again.
     */
    @Override
    protected void scale(T p_115314_, PoseStack p_115315_, float p_115316_) {
        super.scale(p_115314_, p_115315_, 0.8f);
        if (p_115314_.getCollarColor() == 10) {
            float scale = 2.0F;
            if (p_115314_.tickCount < SkunkBoss.dontMove) {
                scale = (float) p_115314_.tickCount / (float) SkunkBoss.dontMove * 2.0F;
            }
            p_115315_.scale(scale, scale, scale);
            shadowRadius = 1.0F;
        } else {
            shadowRadius = 0.3F;
        }
    }

    /**
     * Collar value 5 clears the shadow radius as a side effect before the texture lookup.
     */
    @Override
    public ResourceLocation getTextureLocation(T entity) {
        int color = entity.getCollarColor();
        if (color == 5) {
            shadowRadius = 0.0F;
        }
        return ModelTexture.skunkTexture(entity,color,null,false);
    }
}
