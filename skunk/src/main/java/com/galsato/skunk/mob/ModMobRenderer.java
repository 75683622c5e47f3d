/*
 * Draws ModMob entities with a model baked from ModMobModel.LAYER_LOCATION, plus glowing-eye,
 * armor and held-item layers added in the constructor. method_3931 chooses the texture. The custom
 * names "dreamy" and "blueberry" win over everything else. Otherwise collar colors 0 to 9 each map
 * to their own texture, and any other value, including the boss's 10, maps to the warden texture.
 * method_4042 enlarges collar-color-10 entities and grows them over SkunkBoss.dontMove ticks. Both
 * methods write field_4673, so its value is set by whichever of them ran last.
 */
package com.galsato.skunk.mob;

import com.galsato.skunk.layers.ArmorLayer;
import com.galsato.skunk.layers.GlowingEyesLayer;
import com.galsato.skunk.layers.SkunkHeldItemLayer;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class ModMobRenderer<T extends ModMob> extends class_927<T, ModMobModel<T>> {
    /**
     * The digit in each TEXTUREn name is the collar color that method_3931 maps to it;
     * TEXTURE_WARDEN covers every other color.
     */
    public static final class_2960 TEXTURE0 = new class_2960("skunk", "textures/entity/skunk_striped.png");
    public static final class_2960 TEXTURE1 = new class_2960("skunk", "textures/entity/skunk_hooded.png");
    public static final class_2960 TEXTURE2 = new class_2960("skunk", "textures/entity/skunk_vanilla.png");
    public static final class_2960 TEXTURE3 = new class_2960("skunk", "textures/entity/skunk_albino.png");
    public static final class_2960 TEXTURE4 = new class_2960("skunk", "textures/entity/skunk_copper.png");
    public static final class_2960 TEXTURE5 = new class_2960("skunk", "textures/entity/skunk_ghost.png");
    public static final class_2960 TEXTURE6 = new class_2960("skunk", "textures/entity/skunk_end.png");
    public static final class_2960 TEXTURE7 = new class_2960("skunk", "textures/entity/skunk_endvoid.png");
    public static final class_2960 TEXTURE8 = new class_2960("skunk", "textures/entity/skunk_nether.png");
    public static final class_2960 TEXTURE9 = new class_2960("skunk", "textures/entity/skunk_nethersroom.png");
    public static final class_2960 DREAMY = new class_2960("skunk", "textures/entity/dreamy.png");
    public static final class_2960 BLUEBERRY = new class_2960("skunk", "textures/entity/blueberry.png");
    public static final class_2960 TEXTURE_WARDEN = new class_2960("skunk", "textures/entity/skunk_warden.png");


    public ModMobRenderer(class_5617.class_5618 context) {
        // The 0.3f third argument is the same value that method_4042 writes back into field_4673
        // for entities whose collar color is not 10.
        super(context, new ModMobModel<T>(context.method_32167(ModMobModel.LAYER_LOCATION)), 0.3f);
        this.method_4046(new GlowingEyesLayer<>(this));
        this.method_4046(new ArmorLayer<>(this));
        this.method_4046(new SkunkHeldItemLayer<>(this, context.method_43338()));
    }

    /**
     * Ignores the incoming ticks and passes a fixed 0.8f to the superclass before applying its own
     * scale.
     */
    @Override
    protected void method_4042(T livingEntity, class_4587 stack, float ticks) {
        super.method_4042(livingEntity, stack, 0.8f);
        // Collar color 10 is what SkunkBoss sets in its constructor; those entities get field_4673
        // = 1 and all others get 0.3f.
        if (livingEntity.getCollarColor() == 10) {
            float pScale = 2;
            // Grows linearly from 0 to 2 while field_6012 is below dontMove. tickCount is a float,
            // so the division is not integer division: with dontMove 100 and field_6012 50, pScale
            // is 50 / 100 * 2 = 1.0. SkunkBoss resets field_6012 to 0 at each battle stage, so the
            // boss shrinks and regrows then.
            if(livingEntity.field_6012 < SkunkBoss.dontMove) {
                float tickCount = livingEntity.field_6012;
                pScale = tickCount / SkunkBoss.dontMove * 2;
            }
            stack.method_22905(pScale, pScale, pScale);
            this.field_4673 = 1;
        } else {
            this.field_4673 = 0.3f;
        }
    }

    @Override
    public class_2960 method_3931(T entity) {
        int collarColor = entity.getCollarColor();

        // Needs both method_16914() true and a non-null name. The match ignores case, so "Dreamy"
        // also selects DREAMY.
        if (entity.method_16914() && entity.method_5797() != null) {
            if (entity.method_5797().getString().toLowerCase().equals("dreamy")) {
                return DREAMY;
            }
            if (entity.method_5797().getString().toLowerCase().equals("blueberry")) {
                return BLUEBERRY;
            }
        }

        if (collarColor == 0) {
            return TEXTURE0;
        } else if (collarColor == 1) {
            return TEXTURE1;
        } else if (collarColor == 2) {
            return TEXTURE2;
        } else if (collarColor == 3) {
            return TEXTURE3;
        } else if (collarColor == 4) {
            return TEXTURE4;
        } else if (collarColor == 5) {
            // Collar color 5 also zeroes field_4673 here, but method_4042 writes 0.3f back for
            // every color except 10.
            this.field_4673 = 0f;
            return TEXTURE5;
        } else if (collarColor == 6) {
            return TEXTURE6;
        } else if (collarColor == 7) {
            return TEXTURE7;
        } else if (collarColor == 8) {
            return TEXTURE8;
        } else if (collarColor == 9) {
            return TEXTURE9;
        } else {
            return TEXTURE_WARDEN;
        }
    }
}
