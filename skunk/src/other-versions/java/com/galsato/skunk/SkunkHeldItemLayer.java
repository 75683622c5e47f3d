/*
 * Client-side render layer that draws a ModMob's main-hand item at its head. It moves the pose
 * stack through the body, realbody and head part offsets and rotations, then applies fixed turns
 * and a baby or sitting offset. It hands the result to ItemInHandRenderer inside one push/pop
 * pair.
 */
package com.galsato.skunk;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Quaternionf;

@OnlyIn(Dist.CLIENT)
public class SkunkHeldItemLayer<T extends ModMob> extends RenderLayer<T, ModMobModel<T>> {
   private final ItemInHandRenderer itemInHandRenderer;

   public SkunkHeldItemLayer(RenderLayerParent<T, ModMobModel<T>> p_117317_, ItemInHandRenderer p_174553_) {
      super(p_117317_);
      this.itemInHandRenderer = p_174553_;
   }

   @Override
   public void render(PoseStack p_117329_, MultiBufferSource p_117330_, int p_117331_, T p_117332_, float p_117333_, float p_117334_, float p_117335_, float p_117336_, float p_117337_, float p_117338_) {
      // sitting and baby together pick the offset applied after
      // the fixed rotations.
      boolean sitting = p_117332_.isInSittingPose();
      boolean baby = p_117332_.isBaby();
      // Every transform below is undone by the matching popPose at the end, so later layers see
      // the parent pose unchanged.
      p_117329_.pushPose();
      if (baby) {
         // Translations after this scale are shrunk too, so the 0.5 below moves 0.5 × 0.65 = 0.325
         // blocks in the parent space.
         p_117329_.scale(0.65F, 0.65F, 0.65F);
         p_117329_.translate(0.0F, 0.5F, 0.209375F);
      }

      // Part positions are in model pixels, and dividing by 16 turns them into block units, so a
      // head.y of 8 moves 0.5.
      p_117329_.translate((this.getParentModel().body.x/16), (this.getParentModel().body.y/16), (this.getParentModel().body.z/16));
      p_117329_.translate((this.getParentModel().realbody.x/16), (this.getParentModel().realbody.y/16), (this.getParentModel().realbody.z/16));
      p_117329_.translate((this.getParentModel().head.x/16), (this.getParentModel().head.y/16), (this.getParentModel().head.z/16));


      // The summed angles of all three parts are applied only when the head has a non-zero angle.
      // With the head at zero on every axis, the body and realbody angles are skipped as well.
      if (this.getParentModel().head.xRot != 0F || this.getParentModel().head.yRot != 0F || this.getParentModel().head.zRot != 0F) {
         Quaternionf rotation = new Quaternionf().rotationZYX(
                 this.getParentModel().body.zRot + this.getParentModel().realbody.zRot + this.getParentModel().head.zRot,
                 this.getParentModel().body.yRot + this.getParentModel().realbody.yRot + this.getParentModel().head.yRot,
                 this.getParentModel().body.xRot + this.getParentModel().realbody.xRot + this.getParentModel().head.xRot
         ); 
         p_117329_.mulPose(rotation);
      }

      p_117329_.mulPose(Axis.ZP.rotation(1.6F));
      p_117329_.mulPose(Axis.YP.rotation(3.14F));
      p_117329_.mulPose(Axis.XP.rotation(1.8F));

      // Adult sitting and standing use the same offset, so only babies move differently when
      // sitting.
      if (p_117332_.isBaby()) {
        if (sitting) {
           p_117329_.translate(0.6F, -0.0F, -0.3F);
        } else {
           p_117329_.translate(-0.5F, 0.6F, 0.0F);
        }
      } else {
        if (sitting) {
           p_117329_.translate(-0.07F, 0.6F, 0.0F);
        } else {
           p_117329_.translate(-0.07F, 0.6F, 0.0F);
        }
      }

      p_117329_.mulPose(Axis.XP.rotationDegrees(90));
      ItemStack itemstack = p_117332_.getItemBySlot(EquipmentSlot.MAINHAND);
      // The false flag renders the item as right-handed, and the packed light value from the
      // caller is passed through.
      this.itemInHandRenderer.renderItem(p_117332_, itemstack, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, false, p_117329_, p_117330_, p_117331_);

      p_117329_.popPose();
   }
}
