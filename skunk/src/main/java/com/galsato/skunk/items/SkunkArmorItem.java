/*
 * Defines an armor item meant for the mod's own mob: canEquip refuses any entity that is not a
 * ModMob, and using it from the hand does not put it on. The tooltip adds a header plus armor and
 * toughness lines under the parent's text. Enchanting is limited to a fixed whitelist at the
 * table, and books are refused.
 */
package com.galsato.skunk.items;

import com.galsato.skunk.mob.ModMob;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SkunkArmorItem extends class_1738
{

    /**
     * Protection value passed in by the caller and exposed through getProtection; the base armor and
     * toughness come from the material.
     */
    private final double protection;
    /**
     * Material and slot go to the parent. Protection is only stored for getProtection and plays no
     * part in the tooltip numbers.
     */
    public SkunkArmorItem(class_1741 material, class_1738.class_8051 slot, double protection, class_1792.class_1793 builder)
    {
        super(material, slot, builder);
        this.protection = protection;
    }

    public double getProtection()
    {
        return protection;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 level, List<class_2561> tooltip, class_1836 flag)
    {
        super.method_7851(stack, level, tooltip, flag);
        // A blank line first separates the added block from the parent's tooltip lines.
        tooltip.add(class_2561.method_43473());
        tooltip.add(class_2561.method_43471("tooltip.skunk.whenworn").method_27692(class_124.field_1080));
        // The number comes from method_7687 and the word from a translation key, so an armor value
        // of 3 shows as "+3 " followed by the translated word.
        tooltip.add(class_2561.method_43470("+" + (this.method_7687()) + " " + class_2561.method_43471("tooltip.skunk.armor").getString()).method_27692(class_124.field_1078));
        // The toughness line is added only for values above zero, so a material with no toughness
        // shows just the armor line.
        if (method_26353() > 0){
            tooltip.add(class_2561.method_43470("+" + (this.method_26353()) + " " + class_2561.method_43471("tooltip.skunk.toughness").getString()).method_27692(class_124.field_1078));
        }
    }

    @SuppressWarnings("deprecation")
    public int getDefaultTooltipHideFlags(@NotNull class_1799 stack)
    {
        return 2;
    }

    // Using the item does not equip it on the player
    @Override
    public class_1271<class_1799> method_48576(class_1792 item, class_1937 worldIn, class_1657 playerIn, class_1268 handIn) {
        return class_1271.method_22430(playerIn.method_5998(handIn));
    }
    
    public boolean canEquip(class_1799 stack, class_1304 armorType, class_1297 entity) {
        // Only ModMob instances pass; players and every other entity get false.
        return entity instanceof ModMob ? true : false;
    }

    @Override
    public boolean method_7870(class_1799 stack) {
        // True only when method_7882 returns exactly 1; any other value makes the item not
        // enchantable.
        return this.method_7882() == 1 ? true : false;
    }

    public boolean isBookEnchantable(class_1799 stack, class_1799 book)
    {
        return false;
    }

    public boolean canApplyAtEnchantingTable(class_1799 stack, class_1887 enchantment) {
        // Whitelist of six enchantments: any enchantment not identical to one of these constants
        // is rejected, and each listed one is accepted.
        if (enchantment != class_1893.field_9107 && enchantment != class_1893.field_9095 && enchantment != class_1893.field_9096 && enchantment != class_1893.field_9129 && enchantment != class_1893.field_9111 && enchantment != class_1893.field_9122)
            return false;
        else
            return true;

    }

    @Override
    public int method_7837() {
        // A fixed 15 that ignores the material given to the constructor.
        return 15;
    }
}
