/*
 * Draws the item a ModMob holds so it appears gripped by its tail. It pushes a pose, shrinks and
 * shifts it for babies, then steps through the parent model's body, realbody and head offsets and
 * rotation. It then applies fixed turns and an offset chosen by the baby and sitting states, and
 * hands the item stack to the renderer given at construction. The closing pop undoes every
 * transform, so later layers start from the pose this layer received.
 */
package com.galsato.skunk.layers;

import com.galsato.skunk.mob.ModMob;
import com.galsato.skunk.mob.ModMobModel;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1304;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_759;
import net.minecraft.class_7833;
import net.minecraft.class_811;

import org.joml.Quaternionf;

@Environment(EnvType.CLIENT)
public class SkunkHeldItemLayer<T extends ModMob> extends class_3887<T, ModMobModel<T>> {

        /**
         * Supplied by the caller and used only for the final item draw, so this layer never
         * creates its own item renderer.
         */
        private final class_759 itemInHandRenderer;

        public SkunkHeldItemLayer(class_3883<T, ModMobModel<T>> p_117198_, class_759 p_174467_) {
                super(p_117198_);
                this.itemInHandRenderer = p_174467_;
        }

        @Override
        public void method_4199(class_4587 poseStack, class_4597 buffer, int p_117207_, T mob, float p_117209_,
                        float p_117210_,
                        float p_117211_, float p_117212_, float p_117213_, float p_117214_) {
                // Sitting and baby states pick the item offset below.
                boolean isSitting = mob.method_6172();
                boolean isBaby = mob.method_6109();
                // Paired with the pop at the end of the method; every scale, translate and rotate
                // below lives only between the two.
                poseStack.method_22903();

                if (isBaby) {
                        // Babies are drawn at 0.65 scale, so the item is scaled and shifted to
                        // match the smaller model.
                        poseStack.method_22905(0.65f, 0.65f, 0.65f);
                        poseStack.method_46416(0.0F, 0.5F, 0.209375F);
                }

                // Part positions are in model pixels and divided by 16 to become block units. Each
                // translate adds to the previous one, so a body y of 16 and a head y of 4 move the
                // item down 1.25 in total.
                poseStack.method_46416(this.method_17165().body.field_3657 / 16f,
                                this.method_17165().body.field_3656 / 16f,
                                this.method_17165().body.field_3655 / 16f);
                poseStack.method_46416(this.method_17165().realbody.field_3657 / 16f,
                                this.method_17165().realbody.field_3656 / 16f,
                                this.method_17165().realbody.field_3655 / 16f);
                poseStack.method_46416(this.method_17165().head.field_3657 / 16f,
                                this.method_17165().head.field_3656 / 16f,
                                this.method_17165().head.field_3655 / 16f);
                // The rotation sums the angles of all three parts per axis and passes them in Z,
                // Y, X order. It is applied only when the head itself has a non-zero angle, so
                // with a head at rest the body and realbody angles are not applied either.
                if (this.method_17165().head.field_3654 != 0 || this.method_17165().head.field_3675 != 0
                                || this.method_17165().head.field_3674 != 0) {
                        poseStack.method_22907(new Quaternionf().rotationZYX(this.method_17165().body.field_3674
                                                        + this.method_17165().realbody.field_3674
                                                        + this.method_17165().head.field_3674,
                                        this.method_17165().body.field_3675 + this.method_17165().realbody.field_3675
                                                        + this.method_17165().head.field_3675,
                                        this.method_17165().body.field_3654 + this.method_17165().realbody.field_3654
                                                        + this.method_17165().head.field_3654));
                }

                // turn item to face the right angle for the tail to hold it
                poseStack.method_22907(class_7833.field_40718.rotation(1.6f));
                poseStack.method_22907(class_7833.field_40716.rotation(3.14f)); // appears to handle the back end (flat
                                                                                // part)
                poseStack.method_22907(class_7833.field_40714.rotation(1.8f));

                // Baby and sitting change where the tail ends up, so each case gets its own
                // offset; adult offsets are the same whether sitting or not.
                if (mob.method_6109()) {
                        if (isSitting) {
                                poseStack.method_46416(0.6f, -0f, -0.3f);
                        } else {
                                poseStack.method_46416(-0.5f, 0.6f, 0.0f);
                        }
                } else {
                        if (isSitting) {
                                poseStack.method_46416(-0.07f, 0.6f, 0f);
                        } else {
                                poseStack.method_46416(-0.07f, 0.6f, 0.0f);
                        }
                }
                // A final quarter turn about the field_40714 axis, applied after the offset so the
                // offset is measured in the earlier frame.
                poseStack.method_22907(class_7833.field_40714.rotationDegrees(90));
                // The stack comes from equipment slot field_6173, and the lighting passed in is
                // the light value this layer received.
                this.itemInHandRenderer.method_3233(mob, mob.method_6118(class_1304.field_6173), class_811.field_4320, false,
                                poseStack, buffer, p_117207_);
                poseStack.method_22909();
        }
}
