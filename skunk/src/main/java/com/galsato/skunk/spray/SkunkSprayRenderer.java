/*
 * Draws a SkunkSpray with SkunkSprayModel and a fixed texture, turned to match the spray's
 * rotation blended between ticks. The pose changes sit between method_22903 and method_22909,
 * which are called as a pair before super.method_3936. Spray type 3 gets different color arguments
 * from every other type.
 */
package com.galsato.skunk.spray;

import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_897;

public class SkunkSprayRenderer extends class_897<SkunkSpray> {
    private static final class_2960 TEXTURE = new class_2960("skunk", "textures/entity/skunk_spray.png");
    private final SkunkSprayModel<SkunkSpray> model;

    public SkunkSprayRenderer(class_5617.class_5618 context) {
        super(context);
        // The model parts come from context.method_32167 with SkunkSprayModel.SKUNK_SPRAY.
        this.model = new SkunkSprayModel<>(context.method_32167(SkunkSprayModel.SKUNK_SPRAY));
    }

    @Override
    public void method_3936(SkunkSpray entity, float entityYaw, float partialTicks, class_4587 poseStack, class_4597 buffer, int packedLight) {
        poseStack.method_22903();
        // Raised by 0.15, then turned about class_7833.field_40716 by field_5982 blended toward
        // method_36454, minus 90 degrees. It is then turned about field_40718 by field_6004
        // blended toward method_36455, with partialTicks as the blend factor.
        poseStack.method_22904(0.0D, (double) 0.15F, 0.0D);
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(class_3532.method_16439(partialTicks, entity.field_5982, entity.method_36454()) - 90.0F));
        poseStack.method_22907(class_7833.field_40718.rotationDegrees(class_3532.method_16439(partialTicks, entity.field_6004, entity.method_36455())));

        this.model.method_2819(entity, partialTicks, 0f, -0.1f, 0.0f, 0.0f);
        class_4588 vertexconsumer = buffer.getBuffer(this.model.method_23500(TEXTURE));

        // Reads the spray's own sprayType. Type 3 passes 0f, 0f, 1f, 1f as the last four
        // arguments, while every other type passes all 1f.
        if (entity.getSprayType() == 3) {
            this.model.method_2828(poseStack, vertexconsumer, packedLight, class_4608.field_21444, 0f, 0f, 1f, 1f);
        } else {
            this.model.method_2828(poseStack, vertexconsumer, packedLight, class_4608.field_21444, 1f, 1f, 1f, 1f);
        }
        poseStack.method_22909();
        super.method_3936(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public class_2960 method_3931(SkunkSpray entity) {
        return TEXTURE;
    }
}
