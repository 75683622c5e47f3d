package com.galsato.skunk;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Draws an armor texture over tamed mobs, picked by the mob's armor data value from 1 to 5.
 */
@OnlyIn(Dist.CLIENT)
public class ArmorLayer<T extends ModMob> extends RenderLayer<T, ModMobModel<T>> {

    public static final ResourceLocation LEATHER = ResourceLocation.tryBuild(
            "skunk", "textures/entity/skunk_leather_armor.png");
    public static final ResourceLocation IRON = ResourceLocation.tryBuild(
            "skunk", "textures/entity/skunk_iron_armor.png");
    public static final ResourceLocation GOLDEN = ResourceLocation.tryBuild(
            "skunk", "textures/entity/skunk_golden_armor.png");
    public static final ResourceLocation DIAMOND = ResourceLocation.tryBuild(
            "skunk", "textures/entity/skunk_diamond_armor.png");
    public static final ResourceLocation NETHERITE = ResourceLocation.tryBuild(
            "skunk", "textures/entity/skunk_netherite_armor.png");

    ItemStack stack = ItemStack.EMPTY;

    public ArmorLayer(RenderLayerParent<T, ModMobModel<T>> renderLayerParent) {
        super(renderLayerParent);
    }

    private void renderGlint(PoseStack poseStack, MultiBufferSource bufferSource, int packedLightIn, Model modelIn) {
        modelIn.renderToBuffer(poseStack, bufferSource.getBuffer(RenderType.armorEntityGlint()), packedLightIn, OverlayTexture.NO_OVERLAY);
    }


    @Override
    public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLightIn, T entity, float p_117350_, float p_117351_, float partialTicks, float p_117353_, float p_117354_, float p_117355_) {

        // Untamed or invisible mobs never show armor, whatever armor they hold.
        if (!entity.isTame() || entity.isInvisible()) {
            return;
        }
        ResourceLocation LOCATION;
        if (entity.getArmorData() == 1) {
            LOCATION = LEATHER;
        } else if (entity.getArmorData() == 2) {
            LOCATION = IRON;
        } else if (entity.getArmorData() == 3) {
            LOCATION = GOLDEN;
        } else if (entity.getArmorData() == 4) {
            LOCATION = DIAMOND;
        } else if (entity.getArmorData() == 5) {
            LOCATION = NETHERITE;
        } else {
            // Any other armor value, such as 0, leaves the mob without an armor layer.
            LOCATION = null;
        }
        if (LOCATION != null) {
            if (!entity.getArmorItem().isEmpty()) {
                // armor whose custom name contains "stealth" is not drawn
                if (entity.getArmorItem().getCompound("tag").contains("display", 10))
                    if (entity.getArmorItem().getCompound("tag").getCompound("display").contains("Name"))
                        if (entity.getArmorItem().getCompound("tag").getCompound("display").getString(
                                "Name") != null)
                            if (entity.getArmorItem().getCompound("tag").getCompound("display").getString(
                                    "Name").toLowerCase().contains("stealth")) {
                                return;
                            }
                // A colour of -1 has every ARGB channel at full, so the texture is drawn untinted
                // and opaque.
                renderColoredCutoutModel(this.getParentModel(), LOCATION, poseStack, bufferSource, packedLightIn, entity, -1);
                // enchanted armor gets a second, glint-only pass over the armor part
                if (entity.getArmorItem().contains("tag"))
                    if (entity.getArmorItem().getCompound("tag").contains("Enchantments")) {
                        // The glint scroll offset wraps into [0, 1). For example, tick 200 with no
                        // partial tick gives 200 * 0.0025 = 0.5.
                        float f = (float) entity.tickCount + partialTicks;
                        LOCATION = ResourceLocation.tryBuild(
                                "skunk", "textures/misc/enchanted_glint_entity.png");
                        (this.getParentModel()).setVisible(false);
                        (this.getParentModel()).armor.visible = true;
                        VertexConsumer vertexconsumer = bufferSource.getBuffer(RenderType.energySwirl(LOCATION, f * 0.0025F % 1.0F, f * 0.0025F % 1.0F));
                        this.getParentModel().renderToBuffer(poseStack, vertexconsumer, packedLightIn, OverlayTexture.NO_OVERLAY);
                        (this.getParentModel()).setVisible(true);
                    }

            } else {
                // With no armor item held, the texture still follows the armor data, without the
                // name or glint checks.
                renderColoredCutoutModel(this.getParentModel(), LOCATION, poseStack, bufferSource, packedLightIn, entity, -1);
            }
        }
    }
}
