/*
 * Draws up to two of the mod's mobs on a player's shoulders, rebuilt from NBT compounds read
 * through IShoulderEntity rather than from live entities. For each side, render checks that the
 * tag's id is Registrations.MOB and that the tag holds CollarColor. It then picks body and eye
 * textures and draws the body, an optional armor pass with enchantment glint, the eyes and finally
 * the held item. One model instance serves both shoulders and every pass, so any visibility change
 * on it must be undone before the next draw. Each pose push is paired with a pop.
 */
package com.galsato.skunk.layers;

import com.galsato.skunk.mob.ModMob;
import com.galsato.skunk.mob.ModMobModel;
import com.galsato.skunk.mob.ModMobRenderer;
import com.galsato.skunk.setup.IShoulderEntity;
import com.galsato.skunk.setup.Registrations;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5599;
import net.minecraft.class_591;
import net.minecraft.class_630;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_922;

@Environment(value=EnvType.CLIENT)
public class MobOnShoulderLayer<T extends class_1657> extends class_3887<T, class_591<T>>
{
   /**
    * Built once from the baked layer in the constructor and reused for both shoulders, so part
    * poses and visibility carry over from one draw to the next.
    */
   private final ModMobModel<ModMob> model;

   public MobOnShoulderLayer(class_3883<T, class_591<T>> renderLayerParentIn, class_5599 modelSet)
   {
      super(renderLayerParentIn);
      this.model = new ModMobModel<ModMob>(modelSet.method_32072(ModMobModel.LAYER_LOCATION));
   }

   @Override
    public void method_4199(class_4587 poseStack, class_4597 buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch)
    {
       this.render(poseStack, buffer, packedLight, entity, limbSwing, limbSwingAmount, netHeadYaw, headPitch, true);
       // Left first, then right. Each call sets up and undoes its own transforms, so the order
       // only changes which mob is drawn first.
       this.render(poseStack, buffer, packedLight, entity, limbSwing, limbSwingAmount, netHeadYaw, headPitch, false);
    }

 
   private void render(class_4587 poseStack, class_4597 buffer, int packedLight, T player, float limbSwing, float limbSwingAmount, float netHeadYawIn, float headPitchIn, boolean left)
   {
      if (player != null) {
        // The player must implement IShoulderEntity or the cast fails; the side flag picks which
        // stored compound is read.
        class_2487 compoundnbt = left ? ((IShoulderEntity)player).getSkunkShoulderEntityLeft() : ((IShoulderEntity)player).getSkunkShoulderEntityRight();
        // A null or empty compound means nothing sits on that shoulder, so nothing is drawn for
        // that side.
        if (compoundnbt != null && !compoundnbt.method_33133()) {
            // The id string is looked up as an entity type. An unknown id, or any type other than
            // Registrations.MOB, leaves the Optional empty and skips the shoulder.
            class_1299.method_5898(compoundnbt.method_10558("id")).filter((type) -> {
                return type == Registrations.MOB;
                }).ifPresent((entityType) -> {
                // A tag without CollarColor draws nothing, even when its id matches.
                if (compoundnbt.method_10545("CollarColor"))
                {
                    poseStack.method_22903();
                    // X is 0.4 for the left shoulder and -0.4 for the right. Y is -1.3 instead of
                    // -1.5 when method_18276 is true, which raises the mob by 0.2.
                    poseStack.method_46416(left ? 0.4F : -0.4F, player.method_18276() ? -1.3F : -1.5F, 0.0F);
                    boolean baby = false;
                    // A negative Age marks a young mob; a missing Age counts as adult.
                    if (compoundnbt.method_10545("Age") && compoundnbt.method_10550("Age") < 0) baby = true;
                    String name = "default";
                    if (compoundnbt.method_10545("CustomName")) {
                        name = compoundnbt.method_10558("CustomName");
                        if (name == null) {
                            name = "default";
                        }
                    }
                    
                    class_2960 texture = null;
                    class_1921 glowingEyes = null;
                    // The name overrides the collar color and is matched case-insensitively
                    // anywhere in the string, so "Mr Dreamy" gets the dreamy pair. A name that
                    // contains both words also gets dreamy, because that test runs first.
                    if (name.toLowerCase().contains("dreamy")) {
                        texture = ModMobRenderer.DREAMY;
                        glowingEyes = GlowingEyesLayer.DREAMY;
                    }
                    else if (name.toLowerCase().contains("blueberry")) {
                        texture = ModMobRenderer.BLUEBERRY;
                        glowingEyes = GlowingEyesLayer.BLUEBERRY;
                    }
                    else {
                        // Same mapping as GlowingEyesLayer.renderType: 0 to 9 pick the matching
                        // body and eye textures, and any other value picks the warden pair.
                        int i = compoundnbt.method_10550("CollarColor");
                        if (i == 0) {
                            texture = ModMobRenderer.TEXTURE0;
                            glowingEyes = GlowingEyesLayer.TEXTURE0;
                        } else if (i == 1) {
                            texture = ModMobRenderer.TEXTURE1;
                            glowingEyes = GlowingEyesLayer.TEXTURE1;
                        } else if (i == 2) {
                            texture = ModMobRenderer.TEXTURE2;
                            glowingEyes = GlowingEyesLayer.TEXTURE2;
                        } else if (i == 3) {
                            texture = ModMobRenderer.TEXTURE3;
                            glowingEyes = GlowingEyesLayer.TEXTURE3;
                        } else if (i == 4) {
                            texture = ModMobRenderer.TEXTURE4;
                            glowingEyes = GlowingEyesLayer.TEXTURE4;
                        } else if (i == 5) {
                            texture = ModMobRenderer.TEXTURE5;
                            glowingEyes = GlowingEyesLayer.TEXTURE5;
                        } else if (i == 6) {
                            texture = ModMobRenderer.TEXTURE6;
                            glowingEyes = GlowingEyesLayer.TEXTURE6;
                        } else if (i == 7) {
                            texture = ModMobRenderer.TEXTURE7;
                            glowingEyes = GlowingEyesLayer.TEXTURE7;
                        } else if (i == 8) {
                            texture = ModMobRenderer.TEXTURE8;
                            glowingEyes = GlowingEyesLayer.TEXTURE8;
                        } else if (i == 9) {
                            texture = ModMobRenderer.TEXTURE9;
                            glowingEyes = GlowingEyesLayer.TEXTURE9;
                        } else {
                            texture = ModMobRenderer.TEXTURE_WARDEN;
                            glowingEyes = GlowingEyesLayer.TEXTURE_WARDEN;
                            // The warden variant emits particles every 10 ticks
                            if (player.field_6012 % 10 == 0)
                            {
                                // The particle is placed from the player's own position, 0.75
                                // above method_23319, with zero velocity.
                                player.method_37908().method_8406(class_2398.field_38002, player.method_23322(0.5), player.method_23319() + 0.75, player.method_23325(0.5), 0.0D, 0.0D, 0.0D);
                            }
                        }
                    }
                    // First pass draws the body texture through the model's own render type.
                    class_4588 vertexconsumer = buffer.getBuffer(this.model.method_23500(texture));

                    // The overlay is taken from the player through class_922.method_23622, so the
                    // mob follows the carrier's overlay state. The player's field_6012 count
                    // drives the model's animation.
                    this.model.renderOnShoulder(baby, poseStack, vertexconsumer, packedLight, class_922.method_23622(player, 0.0F), limbSwing, limbSwingAmount, netHeadYawIn, headPitchIn, player.field_6012);
                    if (compoundnbt.method_10545("ArmorData"))
                    {
                        class_2960 armor = texture;
                        // ArmorData values 1 to 4 pick leather, iron, golden or diamond. Any other
                        // value leaves armor equal to the body texture, so this pass draws the
                        // body texture again.
                        int j = compoundnbt.method_10550("ArmorData");
                        if (j == 1) {
                            armor = ArmorLayer.LEATHER;
                        } else if (j == 2) {
                            armor = ArmorLayer.IRON;
                        } else if (j == 3) {
                            armor = ArmorLayer.GOLDEN;
                        } else if (j == 4) {
                            armor = ArmorLayer.DIAMOND;
                        }
                        vertexconsumer = buffer.getBuffer(class_1921.method_23578(armor));
                        // Armor uses the fixed overlay constant rather than the player's, so it
                        // does not take on the carrier's overlay state.
                        this.model.renderOnShoulder(baby, poseStack, vertexconsumer, packedLight, class_4608.field_21444, limbSwing, limbSwingAmount, netHeadYawIn, headPitchIn, player.field_6012);
                        if (!compoundnbt.method_33133())
                        {
                            if (compoundnbt.method_10545("ArmorItem"))
                            {
                                if (!compoundnbt.method_10562("ArmorItem").method_33133())
                                {
                                    // The glint needs a non-empty ArmorItem compound with an
                                    // Enchantments key; the contents of that key are not checked.
                                    class_2487 tag = compoundnbt.method_10562("ArmorItem");
                                    if (tag.method_10545("Enchantments"))
                                    {
                                        // Enchantment glint drawn over the armor part only
                                        poseStack.method_22903();
                                        // Glint scroll offset example: at field_6012 500 and head
                                        // pitch 0, 500 * 0.0025 = 1.25, and % 1 gives 0.25. With a
                                        // steady pitch, the offset repeats every 400 ticks.
                                        float glintTime = (float)player.field_6012 + headPitchIn;
                                        class_2960 glintTexture = new class_2960("skunk", "textures/misc/enchanted_glint_entity.png");
                                        // Hides every part and shows only armor, so the glint
                                        // covers just the armor. The setVisible(true) call below
                                        // must run, or later passes and the other shoulder would
                                        // lose their parts.
                                        this.model.setVisible(false);
                                        this.model.armor.field_3665 = true;
                                        // The 0.86 scale and 0.4 lift happen inside their own
                                        // push, so they do not affect the eye pass.
                                        poseStack.method_22905(0.86F, 0.86F, 0.86F);
                                        poseStack.method_46416(0.0f, 0.4f, 0.0f);
                                        // Both texture offsets get the same value, so the glint
                                        // slides evenly in both directions.
                                        vertexconsumer = buffer.getBuffer(class_1921.method_23018(glintTexture, glintTime * 0.0025F % 1.0F, glintTime * 0.0025F % 1.0F));
                                        this.model.method_2828(poseStack, vertexconsumer, packedLight, class_4608.field_21444, 1.0F  , 1.0F, 1.0F, 1.0F);
                                        this.model.setVisible(true);
                                        poseStack.method_22909();
                                    }
                                }
                            }
                        }
                    }
                    // Eyes are drawn last in the mob's pose, on top of body and armor, with
                    // 0xF00000 packed light so they stay bright whatever the scene lighting.
                    vertexconsumer = buffer.getBuffer(glowingEyes);
                    this.model.renderOnShoulder(baby, poseStack, vertexconsumer, 0xF00000, class_922.method_23622(player, 0.0F), limbSwing, limbSwingAmount, netHeadYawIn, headPitchIn, player.field_6012);
                    // Closes the push made at the start of the tag branch. The held item then
                    // builds its own transform from the player's pose.
                    poseStack.method_22909();
                    // HandItems must be a list (type 9) whose entries are compounds (type 10);
                    // only entry 0 is drawn.
                    if (compoundnbt.method_10573("HandItems", 9))
                    {
                        class_2499 listnbt = compoundnbt.method_10554("HandItems", 10);
                        class_1799 handItem = class_1799.method_7915(listnbt.method_10602(0));
                        // Nothing is drawn when the first stack is empty.
                        if (listnbt.size() > 0 && !handItem.method_7960())
                        {
                            poseStack.method_22903();
                            // Moves 0.2 when method_18276 is true, following the same pose switch
                            // as the mob offset above.
                            poseStack.method_46416(0.0f, player.method_18276() ? 0.2F : 0.0F, 0.0f);
                            // The parent model's head part. Its yaw and pitch feed the rotations
                            // below, so the held item follows the player's head.
                            class_630 playerHead = (this.method_17165()).method_2838();
                            if (left) {
                                // Part pivots are in pixel units and are divided by 16 to get
                                // blocks. The body pivot is shifted +6 pixels sideways here (-6 on
                                // the right side) and by -19.25 in Y, and then the realbody and
                                // head pivots are added on.
                                poseStack.method_46416((this.model.body.field_3657 + 6) / 16.0F, (this.model.body.field_3656 - 19.25F) / 16.0F, (this.model.body.field_3655 + 3F) / 16.0F);
                                poseStack.method_46416(this.model.realbody.field_3657 / 16.0F, this.model.realbody.field_3656 / 16.0F, this.model.realbody.field_3655 / 16.0F);
                                poseStack.method_46416(this.model.head.field_3657 / 16.0F, this.model.head.field_3656 / 16.0F, this.model.head.field_3655 / 16.0F);
                                // Head-following turns: -0.35 of the head yaw, then 0.9 of that
                                // yaw plus half the tail yaw, then 0.97 of the head pitch plus
                                // half of (tail pitch - 1.2217).
                                poseStack.method_22907(class_7833.field_40718.rotation(-playerHead.field_3675 * 0.35F));
                                poseStack.method_22907(class_7833.field_40716.rotation(playerHead.field_3675 * 0.9F + this.model.tail.field_3675 * 0.5F));
                                poseStack.method_22907(class_7833.field_40714.rotation(playerHead.field_3654 * 0.97F + (this.model.tail.field_3654 - 1.2217F) * 0.5F));
                                // Fixed turns of 1.6, 3.14 and 1.8 radians orient the item after
                                // the head-following rotations.
                                poseStack.method_22907(class_7833.field_40718.rotation(1.6F));
                                poseStack.method_22907(class_7833.field_40716.rotation(3.14f));
                                poseStack.method_22907(class_7833.field_40714.rotation(1.8f));
                                // On the left side, young mobs get an X offset of -0.5 instead of
                                // -0.07 before the final 90 degree turn.
                                if (baby)
                                {
                                    poseStack.method_46416(-0.5f, 0.6f, 0.0f);
                                }
                                else
                                {
                                    poseStack.method_46416(-0.07f, 0.6f, 0.0f);
                                }
                                poseStack.method_22907(class_7833.field_40714.rotationDegrees(90));
                            }
                            else {
                                // Mirror of the left branch: body offset of -6 pixels, the same
                                // rotations, then one fixed offset and a -90 degree turn instead
                                // of 90.
                                poseStack.method_46416((this.model.body.field_3657 - 6) / 16.0F, (this.model.body.field_3656 - 19.25F) / 16.0F, (this.model.body.field_3655 + 3F) / 16.0F);
                                poseStack.method_46416(this.model.realbody.field_3657 / 16.0F, this.model.realbody.field_3656 / 16.0F, this.model.realbody.field_3655 / 16.0F);
                                poseStack.method_46416(this.model.head.field_3657 / 16.0F, this.model.head.field_3656 / 16.0F, this.model.head.field_3655 / 16.0F);
                                poseStack.method_22907(class_7833.field_40718.rotation(-playerHead.field_3675 * 0.35F));
                                poseStack.method_22907(class_7833.field_40716.rotation(playerHead.field_3675 * 0.9F + this.model.tail.field_3675 * 0.5F));
                                poseStack.method_22907(class_7833.field_40714.rotation(playerHead.field_3654 * 0.97F + (this.model.tail.field_3654 - 1.2217F) * 0.5F));
                                poseStack.method_22907(class_7833.field_40718.rotation(1.6F));
                                poseStack.method_22907(class_7833.field_40716.rotation(3.14f));
                                poseStack.method_22907(class_7833.field_40714.rotation(1.8f));
                                poseStack.method_46416(-0.075F, 0.4F, -0.22f);
                                poseStack.method_22907(class_7833.field_40714.rotationDegrees(-90));
                            }
                            // Draws the stack through the client's item renderer in
                            // class_811.field_4320 mode, with the player as holder and the scene's
                            // packedLight.
                            class_310.method_1551().method_1561().method_43336().method_3233(player, handItem, class_811.field_4320, false, poseStack, buffer, packedLight);
                            // Pops the held-item push, leaving the pose stack as the layer
                            // received it.
                            poseStack.method_22909();
                        }
                    }
                }
            });
        }
      }
    }

}
