/*
 * Client-side render layer that draws a mob's eye texture over its model at full brightness,
 * choosing the texture from the entity's collar color. The render types are public so that
 * MobOnShoulderLayer can draw the same eyes on a mob carried on a shoulder. DREAMY and BLUEBERRY
 * are used only there and are never returned by renderType.
 */
package com.galsato.skunk.layers;

import com.galsato.skunk.mob.ModMob;
import com.galsato.skunk.mob.ModMobModel;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4606;
import net.minecraft.class_4608;

@Environment(value= EnvType.CLIENT)
public class GlowingEyesLayer<T extends ModMob, M extends ModMobModel<T>> extends class_4606<T, M> {

    /**
     * Each constant wraps one eye texture in a render type built by method_23026. The number in
     * the name matches the collar color that selects it.
     */
    public static final class_1921 TEXTURE0 = class_1921.method_23026(new class_2960("skunk","textures/entity/skunk_striped_eyes.png"));
    public static final class_1921 TEXTURE1 = class_1921.method_23026(new class_2960("skunk","textures/entity/skunk_hooded_eyes.png"));
    public static final class_1921 TEXTURE2 = class_1921.method_23026(new class_2960("skunk","textures/entity/skunk_vanilla_eyes.png"));
    public static final class_1921 TEXTURE3 = class_1921.method_23026(new class_2960("skunk","textures/entity/skunk_albino_eyes.png"));
    public static final class_1921 TEXTURE4 = class_1921.method_23026(new class_2960("skunk","textures/entity/skunk_copper_eyes.png"));
    public static final class_1921 TEXTURE5 = class_1921.method_23026(new class_2960("skunk","textures/entity/skunk_ghost_eyes.png"));
    public static final class_1921 TEXTURE6 = class_1921.method_23026(new class_2960("skunk","textures/entity/skunk_end_eyes.png"));
    public static final class_1921 TEXTURE7 = class_1921.method_23026(new class_2960("skunk","textures/entity/skunk_endvoid_eyes.png"));
    public static final class_1921 TEXTURE8 = class_1921.method_23026(new class_2960("skunk","textures/entity/skunk_nether_eyes.png"));
    public static final class_1921 TEXTURE9 = class_1921.method_23026(new class_2960("skunk","textures/entity/skunk_nethersroom_eyes.png"));
    public static final class_1921 DREAMY = class_1921.method_23026(new class_2960("skunk","textures/entity/dreamy_eyes.png"));
    public static final class_1921 BLUEBERRY = class_1921.method_23026(new class_2960("skunk","textures/entity/blueberry_eyes.png"));
    public static final class_1921 TEXTURE_WARDEN = class_1921.method_23026(new class_2960("skunk","textures/entity/skunk_warden_eyes.png"));

    public GlowingEyesLayer(class_3883<T, M> pRenderer) {
        super(pRenderer);
    }

    // Picks the eye texture from the collar color variant
    public class_1921 renderType(T entity)
    {
        int i = entity.getCollarColor();
        // Values 0 to 9 map one to one. Every other value, including negatives and anything from
        // 10 up, falls through to the warden eyes; for example, collar color 11 from the warden
        // soul item.
        if (i == 0) return TEXTURE0;
        else if (i == 1) return TEXTURE1;
        else if (i == 2) return TEXTURE2;
        else if (i == 3) return TEXTURE3;
        else if (i == 4) return TEXTURE4;
        else if (i == 5) return TEXTURE5;
        else if (i == 6) return TEXTURE6;
        else if (i == 7) return TEXTURE7;
        else if (i == 8) return TEXTURE8;
        else if (i == 9) return TEXTURE9;
        else return TEXTURE_WARDEN;
    }

    @Override
    public void method_4199(class_4587 stack, class_4597 buffer, int packedLight, T entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
    {
        // The buffer is fetched for each entity, so two mobs with different collar colors draw
        // different eyes in the same frame.
        class_4588 vertexconsumer = buffer.getBuffer(this.renderType(entitylivingbaseIn));
        // The packedLight argument is ignored. 0xF00000 is the highest packed light value, so the
        // eyes look lit even in darkness, and the four 1f values leave the texture's colors and
        // alpha unchanged.
        this.method_17165().method_2828(stack, vertexconsumer, 0xF00000, class_4608.field_21444, 1f, 1f, 1f, 1f);
    }

    @Override
    public class_1921 method_23193() {
        // Always the first texture. The per-entity choice goes through renderType, which the
        // render method calls instead.
        return TEXTURE0;
    }
}
