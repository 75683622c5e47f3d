/*
 * Using this item in the air spawns a ModMob at the player's position on the server and tames it
 * to that player. It then sets the mob's health, attack, knockback and armor base attributes to
 * fixed values, adds it to the level and uses up one item unless the player can build instantly.
 * On the client the method only returns success.
 */
package com.galsato.skunk.items;

import com.galsato.skunk.ModMob;
import com.galsato.skunk.ModSetup;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class TamedWardenSkunkSoulItem extends Item {
        public TamedWardenSkunkSoulItem(Properties properties) {
            super(properties);
        }

        @Override
        public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
            if (!level.isClientSide()) {
                ModMob entity = ModSetup.MOB.get().create(level);
                entity.setCollarColor(11);
                entity.moveTo(player.position());
                if (player != null)
                    entity.tame(player);

                // The base max health is set before the current health because setHealth clamps to
                // the maximum, so the mob starts at a full 20.
                entity.getAttribute(Attributes.MAX_HEALTH).setBaseValue(20);
                entity.setHealth(20);

                // setBaseValue replaces the attribute's default base, and any modifiers applied
                // elsewhere still add on top of it.
                entity.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(2);
                entity.getAttribute(Attributes.ATTACK_KNOCKBACK).setBaseValue(2);
                entity.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(0.5f);

                entity.getAttribute(Attributes.ARMOR).setBaseValue(2);
                entity.getAttribute(Attributes.ARMOR_TOUGHNESS).setBaseValue(2);

                level.addFreshEntity(entity);

                // The stack is taken from the same hand that triggered the use.
                ItemStack itemstack = player.getItemInHand(hand);
                if (!player.getAbilities().instabuild)
                    itemstack.shrink(1);

            }

            // Success on both sides ends the use here, so the other hand is not used as well.
            return InteractionResultHolder.sidedSuccess(player.getItemInHand(hand), level.isClientSide());
        }
}
