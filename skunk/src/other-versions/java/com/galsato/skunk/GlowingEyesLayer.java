/*
 * Client-only eyes layer that redraws the ModMob model over itself, using a render type chosen per
 * entity by GlowingTexture, with a fixed packed light value and no overlay.
 */
package com.galsato.skunk;

import com.galsato.skunk.settings.GlowingTexture;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class GlowingEyesLayer<T extends ModMob, M extends ModMobModel<T>> extends EyesLayer<T, M> {
    public GlowingEyesLayer(RenderLayerParent<T, M> p_117507_) {
        super(p_117507_);
    }

    public RenderType renderType(T entity){
        return GlowingTexture.renderType(entity, 0, null,true);
    }

    /**
     * Uses the entity-aware renderType(T) rather than the inherited no-argument one, so the
     * texture can depend on the skunk being drawn. The no-argument version below, returning the
     * striped eyes texture, is not reached from this method.
     */
    @Override
    public void render(PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, T pLivingEntity, float pLimbSwing, float pLimbSwingAmount, float pPartialTick, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        VertexConsumer vertexconsumer = pBuffer.getBuffer(renderType(pLivingEntity));
        this.getParentModel().renderToBuffer(pPoseStack, vertexconsumer, 15728640, OverlayTexture.NO_OVERLAY);
    }

    public RenderType renderType() {
        return RenderType.eyes(ResourceLocation.tryBuild("skunk","textures/entity/skunk_striped_eyes.png"));
    }
}
