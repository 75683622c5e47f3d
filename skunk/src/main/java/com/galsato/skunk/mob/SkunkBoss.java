/*
 * Boss variant of ModMob with a health bar shown to tracked players, anger state, a periodic
 * sonic-boom attack and a staged fight. For its first dontMove ticks it stands still. After that,
 * each time health falls below 75%, 50% and 25% of method_6063, the tick handler drops the target,
 * restarts the still period and teleports five times. battleStage records which thresholds have
 * fired and is saved and loaded with the entity tag. Collar color 10 makes ModMobRenderer scale
 * the boss and use the warden texture.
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
     * Takes its name from method_5476 at construction, and the name is refreshed on load and on
     * rename. Players join and leave the bar in method_5837 and method_5742, and method_5958 sets
     * its progress.
     */
    private final class_3213 bossEvent = (class_3213) new class_3213(this.method_5476(), class_1259.class_1260.field_5780, class_1259.class_1261.field_5795).method_5406(true);

    /**
     * Synced value read by method_29507 and written by method_29514; method_5693 registers it with
     * a default of 0.
     */
    private static final class_2940<Integer> DATA_REMAINING_ANGER_TIME = class_2945.method_12791(SkunkBoss.class, class_2943.field_13327);

    /**
     * Built from 20 and 39 by class_4802.method_24505; method_29509 draws a random value from it
     * using field_5974.
     */
    private static final class_6019 PERSISTENT_ANGER_TIME = class_4802.method_24505(20, 39);
    @Nullable
    private UUID persistentAngerTarget;

    /**
     * Counts down once per server tick while a target exists, fires at 0 and then returns to 200,
     * so a steady target is hit every 201 ticks. It is not reset when the target is lost.
     */
    public int chargeLaserTick = 200;
    /**
     * Static and non-final, so one value is shared by every boss and by ModMobRenderer's growth
     * scaling.
     */
    public static int dontMove = 100;
    /**
     * Runs from 0 to 6. Even values wait for a health threshold. Odd values last only inside one
     * tick, because method_5773 increments them again right after handling them.
     */
    public int battleStage = 0;

    public SkunkBoss(class_1299<? extends ShoulderRidingEntity> type, class_1937 worldIn) {
        super(type, worldIn);

        // method_6033 gets the same 1000 as this first attribute. The 2.5 given to field_23721 is
        // the base damage that method_6121 reads.
        this.method_5996(class_5134.field_23716).method_6192(1000.0D);
        this.method_6033(1000.0F);
        this.method_5996(class_5134.field_23721).method_6192(2.5D);
        this.method_5996(class_5134.field_23724).method_6192(6.0D);
        this.method_5996(class_5134.field_23725).method_6192(6.0D);
        this.setCollarColor(10);
    }

    /**
     * All three sound hooks return the same BOSS_IDLE sound.
     */
    @Override
    protected class_3414 method_5994() {
        return ModSetup.BOSS_IDLE;
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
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

        // Targets any class_1309 except another SkunkBoss, so bosses never pick each other.
        this.field_6185.method_6277(4, new class_1400<>(this, class_1309.class, 5, false, false, (candidate) -> {
            return candidate instanceof class_1309 && !(candidate instanceof SkunkBoss);
        }));
        this.field_6185.method_6277(8, new class_5398<>(this, true));
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        // Registering the key here, after super, is what lets method_29507 and method_29514 read
        // and write it.
        this.field_6011.method_12784(DATA_REMAINING_ANGER_TIME, 0);
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // If we are not supposed to move yet, do not move.
        if(this.field_6012 < dontMove) { this.method_5942().method_6340(); this.method_5684(true); float maxNum = (float) Math.ceil(this.field_6012 * (1/20f));
            // Particles per client tick rise with age as ceil(field_6012 / 20), so tick 45 gives 3
            // and tick 99 gives 5.
            if(this.method_37908().method_8608()){
                for(int i = 0; i < (int)maxNum; i++) {
                    this.method_37908().method_8406(class_2398.field_38002, method_23322(1.5f), method_23319()+1, method_23325(1.5f), 0, 0, 0);
                }
            }
        }else if(this.method_5655()){ this.method_5684(false); }

        // If there is a target, shoot sonic boom
        if(this.method_5968() != null && !this.method_37908().method_8608()) {
            // Runs only on the server, because shootSonicBoom casts the level to class_3218.
            if(this.chargeLaserTick > 0) {
                this.chargeLaserTick--;
            } else {
                shootSonicBoom(this.method_5968());
                this.chargeLaserTick = 200;
            }
        }

        // On client side, spawn particles.
        if(this.field_6012 % 3 == 0) {
            if(this.method_37908().method_8608()) {
                this.method_37908().method_8406(class_2398.field_38002, method_23322(1.0f), method_23319()+1, method_23325(1.0f), 0, 0, 0);
            }
        }

        // Only one threshold can fire per tick, and each one needs the previous stage. A hit from
        // full health to 10% therefore triggers the stages on three successive ticks: 0→1→2, then
        // 2→3→4, then 4→5→6.
        if(this.method_6032() < this.method_6063() * 0.25f && battleStage == 4) {
            battleStage = 5;
        } else if(this.method_6032() < this.method_6063() * 0.5f && battleStage == 2) {
            battleStage = 3;
        } else if(this.method_6032() < this.method_6063() * 0.75f && battleStage == 0) {
            battleStage = 1;
        }

        if(battleStage == 1 || battleStage == 3 || battleStage == 5) {
            // All five passes test the same field_6012, so they spawn either five particles or
            // none.
            for(int i = 0; i < 5; i++) {
                if(this.field_6012 % 5 == 0) {
                    if(this.method_37908().method_8608()) {
                        this.method_37908().method_8406(class_2398.field_38002, method_23322(0.5f), method_23319()+0.5f, method_23325(0.5f), 0, 0, 0);
                    }
                }
            }
            // Clearing the target and setting field_6012 to 0 reopens the still period of the
            // first dontMove ticks and restarts the renderer's scale from 0.
            this.method_5980(null);
            this.field_6012 = 0;
            this.battleStage++;
            // teleport returns false on the client, so only particles spawn there. On the server,
            // each hop starts from where the previous one landed.
            for(int i = 0; i < 5; i++) {
                teleport();
                if(this.method_37908().method_8608()) {
                    this.method_37908().method_8406(class_2398.field_38002, method_23322(0.5f), method_23319()+0.5f, method_23325(0.5f), 0, 0, 0);
                }
            }
        }

        // Runs only when field_9236 is false, which is the only side where the class_3218 cast is
        // reached.
        if (!this.method_37908().field_9236)
            this.method_29510((class_3218)this.method_37908(), true);
    }

    @Override
    public boolean teleport() {
        // Only a living entity on the server side moves.
        if (!this.method_37908().method_8608() && this.method_5805()) {
            double modifier = 20;
            // Horizontal offsets are (draw - 0.5) * 20, so a draw of 0.75 moves +5 blocks. The
            // vertical offset is a method_43048(20) draw minus 10, so a draw of 3 moves -7.
            double x = this.method_23317() + (this.field_5974.method_43058() - 0.5D) * modifier;
            double y = this.method_23318() + (this.field_5974.method_43048((int) modifier) - (modifier/2));
            double z = this.method_23321() + (this.field_5974.method_43058() - 0.5D) * modifier;
            return this.teleportTo(x, y, z);
        } else {
            return false;
        }
    }

    @Override
    public boolean teleportTo(double x, double y, double z) {
        class_2338.class_2339 pos = new class_2338.class_2339(x, y, z);

        // Walks down from the target point until it reaches a block whose material reports
        // method_15801, or the bottom given by method_31607.
        while (pos.method_10264() > this.method_37908().method_31607() && !this.method_37908().method_8320(pos).method_26207().method_15801()) {
            pos.method_10098(class_2350.field_11033);
        }

        class_2680 floorState = this.method_37908().method_8320(pos);
        boolean solidFound = floorState.method_26207().method_15801();
        boolean inWater = floorState.method_26227().method_15767(class_3486.field_15517);
        // The found floor only decides whether the move is allowed; method_6082 still receives the
        // original x, y and z.
        if (solidFound && !inWater) {
            class_243 oldPos = this.method_19538();
            boolean teleported = this.method_6082(x, y, z, true);
            if (teleported) {
                // The game event is emitted at the old position. Unless method_5701 is true, the
                // sound plays twice: once through the level at field_6014/field_6036/field_5969
                // and once from the entity.
                this.method_37908().method_32888(class_5712.field_39446, oldPos, class_5712.class_7397.method_43285(this));
                if (!this.method_5701()) {
                    this.method_37908().method_43128((class_1657)null, this.field_6014, this.field_6036, this.field_5969, class_3417.field_14879, this.method_5634(), 1.0F, 1.0F);
                    this.method_5783(class_3417.field_14879, 1.0F, 1.0F);
                }
            }

            return teleported;
        } else {
            return false;
        }
    }

    /**
     * Attempts to attack the given Entity with the attackDamageStat it has.
     */
    @Override
    public boolean method_6121(class_1297 entityIn) {
        // Enchantment bonuses to damage and knockback apply only to class_1309 targets. Without
        // them, damage is just the 2.5 set in the constructor.
        float damage = (float) this.method_26825(class_5134.field_23721);
        float knockback = (float) this.method_26825(class_5134.field_23722);
        if (entityIn instanceof class_1309) {
            damage += class_1890.method_8218(this.method_6047(), ((class_1309) entityIn).method_6046());
            knockback += (float) class_1890.method_8205(this);
        }

        // A positive level from class_1890.method_8199 sets the target burning for four times that
        // level; for example, level 2 gives 8.
        int i = class_1890.method_8199(this);
        if (i > 0) {
            entityIn.method_5639(i * 4);
        }

        // The target takes two hits: a fixed 1.0 from the method_48812 source, then the full
        // damage from method_48831. Only the second result decides what follows and what is
        // returned.
        entityIn.method_5643(this.method_48923().method_48812(this), 1.0F);
        boolean hurt = entityIn.method_5643(this.method_48923().method_48831(), damage);
        if (hurt) {
            // Knockback pushes along the boss's yaw, using sin and -cos of that angle in radians,
            // and the boss's own horizontal velocity is cut to 60%.
            if (entityIn instanceof class_1309) {
                ((class_1309) entityIn).method_6005(knockback * 0.5F, class_3532.method_15374(this.method_36454() * ((float) Math.PI / 180F)), (-class_3532.method_15362(this.method_36454() * ((float) Math.PI / 180F))));
                this.method_18799(this.method_18798().method_18805(0.6D, 1.0D, 0.6D));
            }

            // These hooks run only when the damaging hit landed.
            this.method_5723(this, entityIn);
            this.method_6114(entityIn);
        }

        return hurt;
    }

    @Override
    public void shootSonicBoom(class_1309 pTarget) {
        // The beam starts 1.6 blocks above the boss position and aims at the target's method_33571
        // point.
        class_243 origin = this.method_19538().method_1031(0.0D, (double)1.6F, 0.0D);
        class_243 toTarget = pTarget.method_33571().method_1020(origin);
        class_243 direction = toTarget.method_1029();

        // Places one particle per block from 1 to floor(distance) + 6. A target 10.4 away gives i
        // = 1..16, so 16 particles reach 6 blocks past it.
        for(int i = 1; i < class_3532.method_15357(toTarget.method_1033()) + 7; ++i) {
            class_243 particlePos = origin.method_1019(direction.method_1021((double)i));
            ((class_3218)this.method_37908()).method_14199(class_2398.field_38908, particlePos.field_1352, particlePos.field_1351, particlePos.field_1350, 1, 0.0D, 0.0D, 0.0D, 0.0D);
        }

        this.method_5783(class_3417.field_38830, 2.0F, 1.0F);
        // Fixed 3.5 damage, independent of attributes and enchantments.
        pTarget.method_5643(this.method_48923().method_48821(this), 3.5F);
        // Knockback is scaled by 1 minus the target's field_23718 attribute. At 0 it is 1.5
        // horizontally and 0.5 vertically along the beam; at 1 there is none.
        double knockbackY = 0.5D * (1.0D - pTarget.method_26825(class_5134.field_23718));
        double knockbackXZ = 1.5D * (1.0D - pTarget.method_26825(class_5134.field_23718));
        pTarget.method_5762(direction.method_10216() * knockbackXZ, direction.method_10214() * knockbackY, direction.method_10215() * knockbackXZ);
    }

    @Override
    public void method_5749(class_2487 tag) {
        super.method_5749(tag);

        if (this.method_16914()) {
            this.bossEvent.method_5413(this.method_5476());
        }

        // Type 99 accepts any numeric tag. A missing key leaves battleStage at its current value.
        if(tag.method_10573("battleStage", 99)) {
            battleStage = tag.method_10550("battleStage");
        }

        this.method_29512(this.method_37908(), tag);
    }

    @Override
    public void method_5652(class_2487 tag) {
        super.method_5652(tag);

        // This key must stay the same "battleStage" that method_5749 reads.
        tag.method_10569("battleStage", battleStage);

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
        // Progress is method_6032 divided by method_6063; for example, 250 / 1000 shows 0.25.
        this.bossEvent.method_5408(this.method_6032() / this.method_6063());
    }

    protected boolean method_23734() {
        return true;
    }

    @Override
    public int method_29507() {
        return this.field_6011.method_12789(DATA_REMAINING_ANGER_TIME);
    }

    @Override
    public void method_29514(int angerTime) {
        this.field_6011.method_12778(DATA_REMAINING_ANGER_TIME, angerTime);
    }

    @Override
    public void method_29509() {
        // Picks a fresh random value from PERSISTENT_ANGER_TIME and stores it in the synced data
        // through method_29514.
        this.method_29514(PERSISTENT_ANGER_TIME.method_35008(this.field_5974));
    }

    @Nullable
    @Override
    public UUID method_29508() {
        return this.persistentAngerTarget;
    }

    @Override
    public void method_29513(@Nullable UUID target) {
        // A plain field, not kept in the synced data the way the remaining anger time is.
        this.persistentAngerTarget = target;
    }
}
