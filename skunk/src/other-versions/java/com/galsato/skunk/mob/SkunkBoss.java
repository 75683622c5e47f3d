/*
 * Defines a boss mob on top of ModMob that mirrors its name, viewers and method_6032/method_6063
 * ratio into a class_3213 bar. Each method_5773 tick freezes it while field_6012 is below
 * dontMove, counts chargeLaserTick down to fire shootSonicBoom at the method_5968 target, and
 * moves battleStage up as that ratio crosses 0.75, 0.5 and 0.25. Each crossing clears the target,
 * resets field_6012 to 0 so the freeze replays, and makes five teleport attempts. battleStage and
 * the anger data go through method_5652 and method_5749.
 */
package com.galsato.skunk.mob;

import com.galsato.skunk.ModSetup;
import com.galsato.skunk.mob.goals.ModWaterAvoidingRandomStrollGoal;

import java.util.UUID;

import net.minecraft.class_1259;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1400;
import net.minecraft.class_1569;
import net.minecraft.class_1657;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3486;
import net.minecraft.class_3532;
import net.minecraft.class_4802;
import net.minecraft.class_5134;
import net.minecraft.class_5354;
import net.minecraft.class_5398;
import net.minecraft.class_5712;
import net.minecraft.class_6019;

import org.jetbrains.annotations.Nullable;

public class SkunkBoss extends ModMob implements class_5354, class_1569 {

    /**
     * Built at field initialisation from method_5476; method_5665 and method_5749 push later name
     * changes into it.
     */
    private final class_3213 bossEvent = (class_3213) new class_3213(this.method_5476(), class_1259.class_1260.field_5780, class_1259.class_1261.field_5795).method_5406(true);
    /**
     * Backs method_29507 and method_29514; its entry is created with value 0 in method_5693.
     */
    private static final class_2940<Integer> DATA_REMAINING_ANGER_TIME = class_2945.method_12791(SkunkBoss.class, class_2943.field_13327);
    /**
     * Range built from 20 and 39; method_29509 draws a fresh anger time from it.
     */
    private static final class_6019 PERSISTENT_ANGER_TIME = class_4802.method_24505(20, 39);

    /**
     * Only read and written through method_29508 and method_29513.
     */
    @Nullable
    private UUID persistentAngerTarget;
    /**
     * Countdown to the next sonic boom; with a target and method_8608 false it drops by one per
     * tick, so from 200 a boom fires on the 201st such tick and the counter restarts at 200.
     */
    public int chargeLaserTick = 200;
    /**
     * Static and mutable, so every SkunkBoss shares one freeze length; changing it affects all of
     * them.
     */
    public static int dontMove = 100;
    /**
     * Even values wait for the next threshold; odd values 1, 3 and 5 are handled and moved on
     * within the same tick, so it ends at 6.
     */
    public int battleStage = 0;

    public SkunkBoss(class_1299<? extends ShoulderRidingEntity> entityType, class_1937 level) {
        super(entityType, level);
        this.method_5996(class_5134.field_23716).method_6192(1000.0);
        // Sets method_6033 to the same 1000 used as the field_23716 base.
        this.method_6033(1000.0F);
        this.method_5996(class_5134.field_23721).method_6192(2.5D);
        this.method_5996(class_5134.field_23724).method_6192(6.0D);
        this.method_5996(class_5134.field_23725).method_6192(6.0D);
        this.setCollarColor(10);
    }

    @Override
    protected class_3414 method_5994() {
        return ModSetup.BOSS_IDLE;
    }

    @Override
    protected class_3414 method_6011(class_1282 damageSource) {
        return ModSetup.BOSS_IDLE;
    }

    @Override
    protected class_3414 method_6002() {
        return ModSetup.BOSS_IDLE;
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(1, new class_1347(this));
        this.field_6201.method_6277(5, new class_1366(this, 1.0D, true));
        this.field_6201.method_6277(8, new ModWaterAvoidingRandomStrollGoal(this, 1.0D));
        this.field_6201.method_6277(10, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(10, new class_1376(this));
        // targets any living entity except other skunk bosses
        this.field_6185.method_6277(4, new class_1400<>(this, class_1309.class, 5, false, false, livingEntity -> {
                    return livingEntity instanceof class_1309 && !(livingEntity instanceof SkunkBoss);
                })
        );
        this.field_6185.method_6277(8, new class_5398<>(this, true));
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(DATA_REMAINING_ANGER_TIME, 0);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // field_6012 is reset to 0 at each stage change, so this freeze block runs again for
        // dontMove ticks after each threshold.
        if (this.field_6012 < dontMove) {//dont let it travel
            this.method_5942().method_6340();
            this.method_5684(true);
            // Particle count grows with field_6012: tick 0 gives ceil(0) = 0, tick 10 gives
            // ceil(0.5) = 1, tick 99 gives ceil(4.95) = 5.
            float chargeRate = (float) Math.ceil(this.field_6012 * 0.05F);
            if (this.method_37908().method_8608()) {
                for (int l = 0; l < (int) chargeRate; ++l) {
                    this.method_37908().method_8406(class_2398.field_38002, this.method_23322(1.5D), this.method_23319() + 1D, this.method_23325(1.5D), 0.0D, 0.0D, 0.0D);
                }
            }
        } else if (this.method_5655()) {
            this.method_5684(false);
        }
        // The countdown only runs while a target exists, so it pauses rather than resets when the
        // target is lost.
        if (this.method_5968() != null && !this.method_37908().method_8608()) {
            if (chargeLaserTick > 0) {
                chargeLaserTick--;
            } else {
                shootSonicBoom(this.method_5968());
                chargeLaserTick = 200;
            }
        }
        /*
         let the boss have particles
         */
        if (this.field_6012 % 3 == 0 && this.method_37908().method_8608()) {
            this.method_37908().method_8406(class_2398.field_38002, this.method_23322(1.0D), this.method_23319() + 1D, this.method_23325(1.0D), 0.0D, 0.0D, 0.0D);
        }

        // The chain checks the highest stage first and at most one branch fires per tick; if one
        // hit drops the ratio from full to below 0.25, stage 0 only matches the 0.75 branch and
        // goes 0, 1, 2, then the next tick reaches 4 and the tick after reaches 6.
        if (this.method_6032() < (this.method_6063() * 0.25F) && battleStage == 4) {
            battleStage = 5;
        } else if (this.method_6032() < (this.method_6063() * 0.5F) && battleStage == 2) {
            battleStage = 3;
        } else if (this.method_6032() < (this.method_6063() * 0.75F) && battleStage == 0) {
            battleStage = 1;
        }

        if (battleStage == 1 || battleStage == 3 || battleStage == 5) {
            // field_6012 is tested before it is reset below, so these five emits all happen
            // together only when it is a multiple of 5.
            for (int i = 0; i < 5; ++i) {
                if (this.field_6012 % 5 == 0 && this.method_37908().method_8608()) {
                    this.method_37908().method_8406(class_2398.field_38002, this.method_23322(0.5D), this.method_23319() + 0.5D, this.method_23325(0.5D), 0.0D, 0.0D, 0.0D);
                }
            }
            // Dropping the target here also pauses the chargeLaserTick countdown until a new
            // target is picked.
            this.method_5980((class_1309) null);
            this.field_6012 = 0;
            // Making the stage even again keeps this block from repeating until the next
            // threshold.
            battleStage++;
            // teleport returns false without moving when method_8608 is true or method_5805 is
            // false, so on that side this loop only emits particles.
            for (int i = 0; i < 5; ++i) {
                this.teleport();
                if (this.method_37908().method_8608()) {
                    this.method_37908().method_8406(class_2398.field_38002, this.method_23322(0.5D), this.method_23319() + 0.5D, this.method_23325(0.5D), 0.0D, 0.0D, 0.0D);
                }
            }
        }

        if (!this.method_37908().field_9236) {
            // The class_3218 cast depends on the field_9236 check just above.
            this.method_29510((class_3218) this.method_37908(), true);
        }
    }

    @Override
    public boolean teleport() {
        if (!this.method_37908().method_8608() && this.method_5805()) {
            double range = 20;
            // The X and Z offsets are (method_43058() - 0.5) * 20, so a draw of 0.75 moves +5
            // blocks; the Y offset is method_43048(20) - 10.
            double targetX = this.method_23317() + (this.field_5974.method_43058() - 0.5D) * range;
            double targetY = this.method_23318() + (this.field_5974.method_43048((int) range) - range / 2);
            double targetZ = this.method_23321() + (this.field_5974.method_43058() - 0.5D) * range;
            return this.teleportTo(targetX, targetY, targetZ);
        } else {
            return false;
        }
    }

    @Override
    public boolean teleportTo(double x, double y, double z) {
        // groundPos is only used to validate the landing column; the move itself goes to the
        // requested x, y, z.
        class_2338.class_2339 groundPos = new class_2338.class_2339(x, y, z);

        // Steps groundPos along class_2350.field_11033 until it finds a method_51366 block or
        // reaches method_31607, the loop's lower limit.
        while (groundPos.method_10264() > this.method_37908().method_31607() && !this.method_37908().method_8320(groundPos).method_51366()) {
            groundPos.method_10098(class_2350.field_11033);
        }

        class_2680 blockstate = this.method_37908().method_8320(groundPos);
        boolean solid = blockstate.method_51366();
        boolean water = blockstate.method_26227().method_15767(class_3486.field_15517);
        // The move is attempted only when the block reached is method_51366 and its fluid is not
        // tagged field_15517; otherwise nothing moves and false is returned.
        if (solid && !water) {
            class_243 oldPos = this.method_19538();
            boolean teleported = this.method_6082(x, y, z, true);
            if (teleported) {
                // oldPos is captured before method_6082 so the event is reported at the departure
                // point.
                this.method_37908().method_32888(class_5712.field_39446, oldPos, class_5712.class_7397.method_43285(this));
                if (!this.method_5701()) {
                    this.method_37908().method_43128(null, this.field_6014, this.field_6036, this.field_5969, class_3417.field_14879, this.method_5634(), 1.0F, 1.0F);
                    this.method_5783(class_3417.field_14879, 1.0F, 1.0F);
                }
            }

            return teleported;
        } else {
            return false;
        }
    }

    @Override
    public boolean method_6121(class_1297 target) {
        float damage = (float) this.method_26825(class_5134.field_23721);
        float knockback = (float) this.method_26825(class_5134.field_23722);
        if (target instanceof class_1309) {
            // class_1890 bonuses are added only for class_1309 targets; fire from method_8199
            // applies to any target.
            damage += class_1890.method_8218(this.method_6047(), ((class_1309) target).method_6046());
            knockback += class_1890.method_8205(this);
        }

        int fireAspect = class_1890.method_8199(this);
        if (fireAspect > 0) {
            target.method_5639(fireAspect * 4);
        }
        // The target is hit twice: first a fixed 1.0 from method_48812, then the computed damage
        // from method_48831; only the second result decides hurt.
        target.method_5643(this.method_48923().method_48812(this), 1.0F);
        boolean hurt = target.method_5643(this.method_48923().method_48831(), damage);
        if (hurt) {
            if (target instanceof class_1309) {
                ((class_1309) target).method_6005(knockback * 0.5F, class_3532.method_15374(this.method_36454() * 0.017453292F), -class_3532.method_15362(this.method_36454() * 0.017453292F));
                this.method_18799(this.method_18798().method_18805(0.6D, 1.0D, 0.6D));
            }

            this.method_5723(this, target);
            this.method_6114(target);
        }

        return hurt;
    }


    @Override
    public void shootSonicBoom(class_1309 entity) {
        class_243 origin = this.method_19538().method_1031(0.0, 1.600000023841858, 0.0);
        class_243 toTarget = entity.method_33571().method_1020(origin);
        class_243 direction = toTarget.method_1029();

        // Particles are spaced one block apart from i = 1 to floor(distance) + 6; a target 10.4
        // away gives 16 particles, reaching 6 past it. The class_3218 cast depends on method_8608
        // being false, as at the call in method_5773.
        for (int i = 1; i < class_3532.method_15357(toTarget.method_1033()) + 7; ++i) {
            class_243 particlePos = origin.method_1019(direction.method_1021(i));
            ((class_3218) this.method_37908()).method_14199(class_2398.field_38908, particlePos.field_1352, particlePos.field_1351, particlePos.field_1350, 1, 0.0D, 0.0D, 0.0D, 0.0D);
        }

        this.method_5783(class_3417.field_38830, 2.0F, 1.0F);
        // Damage is a fixed 3.5, independent of distance.
        entity.method_5643(this.method_48923().method_48821(this), 3.5F);
        // Both pushes shrink by 1 minus the target's field_23718 value: 0.4 gives vertical 0.3 and
        // horizontal 0.9, and 1.0 removes the push.
        double verticalKnockback = 0.5D * (1.0D - entity.method_26825(class_5134.field_23718));
        double horizontalKnockback = 1.5D * (1.0D - entity.method_26825(class_5134.field_23718));
        entity.method_5762(direction.method_10216() * horizontalKnockback, direction.method_10214() * verticalKnockback, direction.method_10215() * horizontalKnockback);
    }

    @Override
    public void method_5749(class_2487 tag) {
        super.method_5749(tag);
        if (this.method_16914()) {
            this.bossEvent.method_5413(this.method_5476());
        }
        // Only overwrites battleStage when the key passes method_10573 with 99; otherwise the
        // stage stays at its current value.
        if (tag.method_10573("battleStage", 99)) {
            this.battleStage = tag.method_10550("battleStage");
        }
        this.method_29512(this.method_37908(), tag);
    }

    @Override
    public void method_5652(class_2487 tag) {
        super.method_5652(tag);
        tag.method_10569("battleStage", this.battleStage);
        this.method_29517(tag);
    }

    @Override
    public void method_5665(@Nullable class_2561 name) {
        super.method_5665(name);
        this.bossEvent.method_5413(this.method_5476());
    }

    @Override
    public void method_5837(class_3222 player) {
        super.method_5837(player);
        this.bossEvent.method_14088(player);
    }

    @Override
    public void method_5742(class_3222 player) {
        super.method_5742(player);
        this.bossEvent.method_14089(player);
    }

    @Override
    protected void method_5958() {
        super.method_5958();
        // Keeps the bar at the current ratio; 250 of 1000 shows 0.25.
        this.bossEvent.method_5408(this.method_6032() / this.method_6063());
    }

    protected boolean method_23734() {
        return true;
    }

    public int method_29507() {
        return this.field_6011.method_12789(DATA_REMAINING_ANGER_TIME);
    }

    public void method_29514(int time) {
        this.field_6011.method_12778(DATA_REMAINING_ANGER_TIME, time);
    }

    public void method_29509() {
        // Stores a new random value from PERSISTENT_ANGER_TIME into the tracked data that
        // method_29507 reads.
        this.method_29514(PERSISTENT_ANGER_TIME.method_35008(this.field_5974));
    }

    @Nullable
    public UUID method_29508() {
        return this.persistentAngerTarget;
    }

    public void method_29513(@Nullable UUID target) {
        this.persistentAngerTarget = target;
    }
}
