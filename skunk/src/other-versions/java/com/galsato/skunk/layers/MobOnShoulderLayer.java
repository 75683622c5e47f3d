/*
 * Draws up to two ModMob skunks riding on a player, one per shoulder, from compound tags the
 * player exposes through IShoulderEntity. A shoulder is drawn only when its tag's id resolves to
 * Registrations.MOB and it carries CollarColor. The one model instance is then drawn in passes:
 * body texture picked by custom name or collar color, optional armor with an enchantment glint,
 * glowing eyes, and finally a held item placed from the player model and the skunk's tail. Both
 * shoulders and all passes share that model, so any visibility change is undone before the next
 * pass.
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

@Environment(EnvType.CLIENT)
public class MobOnShoulderLayer<T extends class_1657> extends class_3887<T, class_591<T>> {
    /**
     * Built once and shared by both shoulders and every pass. Each pass redraws it through
     * renderOnShoulder, so no per-shoulder state is kept here.
     */
    private final ModMobModel<ModMob> model;

    public MobOnShoulderLayer(class_3883<T, class_591<T>> pRenderer, class_5599 pModelSet) {
        super(pRenderer);
        model = new ModMobModel<ModMob>(pModelSet.method_32072(ModMobModel.LAYER_LOCATION));
    }

    @Override
    public void method_4199(class_4587 pPoseStack, class_4597 pBuffer, int pPackedLight, T pLivingEntity,
            float pLimbSwing, float pLimbSwingAmount,
            float pPartialTick, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        // The left shoulder is drawn first, then the right. Each call reads its own tag, and
        // nothing carries over between them except the shared model.
        this.render(pPoseStack, pBuffer, pPackedLight, pLivingEntity, pLimbSwing, pLimbSwingAmount, pNetHeadYaw,
                pHeadPitch, true);
        this.render(pPoseStack, pBuffer, pPackedLight, pLivingEntity, pLimbSwing, pLimbSwingAmount, pNetHeadYaw,
                pHeadPitch, false); // this is triggered for both left and right shoulders
    }

    /**
     * Draws one shoulder. pLeftShoulder picks the tag and mirrors the x offsets. The partial tick
     * and age-in-ticks values of the layer call are not passed in, and t.field_6012 is used
     * instead where a time-like value is needed.
     */
    private void render(class_4587 pPoseStack, class_4597 pBuffer, int pPackedLight, T t, float pLimbSwing,
            float pLimbSwingAmount,
            float pNetHeadYaw,
            float pHeadPitch,
            boolean pLeftShoulder) {
        if (null != t) {
            // The cast throws ClassCastException unless the player class implements
            // IShoulderEntity, so that interface must be present on every player this layer sees.
            class_2487 tag = pLeftShoulder ? ((IShoulderEntity) t).getSkunkShoulderEntityLeft()
                    : ((IShoulderEntity) t).getSkunkShoulderEntityRight();
            // A missing or empty tag draws nothing for this shoulder.
            if (tag != null && !tag.method_33133()) {
                // The id string is looked up as an entity type. Any other type, or an id that
                // finds none, leaves the Optional empty and nothing is drawn.
                class_1299.method_5898(tag.method_10558("id")).filter((p_174435_) -> {
                    return p_174435_ == Registrations.MOB;
                }).ifPresent((p_174443_) -> {
                    // Without CollarColor, nothing at all is drawn for this shoulder, including
                    // the held item further down.
                    if (tag.method_10545("CollarColor")) {
                        // This push is popped after the eyes pass, so the body, armor and eyes
                        // share one transform, while the held item starts again from the layer's
                        // base pose.
                        pPoseStack.method_22903();
                        ;
                        // x is +0.4 for the left shoulder and −0.4 for the right. y is −1.3
                        // instead of −1.5 when t.method_18276() is true, which lifts the skunk by
                        // 0.2.
                        pPoseStack.method_46416((pLeftShoulder ? 0.4F : -0.4F),
                                t.method_18276() ? -1.3F : -1.5F, 0.0F);

                        boolean isbaby = false;
                        // Only a present, negative Age counts as baby, so a missing Age or an Age
                        // of 0 draws an adult.
                        if (tag.method_10545("Age") && tag.method_10550("Age") < 0) {
                            isbaby = true;
                        }

                        String cname = "default";
                        if (tag.method_10545("CustomName")) {
                            cname = tag.method_10558("CustomName");
                            if (cname == null)
                                cname = "default";
                        }

                        class_2960 resloc = null;
                        class_1921 resloceyes = null;
                        // The name check ignores case, so a name such as "Dreamy Bob" picks the
                        // DREAMY textures whatever the collar value.
                        if (cname.toLowerCase().contains("dreamy")) {
                            resloc = ModMobRenderer.DREAMY;
                            resloceyes = GlowingEyesLayer.DREAMY;
                        } else {

                            // Collar values 0 to 8 pick the matching TEXTURE0 to TEXTURE8. Any
                            // other value, such as 12 or −1, falls through to TEXTURE9. The body
                            // and eye textures always change together.
                            int temp = tag.method_10550("CollarColor");
                            if (temp == 0) {
                                resloc = ModMobRenderer.TEXTURE0;
                                resloceyes = GlowingEyesLayer.TEXTURE0;
                            } else if (temp == 1) {
                                resloc = ModMobRenderer.TEXTURE1;
                                resloceyes = GlowingEyesLayer.TEXTURE1;
                            } else if (temp == 2) {
                                resloc = ModMobRenderer.TEXTURE2;
                                resloceyes = GlowingEyesLayer.TEXTURE2;
                            } else if (temp == 3) {
                                resloc = ModMobRenderer.TEXTURE3;
                                resloceyes = GlowingEyesLayer.TEXTURE3;
                            } else if (temp == 4) {
                                resloc = ModMobRenderer.TEXTURE4;
                                resloceyes = GlowingEyesLayer.TEXTURE4;
                            } else if (temp == 5) {
                                resloc = ModMobRenderer.TEXTURE5;
                                resloceyes = GlowingEyesLayer.TEXTURE5;
                            } else if (temp == 6) {
                                resloc = ModMobRenderer.TEXTURE6;
                                resloceyes = GlowingEyesLayer.TEXTURE6;
                            } else if (temp == 7) {
                                resloc = ModMobRenderer.TEXTURE7;
                                resloceyes = GlowingEyesLayer.TEXTURE7;
                            } else if (temp == 8) {
                                resloc = ModMobRenderer.TEXTURE8;
                                resloceyes = GlowingEyesLayer.TEXTURE8;
                            } else {
                                resloc = ModMobRenderer.TEXTURE9;
                                resloceyes = GlowingEyesLayer.TEXTURE9;
                            }
                        }
                        // The body pass uses the render type the model builds from the chosen
                        // texture.
                        class_4588 vertexconsumer = pBuffer
                                .getBuffer(this.model.method_23500(resloc));

                        // The overlay is derived from the player t rather than from the skunk's
                        // tag.
                        this.model.renderOnShoulder(isbaby, pPoseStack, vertexconsumer, pPackedLight,
                                class_922.method_23622(t, 0.0F),
                                pLimbSwing, pLimbSwingAmount, pNetHeadYaw, pHeadPitch,
                                t.field_6012);

                        // render the shoulderarmor
                        if (tag.method_10545("ArmorData")) {
                            // Values 1 to 4 pick leather, iron, golden and diamond textures in
                            // that order.
                            int res = tag.method_10550("ArmorData");
                            if (res == 1) {
                                resloc = ArmorLayer.LEATHER;
                            } else if (res == 2) {
                                resloc = ArmorLayer.IRON;
                            } else if (res == 3) {
                                resloc = ArmorLayer.GOLDEN;
                            } else if (res == 4) {
                                resloc = ArmorLayer.DIAMOND;
                            }

                            // The armor pass uses the constant overlay class_4608.field_21444
                            // instead of the player-derived one.
                            vertexconsumer = pBuffer.getBuffer(class_1921.method_23578(resloc));
                            this.model.renderOnShoulder(isbaby, pPoseStack, vertexconsumer, pPackedLight,
                                    class_4608.field_21444,
                                    pLimbSwing, pLimbSwingAmount, pNetHeadYaw, pHeadPitch,
                                    t.field_6012);

                            // A glint is drawn only when the ArmorItem compound has an
                            // Enchantments entry.
                            if (!tag.method_33133() && tag.method_10545("ArmorItem")
                                    && !tag.method_10562("ArmorItem").method_33133()) {
                                if (tag.method_10562("ArmorItem").method_10545("Enchantments")) {
                                    // Nested push so the glint's own scale and lift are undone
                                    // before the eyes pass.
                                    pPoseStack.method_22903();
                                    class_4588 vertexconsumer1;
                                    // The texture offset f*0.0025 wraps at 1, so the glint scroll
                                    // repeats every 400 units of f; f = 500 gives 1.25 % 1 = 0.25.
                                    float f = (float) t.field_6012 + pHeadPitch;
                                    resloc = new class_2960("skunk", "textures/misc/enchanted_glint_entity.png");
                                    // Hides every part and then shows only armor, so the glint
                                    // covers the armor alone. The setVisible(true) after the draw
                                    // is needed because the shared model is used again by the eyes
                                    // pass and by the other shoulder.
                                    this.model.setVisible(false);
                                    this.model.armor.field_3665 = true;
                                    vertexconsumer1 = pBuffer.getBuffer(class_1921
                                            .method_23018(resloc, f * 0.0025F % 1.0F, f * 0.0025F % 1.0F));
                                    // The 0.86 scale and 0.4 lift apply only to the glint draw.
                                    pPoseStack.method_22905(0.86F, 0.86F, 0.86F);
                                    pPoseStack.method_46416(0, 0.4F, 0);
                                    this.model.method_2828(pPoseStack, vertexconsumer1, pPackedLight,
                                            class_4608.field_21444, 1.0F, 1.0F, 1.0F, 1.0F);
                                    this.model.setVisible(true);

                                    pPoseStack.method_22909();
                                    ;
                                }
                            }

                        }

                        // The eyes pass uses a constant light value instead of pPackedLight, so
                        // its brightness does not follow the light at the player's position.
                        vertexconsumer = pBuffer.getBuffer(resloceyes);
                        this.model.renderOnShoulder(isbaby, pPoseStack, vertexconsumer, 15728640,
                                class_922.method_23622(t, 0.0F),
                                pLimbSwing, pLimbSwingAmount, pNetHeadYaw, pHeadPitch,
                                t.field_6012);

                        // Ends the shoulder transform begun before the body pass.
                        pPoseStack.method_22909();
                        ;

                        // HandItems must be a list tag (type 9) whose entries are compounds (type
                        // 10), and only its first entry is drawn.
                        if (tag.method_10573("HandItems", 9)) {
                            class_2499 listnbt = tag.method_10554("HandItems", 10);
                            class_1799 itemstack = class_1799.method_7915(listnbt.method_10602(0));
                            if (listnbt.size() > 0 && !itemstack.method_7960()) {
                                pPoseStack.method_22903();
                                // Gets the same 0.2 lift as the skunk body when t.method_18276()
                                // is true.
                                pPoseStack.method_46416(0.0F, t.method_18276() ? 0.2F : 0.0F, 0.0F);

                                // The part returned by the player model's method_2838 supplies the
                                // angles, so the item turns with it instead of with the skunk's
                                // own tag.
                                class_630 arm = this.method_17165().method_2838();
                                if (pLeftShoulder) {
                                    // Reads the shared skunk model's part positions after the
                                    // passes above have used it. With a body at 0,0,0, the first
                                    // translate is 0.375, −1.203125, 0.1875 blocks.
                                    pPoseStack.method_46416((model.body.field_3657 + 6) / 16f,
                                            (model.body.field_3656 - 19.25f) / 16f, (model.body.field_3655 + 3) / 16f);
                                    pPoseStack.method_46416(model.realbody.field_3657 / 16f,
                                            model.realbody.field_3656 / 16f, model.realbody.field_3655 / 16f);
                                    pPoseStack.method_46416(model.head.field_3657 / 16f, model.head.field_3656 / 16f,
                                            model.head.field_3655 / 16f);

                                    // Each rotation mixes a scaled angle of that player part with
                                    // half of the matching tail angle, so the item tracks both the
                                    // player and the skunk's tail.
                                    pPoseStack.method_22907(class_7833.field_40718.rotation(-arm.field_3675 * 0.35f));
                                    pPoseStack.method_22907(class_7833.field_40716
                                            .rotation(arm.field_3675 * 0.9f + model.tail.field_3675 * 0.5f));
                                    pPoseStack.method_22907(class_7833.field_40714
                                            .rotation(arm.field_3654 * 0.97f + (model.tail.field_3654 - 1.2217f) * 0.5f));

                                    // turn item to face the right angle for the tail to hold it
                                    pPoseStack.method_22907(class_7833.field_40718.rotation(1.6f));
                                    pPoseStack.method_22907(class_7833.field_40716.rotation(3.14f)); // appears to
                                                                                                     // handle the
                                                                                                     // back end
                                                                                                     // (flat part)
                                    pPoseStack.method_22907(class_7833.field_40714.rotation(1.8f));

                                    // Only the baby flag changes this offset; the sitting state is
                                    // not read on the shoulder.
                                    if (isbaby) {
                                        pPoseStack.method_46416(-0.5f, 0.6f, 0.0f);
                                    } else {
                                        pPoseStack.method_46416(-0.07f, 0.6f, 0.0f);
                                    }
                                    pPoseStack.method_22907(class_7833.field_40714.rotationDegrees(90));
                                } else {
                                    // Mirror of the left branch: the body x shift is −6 instead of
                                    // +6.
                                    pPoseStack.method_46416((model.body.field_3657 - 6) / 16f,
                                            (model.body.field_3656 - 19.25f) / 16f, (model.body.field_3655 + 3) / 16f);
                                    pPoseStack.method_46416(model.realbody.field_3657 / 16f,
                                            model.realbody.field_3656 / 16f, model.realbody.field_3655 / 16f);
                                    pPoseStack.method_46416(model.head.field_3657 / 16f, model.head.field_3656 / 16f,
                                            model.head.field_3655 / 16f);

                                    pPoseStack.method_22907(class_7833.field_40718.rotation(-arm.field_3675 * 0.35f));
                                    pPoseStack.method_22907(class_7833.field_40716
                                            .rotation(arm.field_3675 * 0.9f + model.tail.field_3675 * 0.5f));
                                    pPoseStack.method_22907(class_7833.field_40714
                                            .rotation(arm.field_3654 * 0.97f + (model.tail.field_3654 - 1.2217f) * 0.5f));

                                    // turn item to face the right angle for the tail to hold it
                                    pPoseStack.method_22907(class_7833.field_40718.rotation(1.6f));
                                    pPoseStack.method_22907(class_7833.field_40716.rotation(3.14f)); // appears to
                                                                                                     // handle the
                                                                                                     // back end
                                                                                                     // (flat part) of
                                                                                                     // the item

                                    pPoseStack.method_22907(class_7833.field_40714.rotation(1.8f));

                                    // The right side uses one offset for babies and adults and a
                                    // −90 degree final turn, where the left side uses +90.
                                    pPoseStack.method_46416(-0.075f, 0.4f, -0.22f);
                                    pPoseStack.method_22907(class_7833.field_40714.rotationDegrees(-90));
                                }
                                // The item renderer is fetched from the client instance on each
                                // draw, and the player's pPackedLight lights the item.
                                class_310.method_1551().method_1561().method_43336().method_3233(t, itemstack,
                                        class_811.field_4320, false,
                                        pPoseStack,
                                        pBuffer, pPackedLight);

                                // Pairs with the push before the hand-item translate, so the next
                                // shoulder starts from the same base pose.
                                pPoseStack.method_22909();
                                ;
                            }
                        }

                    }
                });

            }
        }
    }
}
