/*
 * Armor item that stores an extra protection value next to its material and appends its own
 * worn-stats lines to the tooltip. It limits who can wear it: only ModMob entities pass the equip
 * check, and using the item in hand does not swap it onto a player. Enchanting is allowed only
 * when the default max stack size is one, and the enchantment value is fixed. The two book and
 * table enchantment hooks add nothing to the superclass behaviour.
 */
package com.galsato.skunk.items;

import com.galsato.skunk.ModMob;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class SkunkArmorItem extends ArmorItem {

    /**
     * The constructor sets this extra protection figure, and in this class it is only read back
     * through getProtection.
     */
    private final double protection;

    public SkunkArmorItem(Holder<ArmorMaterial> materialIn, Type slot, double protection, Properties builder) {
        super(materialIn, slot, builder);
        this.protection = protection;
    }

    public double getProtection() {
        return protection;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltips, TooltipFlag flagIn) {
        super.appendHoverText(stack, context, tooltips, flagIn);
        // A blank line separates the superclass lines from the worn-stats block. For example,
        // defense 3 and toughness 0 give a single "+3 <armor label>" line and no toughness line.
        tooltips.add(Component.empty());
        tooltips.add(Component.translatable("tooltip.skunk.whenworn").withStyle(ChatFormatting.GRAY));
        // The translated label is turned into a plain string and joined with the number into a
        // literal, so the number and label render as one blue line.
        tooltips.add(Component.literal("+" + this.getDefense() + " " + Component.translatable("tooltip.skunk.armor").getString()).withStyle(ChatFormatting.BLUE));
        if (this.getToughness() > 0.0F) {
            tooltips.add(Component.literal("+" + this.getToughness() + " " + Component.translatable("tooltip.skunk.toughness").getString()).withStyle(ChatFormatting.BLUE));
        }
    }

    public int getDefaultTooltipHideFlags(@NotNull ItemStack stack) {
        return 2;
    }

    // Armor cannot be swapped on by a player using it
    public InteractionResultHolder<ItemStack> swapWithEquipmentSlot(Item item, Level level, Player playerEntity, InteractionHand hand) {
        return InteractionResultHolder.pass(playerEntity.getItemInHand(hand));
    }

    @Override
    public boolean canEquip(ItemStack stack, EquipmentSlot armorType, Entity entity) {
        // Any entity that is not a ModMob, players included, is refused before the superclass slot
        // check runs.
        return entity instanceof ModMob ? super.canEquip(stack, armorType, entity) : false;
    }

    public boolean isEnchantable(ItemStack stack) {
        // Enchantability depends only on the default max stack size, so a stackable item of this
        // class cannot be enchanted.
        return this.getDefaultMaxStackSize() == 1;
    }

    @Override
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
        return super.isBookEnchantable(stack, book);
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        return super.canApplyAtEnchantingTable(stack, enchantment);
    }

    /**
     * Returns the same enchantability of 15 for every stack, whatever the armor material.
     */
    public int getEnchantmentValue(ItemStack stack) {
        return 15;
    }
}
