/*
 * When the item is used, spawns a tamed mob of the mod's type at the player's position and uses up
 * one item. The entity is created, configured and added only when level.method_8608 is false, so
 * the other side just returns its result.
 */
package com.galsato.skunk.items;

import com.galsato.skunk.mob.ModMob;
import com.galsato.skunk.setup.Registrations;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_5134;

@SuppressWarnings({"deprecation"})
public class TamedWardenSkunkSoulItem extends class_1792
{
    public TamedWardenSkunkSoulItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        if(!level.method_8608())
        {
            ModMob entity = Registrations.MOB.method_5883(level);
            // Collar color 11 is above 9, so GlowingEyesLayer and MobOnShoulderLayer both fall
            // through to the warden textures for it.
            entity.setCollarColor(11);
            entity.method_29495(player.method_19538());
            if (player != null) {
                // The player becomes the owner through method_6170 before the entity is added to
                // the level.
                entity.method_6170(player);
            }
            entity.method_5996(class_5134.field_23716).method_6192(20);
            entity.method_6033(20);
            entity.method_5996(class_5134.field_23721).method_6192(2);
            entity.method_5996(class_5134.field_23722).method_6192(2);
            entity.method_5996(class_5134.field_23718).method_6192(0.5);
            entity.method_5996(class_5134.field_23724).method_6192(2);
            entity.method_5996(class_5134.field_23725).method_6192(2);
            level.method_8649(entity);

            class_1799 heldItem = player.method_5998(hand);
            // The stack keeps its count when the player's field_7477 ability flag is set.
            if (!player.method_31549().field_7477) heldItem.method_7934(1);
        }
        // Success on both sides ends the use here, so the other hand is not used as well.
        return class_1271.method_29237(player.method_5998(hand), level.method_8608());
    }
}
