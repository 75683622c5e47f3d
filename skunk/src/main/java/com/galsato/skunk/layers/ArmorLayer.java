/*
 * Client-only render layer that maps the entity's armor number (1 to 5) to one of five skunk armor
 * textures and draws it over the parent model. Armor items whose display name contains "stealth"
 * are skipped. Items that hold an "Enchantments" key get a second pass with a scrolling glint
 * texture, limited to the model's armor part.
 */
package com.galsato.skunk.layers;

import com.galsato.skunk.mob.ModMob;
import com.galsato.skunk.mob.ModMobModel;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;

@Environment(EnvType.CLIENT)
public class ArmorLayer<T extends ModMob> extends class_3887<T, ModMobModel<T>> {

    /**
     * Texture locations in the "skunk" namespace, one per armor number: 1 leather, 2 iron, 3
     * golden, 4 diamond, 5 netherite.
     */
    public static final class_2960 LEATHER = new class_2960(
            "skunk", "textures/entity/skunk_leather_armor.png");
    public static final class_2960 IRON = new class_2960(
            "skunk", "textures/entity/skunk_iron_armor.png");
    public static final class_2960 GOLDEN = new class_2960(
            "skunk", "textures/entity/skunk_golden_armor.png");
    public static final class_2960 DIAMOND = new class_2960(
            "skunk", "textures/entity/skunk_diamond_armor.png");
    public static final class_2960 NETHERITE = new class_2960(
            "skunk", "textures/entity/skunk_netherite_armor.png");

    public ArmorLayer(class_3883<T, ModMobModel<T>> renderLayerParent) {
        super(renderLayerParent);
    }

    @Override
    public void method_4199(class_4587 poseStack, class_4597 bufferSource, int packedLightIn, T entity, float p_117350_, float p_117351_, float partialTicks, float p_117353_, float p_117354_, float p_117355_) {

        // Nothing is drawn when method_6181() is false or method_5767() is true.
        if (!entity.method_6181() || entity.method_5767()) {
            return;
        }
        class_2960 texture;
        // Any number outside 1 to 5, such as 0, leaves texture null, and the null check below then
        // draws nothing.
        if (entity.getArmorData() == 1) {
            texture = LEATHER;
        } else if (entity.getArmorData() == 2) {
            texture = IRON;
        } else if (entity.getArmorData() == 3) {
            texture = GOLDEN;
        } else if (entity.getArmorData() == 4) {
            texture = DIAMOND;
        } else if (entity.getArmorData() == 5) {
            texture = NETHERITE;
        } else {
            texture = null;
        }
        if (texture != null) {
            // When method_33133() is true, the else branch draws the plain texture with no name
            // check and no glint pass.
            if (!entity.getArmorItem().method_33133()) {
                // armor whose custom name contains "stealth" is not drawn; the stored value is the item's tag
                if (entity.getArmorItem().method_10573("display", 10))
                    if (entity.getArmorItem().method_10562("display").method_10545("Name"))
                        if (entity.getArmorItem().method_10562("display").method_10558(
                                "Name") != null)
                            if (entity.getArmorItem().method_10562("display").method_10558(
                                    "Name").toLowerCase().contains("stealth")) {
                                // The match is case-insensitive, so a name such as "Stealth Cloak"
                                // hides the armor, and returning here also skips the glint pass.
                                return;
                            }
                // Full red, green and blue, so the texture is drawn untinted.
                method_23199(this.method_17165(), texture, poseStack, bufferSource, packedLightIn, entity, 1.0F, 1.0F, 1.0F);
                // enchanted armor gets a second, glint-only pass over the armor part
                    if (entity.getArmorItem().method_10545("Enchantments")) {
                        // f is entity.field_6012 plus the partial tick, and f * 0.0025 % 1 wraps
                        // it into the glint's texture offset; for example, f = 500 gives 1.25 and
                        // then 0.25, which is used for both offset arguments.
                        float f = (float) entity.field_6012 + partialTicks;
                        texture = new class_2960(
                                "skunk", "textures/misc/enchanted_glint_entity.png");
                        (this.method_17165()).setVisible(false);
                        (this.method_17165()).armor.field_3665 = true;
                        // The model has just been hidden with only its armor part switched back
                        // on, so this draw covers only that part; visibility is restored right
                        // after so the model does not stay hidden.
                        class_4588 vertexconsumer = bufferSource.getBuffer(class_1921.method_23018(texture, f * 0.0025F % 1.0F, f * 0.0025F % 1.0F));
                        this.method_17165().method_2828(poseStack, vertexconsumer, packedLightIn, class_4608.field_21444, 1.0F, 1.0F, 1.0F, 1.0F);
                        (this.method_17165()).setVisible(true);
                    }

            } else {
                method_23199(this.method_17165(), texture, poseStack, bufferSource, packedLightIn, entity, 1.0F, 1.0F, 1.0F);
            }
        }
    }
}
