/*
 * Defines a shoulder-riding mob whose behaviour branches almost everywhere on an integer collar
 * value. That value is held in synced entity data beside an armor level, the armor item's tag, a
 * spray flag and a behaviour mode. m_6518_ picks the collar from the spawn location, and m_7380_
 * and m_7378_ carry all five values through named tag keys. m_6469_, the player scan in m_8107_
 * and the groundPounding countdown arm the shared spray state (doSpray, tickUntilSpray,
 * sprayTarget), which m_8119_ counts down before launching SkunkSpray projectiles. m_6071_ changes
 * armor, held item, spray flag and behaviour for the m_21826_ player, and collars 7 and 11 add
 * random teleports and a periodic sonic boom.
 */
package com.galsato.skunk;

import com.google.common.collect.Maps;
import com.galsato.skunk.goals.ModFollowOwnerGoal;
import com.galsato.skunk.goals.ModFollowParentGoal;
import com.galsato.skunk.goals.ModOwnerHurtByTargetGoal;
import com.galsato.skunk.goals.ModOwnerHurtTargetGoal;
import com.galsato.skunk.goals.ModPanicGoal;
import com.galsato.skunk.goals.ModTemptGoal;
import com.galsato.skunk.goals.ModWaterAvoidingRandomStrollGoal;
import com.galsato.skunk.items.SkunkArmorItem;
import com.galsato.skunk.spray.SkunkSpray;
import com.mojang.math.Vector3f;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.IndirectEntityDamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LerpingModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.EntityTeleportEvent;

public class ModMob extends ShoulderRidingEntity implements LerpingModel {
    /**
     * Spray state shared by m_6469_, m_8107_ and m_8119_. Arming sets doSpray and tickUntilSpray =
     * 30, and m_8119_ takes one off per call. At zero the flag clears and sprays go at
     * sprayTarget. No method here sets sprayTarget back to null, and re-arming during a countdown
     * restarts it at 30.
     */
    public boolean doSpray = false;
    public int tickUntilSpray;
    public LivingEntity sprayTarget;

    /**
     * Countdown that m_8107_ starts at 100, and that the client starts through event 8 in m_7822_.
     * m_8107_ subtracts 1 per call; only at 0 can a new player trigger happen.
     */
    public float groundPounding;
    /**
     * Map handed out by m_142115_ for the LerpingModel interface; no method here writes to it.
     */
    private final Map<String, Vector3f> modelRotationValues = Maps.newHashMap();

    /**
     * Fixed id for the armor bonus modifier. m_8119_ removes the modifier by this id before adding
     * the new one, so bonuses never stack across calls.
     */
    private static final UUID ARMOR_MODIFIER_UUID = UUID.fromString("556E1665-8B10-40C8-8F9D-CF9B1667F284");
    /**
     * Armor level 0 to 4, matching armorType: 0 means none, 1 to 4 the leather, iron, golden and
     * diamond skunk armor items. m_8119_ turns it into the armor bonus.
     */
    private static final EntityDataAccessor<Integer> ARMOR = SynchedEntityData.m_135353_(ModMob.class, EntityDataSerializers.f_135028_);
    /**
     * Items passed to ModTemptGoal; the tamed set adds the commanding stick that m_6071_ uses to
     * cycle behaviour.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(Items.f_42780_, Items.f_42619_);
    private static final Ingredient TAMED_FOOD_ITEMS = Ingredient.m_43929_(Items.f_42780_, Items.f_42619_, ModSetup.SKUNK_COMMANDING_STICK.get());
    /**
     * Behaviour mode; the commanding stick in m_6071_ cycles it 0 to 1 to 2 and back to 0.
     */
    private static final EntityDataAccessor<Integer> BEHAVIOUR = SynchedEntityData.m_135353_(ModMob.class, EntityDataSerializers.f_135028_);
    /**
     * Collar number. Values 0 to 11 appear in this class. Write it through setCollarColor so the
     * collar 4 and 5 side effects apply.
     */
    private static final EntityDataAccessor<Integer> DATA_COLLAR_COLOR = SynchedEntityData.m_135353_(ModMob.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> CAN_SPRAY = SynchedEntityData.m_135353_(ModMob.class, EntityDataSerializers.f_135035_);
    /**
     * Serialized ItemStack tag of the worn armor, or an empty CompoundTag when there is none.
     * setArmorData writes it together with ARMOR so the two stay in step.
     */
    private static final EntityDataAccessor<CompoundTag> ARMOR_ITEM = SynchedEntityData.m_135353_(ModMob.class, EntityDataSerializers.f_135042_);

    /**
     * f_19797_ at the moment a non-null target was last set, or 0 after the target is cleared.
     * m_8024_ waits 600 beyond it before a daylight teleport.
     */
    private int targetChangeTime;
    /**
     * ItemStack rebuilt from ARMOR_ITEM by setArmorItem and also placed in the FEET slot.
     */
    public ItemStack equippedArmor = ItemStack.f_41583_;
    /**
     * Collar 11 sonic boom timer. With a target it falls from 200 to 0 over 200 calls of m_8119_,
     * then fires and resets, so a boom comes every 201 calls. Losing the target does not reset it.
     */
    public int chargeLaserTick = 200;
    private int attacked = 0;

    public ModMob(EntityType<? extends ShoulderRidingEntity> entityType, Level level) {
        super(entityType, level);
        this.m_7105_(false);
    }

    /**
     * Attribute set for the regular mob. The first attribute, 10 here, is the one setCollarColor
     * raises to 18 for collar 4 and m_6518_ sets to 20 for collar 11.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 10.0)
                .m_22268_(Attributes.f_22277_, 64.0)
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22281_, 2.0); // Attack damage
    }

    /**
     * Heavier attribute set. It raises the first value to 1000 and adds values for f_22284_ and
     * f_22285_, plus the knockback pair.
     */
    public static AttributeSupplier.Builder createBossAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 1000.0)
                .m_22268_(Attributes.f_22277_, 64.0)
                .m_22268_(Attributes.f_22279_, 0.4)
                .m_22268_(Attributes.f_22281_, 2.5)
                .m_22268_(Attributes.f_22284_, 6.0)
                .m_22268_(Attributes.f_22285_, 6.0)
                .m_22268_(Attributes.f_22278_, 1.0) // Knockback resistance
                .m_22268_(Attributes.f_22282_, 4.0); // Attack knockback
    }

    /**
     * Passes roughly one call in ten, using rand.nextInt(10) == 0. On that roll, spawner spawns
     * pass outright; any other spawn type needs the block state below pos to pass m_60643_ for
     * this entity type.
     */
    public static boolean checkModMobSpawnRules(EntityType<? extends ModMob> entityType, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        BlockPos belowPos = pos.m_7495_();
        Random rand = new Random();

        if (rand.nextInt(10) == 0) {
            return spawnType == MobSpawnType.SPAWNER || level.m_8055_(belowPos).m_60643_(level, belowPos, entityType);
        }
        return false;
    }



    /**
     * Drops the main-hand item and empties the slot. If the armor level is nonzero, it then drops
     * the stack rebuilt from the stored armor tag.
     */
    @Override
    protected void m_5907_() {
        super.m_5907_();
        ItemStack stack = null;
        stack = m_6844_(EquipmentSlot.MAINHAND);
        if (!stack.m_41619_()) {
            this.m_19983_(stack);
            m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        }
        if (getArmorData() == 1) {
            stack = new ItemStack(ModSetup.SKUNK_LEATHER_ARMOR.get());
        } else if (getArmorData() == 2) {
            stack = new ItemStack(ModSetup.SKUNK_IRON_ARMOR.get());
        } else if (getArmorData() == 3) {
            stack = new ItemStack(ModSetup.SKUNK_GOLDEN_ARMOR.get());
        } else if (getArmorData() == 4) {
            stack = new ItemStack(ModSetup.SKUNK_DIAMOND_ARMOR.get());
        } else {
            stack = null;
        }
        if (getArmorData() != 0) {
            // The armor is dropped from the stored tag rather than as a fresh item, so whatever
            // that tag carries goes with it. Resetting to level 0 with an empty tag keeps a second
            // call from dropping it again.
            this.m_19983_(ItemStack.m_41712_(getArmorItem()));
            setArmorData(new CompoundTag(), 0);
        }
    }

    /**
     * Records when a target is set, or 0 when it is cleared, before the target is handed to super;
     * m_8024_ reads this time.
     */
    @Override
    public void m_6710_(@Nullable LivingEntity target) {
        if (target == null) {
            targetChangeTime = 0;
        } else {
            targetChangeTime = f_19797_;
        }
        super.m_6710_(target);
    }

    /**
     * True for any SkunkArmorItem. armorType still gives 0 for a SkunkArmorItem that is not one of
     * the four registered ModSetup items.
     */
    public boolean isArmor(ItemStack stack) {
        return stack.m_41720_() instanceof SkunkArmorItem;
    }

    public float getGroundPounding() {
        return groundPounding;
    }

    public Map<String, Vector3f> m_142115_() {
        return this.modelRotationValues;
    }

    /**
     * Server-side scan that can start a ground pound against a nearby player, then a countdown
     * that stops navigation, faces the target and ends in a flee plus a spray.
     */
    public void m_8107_() {
        super.m_8107_();
        // The scan runs only where m_5776_() is false and only while canSpray() holds, so a mob
        // whose spray is turned off never starts a ground pound.
        if (!m_9236_().m_5776_() && !this.m_21691_() && this.m_20096_() && canSpray()) {
            for (Entity entity : m_9236_().m_45933_(this, this.m_20191_().m_82400_(3D))) {
                // A trigger needs a Player, no m_21826_ entity, groundPounding at 0, a collar
                // other than 4, 5 or 10, a held item other than f_42780_, and a 1 in 10 roll for
                // each player each call. Several players may pass in one call, and the last one
                // becomes sprayTarget.
                if (entity instanceof Player && m_21826_() == null && ((Player) entity).m_21205_() != null && getGroundPounding() == 0 && getCollarColor() != 4 && getCollarColor() != 5 && getCollarColor() != 10 && !((Player) entity).m_21205_().m_41720_().equals(Items.f_42780_) && f_19796_.m_188503_(10) == 0) {
                    groundPounding = 100;
                    sprayTarget = (LivingEntity) entity;
                    this.m_21563_().m_148051_(sprayTarget);
                    // Event 8 tells clients to start the same 100 countdown through m_7822_, so
                    // getGroundPounding matches on both sides.
                    m_9236_().m_7605_(this, (byte) 8);
                }
            }
        }
        // No side check here, so the client copy started by event 8 counts down too. Collars 4, 5
        // and 10 are skipped.
        if (getGroundPounding() > 0 && getCollarColor() != 4 && getCollarColor() != 5 && getCollarColor() != 10) {
            m_21573_().m_26573_();
            if (sprayTarget != null) {
                this.m_21563_().m_148051_(sprayTarget);
            }
            groundPounding -= 1;
            // From 100, 71 calls bring the value to 29, at which point it is zeroed. If m_45930_
            // finds a player within 30, the mob paths away and a spray is armed 30 calls later; if
            // none is found, the pound just ends.
            if (getGroundPounding() < 30) {
                groundPounding = 0;
                Player player = m_9236_().m_45930_(this, 30);
                if (player != null) {
                    double dx = this.m_20185_() - player.m_20185_();
                    double dz = this.m_20189_() - player.m_20189_();
                    // The flee point mirrors the player through the mob. With the mob at x=5, z=0
                    // and the player at x=2, z=4, dx=3 and dz=-4, so it heads to x=8, z=-4 at its
                    // own height.
                    Vec3 fleePos = new Vec3(m_20185_() + dx, m_20186_(), m_20189_() + dz);
                    this.m_21573_().m_26519_(fleePos.f_82479_, fleePos.f_82480_, fleePos.f_82481_, 1.0D);
                    doSpray = true;
                    tickUntilSpray = 30;
                }

            }
        }
    }

    public void m_7822_(byte p_21375_) {
        // Event 8 is broadcast by the server when the ground pound starts
        if (p_21375_ == 8) {
            groundPounding = 100;
        } else {
            super.m_7822_(p_21375_);
        }
    }

    /**
     * Collar 8 gives 1, collar 9 gives 2, collars 10 and 11 give 3, and every other collar gives
     * 0.
     */
    public int getSprayType() {
        if (getCollarColor() == 8) {
            return 1;
        } else if (getCollarColor() == 9) {
            return 2;
        } else if (getCollarColor() == 10 || getCollarColor() == 11) {
            return 3;
        }
        return 0;
    }


    /**
     * Picks a collar only while the collar is 0, so a value set earlier is kept; collar 0 may be
     * rolled again. Collar 11 stats are applied after the choice.
     */
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor p_21434_, DifficultyInstance p_21435_, MobSpawnType p_21436_, @Nullable SpawnGroupData p_21437_, @Nullable CompoundTag p_21438_) {
        if (getCollarColor() == 0) {
            this.setCollarColor(0);
            Holder<Biome> holder = p_21434_.m_204166_(this.m_20183_());

            // For the f_46429_ level key, the biome picks the collar: either of the first two
            // biomes gives 9, f_48199_ gives 5, and any other biome gives 8.
            if (p_21434_.m_6018_().m_46472_().equals(Level.f_46429_)) {
                if (holder.m_203565_(Biomes.f_48201_) || holder.m_203565_(Biomes.f_48200_)) {
                    this.setCollarColor(9);
                } else if (holder.m_203565_(Biomes.f_48199_)) {
                    this.setCollarColor(5);
                } else {
                    this.setCollarColor(8);
                }
            } else if (p_21434_.m_6018_().m_46472_().equals(Level.f_46430_)) {
                // For the f_46430_ level key, one named biome gives collar 6 and everything else
                // gives 7.
                if (holder.m_203373_(new ResourceLocation("betterend:chorus_forest"))) {
                    this.setCollarColor(6);
                } else {
                    this.setCollarColor(7);
                }
            } else {
                // In any other level, snow precipitation gives collar 3. Otherwise a nextInt(3)
                // roll picks 0, 1 or 2 with a third chance each.
                if (holder.m_203334_().m_47530_().equals(Biome.Precipitation.SNOW)) {
                    this.setCollarColor(3);
                } else {
                    int i = this.f_19796_.m_188503_(3);
                    if (i == 0) {
                        this.setCollarColor(0);
                    } else if (i == 1) {
                        this.setCollarColor(1);
                    } else {
                        this.setCollarColor(2);
                    }
                }
            }
        }
        // The selection above never yields 11, so these stat overrides apply only to a mob whose
        // collar was already 11 before this call. The current value is set to 20 to match the new
        // base.
        if (getCollarColor() == 11) {
            this.m_21051_(Attributes.f_22276_).m_22100_(20.0D);
            this.m_21153_(20);
            this.m_21051_(Attributes.f_22281_).m_22100_(2.0D);
            this.m_21051_(Attributes.f_22282_).m_22100_(2.0D);
            this.m_21051_(Attributes.f_22278_).m_22100_(0.5D);
            this.m_21051_(Attributes.f_22284_).m_22100_(2.0D);
            this.m_21051_(Attributes.f_22285_).m_22100_(2.0D);
        }

        return super.m_6518_(p_21434_, p_21435_, p_21436_, p_21437_, p_21438_);
    }

    /**
     * Starting values for the synced data: no armor, collar 0, behaviour 0, spray enabled, and an
     * empty armor tag.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ARMOR, 0);
        this.f_19804_.m_135372_(DATA_COLLAR_COLOR, 0);
        this.f_19804_.m_135372_(BEHAVIOUR, 0);
        this.f_19804_.m_135372_(CAN_SPRAY, true);
        this.f_19804_.m_135372_(ARMOR_ITEM, new CompoundTag());
    }


    /**
     * Saves under the keys that m_7378_ reads back. MobType is always the string skunk.
     */
    public void m_7380_(CompoundTag p_21484_) {
        super.m_7380_(p_21484_);
        p_21484_.m_128405_("ArmorData", this.getArmorData());
        p_21484_.m_128405_("CollarColor", this.getCollarColor());
        p_21484_.m_128359_("MobType", "skunk");
        p_21484_.m_128379_("canSpray", canSpray());
        p_21484_.m_128405_("Behaviour", getBehaviour());
        p_21484_.m_128365_("ArmorItem", getArmorItem());
    }

    /**
     * Each value is applied only when its key check passes, so a tag missing a key keeps the
     * current value.
     */
    public void m_7378_(CompoundTag p_21450_) {
        super.m_7378_(p_21450_);
        if (p_21450_.m_128425_("CollarColor", 99)) {
            // The health already read is kept, since collar 4 heals.
            float health = this.m_21223_();
            // For example, a collar 4 mob saved at 5 health would otherwise load at 18. Keeping
            // the value read first and writing it back afterwards restores 5.
            this.setCollarColor(p_21450_.m_128451_("CollarColor"));
            this.m_21153_(health);
        }
        // canSpray is read after the collar, so the saved flag overrides the false that
        // setCollarColor forces for collars 4 and 5.
        if (p_21450_.m_128425_("canSpray", 99)) {
            this.setCanSpray(p_21450_.m_128471_("canSpray"));
        }
        if (p_21450_.m_128425_("Behaviour", 99)) {
            this.setBehaviour(p_21450_.m_128451_("Behaviour"));
        }
        p_21450_.m_128461_("MobType");
        if (p_21450_.m_128441_("ArmorItem")) {
            this.setArmorItem(p_21450_.m_128469_("ArmorItem"));
        }

        // ArmorData applies the armor tag a second time together with the level. An empty stored
        // ArmorItem tag is replaced by a new empty tag, which pairs the level with no item.
        if (p_21450_.m_128425_("ArmorData", 99)) {
            if (p_21450_.m_128469_("ArmorItem").m_128456_()) {
                this.setArmorData(new CompoundTag(), p_21450_.m_128451_("ArmorData"));
            } else {
                this.setArmorData(p_21450_.m_128469_("ArmorItem"), p_21450_.m_128451_("ArmorData"));
            }
        }
    }

    public CompoundTag getArmorItem() {
        return this.f_19804_.m_135370_(ARMOR_ITEM);
    }

    /**
     * Null is ignored. Otherwise the tag is turned into equippedArmor, put in the FEET slot and
     * stored in synced data.
     */
    public void setArmorItem(CompoundTag p_28411_) {
        if (p_28411_ != null) {
            equippedArmor = ItemStack.m_41712_(p_28411_);
            m_8061_(EquipmentSlot.FEET, this.equippedArmor);
            this.f_19804_.m_135381_(ARMOR_ITEM, p_28411_);
        }
    }

    public int getArmorData() {
        return this.f_19804_.m_135370_(ARMOR);
    }

    /**
     * Tag first, then level. Callers remove armor by passing a new empty CompoundTag with 0.
     */
    public void setArmorData(CompoundTag p_28411_, int p_28413_) {
        setArmorItem(p_28411_);
        this.f_19804_.m_135381_(ARMOR, p_28413_);
    }

    public boolean canSpray() {
        return this.f_19804_.m_135370_(CAN_SPRAY);
    }

    public void setCanSpray(boolean b) {
        this.f_19804_.m_135381_(CAN_SPRAY, b);
    }

    public int getCollarColor() {
        return this.f_19804_.m_135370_(DATA_COLLAR_COLOR);
    }

    public int getBehaviour() {
        return this.f_19804_.m_135370_(BEHAVIOUR);
    }

    public void setBehaviour(int value) {
        this.f_19804_.m_135381_(BEHAVIOUR, value);
    }

    /**
     * Collar 4 raises the first attribute's base to 18, sets health to 18 and turns spraying off,
     * and collar 5 turns spraying off. No collar turns spraying back on, so a mob moved off 4 or 5
     * stays unable to spray.
     */
    public void setCollarColor(int value) {
        if (value == 4) {
            this.m_21051_(Attributes.f_22276_).m_22100_(18.0D);
            setCanSpray(false);
            this.m_21153_(18);
        } else if (value == 5) {
            setCanSpray(false);
        }
        this.f_19804_.m_135381_(DATA_COLLAR_COLOR, value);
    }




    /**
     * Collar 7 only, on the server, when m_46461_ holds and 600 have passed since
     * targetChangeTime. The roll needs random*30 < (brightness - 0.4)*2: at brightness 1.0 that is
     * 1.2/30, or 4% per call, and at 0.6 it is about 1.3%.
     */
    protected void m_8024_() {
        if (!this.m_9236_().m_5776_() && this.m_9236_().m_46461_() && this.f_19797_ >= this.targetChangeTime + 600 && getCollarColor() == 7) {
            float brightness = this.m_213856_();
            if (brightness > 0.5F && this.m_9236_().m_45527_(this.m_20183_()) && this.f_19796_.m_188501_() * 30.0F < (brightness - 0.4F) * 2.0F) {
                // Clearing the target sets targetChangeTime to 0, so afterwards only the 600 after
                // tick 0 gates further tries, not the time since this teleport.
                this.m_6710_(null);
                teleport();
            }
        }

        super.m_8024_();
    }

    /**
     * Does nothing on the client, when m_6084_ is false, or when m_21824_ is true. Otherwise x and
     * z shift by up to ±16 and y by a whole number from -16 to +15, since nextInt(32) - 16. With
     * an m_21826_ entity, it refuses when that entity's m_20275_ to the point exceeds 3000 or when
     * m_21825_ holds.
     */
    public boolean teleport() {
        if (m_9236_().m_5776_() || !m_6084_()) {
            return false;
        }
        double radius = 4D;
        if (!m_21824_()) {
            radius = 32D;
            double targetX = m_20185_() + (f_19796_.m_188500_() - 0.5D) * radius;
            double targetY = m_20186_() + ((double) f_19796_.m_188503_((int) radius) - radius / 2D);
            double targetZ = m_20189_() + (f_19796_.m_188500_() - 0.5D) * radius;
            if (m_21826_() != null) {
                if (m_21826_().m_20275_(targetX, targetY, targetZ) > 3000D || m_21825_()) {
                    return false;
                }
                return teleport(targetX, targetY, targetZ);
            }

            return teleport(targetX, targetY, targetZ);
        }

        return false;

    }

    /**
     * Walks down from the target until a block whose material passes m_76334_, or until the
     * level's m_141937_ floor. That block must also fail the fluid tag check. The walk only vets
     * the column: the original coordinates, not pos, go to the teleport event.
     */
    public boolean teleport(double targetX, double targetY, double targetZ) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(targetX, targetY, targetZ);

        while (pos.m_123342_() > m_9236_().m_141937_() && !m_9236_().m_8055_(pos).m_60767_().m_76334_()) {
            pos.m_122173_(Direction.DOWN);
        }

        BlockState blockstate = m_9236_().m_8055_(pos);
        boolean blocksMotion = blockstate.m_60767_().m_76334_();
        boolean holdsWater = blockstate.m_60819_().m_205070_(FluidTags.f_13131_);
        if (blocksMotion && !holdsWater) {
            // Forge listeners may cancel this or change the destination, so the event's
            // coordinates, not the arguments, are used.
            EntityTeleportEvent.EnderEntity event = ForgeEventFactory.onEnderTeleport(this, targetX, targetY, targetZ);
            if (event.isCanceled()) {
                return false;
            }
            Vec3 vec3 = this.m_20182_();
            boolean teleported = this.m_20984_(event.getTargetX(), event.getTargetY(), event.getTargetZ(), true);
            // Only a successful move emits the game event at the old position and, unless silent,
            // plays the sound both at f_19854_/f_19855_/f_19856_ and from the mob.
            if (teleported) {
                m_9236_().m_214171_(GameEvent.f_238175_, vec3, GameEvent.Context.m_223717_(this));
                if (!this.m_20067_()) {
                    m_9236_().m_6263_(null, this.f_19854_, this.f_19855_, this.f_19856_, SoundEvents.f_11852_, m_5720_(), 1f, 1.0F);
                    this.m_5496_(SoundEvents.f_11852_, 1.0F, 1.0F);
                }
            }
            return teleported;
        } else {
            return false;
        }
    }


    /**
     * Collar 5 skips the inherited handling entirely; every other collar defers to super.
     */
    protected void m_7355_(BlockPos p_29719_, BlockState p_29720_) {
        if (getCollarColor() != 5) {
            super.m_7355_(p_29719_, p_29720_);
        }
    }

    /**
     * True for collars 5, 8 and 9; other collars defer to super.
     */
    public boolean m_5825_() {
        if (getCollarColor() == 8 || getCollarColor() == 9 || getCollarColor() == 5) {
            return true;
        }
        return super.m_5825_();
    }


    /**
     * Lower numbers take priority. The first selector gets the movement and behaviour goals, and
     * the second gets the two targeting goals tied to the m_21826_ entity.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new ModPanicGoal(this, 1.25D));
        this.f_21345_.m_25352_(2, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(4, new ModTemptGoal(this, 1.2D, FOOD_ITEMS, TAMED_FOOD_ITEMS, false));
        this.f_21345_.m_25352_(5, new MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(5, new ModFollowParentGoal(this, 1.1D));
        this.f_21345_.m_25352_(6, new ModFollowOwnerGoal(this, 1.0D, 3.0F, 2.0F, false));
        this.f_21345_.m_25352_(7, new BreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(8, new ModWaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new ModOwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new ModOwnerHurtTargetGoal(this));
    }

    /**
     * Only f_42619_ counts here. f_42780_ is handled separately in m_6071_ and blocks the ground
     * pound trigger in m_8107_.
     */
    public boolean m_6898_(ItemStack stack) {
        return stack.m_150930_(Items.f_42619_);
    }

    /**
     * Creepers and ghasts are always refused. Another ModMob is refused only when its m_21824_
     * holds and its m_21826_ is the second argument. Players are refused when m_7099_ says they
     * cannot harm each other, and horses when m_30614_ holds. Any other TamableAnimal is allowed
     * only while its m_21824_ is false.
     */
    public boolean m_7757_(LivingEntity p_21463_, LivingEntity p_21464_) {
        if (!(p_21463_ instanceof Creeper) && !(p_21463_ instanceof Ghast)) {
            if (p_21463_ instanceof ModMob modMob) {
                return !modMob.m_21824_() || modMob.m_21826_() != p_21464_;
            } else if (p_21463_ instanceof Player && p_21464_ instanceof Player && !((Player) p_21464_).m_7099_((Player) p_21463_)) {
                return false;
            } else if (p_21463_ instanceof AbstractHorse && ((AbstractHorse) p_21463_).m_30614_()) {
                return false;
            } else {
                return !(p_21463_ instanceof TamableAnimal) || !((TamableAnimal) p_21463_).m_21824_();
            }
        } else {
            return false;
        }
    }

    /**
     * Damage starts from f_22281_ plus the enchantment bonus against the target, and knockback
     * from f_22282_ plus m_44894_. Level i from m_44914_ passes i*4 to m_20254_, so level 2 gives
     * 8.
     */
    public boolean m_7327_(Entity p_21372_) {
        float f = (float) this.m_21133_(Attributes.f_22281_);
        float f1 = (float) this.m_21133_(Attributes.f_22282_);
        if (p_21372_ instanceof LivingEntity) {
            f += EnchantmentHelper.m_44833_(this.m_21205_(), ((LivingEntity) p_21372_).m_6336_());
            f1 += (float) EnchantmentHelper.m_44894_(this);
        }
        int i = EnchantmentHelper.m_44914_(this);
        if (i > 0) {
            p_21372_.m_20254_(i * 4);
        }
        // The target takes a fixed 1 from the mob source, then the main amount from f_19319_. With
        // base 2 and no enchantments that is 1, then 2. Only the second hit decides the knockback,
        // the follow-up calls and the return value.
        p_21372_.m_6469_(DamageSource.m_19370_(this), 1f);
        boolean flag = p_21372_.m_6469_(DamageSource.f_19319_, f);
        if (flag) {
            if (p_21372_ instanceof LivingEntity) {
                ((LivingEntity) p_21372_).m_147240_((double) (f1 * 0.5F), (double) Mth.m_14031_(this.m_146908_() * ((float) Math.PI / 180F)), (double) (-Mth.m_14089_(this.m_146908_() * ((float) Math.PI / 180F))));
                this.m_20256_(this.m_20184_().m_82542_(0.6D, 1.0D, 0.6D));
            }
            this.m_19970_(this, p_21372_);
            this.m_21335_(p_21372_);
        }
        return flag;
    }


    /**
     * Damage from f_19325_ is ignored with no effect. After that, the path depends on whether the
     * mob can spray and on its collar.
     */
    public boolean m_6469_(DamageSource p_21016_, float p_21017_) {
        if (p_21016_.equals(DamageSource.f_19325_)) {
            return false;
        }
        // While spraying is on and the collar is not 4, 10 or 11, any living attacker arms a
        // spray. Collar 7 then has its own handling and every other collar takes normal damage.
        if (canSpray() && getCollarColor() != 4 && getCollarColor() != 10 && getCollarColor() != 11) {
            if (p_21016_.m_7639_() instanceof LivingEntity attacker && (getCollarColor() != 4 && getCollarColor() != 5 && canSpray())) {
                doSpray = true;
                tickUntilSpray = 30;
                sprayTarget = attacker;
            }
            if (getCollarColor() == 7) {
                // For indirect hits on collar 7, only a thrown potion counts through
                // hurtWithCleanWater. If m_21824_ is false, up to 32 teleports are tried and the
                // first success returns true.
                if (p_21016_ instanceof IndirectEntityDamageSource) {
                    Entity entity = p_21016_.m_7640_();

                    boolean flag = false;

                    if (entity instanceof ThrownPotion) {
                        flag = hurtWithCleanWater(p_21016_, (ThrownPotion) entity, p_21017_);
                    }
                    double radius = 32D;
                    if (m_21824_()) {
                        radius = 4D;
                        flag = super.m_6469_(p_21016_, p_21017_);
                    }
                    if (!m_21824_()) {
                        for (int i = 0; i < radius; ++i) {
                            if (teleport()) {
                                return true;
                            }
                        }
                    }
                    return flag;
                } else {
                    // Direct hits on collar 7 apply normally. Then, on the server when m_21824_ is
                    // false, a source without a living attacker teleports the mob 9 times in 10.
                    boolean flag = super.m_6469_(p_21016_, p_21017_);
                    if (!m_21824_() && !m_9236_().m_5776_()) {
                        boolean flag1 = !(p_21016_.m_7639_() instanceof LivingEntity);
                        if (flag1 && f_19796_.m_188503_(10) != 0) {
                            teleport();
                        }
                    }
                    return flag;
                }
            }
            return super.m_6469_(p_21016_, p_21017_);
        }

        // With spraying off or collar 4, 10 or 11, a living attacker becomes the target unless it
        // is the m_21826_ entity.
        if (p_21016_.m_7639_() instanceof LivingEntity && m_21826_() != null) {
            if (!m_21826_().equals(p_21016_.m_7639_())) {
                m_6710_((LivingEntity) p_21016_.m_7639_());
            }
        } else if (p_21016_.m_7639_() instanceof LivingEntity && m_21826_() == null) {
            m_6710_((LivingEntity) p_21016_.m_7639_());
        }
        if (p_21016_.m_7639_() instanceof LivingEntity entity) {
            // Collar 10 arms a spray on a 1 in 10 roll. Every other collar arms one on each hit,
            // although m_8119_ fires nothing for collars 4 and 5.
            if (getCollarColor() == 10) {
                if (m_217043_().m_188503_(10) == 0) {
                    doSpray = true;
                    tickUntilSpray = 30;
                    sprayTarget = entity;
                }
            } else if (getCollarColor() == 10) {
                if (attacked > 3) {
                    doSpray = true;
                    tickUntilSpray = 30;
                    sprayTarget = entity;
                    attacked = 0;
                } else {
                    attacked++;
                }
            } else {
                doSpray = true;
                tickUntilSpray = 30;
                sprayTarget = entity;
            }
        }
        return super.m_6469_(p_21016_, p_21017_);
    }

    /**
     * Collar 7 with no m_21826_ entity returns true; everything else defers to super.
     */
    @Override
    public boolean m_6126_() {
        if (getCollarColor() == 7 && m_21826_() == null) {
            return true;
        }
        return super.m_6126_();
    }

    /**
     * True for collars 4 and 5; other collars defer to super.
     */
    @Override
    public boolean m_6040_() {
        if (getCollarColor() == 4 || getCollarColor() == 5) {
            return true;
        }
        return super.m_6040_();
    }

    /**
     * Counts the hit only when the potion resolves to Potions.f_43599_ and has no effect
     * instances. Any other potion deals nothing and returns false.
     */
    private boolean hurtWithCleanWater(DamageSource p_32291_, ThrownPotion p_32292_, float p_32293_) {
        ItemStack itemstack = p_32292_.m_7846_();
        Potion potion = PotionUtils.m_43579_(itemstack);
        List<MobEffectInstance> list = PotionUtils.m_43547_(itemstack);
        boolean plainWater = potion == Potions.f_43599_ && list.isEmpty();
        return plainWater ? super.m_6469_(p_32291_, p_32293_) : false;
    }



    /**
     * Casts the level to ServerLevel, so it must only run on the server, as m_8119_ ensures.
     * Particles start 1.6 above the mob and step one unit toward the target's m_146892_ point.
     */
    public void shootSonicBoom(LivingEntity target) {
        Vec3 vec34 = this.m_20182_().m_82520_(0.0D, 1.600000023841858D, 0.0D);
        Vec3 vec3 = target.m_146892_().m_82546_(vec34);
        Vec3 vec32 = vec3.m_82541_();

        // Steps run from 1 to floor(distance) + 6, so at distance 10.4 there are 16 particles,
        // reaching about 6 past the target.
        for(int i = 1; i < Mth.m_14107_(vec3.m_82553_()) + 7; ++i) {
            Vec3 vec33 = vec34.m_82549_(vec32.m_82490_((double)i));
            ((ServerLevel)this.m_9236_()).m_8767_(ParticleTypes.f_235902_, vec33.f_82479_, vec33.f_82480_, vec33.f_82481_, 1, 0.0D, 0.0D, 0.0D, 0.0D);
        }

        this.m_5496_(SoundEvents.f_215771_, 2.0F, 1.0F);
        target.m_6469_(DamageSource.m_216876_(this), 3.0F);
        // Both pushes scale by 1 minus the target's f_22278_. At 0.5 that gives 0.75 horizontal
        // and 0.25 vertical times the direction, and at 1 there is no push.
        double verticalPush = 0.5D * (1.0D - target.m_21133_(Attributes.f_22278_));
        double horizontalPush = 1.5D * (1.0D - target.m_21133_(Attributes.f_22278_));
        target.m_5997_(vec32.m_7096_() * horizontalPush, vec32.m_7098_() * verticalPush, vec32.m_7094_() * horizontalPush);
    }
    /**
     * Each call, in order: forces collar 7's spray flag off, does the server-only boom timer,
     * removal check and armor bonus, then advances any armed spray and adds the collar 11
     * particle.
     */
    public void m_8119_() {
        super.m_8119_();
        // Because this runs every call, collar 7 normally takes the second path in m_6469_, and
        // its countdown below ends in targeting instead of spraying.
        if (getCollarColor() == 7) {
            if (canSpray()) {
                setCanSpray(false);
            }
        }
        if (!m_9236_().m_5776_()) {
            if (this.m_5448_() != null && getCollarColor() == 11) {
                if (chargeLaserTick > 0) {
                    chargeLaserTick -= 1;
                } else {
                    shootSonicBoom(this.m_5448_());
                    chargeLaserTick = 200;
                }
            }
            int time = 6000;
            if (getCollarColor() != 10) {
                // Every collar except 10 is removed with m_146870_ once f_19797_ passes 6000,
                // provided there is no owner UUID from m_21805_ and no player within 60.
                if (this.f_19797_ > time && this.m_21805_() == null && this.m_9236_().m_45930_(this, 60D) == null) {
                    this.m_146870_();
                }
            }
            this.m_21051_(Attributes.f_22284_).m_22120_(ARMOR_MODIFIER_UUID);
            if (getArmorData() != 0) {
                if (getArmorData() == 1) {
                    m_146917_(0);
                }
                // The bonus is the level times 2.5: leather adds 2.5 and diamond adds 10.
                double armorBonus = (double) getArmorData() * 2.5D;
                this.m_21051_(Attributes.f_22284_).m_22118_(new AttributeModifier(ARMOR_MODIFIER_UUID, "Skunk armor bonus", armorBonus, AttributeModifier.Operation.ADDITION));
            }
        }
        if (doSpray) {
            if (tickUntilSpray > 0) {
                tickUntilSpray -= 1;
                // While collar 10 counts down, it clears its target and walks to the point
                // mirrored away from the last entity that hurt it. For example, standing at x=10
                // with the attacker at x=7 gives dx=3, so it heads for x=13.
                if (getCollarColor() == 10 && m_21188_() != null) {
                    double dx = m_20185_() - this.m_21188_().m_20185_();
                    double dz = m_20189_() - this.m_21188_().m_20189_();
                    Vec3 fleePos = new Vec3(m_20185_() + dx, m_20186_(), m_20189_() + dz);
                    if (fleePos != null) {
                        m_6710_(null);
                        this.m_21573_().m_26519_(fleePos.f_82479_, fleePos.f_82480_, fleePos.f_82481_, 1.2F);
                    }
                }
            } else {
                // Collar 7 only targets sprayTarget. Other collars fire 3 sprays, collar 10 fires
                // 15 and collar 11 fires 6, and each shot rechecks the target, the collar and the
                // spray flag.
                doSpray = false;
                if (getCollarColor() == 7) {
                    if (sprayTarget != null) {
                        this.m_6710_(sprayTarget);
                    }
                } else {
                    int spray = 3;
                    if (getCollarColor() == 10) {
                        spray = 15;
                    } else if (getCollarColor() == 11) {
                        spray = 6;
                    }
                    for (int i = 0; i < spray; i++) {
                        if (sprayTarget != null && (getCollarColor() != 4 && getCollarColor() != 5) && canSpray()) {
                            spray(sprayTarget);
                        }
                    }
                }
            }
        }

        // This sits outside the side check, so it runs on both sides, once every 5 of f_19797_.
        if (getCollarColor() == 11 && this.f_19797_ % 5 == 0) {
            this.m_9236_().m_7106_(ParticleTypes.f_235898_, this.m_20208_(0.5D), this.m_20187_() + 0.5D, this.m_20262_(0.5D), 0.0D, 0.0D, 0.0D);
        }

    }

    /**
     * Aims at the target's m_20188_ height, with lift equal to 0.2 times the horizontal distance,
     * plus 1 for collar 10. A target 10 away on level ground gets 2 extra, and the shot uses speed
     * 1.0 and spread 10.
     */
    private void spray(LivingEntity p_32296_) {
        SkunkSpray sprayEntity = new SkunkSpray(m_9236_(), this);
        double dx = p_32296_.m_20185_() - this.m_20185_();
        double dy = p_32296_.m_20188_() - sprayEntity.m_20186_();
        double dz = p_32296_.m_20189_() - this.m_20189_();
        double arc = Math.sqrt(dx * dx + dz * dz) * (double) 0.2F;
        sprayEntity.m_6686_(dx, dy + arc + (getCollarColor() == 10 ? 1 : 0), dz, 1.0F, 10.0F);
        if (!this.m_20067_()) {
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12098_, this.m_5720_(), 1.0F, 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F);
        }

        this.m_9236_().m_7967_(sprayEntity);
    }

    @Nullable
    public ModMob getBreedOffspring(ServerLevel p_148890_, AgeableMob p_148891_) {
        ModMob modMob = ModSetup.MOB.get().m_20615_(p_148890_);
        if (modMob != null) {
            UUID uuid = this.m_21805_();
            if (uuid != null) {
                modMob.m_21816_(uuid);
                modMob.m_7105_(true);
                if (p_148891_ instanceof ModMob otherMobParent) {
                    if (getCollarColor() >= 2 || otherMobParent.getCollarColor() >= 2) {
                        modMob.setCollarColor(getCollarColor());
                    } else {
                        if (getCollarColor() != otherMobParent.getCollarColor()) {
                            if (this.f_19796_.m_188503_(10) == 0) {
                                modMob.setCollarColor(2);
                            } else {
                                modMob.setCollarColor(getCollarColor());
                            }
                        }
                    }
                }

            }
        }
        return modMob;
    }

    /**
     * Collars 4 and 5 never breed, and collar 9 breeds only with collar 9. Beyond that, both mobs
     * need m_21824_ and m_27593_, and the partner must not be this mob or have m_21825_ set.
     */
    public boolean m_7848_(Animal p_21444_) {
        if (p_21444_ instanceof ModMob parent) {
            if (getCollarColor() == 5 || parent.getCollarColor() == 5) {
                return false;
            }
            if (getCollarColor() == 4 || parent.getCollarColor() == 4) {
                return false;
            }
        }
        if (p_21444_ instanceof ModMob parent) {
            if (getCollarColor() == 9 || parent.getCollarColor() == 9) {
                if (getCollarColor() != parent.getCollarColor()) {
                    return false;
                }
            }
        }
        if (p_21444_ == this) {
            return false;
        } else if (!this.m_21824_()) {
            return false;
        } else if (!(p_21444_ instanceof ModMob)) {
            return false;
        } else {
            ModMob modMob = (ModMob) p_21444_;
            if (!modMob.m_21824_()) {
                return false;
            } else if (modMob.m_21825_()) {
                return false;
            } else {
                return this.m_27593_() && modMob.m_27593_();
            }
        }
    }

    /**
     * All three sound hooks return the same ModSetup.IDLE sound, whatever the damage source.
     */
    protected SoundEvent m_7515_() {
        return ModSetup.IDLE.get();
    }

    protected SoundEvent m_7975_(DamageSource p_33034_) {
        return ModSetup.IDLE.get();
    }

    protected SoundEvent m_5592_() {
        return ModSetup.IDLE.get();
    }



    /**
     * Collar 10 returns 1 and every other collar 0.25.
     */
    protected float m_6121_() {
        if (getCollarColor() == 10) {
            return 1F;
        }
        return 0.25F;
    }

    /**
     * Collar 10 skips all custom handling. On the client, the result is only CONSUME or PASS.
     */
    public InteractionResult m_6071_(Player p_27584_, InteractionHand p_27585_) {
        ItemStack itemstack = p_27584_.m_21120_(p_27585_);
        if (getCollarColor() != 10) {
            if (this.m_9236_().f_46443_) {
                boolean flag = this.m_21830_(p_27584_) || this.m_21824_() || itemstack.m_150930_(Items.f_42780_) && !this.m_21824_();
                return flag ? InteractionResult.CONSUME : InteractionResult.PASS;
            } else {
                if (!this.m_21824_()) {
                    // Without m_21824_, f_42780_ is used up unless the player's
                    // m_150110_().f_35937_ is set. A 1 in 3 roll calls m_21828_ and broadcasts
                    // event 7; otherwise event 6 is broadcast.
                    if (itemstack.m_150930_(Items.f_42780_)) {
                        if (!p_27584_.m_150110_().f_35937_) {
                            itemstack.m_41774_(1);
                        }
                        if (this.f_19796_.m_188503_(3) == 0) {
                            this.m_21828_(p_27584_);
                            this.f_21344_.m_26573_();
                            this.m_9236_().m_7605_(this, (byte) 7);
                        } else {
                            this.m_9236_().m_7605_(this, (byte) 6);
                        }
                        return InteractionResult.SUCCESS;
                    }
                } else {
                    if (m_21826_() != null) {
                        if (p_27584_.equals(m_21826_())) {
                            // For the m_21826_ player, f_42574_ turns spraying off for any collar
                            // but 11. Nothing here turns it back on.
                            if (itemstack.m_150930_(Items.f_42574_) && getCollarColor() != 11) {
                                setCanSpray(false);
                                return InteractionResult.SUCCESS;
                            } else if (itemstack.m_150930_(ModSetup.SKUNK_COMMANDING_STICK.get())) {
                                // Stop navigation and clear the target on each step; only mode 2
                                // passes true to m_21839_.
                                if (getBehaviour() == 0) {
                                    setBehaviour(1);
                                    this.m_21839_(false);
                                    f_20899_ = false;
                                    this.f_21344_.m_26573_();
                                    this.m_6710_(null);
                                } else if (getBehaviour() == 1) {
                                    setBehaviour(2);
                                    this.m_21839_(true);
                                    f_20899_ = false;
                                    this.f_21344_.m_26573_();
                                    this.m_6710_(null);
                                } else {
                                    setBehaviour(0);
                                    this.m_21839_(false);
                                    f_20899_ = false;
                                    this.f_21344_.m_26573_();
                                    this.m_6710_(null);
                                }
                                return InteractionResult.SUCCESS;
                            } else if (isArmor(itemstack)) {
                                this.m_5496_(SoundEvents.f_12019_, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
                                Item item = null;
                                // Armor of the current level does nothing here and falls through
                                // to super. Any other armor drops the old stored stack and equips
                                // this one, though armorType may give 0.
                                if (getArmorData() != this.armorType(itemstack)) {
                                    if (getArmorData() == 1) {
                                        item = ModSetup.SKUNK_LEATHER_ARMOR.get();
                                    } else if (getArmorData() == 2) {
                                        item = ModSetup.SKUNK_IRON_ARMOR.get();
                                    } else if (getArmorData() == 3) {
                                        item = ModSetup.SKUNK_GOLDEN_ARMOR.get();
                                    } else if (getArmorData() == 4) {
                                        item = ModSetup.SKUNK_DIAMOND_ARMOR.get();
                                    }
                                    if (item != null) {
                                        this.m_19983_(ItemStack.m_41712_(getArmorItem()));
                                        m_146850_(GameEvent.f_157810_);
                                    }
                                    this.setArmorData(itemstack.serializeNBT(), armorType(itemstack));
                                    if (!p_27584_.m_150110_().f_35937_) {
                                        itemstack.m_41774_(1);
                                    }
                                    return InteractionResult.SUCCESS;
                                }
                            } else if (itemstack.m_150930_(Items.f_42420_)) {
                                Item item = null;
                                boolean dropped = false;
                                if (getArmorData() > 0) {
                                    if (getArmorData() == 1) {
                                        item = ModSetup.SKUNK_LEATHER_ARMOR.get();
                                        m_146850_(GameEvent.f_157810_);
                                    } else if (getArmorData() == 2) {
                                        item = ModSetup.SKUNK_IRON_ARMOR.get();
                                        m_146850_(GameEvent.f_157810_);
                                    } else if (getArmorData() == 3) {
                                        item = ModSetup.SKUNK_GOLDEN_ARMOR.get();
                                        m_146850_(GameEvent.f_157810_);
                                    } else if (getArmorData() == 4) {
                                        item = ModSetup.SKUNK_DIAMOND_ARMOR.get();
                                        m_146850_(GameEvent.f_157810_);
                                    }
                                    if (item != null) {
                                        this.m_19983_(ItemStack.m_41712_(getArmorItem()));
                                        setArmorData(new CompoundTag(), 0);
                                    }
                                    dropped = true;
                                }
                                if (!this.m_21205_().m_41619_()) {
                                    this.m_19983_(this.m_21205_().m_41777_());
                                    m_146850_(GameEvent.f_157810_);
                                    this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
                                    dropped = true;
                                }

                                if (dropped) {
                                    return InteractionResult.SUCCESS;
                                }
                            } else if (itemstack != null && itemstack.m_41720_() instanceof TieredItem && (getCollarColor() == 4 || getCollarColor() == 7 || getCollarColor() == 11 || !canSpray()) && !this.m_6162_()) {
                                if (this.m_21205_() != null) {
                                    this.m_19983_(this.m_21205_().m_41777_());
                                    m_146850_(GameEvent.f_157810_);
                                    this.m_8061_(EquipmentSlot.MAINHAND, itemstack.m_41777_());
                                } else {
                                    m_8061_(EquipmentSlot.MAINHAND, itemstack.m_41777_());
                                }
                                if (!p_27584_.m_150110_().f_35937_) {
                                    itemstack.m_41774_(1);
                                }
                                return InteractionResult.SUCCESS;
                            }
                        }
                    }
                    if (itemstack.m_150930_(Items.f_42780_)) {
                        if (!p_27584_.m_150110_().f_35937_) {
                            itemstack.m_41774_(1);
                        }

                        // Each f_42780_ restores 10 when health is below the m_21233_ maximum.
                        if (this.m_21223_() < this.m_21233_()) {
                            this.m_5634_(10.0F);
                            this.m_146852_(GameEvent.f_157806_, this);
                            return InteractionResult.SUCCESS;
                        }
                    } else if (!itemstack.m_150930_(Items.f_42619_) && p_27584_ == this.m_21826_()) {
                        // The cast holds because this branch runs only where f_46443_ is false.
                        this.setEntityOnShoulder((ServerPlayer) p_27584_);
                        this.m_8032_();
                    }
                }
                return super.m_6071_(p_27584_, p_27585_);
            }
        }
        return super.m_6071_(p_27584_, p_27585_);
    }

    /**
     * Maps the four skunk armor items to 1 through 4 and any other item to 0, using the same order
     * that m_5907_ and m_6071_ expect.
     */
    public int armorType(ItemStack itemStack) {
        int i = 0;
        if (itemStack.m_41720_().equals(ModSetup.SKUNK_LEATHER_ARMOR.get())) {
            i = 1;
        } else if (itemStack.m_41720_().equals(ModSetup.SKUNK_IRON_ARMOR.get())) {
            i = 2;
        } else if (itemStack.m_41720_().equals(ModSetup.SKUNK_GOLDEN_ARMOR.get())) {
            i = 3;
        } else if (itemStack.m_41720_().equals(ModSetup.SKUNK_DIAMOND_ARMOR.get())) {
            i = 4;
        }
        return i;
    }

    /**
     * Player entities are ignored here; all others go to super.
     */
    protected void m_7324_(Entity p_28568_) {
        if (!(p_28568_ instanceof Player)) {
            super.m_7324_(p_28568_);
        }
    }

    /**
     * Delegates to getBreedOffspring, so breeding from either entry point gets the same collar
     * inheritance.
     */
    @Nullable
    public AgeableMob m_142606_(ServerLevel p_148890_, AgeableMob p_148891_) {
        return getBreedOffspring(p_148890_, p_148891_);
    }
}
