/*
 * A thousand-health boss mob with a boss bar, melee attacks, a recharging sonic-boom shot at its
 * target and a staged fight. Each update in m_8119_ runs the spawn freeze, the laser countdown and
 * the health-threshold stage machine. The stage machine calls teleport() and clears the target.
 * teleport() picks a random nearby point and hands it to teleport(x,y,z), which checks the ground
 * and fires the Forge ender-teleport event. The boss bar follows health in m_8024_ and names in
 * m_7378_ and m_6593_, and battleStage persists through the tag methods.
 */
package com.galsato.skunk;

import com.galsato.skunk.goals.ModWaterAvoidingRandomStrollGoal;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.EntityTeleportEvent;

public class SkunkBoss extends ModMob implements NeutralMob, Enemy {

    /**
     * Single boss bar per instance, blue with a progress overlay, created with the mob's current
     * display name; the players who see it are managed by m_6457_ and m_6452_.
     */
    private final ServerBossEvent bossEvent = (ServerBossEvent)(new ServerBossEvent(this.m_5446_(), BossEvent.BossBarColor.BLUE, BossEvent.BossBarOverlay.PROGRESS)).m_7003_(true);

    /**
     * Synced integer backing the anger-time getter and setter m_6784_ and m_7870_; registered in
     * the static block.
     */
    private static final EntityDataAccessor<Integer> DATA_REMAINING_ANGER_TIME;
    private static final UniformInt PERSISTENT_ANGER_TIME;
    @Nullable
    private UUID persistentAngerTarget;

    /**
     * Countdown to the next sonic boom; it only falls while a target exists, and it is not reset
     * when the target is lost, so a partial charge carries over.
     */
    public int chargeLaserTick = 200;
    /**
     * Static, so it is shared by every boss; it is compared with f_19797_, which the stage changes
     * reset, so each stage change freezes the boss again for this many counts.
     */
    public static int dontMove = 100;

    /**
     * Odd values (1, 3, 5) exist for one update only and trigger the teleport burst; even values
     * (0, 2, 4, 6) wait for the next health threshold.
     */
    public int battleStage = 0;//переходы на следующую стадию

    public SkunkBoss(EntityType<? extends ShoulderRidingEntity> p_31876_, Level p_31877_) {
        super(p_31876_, p_31877_);
        // Max health and current health are both set to 1000, which puts the stage thresholds at
        // 750, 500 and 250.
        this.m_21051_(Attributes.f_22276_).m_22100_(1000);
        this.m_21153_(1000);

        m_21051_(Attributes.f_22281_).m_22100_(2.5);
        m_21051_(Attributes.f_22284_).m_22100_(6f);
        m_21051_(Attributes.f_22285_).m_22100_(6f);

        setCollarColor(10);
    }
    /**
     * All three sound overrides return the same BOSS_IDLE sound.
     */
    protected SoundEvent  m_7515_() {
        return ModSetup.BOSS_IDLE.get();
    }
    protected SoundEvent m_7975_(DamageSource p_21239_) {
        return ModSetup.BOSS_IDLE.get();
    }

    protected SoundEvent m_5592_() {
        return ModSetup.BOSS_IDLE.get();
    }
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(5, new MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(8, new ModWaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
        // Priority 4 targeting picks any LivingEntity except another SkunkBoss, so other mobs as
        // well as players become targets.
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<LivingEntity>(this, LivingEntity.class, 5, false, false, (p_28879_) -> {
            return p_28879_ instanceof LivingEntity && !(p_28879_ instanceof SkunkBoss);
        }));
        this.f_21346_.m_25352_(8, new ResetUniversalAngerTargetGoal<>(this, true));
    }


    public void m_8119_() {
        super.m_8119_();
        // While frozen, navigation is stopped on every update and particles ramp up: ceil(f_19797_
        // * 0.05) gives 1 at 20, 2 at 40 and 5 at 99.
        if (f_19797_<dontMove) {
            m_21573_().m_26573_();
            this.m_20331_(true);

            float maxNum = (float) Math.ceil(((float)f_19797_ ) * 0.05f);
            for (int i = 0; i < (int) maxNum; i++) {
                this.m_9236_().m_7106_(ParticleTypes.f_235898_, this.m_20208_(1.5D), this.m_20187_() + 1.0D, this.m_20262_(1.5D), 0, 0.0f, 0);

            }

        }
        else {
            // Clears the m_20331_ flag set during the freeze, but only if m_20147_ reports it set.
            if(m_20147_()){
                this.m_20331_(false);

            }
        }

        //brume lazer
        if( m_5448_()!=null) {
            // The countdown runs only server-side because shootSonicBoom casts the level to
            // ServerLevel; at 0 it fires and refills to 200, so a target held throughout is hit
            // every 201 updates.
            if (!this.m_9236_().m_5776_()) {
                if (chargeLaserTick > 0)
                    chargeLaserTick--;
                else {
                    shootSonicBoom(m_5448_());
                    chargeLaserTick = 200;
                }

            }
        }

        if (f_19797_%3==0){
            this.m_9236_().m_7106_(ParticleTypes.f_235898_, this.m_20208_(1d), this.m_20187_() + 1.0D, this.m_20262_(1d), 0, 0.0f, 0);

        }

        //SWITCH STAGE
        if(m_21223_()<m_21233_()*0.25f&&battleStage==4){ battleStage=5;

        }else
        if(m_21223_()<m_21233_()*0.5f&&battleStage==2){ battleStage=3;

        }else
        if(m_21223_()<m_21233_()*0.75f&&battleStage==0){ battleStage=1;



        }


        // == ==========3 & 1 & 5 acts

        if ((battleStage==1||battleStage==3||battleStage==5)){

            // The condition does not change inside the loop, so this emits either five particles
            // or none.
            for(int i=0; i<5; i++)
                if (f_19797_ % 5 == 0) {
                    this.m_9236_().m_7106_(ParticleTypes.f_235898_, this.m_20208_(0.5D), this.m_20187_() + 0.5D, this.m_20262_(0.5D), 0, 0.0f, 0);

                }
            // Dropping the target also pauses the laser until a target goal picks a new one.
            m_6710_(null);
            // Resetting the counter restarts the freeze branch above for the next dontMove
            // updates.
            f_19797_=0;
            // The increment lands on an even waiting stage, so the burst runs only once per
            // threshold.
            battleStage++;
            // Five separate attempts, each from wherever the previous one left the boss; any of
            // them may fail.
            for(int i=0; i<5; i++){
                teleport();
                this.m_9236_().m_7106_(ParticleTypes.f_235898_, this.m_20208_(0.5D), this.m_20187_() + 0.5D, this.m_20262_(0.5D), 0, 0.0f, 0);

            }

        }

    }


    public boolean teleport() {
        if (!this.m_9236_().m_5776_() && this.m_6084_()) {
            double modifier = 20D;

            // X and Z move by up to 10 either way, and Y by an integer offset from -10 up to 9.
            double targetX =this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * modifier;
            double targetY = this.m_20186_()+ (this.f_19796_.m_188503_((int) (modifier)) - modifier/2);
            double targetZ = this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * modifier;
            return this.teleport(targetX, targetY, targetZ);
        } else {
            return false;
        }
    }


    public boolean teleport(double p_20985_, double p_20986_, double p_20987_) {
        // The block search only decides whether the jump is allowed; the move itself goes to the
        // event's target, which starts from the requested coordinates rather than the found block.
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(p_20985_, p_20986_, p_20987_);
        Level level = this.m_9236_();

        // move down until a solid block is found
        while (pos.m_123342_() > level.m_141937_() && !level.m_8055_(pos).m_60767_().m_76334_()) {
            pos.m_122173_(Direction.DOWN);
        }

        BlockState blockstate = level.m_8055_(pos);
        boolean blocksMotion = blockstate.m_60767_().m_76334_();
        boolean holdsWater = blockstate.m_60819_().m_205070_(FluidTags.f_13131_);
        // Rejects air all the way down to the minimum height and any water-holding block, so a
        // failed jump leaves the boss in place.
        if (blocksMotion && !holdsWater) {
            // Forge listeners may cancel the jump or change its target.
            EntityTeleportEvent.EnderEntity event = ForgeEventFactory.onEnderTeleport(this, p_20985_, p_20986_, p_20987_);
            if (event.isCanceled()) {
                return false;
            }
            Vec3 vec3 = this.m_20182_();
            boolean teleported = this.m_20984_(event.getTargetX(), event.getTargetY(), event.getTargetZ(), true);
            if (teleported) {
                // The game event is raised at the position before the jump.
                level.m_214171_(GameEvent.f_238175_, vec3, GameEvent.Context.m_223717_(this));
                if (!this.m_20067_()) {
                    level.m_6263_(null, this.f_19854_, this.f_19855_, this.f_19856_, SoundEvents.f_11852_, this.m_5720_(), 1.0F, 1.0F);
                    this.m_5496_(SoundEvents.f_11852_, 1.0F, 1.0F);
                }
            }

            return teleported;
        }

        return false;
    }

    /**
     * Melee damage starts from f_22281_ (2.5 from the constructor) plus any enchantment bonus
     * against the target's type; knockback comes from f_22282_ plus enchantment.
     */
    public boolean m_7327_(Entity p_34350_) {
        float f = (float)this.m_21133_(Attributes.f_22281_);
        float f1 = (float)this.m_21133_(Attributes.f_22282_);
        if (p_34350_ instanceof LivingEntity) {
            f += EnchantmentHelper.m_44833_(this.m_21205_(), ((LivingEntity)p_34350_).m_6336_());
            f1 += (float)EnchantmentHelper.m_44894_(this);
        }
        int i = EnchantmentHelper.m_44914_(this);
        if (i > 0) {
            // Sets the target on fire for 4 units per level of that enchantment.
            p_34350_.m_20254_(i * 4);
        }
        // Two hits land: a fixed 1.0 from this mob, then the computed damage with
        // DamageSource.f_19319_; only the second decides the result.
        p_34350_.m_6469_(DamageSource.m_19370_(this), 1.0F);
        boolean flag = p_34350_.m_6469_(DamageSource.f_19319_, f);
        if (flag) {
            if (p_34350_ instanceof LivingEntity) {
                ((LivingEntity) p_34350_).m_147240_((double) (f1 * 0.5F), (double) Mth.m_14031_(this.m_146908_() * ((float) Math.PI / 180F)), (double) (-Mth.m_14089_(this.m_146908_() * ((float) Math.PI / 180F))));
                this.m_20256_(this.m_20184_().m_82542_(0.6D, 1.0D, 0.6D));
            }

            this.m_19970_(this, p_34350_);
            this.m_21335_(p_34350_);
        }

        return flag;
    }

    public void shootSonicBoom(LivingEntity p_31975_) {

        // The beam starts 1.6 above the boss's position and aims at the target's eye position.
        Vec3 vec3 = this.m_20182_().m_82520_(0.0D, (double)1.6F, 0.0D);
        Vec3 vec31 = p_31975_.m_146892_().m_82546_(vec3);
        Vec3 vec32 = vec31.m_82541_();
        // One particle per block, past the target: a distance of 10.4 gives floor 10 and particles
        // at steps 1 to 16.
        for(int i = 1; i < Mth.m_14107_(vec31.m_82553_()) + 7; ++i) {
            Vec3 vec33 = vec3.m_82549_(vec32.m_82490_((double)i));
            ((ServerLevel)this.m_9236_()).m_8767_(ParticleTypes.f_235902_, vec33.f_82479_, vec33.f_82480_, vec33.f_82481_, 1, 0.0D, 0.0D, 0.0D, 0.0D);
        }

        this.m_5496_(SoundEvents.f_215771_, 2.0F, 1.0F);
        p_31975_.m_6469_(DamageSource.m_216876_(this), 3.5F);
        // The push is scaled by one minus the target's f_22278_ attribute; at 0 it is 1.5 sideways
        // and 0.5 upward along the unit direction, and at 1 there is no push.
        double verticalPush = 0.5D * (1.0D - p_31975_.m_21133_(Attributes.f_22278_));
        double horizontalPush = 1.5D * (1.0D - p_31975_.m_21133_(Attributes.f_22278_));
        p_31975_.m_5997_(vec32.m_7096_() * horizontalPush, vec32.m_7098_() * verticalPush, vec32.m_7094_() * horizontalPush);
    }
    public void m_7378_(CompoundTag p_21816_) {
        super.m_7378_(p_21816_);
        if (this.m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }

        // battleStage is read only when the key is present with the checked type; otherwise the
        // field keeps its current value.
        if (p_21816_.m_128425_("battleStage", 99)) {

            this.battleStage = p_21816_.m_128451_("battleStage");
        }

    }

    public void m_7380_(CompoundTag p_21866_) {
        super.m_7380_(p_21866_);
        p_21866_.m_128405_("battleStage", this.battleStage);
    }

    public void m_6593_(@Nullable Component p_31943_) {
        super.m_6593_(p_31943_);
        this.bossEvent.m_6456_(this.m_5446_());
    }

    public void m_6457_(ServerPlayer p_31980_) {
        super.m_6457_(p_31980_);
        this.bossEvent.m_6543_(p_31980_);
    }

    public void m_6452_(ServerPlayer p_31982_) {
        super.m_6452_(p_31982_);
        this.bossEvent.m_6539_(p_31982_);
    }

    protected void m_8024_() {
        super.m_8024_();
        // Bar progress is health over max health; for example, 600 of 1000 shows 0.6.
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
    }


    /**
     * Ignores the distance and always returns false.
     */
    public boolean m_6785_(double p_31991_) {
        return false;
    }

    protected boolean m_8028_() {
        return true;
    }

    public int m_6784_() {
        return this.f_19804_.m_135370_(DATA_REMAINING_ANGER_TIME);
    }

    public void m_7870_(int p_34330_) {
        this.f_19804_.m_135381_(DATA_REMAINING_ANGER_TIME, p_34330_);
    }
    public void m_6825_() {
        // Draws a random anger time from PERSISTENT_ANGER_TIME and stores it in the synced value.
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    @Nullable
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    public void m_6925_(@Nullable UUID p_34333_) {
        this.persistentAngerTarget = p_34333_;
    }

    static {
        DATA_REMAINING_ANGER_TIME = SynchedEntityData.m_135353_(SkunkBoss.class, EntityDataSerializers.f_135028_);
        // Built by TimeUtil from the bounds 20 and 39; m_6825_ samples it with the mob's random
        // source.
        PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    }


}
