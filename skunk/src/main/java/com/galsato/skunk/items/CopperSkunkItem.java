/*
 * Using the copper skunk item plays a sound and, on the server, spawns a MOB with collar colour 4
 * at the user's block. It passes the user to method_6170, counts a use statistic, and takes one
 * item unless method_31549().field_7477 is set.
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
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;

public class CopperSkunkItem extends class_1792 {
    public CopperSkunkItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 itemstack = player.method_5998(hand);
        // Pitch is 0.4 / (r * 0.4 + 0.8), with r from method_43057. For r from 0 to 1 this falls
        // from 0.5 to about 0.33.
        world.method_43128((class_1657)null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_26962, class_3419.field_15248, 0.5F, 0.4F / (world.method_8409().method_43057() * 0.4F + 0.8F));


        // Only the spawn is guarded by field_9236. The statistic, the item decrement and the
        // return run on both sides.
        if (!world.field_9236) {
            ModMob mob = Registrations.MOB.method_5883(world);
            mob.setCollarColor(4);
            mob.method_6170(player);
            // The mob is placed at the centre of the player's block position, one block up, the
            // same placement ModSetup.respawnMob uses.
            mob.method_5814(player.method_24515().method_10263() + 0.5D, player.method_24515().method_10264() + 1, player.method_24515().method_10260() + 0.5D);
            world.method_8649(mob);
        }

        player.method_7259(class_3468.field_15372.method_14956(this));
        if (!player.method_31549().field_7477) {
            itemstack.method_7934(1);
        }

        return class_1271.method_29237(itemstack, world.method_8608());

    }
}
