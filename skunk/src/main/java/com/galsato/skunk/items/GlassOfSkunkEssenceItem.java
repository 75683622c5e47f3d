/*
 * Stores five integer flags, soul0 to soul4, in a stack's "display" tag. The tooltip lists each
 * flag that equals 1. Using the item on a block whose block is a class_7268 spawns a SkunkBoss
 * with collar colour 10 at the player, but only when all five flags are 1. getEssence and
 * hasEssence read the flags and setEssence writes them.
 */
package com.galsato.skunk.items;

import com.galsato.skunk.mob.SkunkBoss;
import com.galsato.skunk.setup.Registrations;

import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_7268;

import org.jetbrains.annotations.Nullable;

public class GlassOfSkunkEssenceItem extends class_1792 {
    public GlassOfSkunkEssenceItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 flag) {
        super.method_7851(stack, world, tooltip, flag);
        tooltip.add(class_2561.method_43471("tooltip.skunk.collected"));

        // Index 0 maps to overworld-1, indices 1 to 3 to nether-1 to nether-3, and index 4 to
        // end-1. Any value other than 1 adds no line, and that includes a missing flag, which
        // reads as 0.
        if(getEssence(stack, 0) == 1)
        tooltip.add(class_2561.method_43471("tooltip.skunk.overworld-1"));

        if(getEssence(stack, 1) == 1)
            tooltip.add(class_2561.method_43471("tooltip.skunk.nether-1"));
        if(getEssence(stack, 2) == 1)
            tooltip.add(class_2561.method_43471("tooltip.skunk.nether-2"));
        if(getEssence(stack, 3) == 1)
            tooltip.add(class_2561.method_43471("tooltip.skunk.nether-3"));
        if(getEssence(stack, 4) == 1)
            tooltip.add(class_2561.method_43471("tooltip.skunk.end-1"));
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_2338 pos = context.method_8037();
        class_2680 state = context.method_8036().method_37908().method_8320(pos);
        class_1657 player = context.method_8036();
        // When the block state or the player is null, the default use result is returned.
        if (state == null || player == null)
            return super.method_7884(context);
        class_1937 level = player.method_37908();

        // All five essences used on this block summon the boss
        if (state.method_26204() != null && (state.method_26204() instanceof class_7268)) {
            // The stack is taken from the player's hand named by the context, and it is the stack
            // whose flags are checked and which is shrunk.
            var itemstack = player.method_5998(context.method_20287());

            // All five flags must be 1, or nothing is spawned or consumed; only the server spawns
            // and consumes.
            if (getEssence(itemstack, 0) == 1 && getEssence(itemstack, 1) == 1 && getEssence(itemstack, 2) == 1 && getEssence(itemstack, 3) == 1 && getEssence(itemstack, 4) == 1) {
                if (!level.method_8608()) {
                    // The boss is placed at the player's exact position from method_19538, not at
                    // a block centre, and gets method_6173(false) before it is added.
                    SkunkBoss mob = Registrations.BOSS_MOB.method_5883(level);
                    mob.setCollarColor(10);
                    mob.method_29495(player.method_19538());
                    mob.method_6173(false);
                    level.method_8649(mob);

                    if (!player.method_31549().field_7477) {
                        itemstack.method_7934(1);
                    }
                }
                // Success on both sides ends the use here, so the other hand is not used as well.
                return class_1269.method_29236(level.method_8608());
            }
        }
        return super.method_7884(context);
    }

    /**
     * Returns true whenever the key exists, whatever its value. getEssence instead returns the
     * stored value, or 0 when the "display" tag or the key is missing, so a missing flag and a
     * stored 0 read the same.
     */
    public static boolean hasEssence(class_1799 itemStack, int index) {
        class_2487 compoundtag = itemStack.method_7941("display");
        return compoundtag != null && compoundtag.method_10545("soul" + index);
    }

    public static int getEssence(class_1799 itemStack, int index) {
        class_2487 compoundtag = itemStack.method_7941("display");
        return compoundtag != null && compoundtag.method_10545("soul" + index) ? compoundtag.method_10550("soul" + index) : 0;
    }

    /**
     * Writes through method_7911 rather than the method_7941 the readers use. For example,
     * setEssence(stack, 2, 1) stores soul2 = 1, after which getEssence(stack, 2) returns 1 and the
     * nether-2 line shows.
     */
    public static void setEssence(class_1799 itemStack, int index, int value) {
        itemStack.method_7911("display").method_10569("soul" + index, value);
    }
}
