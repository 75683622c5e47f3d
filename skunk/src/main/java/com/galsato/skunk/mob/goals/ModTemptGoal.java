/*
 * Follow goal for a ModMob: it finds a player within the 10.0 range of TEMP_TARGETING who passes
 * shouldFollow, then each tick aims method_5988 at them and paths toward them at speedModifier
 * until inside 6.25. method_6266 ends by re-running method_6264, so the method_6172 check, the
 * calmDown cooldown and the player lookup govern continuing as well as starting. With canScare on,
 * a nearby player who moves or turns ends the goal.
 */
package com.galsato.skunk.mob.goals;

import com.galsato.skunk.mob.ModMob;

import java.util.EnumSet;

import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1352;
import net.minecraft.class_1657;
import net.minecraft.class_1856;
import net.minecraft.class_4051;

import org.jetbrains.annotations.Nullable;

public class ModTemptGoal extends class_1352 {
    private static final class_4051 TEMP_TARGETING = class_4051.method_36626().method_18418(10.0D).method_36627();
    private final class_4051 targetingConditions;
    protected final class_1314 mob;
    private final double speedModifier;
    private double px;
    private double py;
    private double pz;
    private double pRotX;
    private double pRotY;
    @Nullable
    protected class_1657 player;
    private int calmDown;
    private boolean isRunning;
    private final class_1856 items;
    private final class_1856 tamedItems;
    private final boolean canScare;

    public ModTemptGoal(class_1314 pMob, double pSpeedModifier, class_1856 pItems, class_1856 pTamedFoodItems, boolean pCanScare) {
        this.mob = pMob;
        this.speedModifier = pSpeedModifier;
        this.items = pItems;
        this.tamedItems = pTamedFoodItems;
        this.canScare = pCanScare;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        this.targetingConditions = TEMP_TARGETING.method_33335().method_18420(this::shouldFollow);
    }

    @Override
    public boolean method_6264() {
        if (((ModMob)this.mob).method_6172()) {
            return false;
        } else {
            // Example: with calmDown at 3, the next three calls return false and bring it to 0,
            // and only the fourth call searches.
            if (this.calmDown > 0) {
                --this.calmDown;
                return false;
            } else {
                // Overwrites player on every successful pass, including calls made through
                // method_6266, so the followed player can change while running; a null result
                // means nobody matched.
                this.player = this.mob.method_37908().method_18462(this.targetingConditions, this.mob);
                return this.player != null;
            }
        }
    }


    /**
     * Once method_6181 is true for the ModMob only tamedItems is consulted, otherwise only items;
     * a match on either of the two stacks from method_6047 and method_6079 is enough.
     */
    private boolean shouldFollow(class_1309 pLiving) {
        if(((ModMob)this.mob).method_6181()) {
            return tamedItems.method_8093(pLiving.method_6047()) || tamedItems.method_8093(pLiving.method_6079());
        }
        return this.items.method_8093(pLiving.method_6047()) || this.items.method_8093(pLiving.method_6079());
    }

    @Override
    public boolean method_6266() {
        if (((ModMob)this.mob).method_6172()) {
            return false;
        } else if (this.canScare()) {
            // Inside the 36.0 limit the saved position is no longer refreshed, so any drift past
            // 0.010000000000000002 (0.1 * 0.1 in double arithmetic) from where the player stood
            // ends the goal.
            if (this.mob.method_5858(this.player) < 36.0D) {
                if (this.player.method_5649(this.px, this.py, this.pz) > 0.010000000000000002D) {
                    return false;
                }

                // Rotation is compared with the values saved on the previous call, so a turn of
                // more than 5.0 on either axis between two calls ends the goal, while slow turning
                // does not.
                if (Math.abs((double)this.player.method_36455() - this.pRotX) > 5.0D || Math.abs((double)this.player.method_36454() - this.pRotY) > 5.0D) {
                    return false;
                }
            } else {
                this.px = this.player.method_23317();
                this.py = this.player.method_23318();
                this.pz = this.player.method_23321();
            }

            this.pRotX = (double)this.player.method_36455();
            this.pRotY = (double)this.player.method_36454();
        }

        // The player field is used above before this refresh, so the canScare checks rely on the
        // player chosen on an earlier pass.
        return this.method_6264();
    }
    protected boolean canScare() {
        return this.canScare;
    }
    @Override
    public void method_6269() {
        this.px = this.player.method_23317();
        this.py = this.player.method_23318();
        this.pz = this.player.method_23321();
        this.isRunning = true;
    }
    @Override
    public void method_6270() {
        this.player = null;
        this.mob.method_5942().method_6340();
        this.calmDown = method_38848(100);
        this.isRunning = false;
    }
    @Override
    public void method_6268() {
        this.mob.method_5988().method_6226(this.player, (float)(this.mob.method_5986() + 20), (float)this.mob.method_5978());
        // Below 6.25 the path is dropped so the mob stays put; otherwise a path toward the player
        // is requested again each tick.
        if (this.mob.method_5858(this.player) < 6.25D) {
            this.mob.method_5942().method_6340();
        } else {
            this.mob.method_5942().method_6335(this.player, this.speedModifier);
        }

    }
    public boolean isActive() {
        return this.isRunning;
    }
}
