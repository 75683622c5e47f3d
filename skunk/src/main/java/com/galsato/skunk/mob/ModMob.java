/*
 * Defines a shoulder-riding mob whose abilities depend on an integer collar colour kept in tracked
 * data. The same tracked data also holds an armour tier, an armour item tag, a behaviour mode and
 * a canSpray flag. method_5943 picks the collar from the dimension and biome, the compound-tag
 * methods save and reload it, and many other methods branch on it for spraying, teleporting, a
 * sonic boom, breeding limits and interaction. Spraying is a small state machine shared by
 * method_6007, method_5643 and method_5773: the first two arm doSpray, tickUntilSpray and
 * sprayTarget, and method_5773 counts down and fires SkunkSpray projectiles through spray.
 */
package com.galsato.skunk.mob;

import com.google.common.collect.Maps;
import com.galsato.skunk.ModSetup;
import com.galsato.skunk.items.SkunkArmorItem;
import com.galsato.skunk.mob.goals.ModFollowOwnerGoal;
import com.galsato.skunk.mob.goals.ModFollowParentGoal;
import com.galsato.skunk.mob.goals.ModOwnerHurtByTargetGoal;
import com.galsato.skunk.mob.goals.ModOwnerHurtTargetGoal;
import com.galsato.skunk.mob.goals.ModPanicGoal;
import com.galsato.skunk.mob.goals.ModTemptGoal;
import com.galsato.skunk.mob.goals.ModWaterAvoidingRandomStrollGoal;
import com.galsato.skunk.setup.IShoulderEntity;
import com.galsato.skunk.setup.Registrations;
import com.galsato.skunk.spray.SkunkSpray;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.class_1266;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1315;
import net.minecraft.class_1321;
import net.minecraft.class_1322;
import net.minecraft.class_1341;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1386;
import net.minecraft.class_1429;
import net.minecraft.class_1496;
import net.minecraft.class_1548;
import net.minecraft.class_1571;
import net.minecraft.class_1657;
import net.minecraft.class_1686;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1831;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_1856;
import net.minecraft.class_1890;
import net.minecraft.class_1924;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3486;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_5712;
import net.minecraft.class_5819;
import net.minecraft.class_6880;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

/**
 * getModelRotationValues is the only LerpingModel member shown, and it returns the live field map
 * itself, so callers write straight into this entity's state.
 */
public class ModMob extends ShoulderRidingEntity implements LerpingModel {

    /**
     * Spray state: doSpray arms a pending spray, tickUntilSpray is set to 30 at every arming site
     * and counted down in method_5773, and sprayTarget is what gets aimed at; sprayTarget is never
     * set back to null, so it keeps the last value.
     */
    public boolean doSpray = false;
    public int tickUntilSpray;
    public class_1309 sprayTarget;

    /**
     * Ground-pound countdown, set to 100 when a pound starts and lowered by one per method_6007
     * call while the collar is not 4, 5 or 10; when it falls below 30 it is zeroed and a spray is
     * armed. Example: from 100, the 71st decrement gives 29, which snaps to 0.
     */
    public float groundPounding;
    private final Map<String, Vector3f> modelRotationValues = Maps.newHashMap();
    /**
     * Fixed UUID so method_5773 can remove the armour modifier by the same id before adding it
     * again; with a new id each call the bonuses would pile up.
     */
    private static final UUID ARMOR_MODIFIER_UUID = UUID.fromString("556E1665-8B10-40C8-8F9D-CF9B1667F284");
    /**
     * Tracked keys registered against ModMob, with defaults in method_5693. ARMOR holds the tier 0
     * to 4 that armorType and the drop code map to the four armour items.
     */
    private static final class_2940<Integer> ARMOR = class_2945.method_12791(ModMob.class, class_2943.field_13327);
    /**
     * Both ingredient sets go to ModTemptGoal in method_5959; the second is the first plus the
     * commanding stick.
     */
    private static final class_1856 FOOD_ITEMS = class_1856.method_8091(class_1802.field_16998, class_1802.field_8179);
    private static final class_1856 TAMED_FOOD_ITEMS = class_1856.method_8091(class_1802.field_16998, class_1802.field_8179, Registrations.SKUNK_COMMANDING_STICK);
    private static final class_2940<Integer> BEHAVIOUR = class_2945.method_12791(ModMob.class, class_2943.field_13327);
    private static final class_2940<Integer> DATA_COLLAR_COLOR = class_2945.method_12791(ModMob.class, class_2943.field_13327);
    private static final class_2940<Boolean> CAN_SPRAY = class_2945.method_12791(ModMob.class, class_2943.field_13323);
    private static final class_2940<class_2487> ARMOR_ITEM = class_2945.method_12791(ModMob.class, class_2943.field_13318);
    /**
     * Holds field_6012 from when a non-null value was last passed to method_5980, or 0 after
     * clearing; method_5958 waits until field_6012 is 600 past it before a collar-7 teleport.
     */
    private int targetChangeTime;
    /**
     * Stack rebuilt from the armour tag in setArmorItem and placed in slot field_6166; starts as
     * the field_8037 constant.
     */
    public class_1799 equippedArmor = class_1799.field_8037;
    /**
     * Collar-11 countdown in method_5773: while method_5968 is non-null it drops by one per call,
     * and at zero it fires shootSonicBoom and resets to 200, so a boom comes on every 201st call
     * of steady targeting.
     */
    public int chargeLaserTick = 200;
    /**
     * Hit counter used by method_5643, reset to 0 once it passes 3 and a spray is armed.
     */
    private int attacked = 0;

    /**
     * method_6173(false) runs after super, so every new instance starts with that flag cleared;
     * createChild sets it true for offspring of a parent with a non-null method_6139 UUID.
     */
    public ModMob(class_1299<? extends ShoulderRidingEntity> type, class_1937 worldIn) {
        super(type, worldIn);
        method_6173(false);
    }

    /**
     * A fresh java.util.Random, not the supplied random, gives a 1-in-10 chance. Only on that roll
     * does reason field_16469 pass outright, or does the block below pos get asked through
     * method_26170 whether modMobType may spawn. The other nine rolls in ten return false,
     * whatever the reason.
     */
    public static boolean checkModMobSpawnRules(class_1299<? extends ModMob> modMobType, class_1936 world, class_3730 reason, class_2338 pos, class_5819 random) {
        class_2338 belowPos = pos.method_10074();
        if (new Random().nextInt(10) == 0) {
            return reason == class_3730.field_16469 || world.method_8320(belowPos).method_26170(world, belowPos, modMobType);
        }
        return false;
    }

    @Override
    protected void method_6099(class_1282 source, int looting, boolean allowDrops) {
        super.method_6099(source, looting, allowDrops);
        class_1799 handItem = method_6118(class_1304.field_6173);
        if (!handItem.method_7960()) {
            method_5775(handItem);
            method_5673(class_1304.field_6173, class_1799.field_8037);
        }
        class_1792 armorItem;
        // Tier numbers map 1 leather, 2 iron, 3 golden, 4 diamond, matching armorType; method_5992
        // repeats the same chain twice.
        if (getArmorData() == 1) {
            armorItem = Registrations.SKUNK_LEATHER_ARMOR;
        } else if (getArmorData() == 2) {
            armorItem = Registrations.SKUNK_IRON_ARMOR;
        } else if (getArmorData() == 3) {
            armorItem = Registrations.SKUNK_GOLDEN_ARMOR;
        } else if (getArmorData() == 4) {
            armorItem = Registrations.SKUNK_DIAMOND_ARMOR;
        } else {
            armorItem = null;
        }
        // Tier 0 means no armour, so nothing is dropped and the stored tag is left untouched.
        if (getArmorData() != 0) {
            class_1799 armorStack = new class_1799(armorItem);
            armorStack.method_7980(getArmorItem());
            method_5775(armorStack);
            setArmorData(new class_2487(), 0);
        }
    }

    @Override
    public void method_5980(@Nullable class_1309 livingEntity) {
        if (livingEntity == null) {
            this.targetChangeTime = 0;
        } else {
            this.targetChangeTime = this.field_6012;
        }

        super.method_5980(livingEntity);
    }

    public boolean isArmor(class_1799 stack) {
        return stack.method_7909() instanceof SkunkArmorItem;
    }

    public float getGroundPounding() {
        return this.groundPounding;
    }

    @Override
    public Map<String, Vector3f> getModelRotationValues() {
        return this.modelRotationValues;
    }

    @Override
    public void method_6007() {
        super.method_6007();
        // Start check, only while field_9236 is false: method_6150 must be false, method_24828
        // true and canSpray true. Then each class_1657 within 3 blocks of the expanded bounding
        // box is tested in turn.
        if (!method_37908().field_9236 && !method_6150() && method_24828() && canSpray()) {
            for (class_1297 entityIn : method_37908().method_8335(this, method_5829().method_1014(3.0D))) {
                if (entityIn instanceof class_1657 && method_35057() == null) {
                    // Collars 4, 5 and 10 never start a pound. The groundPounding check of 0 also
                    // means that once one player starts a pound, later players in the same loop
                    // cannot restart it. A player holding field_16998 in method_6047 never
                    // triggers it.
                    if (((class_1657) entityIn).method_6047() != null && getGroundPounding() == 0.0F && getCollarColor() != 4 && getCollarColor() != 5 && getCollarColor() != 10) {
                        if (!(((class_1657) entityIn).method_6047().method_7909().equals(class_1802.field_16998))) {
                            if (field_5974.method_43048(10) == 0) {
                                groundPounding = 100.0F;
                                sprayTarget = (class_1309) entityIn;
                                method_5988().method_35111(sprayTarget);
                                // Entity event 8 lets method_5711 set the same 100 countdown on
                                // the receiving side.
                                method_37908().method_8421(this, (byte) 8);
                            }
                        }
                    }
                }
            }
        }
        // While a pound runs, navigation is stopped every call and the look control keeps facing
        // sprayTarget when it is set.
        if (getGroundPounding() > 0.0F && getCollarColor() != 4 && getCollarColor() != 5 && getCollarColor() != 10) {
            method_5942().method_6340();
            if (sprayTarget != null)
                method_5988().method_35111(sprayTarget);
            groundPounding--;
            // Below 30 the pound ends. The method_18460 player within 30 sets a navigation goal
            // mirrored through the mob, and a spray is armed with 30 to count down. Example: mob
            // at x=10 and player at x=4 give dx=6 and a goal x of 16, directly away from the
            // player; z works the same way.
            if (getGroundPounding() < 30) {
                groundPounding = 0;
                class_1657 entityPlayer = method_37908().method_18460(this, 30);
                if (entityPlayer != null) {
                    double dx = this.method_23317() - entityPlayer.method_23317();
                    double dz = this.method_23321() - entityPlayer.method_23321();
                    class_243 vec3 = new class_243(this.method_23317() + dx, this.method_23318(), this.method_23321() + dz);
                    this.method_5942().method_6337(vec3.field_1352, vec3.field_1351, vec3.field_1350, 1.0D);
                    doSpray = true;
                    tickUntilSpray = 30;
                }
            }
        }
    }

    @Override
    public void method_5711(byte id) {
        // Event 8 starts the ground pound on the client as well
        if (id == 8) {
            groundPounding = 100.0F;
        } else {
            super.method_5711(id);
        }
    }

    /**
     * Maps the collar to the type given to each SkunkSpray: 8 gives 1, 9 gives 2, 10 and 11 give
     * 3, and every other collar gives 0.
     */
    public int getSprayType() {
        if (getCollarColor() == 8) {
            return 1;
        } else if (getCollarColor() == 9) {
            return 2;
        } else if (getCollarColor() == 10 || getCollarColor() == 11) {
            return 3;
        } else return 0;
    }

    @Nullable
    @Override
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 reason, @Nullable class_1315 spawnDataIn, @Nullable class_2487 dataTag) {
        if (getCollarColor() == 0) {
            setCollarColor(0);
            class_6880<class_1959> biome = world.method_23753(this.method_24515());
            if (world.method_8410().method_27983().equals(class_1937.field_25180)) {
                if (biome.method_40225(class_1972.field_22075) || biome.method_40225(class_1972.field_22077)) {
                    setCollarColor(9);
                } else if (biome.method_40225(class_1972.field_22076)) {
                    setCollarColor(5);
                } else {
                    setCollarColor(8);
                }
            } else if (world.method_8410().method_27983().equals(class_1937.field_25181)) {
                if (biome.method_40226(new class_2960("betterend:chorus_forest"))) {
                    setCollarColor(6); //END_GREEN
                } else setCollarColor(7); //END
            } else if (biome.comp_349().method_48162(this.method_24515()).equals(class_1959.class_1963.field_9383)) {
                setCollarColor(3);
            } else {
                int rand = field_5974.method_43048(3);

                if (rand == 0) {
                    setCollarColor(0);
                } else if (rand == 1) {
                    setCollarColor(1);
                } else {
                    setCollarColor(2);
                }
            }
        }

        // The rules above only assign 0 to 9, so collar 11 applies only when it was set before
        // this call. It rewrites six attribute bases, and method_6033(20) matches the new
        // field_23716 base of 20.
        if (getCollarColor() == 11) {
            this.method_5996(class_5134.field_23716).method_6192(20);
            this.method_6033(20);
            this.method_5996(class_5134.field_23721).method_6192(2);
            this.method_5996(class_5134.field_23722).method_6192(2);
            this.method_5996(class_5134.field_23718).method_6192(0.5);
            this.method_5996(class_5134.field_23724).method_6192(2);
            this.method_5996(class_5134.field_23725).method_6192(2);
        }

        return super.method_5943(world, difficulty, reason, spawnDataIn, dataTag);
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(ARMOR, 0);
        this.field_6011.method_12784(DATA_COLLAR_COLOR, 0);
        this.field_6011.method_12784(BEHAVIOUR, 0);
        this.field_6011.method_12784(CAN_SPRAY, true);
        this.field_6011.method_12784(ARMOR_ITEM, new class_2487());
    }

    @Override
    public void method_5652(class_2487 compound) {
        super.method_5652(compound);
        compound.method_10569("ArmorData", this.getArmorData());
        compound.method_10569("CollarColor", this.getCollarColor());
        compound.method_10582("MobType", "skunk");
        compound.method_10556("canSpray", this.canSpray());
        compound.method_10569("Behaviour", this.getBehaviour());
        compound.method_10566("ArmorItem", this.getArmorItem());
    }

    @Override
    public void method_5749(class_2487 compound) {
        super.method_5749(compound);
        if (compound.method_10573("CollarColor", 99)) {
            // CollarColor is read before canSpray, so a saved canSpray value overrides what
            // setCollarColor forced. The health already read is kept, since collar 4 heals.
            float health = this.method_6032();
            this.setCollarColor(compound.method_10550("CollarColor"));
            this.method_6033(health);
        }
        if (compound.method_10573("canSpray", 99)) {
            this.setCanSpray(compound.method_10577("canSpray"));
        }
        if (compound.method_10573("Behaviour", 99)) {
            this.setBehaviour(compound.method_10550("Behaviour"));
        }
        compound.method_10558("MobType");
        if (compound.method_10545("ArmorItem")) {
            this.setArmorItem(compound.method_10562("ArmorItem"));
        }

        // setArmorData calls setArmorItem again, so slot field_6166 ends up built from the saved
        // ArmorItem tag, or from a fresh compound when method_33133 reports the saved one; the
        // tier is stored last.
        if (compound.method_10573("ArmorData", 99)) {
            if (compound.method_10562("ArmorItem").method_33133()) {
                this.setArmorData(new class_2487(), compound.method_10550("ArmorData"));
            } else {
                this.setArmorData(compound.method_10562("ArmorItem"), compound.method_10550("ArmorData"));
            }
        }
    }

    /**
     * Tag of the equipped armour; the drop and strip code copies it onto the returned stack with
     * method_7980.
     */
    public class_2487 getArmorItem() {
        return this.field_6011.method_12789(ARMOR_ITEM);
    }

    /**
     * A null tag is ignored. Otherwise the tag becomes a stack via method_7915, goes into slot
     * field_6166 and is stored in ARMOR_ITEM for saving; the ARMOR tier is not changed here, which
     * is why armour changes go through setArmorData.
     */
    public void setArmorItem(class_2487 compoundTag) {
        if (compoundTag != null) {
            this.equippedArmor = class_1799.method_7915(compoundTag);
            this.method_5673(class_1304.field_6166, this.equippedArmor);
            this.field_6011.method_12778(ARMOR_ITEM, compoundTag);
        }
    }

    public int getArmorData() {
        return this.field_6011.method_12789(ARMOR);
    }

    /**
     * Sets the tag before the tier; callers clear armour by passing an empty compound and 0.
     */
    public void setArmorData(class_2487 compoundTag, int input) {
        this.setArmorItem(compoundTag);
        this.field_6011.method_12778(ARMOR, input);
    }

    public boolean canSpray() {
        return this.field_6011.method_12789(CAN_SPRAY);
    }

    public void setCanSpray(boolean input) {
        this.field_6011.method_12778(CAN_SPRAY, input);
    }

    public int getCollarColor() {
        return this.field_6011.method_12789(DATA_COLLAR_COLOR);
    }

    public int getBehaviour() {
        return this.field_6011.method_12789(BEHAVIOUR);
    }

    public void setBehaviour(int input) {
        this.field_6011.method_12778(BEHAVIOUR, input);
    }

    /**
     * Side effects run on every set, including during method_5749. Collar 4 sets the field_23716
     * base and method_6033 to 18 and forces canSpray false; collar 5 only forces canSpray false.
     * Moving to another collar restores neither, so canSpray stays false until something sets it
     * again.
     */
    public void setCollarColor(int input) {
        if (input == 4) {
            this.method_5996(class_5134.field_23716).method_6192(18);
            setCanSpray(false);
            method_6033(18);
        } else if (input == 5) {
            setCanSpray(false);
        }
        this.field_6011.method_12778(DATA_COLLAR_COLOR, input);
    }

    @Override
    protected void method_5958() {
        if (!method_37908().field_9236) {
            if (this.method_6139() != null) {
                // Discard this copy while the same skunk is riding a player's shoulder
                for (class_1657 player : method_37908().method_18456()) {
                    if (((IShoulderEntity) player).getSkunkShoulderEntityLeft() != null && ((IShoulderEntity) player).getSkunkShoulderEntityLeft().method_10545("UUID")) {
                        if (((IShoulderEntity) player).getSkunkShoulderEntityLeft().method_25926("UUID").equals(this.method_5667())) {
                            method_31472();
                        }
                    }

                    if (((IShoulderEntity) player).getSkunkShoulderEntityRight() != null && ((IShoulderEntity) player).getSkunkShoulderEntityRight().method_10545("UUID")) {
                        if (((IShoulderEntity) player).getSkunkShoulderEntityRight().method_25926("UUID").equals(this.method_5667())) {
                            method_31472();
                        }
                    }
                }
            }
            // Collar 7 only. method_8530 must hold, and field_6012 must be at least
            // targetChangeTime + 600. method_5718 must exceed 0.5 where method_8311 is true, and
            // method_43057()*30 must fall under (f - 0.4)*2. Example: f=1.0 gives a bound of 1.2.
            // On success the value is cleared through method_5980 and teleport runs.
            if (method_37908().method_8530() && this.field_6012 >= this.targetChangeTime + 600 && getCollarColor() == 7) {
                float f = this.method_5718();
                if (f > 0.5F && method_37908().method_8311(method_24515()) && this.field_5974.method_43057() * 30.0F < (f - 0.4F) * 2.0F) {
                    this.method_5980((class_1309) null);
                    this.teleport();
                }
            }
        }
        super.method_5958();
    }

    /**
     * Acts only when method_8608 is false, method_5805 holds and method_6181 is false; a mob with
     * method_6181 true always gets false. Offsets are (method_43058()-0.5)*32 on x and z, so 0.75
     * gives +8, and method_43048(32)-16 on y. With a method_35057 entity, the move is refused when
     * its method_5649 to the point exceeds 3000 or method_6172 holds.
     */
    protected boolean teleport() {
        if (!method_37908().method_8608() && this.method_5805()) {
            double range = 4;
            if (!this.method_6181()) {
                range = 32;
                double x = this.method_23317() + (this.field_5974.method_43058() - 0.5D) * range;
                double y = this.method_23318() + (this.field_5974.method_43048((int) range) - range / 2);
                double z = this.method_23321() + (this.field_5974.method_43058() - 0.5D) * range;
                if (this.method_35057() != null) {
                    if (!(this.method_35057().method_5649(x, y, z) > 3000 || this.method_6172())) {
                        return this.teleportTo(x, y, z);
                    } else return false;
                } else return this.teleportTo(x, y, z);
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Walks down from the requested block until method_15801 passes or method_31607 is reached. It
     * fails when no such block was found, or when that block's fluid is in tag field_15517. The
     * scan only vets the column: method_6082 still receives the original x, y and z.
     */
    public boolean teleportTo(double x, double y, double z) {
        class_2338.class_2339 mutableBlockPos = new class_2338.class_2339(x, y, z);
        while (mutableBlockPos.method_10264() > method_37908().method_31607() && !method_37908().method_8320(mutableBlockPos).method_26207().method_15801()) {
            mutableBlockPos.method_10098(class_2350.field_11033);
        }
        class_2680 blockstate = method_37908().method_8320(mutableBlockPos);
        boolean solidFound = blockstate.method_26207().method_15801();
        boolean inWater = blockstate.method_26227().method_15767(class_3486.field_15517);
        if (!solidFound || inWater) {
            return false;
        }
        class_243 oldPos = this.method_19538();
        boolean teleported = this.method_6082(x, y, z, true);
        // On success, game event field_39446 is emitted from the old position. Unless method_5701
        // holds, field_14879 plays at field_6014, field_6036, field_5969 and again through
        // method_5783.
        if (teleported) {
            this.method_37908().method_32888(class_5712.field_39446, oldPos, class_5712.class_7397.method_43285(this));
            if (!this.method_5701()) {
                this.method_37908().method_43128((class_1657) null, this.field_6014, this.field_6036, this.field_5969, class_3417.field_14879, this.method_5634(), 1.0F, 1.0F);
                this.method_5783(class_3417.field_14879, 1.0F, 1.0F);
            }
        }
        return teleported;
    }

    @Override
    protected void method_5712(class_2338 pos, class_2680 state) {
        if (getCollarColor() != 5) {
            super.method_5712(pos, state);
        }
    }

    /**
     * Returns true unconditionally, regardless of collar or state.
     */
    public boolean method_5947() {
        return true;
    }

    @Override
    public boolean method_5753() {
        if (getCollarColor() == 8 || getCollarColor() == 9 || getCollarColor() == 5) {
            return true;
        } else {
            return super.method_5753();
        }
    }

    /**
     * field_6201 gets eleven goals, and ModPanicGoal shares priority 1 with class_1347. The two
     * ModOwner goals go into field_6185.
     */
    protected void method_5959() {
        this.field_6201.method_6277(1, new class_1347(this));
        this.field_6201.method_6277(1, new ModPanicGoal(this, 1.25D));
        this.field_6201.method_6277(2, new class_1386(this));
        this.field_6201.method_6277(4, new ModTemptGoal(this, 1.2D, FOOD_ITEMS, TAMED_FOOD_ITEMS, false));
        this.field_6201.method_6277(5, new class_1366(this, 1.0D, true));
        this.field_6201.method_6277(5, new ModFollowParentGoal(this, 1.1D));
        this.field_6201.method_6277(6, new ModFollowOwnerGoal(this, 1.0D, 3.0F, 2.0F, false));
        this.field_6201.method_6277(7, new class_1341(this, 1.0D));
        this.field_6201.method_6277(8, new ModWaterAvoidingRandomStrollGoal(this, 1.0D));
        this.field_6201.method_6277(10, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(10, new class_1376(this));
        this.field_6185.method_6277(1, new ModOwnerHurtByTargetGoal(this));
        this.field_6185.method_6277(2, new ModOwnerHurtTargetGoal(this));
    }

    /**
     * Only field_8179 passes. Both temptation sets contain it, and method_5992 keeps it out of the
     * shoulder branch.
     */
    public boolean method_6481(class_1799 stack) {
        return stack.method_31574(class_1802.field_8179);
    }

    /**
     * class_1548 and class_1571 targets are always refused. Another ModMob is allowed unless its
     * method_6181 is true and its method_35057 is the attacker. Two players are refused when
     * method_7256 is false, and a class_1496 with method_6727 true is refused. Any other
     * class_1321 passes only while its method_6181 is false, and everything else passes.
     */
    public boolean method_6178(class_1309 target, class_1309 attacker) {
        if (!(target instanceof class_1548) && !(target instanceof class_1571)) {
            if (target instanceof ModMob) {
                return !((ModMob) target).method_6181() || ((ModMob) target).method_35057() != attacker;

            } else if (target instanceof class_1657 && attacker instanceof class_1657 && !((class_1657) attacker).method_7256((class_1657) target)) {
                return false;
            } else if (target instanceof class_1496 && ((class_1496) target).method_6727()) {
                return false;
            } else {
                return !(target instanceof class_1321) || !((class_1321) target).method_6181();
            }
        } else {
            return false;
        }
    }

    /**
     * Damage and knockback start from the field_23721 and field_23722 values, and class_1890
     * bonuses are added when entityIn is a class_1309. A positive method_8199 level calls
     * method_5639 with level times 4. The target first takes a fixed 1 from method_48812, then the
     * computed damage from method_48831, and only that second result decides whether knockback and
     * the two post-hit hooks run and what is returned.
     */
    public boolean method_6121(class_1297 entityIn) {
        float damage = (float) this.method_26825(class_5134.field_23721);
        float knockback = (float) this.method_26825(class_5134.field_23722);
        if (entityIn instanceof class_1309) {
            damage += class_1890.method_8218(this.method_6047(), ((class_1309) entityIn).method_6046());
            knockback += (float) class_1890.method_8205(this);
        }
        int i = class_1890.method_8199(this);
        if (i > 0) {
            entityIn.method_5639(i * 4);
        }
        entityIn.method_5643(this.method_48923().method_48812(this), 1);
        boolean hurt = entityIn.method_5643(this.method_48923().method_48831(), damage);
        if (hurt) {
            if (entityIn instanceof class_1309) {
                ((class_1309) entityIn).method_6005((double) (knockback * 0.5F), (double) class_3532.method_15374(this.method_36454() * ((float) Math.PI / 180F)), (double) (-class_3532.method_15362(this.method_36454() * ((float) Math.PI / 180F))));
                this.method_18799(this.method_18798().method_18805(0.6D, 1.0D, 0.6D));
            }

            this.method_5723(this, entityIn);
            this.method_6114(entityIn);
        }

        return hurt;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (source.equals(this.method_37908().method_48963().method_48835())) {
            return false;
        }
        if (!canSpray() || getCollarColor() == 4 || getCollarColor() == 10 || getCollarColor() == 11) {
            if (source.method_5529() instanceof class_1309 && method_35057() != null) {
                if (!method_35057().equals(source.method_5529())) {
                    this.method_5980((class_1309) source.method_5529());
                }
            } else if (source.method_5529() instanceof class_1309 && method_35057() == null) {
                this.method_5980((class_1309) source.method_5529());
            }

            if (source.method_5529() instanceof class_1309) {
                if (getCollarColor() == 10) {
                    // Collar 10 arms a spray only when method_43048(10) returns 0; the other
                    // collars in this branch arm one on every hit from a class_1309.
                    if (method_6051().method_43048(10) == 0) {
                        doSpray = true;
                        tickUntilSpray = 30;
                        sprayTarget = (class_1309) source.method_5529();
                    }
                } else if (getCollarColor() == 10) {
                    if (attacked > 3) {
                        doSpray = true;
                        tickUntilSpray = 30;
                        sprayTarget = (class_1309) source.method_5529();
                        attacked = 0;
                    } else {
                        ++attacked;
                    }
                } else {
                    doSpray = true;
                    tickUntilSpray = 30;
                    sprayTarget = (class_1309) source.method_5529();
                }
            }
            return super.method_5643(source, amount);
        } else {
            // Here canSpray is true and the collar is not 4, 10 or 11, so only collar 5 arms
            // nothing; a collar-7 spray becomes targeting only in method_5773.
            if (source.method_5529() instanceof class_1309 && getCollarColor() != 4 && getCollarColor() != 5 && canSpray()) {
                doSpray = true;
                tickUntilSpray = 30;
                sprayTarget = (class_1309) source.method_5529();
            }
            if (getCollarColor() == 7) {
                // For method_48790 sources, damage lands only from a class_1686 that passes
                // hurtWithCleanWater. With method_6181 true, full superclass damage applies and no
                // teleport is tried. Otherwise up to 32 teleports are attempted, and the first
                // success returns true even if no damage was taken.
                if (source.method_48790()) {
                    class_1297 entity = source.method_5526();
                    boolean hurt;
                    if (entity instanceof class_1686) {
                        hurt = this.hurtWithCleanWater(source, (class_1686) entity, amount);
                    } else {
                        hurt = false;
                    }

                    double attempts = 32;

                    if (this.method_6181()) {
                        attempts = 4;

                        hurt = super.method_5643(source, amount);
                    }

                    if (!this.method_6181()) {
                        for (int i = 0; i < attempts; ++i) {
                            if (this.teleport()) {
                                return true;
                            }
                        }
                    }

                    return hurt;

                } else {
                    // Other sources hurt normally. When method_6181 is false, method_8608 is false
                    // and the source has no class_1309 method_5529 entity, a teleport follows
                    // unless method_43048(10) returns 0.
                    boolean hurt = super.method_5643(source, amount);
                    if (!this.method_6181() && !this.method_37908().method_8608()) {
                        if (!(source.method_5529() instanceof class_1309)) {
                            if (field_5974.method_43048(10) != 0) {
                                teleport();
                            }
                        }
                    }
                    return hurt;
                }
            } else {
                return super.method_5643(source, amount);
            }
        }
    }

    @Override
    public boolean method_29503() {
        if (getCollarColor() == 7 && method_6139() == null) {
            return true;
        } else
            return super.method_29503();
    }

    @Override
    public void method_5855(int air) {
        if (getCollarColor() != 4 && getCollarColor() != 5) {
            super.method_5855(air);
        } else super.method_5855(300);
    }

    /**
     * Applies damage only for a thrown stack whose potion type is field_8991 with an empty effect
     * list; any other potion, or any listed effect, returns false without damage.
     */
    private boolean hurtWithCleanWater(class_1282 source, class_1686 potion, float amount) {
        class_1799 itemstack = potion.method_7495();
        class_1842 potiontype = class_1844.method_8063(itemstack);
        List<class_1293> list = class_1844.method_8067(itemstack);

        if (potiontype == class_1847.field_8991 && list.isEmpty()) {
            return super.method_5643(source, amount);
        } else
            return false;
    }

    /**
     * Starts 1.6 above the mob's position and aims at the target's method_33571 point. One
     * field_38908 particle is placed at each step from 1 to the floored distance plus 6; a
     * distance of 10.4 gives steps 1 to 16. The target takes 3 through method_48821 and is pushed
     * along the unit direction by 1.5 horizontally and 0.5 vertically, each times (1 -
     * field_23718). The class_3218 cast relies on the caller in method_5773 running inside its
     * !field_9236 branch.
     */
    public void shootSonicBoom(class_1309 target) {
        class_243 origin = this.method_19538().method_1031(0, 1.6000000238418579, 0);
        class_243 toTarget = target.method_33571().method_1020(origin);
        class_243 direction = toTarget.method_1029();

        for (int i = 1; i < class_3532.method_15357(toTarget.method_1033()) + 7; ++i) {
            class_243 particlePos = origin.method_1019(direction.method_1021(i));
            ((class_3218) this.method_37908()).method_14199(class_2398.field_38908, particlePos.field_1352, particlePos.field_1351, particlePos.field_1350, 1, 0.0D, 0.0D, 0.0D, 0.0D);
        }

        this.method_5783(class_3417.field_38830, 2.0F, 1.0F);
        target.method_5643(this.method_48923().method_48821(this), 3);
        double knockbackY = 0.5 * (1.0 - target.method_26825(class_5134.field_23718));
        double knockbackXZ = 1.5 * (1.0 - target.method_26825(class_5134.field_23718));
        target.method_5762(direction.method_10216() * knockbackXZ, direction.method_10214() * knockbackY, direction.method_10215() * knockbackXZ);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (getCollarColor() == 7 && canSpray())
            setCanSpray(false);
        if (!method_37908().field_9236) {
            if (this.method_5968() != null && getCollarColor() == 11) {
                if (chargeLaserTick > 0) {
                    chargeLaserTick--;
                } else {
                    shootSonicBoom(this.method_5968());
                    chargeLaserTick = 200;
                }
            }
            // Every collar but 10 is removed with method_31472 once field_6012 passes 6000,
            // method_6139 is null and method_18460 finds no player within 60.
            int despawnAge = 6000;
            if (getCollarColor() != 10) {
                if (field_6012 > despawnAge) {
                    if (this.method_6139() == null) {
                        if (method_37908().method_18460(this, 60.0) == null) {
                            this.method_31472();
                        }
                    }
                }
            }
            // The modifier is removed and rebuilt on every call so it always follows the current
            // tier, at tier times 2.5 with field_6328; diamond tier 4 adds 10. Tier 1 also calls
            // method_32317(0) each time.
            this.method_5996(class_5134.field_23724).method_6200(ARMOR_MODIFIER_UUID);
            if (getArmorData() != 0) {
                if (getArmorData() == 1)
                    method_32317(0);
                double d0 = getArmorData() * 2.5;
                this.method_5996(class_5134.field_23724).method_26835(new class_1322(ARMOR_MODIFIER_UUID, "Skunk armor bonus", d0, class_1322.class_1323.field_6328));
            }
        }
        // tickUntilSpray drops by one per call while doSpray holds. During that wait a collar-10
        // mob with a method_6065 entity clears its value through method_5980 and navigates at 1.2
        // to the point mirrored away from it.
        if (doSpray) {
            if (tickUntilSpray > 0) {
                tickUntilSpray--;
                if (getCollarColor() == 10) {
                    if (this.method_6065() != null) {
                        double dx = this.method_23317() - this.method_6065().method_23317();
                        double dz = this.method_23321() - this.method_6065().method_23321();
                        class_243 fleePos = new class_243(this.method_23317() + dx, this.method_23318(), this.method_23321() + dz);
                        if (fleePos != null) {
                            this.method_5980((class_1309) null);
                            this.method_5942().method_6337(fleePos.field_1352, fleePos.field_1351, fleePos.field_1350, 1.2F);
                        }
                    }
                }
            } else {
                // When the wait ends doSpray is cleared. Collar 7 never sprays and only passes
                // sprayTarget to method_5980. Others shoot 3 times by default, 15 for collar 10
                // and 6 for collar 11, each shot re-checking the target, collars 4 and 5, and
                // canSpray.
                doSpray = false;
                if (getCollarColor() == 7) {
                    if (sprayTarget != null) {
                        this.method_5980(sprayTarget);
                    }
                } else {
                    int sprayAmount = 3;
                    if (getCollarColor() == 10) {
                        sprayAmount = 15;
                    } else if (getCollarColor() == 11) {
                        sprayAmount = 6;
                    }
                    for (int i = 0; i < sprayAmount; i++) {
                        if (sprayTarget != null && getCollarColor() != 4 && getCollarColor() != 5 && canSpray()) {
                            spray(sprayTarget);
                        }
                    }
                }
            }
        }
        if (getCollarColor() == 11) {
            if (field_6012 % 5 == 0)
                method_37908().method_8406(class_2398.field_38002, this.method_23322(0.5D), this.method_23319() + 0.5D, this.method_23325(0.5D), 0.0D, 0.0D, 0.0D);
        }
    }

    /**
     * Does nothing when field_9236 is set. Aims at the target's method_23320 height, measured from
     * the spray's own y, and adds lift of 0.2 times the horizontal distance; a target 10 blocks
     * away horizontally adds 2.0 to dy. It then calls method_7485 with 1.0 and 10.0, and spawns
     * the spray after the sound.
     */
    private void spray(class_1309 target) {
        if (!this.method_37908().field_9236) {
            SkunkSpray sprayEntity = new SkunkSpray(method_37908(), this, getSprayType());
            double dx = target.method_23317() - this.method_23317();
            double dy = target.method_23320() - sprayEntity.method_23318();
            double dz = target.method_23321() - this.method_23321();
            double arc = Math.sqrt(dx * dx + dz * dz) * (double) 0.2F;
            sprayEntity.method_7485(dx, dy + arc, dz, 1.0F, 10.0F);
            if (!this.method_5701()) {
                this.method_37908().method_43128((class_1657) null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_14789, this.method_5634(), 1.0F, 1.0F + (this.field_5974.method_43057() - this.field_5974.method_43057()) * 0.2F);
            }
            this.method_37908().method_8649(sprayEntity);
        }
    }


    /**
     * Base values for the regular type; collars 4 and 11 later overwrite some of these bases per
     * entity in setCollarColor and method_5943.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 10.0D)
                .method_26868(class_5134.field_23717, 48.0D)
                .method_26868(class_5134.field_23719, 0.3D)
                .method_26868(class_5134.field_23721, 2.0D);
    }

    /**
     * Eight base values, each either larger than its createAttributes counterpart or absent from
     * it, such as 1000 for field_23716 and 1.0 for field_23718.
     */
    public static class_5132.class_5133 createBossAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 1000.0D)
                .method_26868(class_5134.field_23717, 64.0D)
                .method_26868(class_5134.field_23719, 0.4D)
                .method_26868(class_5134.field_23721, 2.5D)
                .method_26868(class_5134.field_23724, 6.0D)
                .method_26868(class_5134.field_23725, 6.0D)
                .method_26868(class_5134.field_23718, 1.0D)
                .method_26868(class_5134.field_23722, 4.0D);
    }

    @Nullable
    public ModMob createChild(class_3218 world, class_1296 ageable) {
        ModMob child = Registrations.MOB.method_5883(world);
        if (child != null) {
            UUID uuid = this.method_6139();
            if (uuid != null) {
                child.method_6174(uuid);
                child.method_6173(true);
                if (ageable instanceof ModMob) {
                    ModMob otherParent = (ModMob) ageable;
                    if (this.getCollarColor() < 2 && otherParent.getCollarColor() < 2) {
                        if (this.getCollarColor() == otherParent.getCollarColor()) {
                            child.setCollarColor(this.getCollarColor());
                        } else {
                            if (this.field_5974.method_43048(10) == 0) {
                                child.setCollarColor(2);
                            } else {
                                child.setCollarColor(this.getCollarColor());
                            }
                        }
                    } else {
                        child.setCollarColor(this.getCollarColor());
                    }
                }
            }
        }
        return child;
    }

    public boolean method_6474(class_1429 entityAnimal) {
        if (entityAnimal instanceof ModMob) {
            // Colours 4 and 5 never breed. A colour-9 skunk only pairs with another colour-9
            // skunk, whichever side makes the check.
            if (getCollarColor() == 5 || ((ModMob) entityAnimal).getCollarColor() == 5) {
                return false;
            } else if (getCollarColor() == 4 || ((ModMob) entityAnimal).getCollarColor() == 4) {
                return false;
            }
        }
        if (entityAnimal instanceof ModMob) {
            if ((getCollarColor() == 9) != (((ModMob) entityAnimal).getCollarColor() == 9)) {
                return false;
            }
        }
            // Past the collar rules, a pair also needs two distinct ModMob instances with
            // method_6181 true, a partner without method_6172, and method_6479 true on both.
            if (entityAnimal == this) {
                return false;
            } else if (!method_6181()) {
                return false;
            } else if (!(entityAnimal instanceof ModMob)) {
                return false;
            } else if (!((ModMob) entityAnimal).method_6181()) {
                return false;
            } else if (((ModMob) entityAnimal).method_6172()) {
                return false;
            } else {
                return this.method_6479() && ((ModMob) entityAnimal).method_6479();
            }

    }

    /**
     * All three sound hooks return the same ModSetup.IDLE event, whatever the damage source.
     */
    protected class_3414 method_5994() {
        return ModSetup.IDLE;
    }

    protected class_3414 method_6011(class_1282 damageSourceIn) {
        return ModSetup.IDLE;

    }

    protected class_3414 method_6002() {
        return ModSetup.IDLE;
    }

    protected float method_6107() {
        return 0.25F;
    }

    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 itemstack = player.method_5998(hand);

        if (!(getCollarColor() == 10)) {
            if (this.method_37908().field_9236) {
                boolean flag = this.method_6171(player) || this.method_6181() || itemstack.method_31574(class_1802.field_16998) && !this.method_6181();
                return flag ? class_1269.field_21466 : class_1269.field_5811;
            } else {
                if (!this.method_6181()) {
                    if (itemstack.method_31574(class_1802.field_16998)) {
                        if (!player.method_31549().field_7477) {
                            itemstack.method_7934(1);
                        }
                        if (this.field_5974.method_43048(3) == 0) {
                            this.method_6170(player);
                            this.field_6189.method_6340();
                            this.method_37908().method_8421(this, (byte) 7);
                        } else {
                            this.method_37908().method_8421(this, (byte) 6);
                        }
                        return class_1269.field_5812;
                    }
                } else {
                    // Item commands need a method_35057 entity and method_6171(player). Items that
                    // match nothing, or a player failing that check, still reach the feeding and
                    // shoulder code further down.
                    if (this.method_35057() != null && this.method_6171(player)) {
                        // field_8868 clears canSpray for every collar but 11; in this class only
                        // the method_5693 default and a saved canSpray value in method_5749 make
                        // it true again.
                        if (itemstack.method_31574(class_1802.field_8868) && !(getCollarColor() == 11)) {
                            this.setCanSpray(false);
                            return class_1269.field_5812;
                        } else if (itemstack.method_31574(Registrations.SKUNK_COMMANDING_STICK)) {
                            // Cycles the behaviour: 0 -> 1 -> 2 (sitting) -> 0
                            if (this.getBehaviour() == 0) {
                                this.setBehaviour(1);
                                this.method_24346(false);
                                this.field_6282 = false;
                                this.field_6189.method_6340();
                                this.method_5980((class_1309) null);
                            } else {
                                if (this.getBehaviour() == 1) {
                                    this.setBehaviour(2);
                                    this.method_24346(true);
                                    this.field_6282 = false;
                                    this.field_6189.method_6340();
                                    this.method_5980((class_1309) null);
                                } else {
                                    this.setBehaviour(0);
                                    this.method_24346(false);
                                    this.field_6282 = false;
                                    this.field_6189.method_6340();
                                    this.method_5980((class_1309) null);
                                }
                            }
                            return class_1269.field_5812;
                        } else if (isArmor(itemstack)) {
                            this.method_5783(class_3417.field_15197, 1.0F, 1.0F + (this.field_5974.method_43057() - this.field_5974.method_43057()) * 0.2F);
                            class_1792 armorItem = null;

                            if (getArmorData() != armorType(itemstack)) {
                                if (getArmorData() == 1) {
                                    armorItem = Registrations.SKUNK_LEATHER_ARMOR;
                                } else if (getArmorData() == 2) {
                                    armorItem = Registrations.SKUNK_IRON_ARMOR;
                                } else if (getArmorData() == 3) {
                                    armorItem = Registrations.SKUNK_GOLDEN_ARMOR;
                                } else if (getArmorData() == 4) {
                                    armorItem = Registrations.SKUNK_DIAMOND_ARMOR;
                                }
                                if (armorItem != null) {
                                    class_1799 armorStack = new class_1799(armorItem);
                                    armorStack.method_7980(getArmorItem());
                                    this.method_5775(armorStack);
                                    this.method_32876(class_5712.field_28738);
                                }
                                this.setArmorData(itemstack.method_7972().method_7948(), armorType(itemstack));

                                if (!player.method_31549().field_7477) {
                                    itemstack.method_7934(1);
                                }
                                return class_1269.field_5812;
                            }
                        } else if (itemstack.method_31574(class_1802.field_8091)) {
                            boolean extracted = false;
                            class_1792 armorItem = null;
                            if (getArmorData() > 0) {
                                if (getArmorData() == 1) {
                                    armorItem = Registrations.SKUNK_LEATHER_ARMOR;
                                    this.method_32876(class_5712.field_28738);
                                } else if (getArmorData() == 2) {
                                    armorItem = Registrations.SKUNK_IRON_ARMOR;
                                    this.method_32876(class_5712.field_28738);
                                } else if (getArmorData() == 3) {
                                    armorItem = Registrations.SKUNK_GOLDEN_ARMOR;
                                    this.method_32876(class_5712.field_28738);
                                } else if (getArmorData() == 4) {
                                    armorItem = Registrations.SKUNK_DIAMOND_ARMOR;
                                    this.method_32876(class_5712.field_28738);
                                }
                                if (armorItem != null) {
                                    class_1799 armorStack = new class_1799(armorItem);
                                    armorStack.method_7980(getArmorItem());
                                    this.method_5775(armorStack);
                                    this.setArmorData(new class_2487(), 0);
                                }
                                extracted = true;
                            }

                            if (!this.method_6047().method_7960()) {
                                this.method_5775(this.method_6047().method_7972());
                                this.method_32876(class_5712.field_28738);
                                this.method_5673(class_1304.field_6173, class_1799.field_8037);
                                extracted = true;
                            }

                            if (extracted) {
                                return class_1269.field_5812;
                            }
                        } else if (itemstack != null && itemstack.method_7909() instanceof class_1831 && (getCollarColor() == 4 || getCollarColor() == 7 || getCollarColor() == 11 || !canSpray()) && !method_6109()) {
                            if (this.method_6047() != null) {
                                this.method_5775(this.method_6047().method_7972());
                                this.method_32876(class_5712.field_28738);
                                this.method_5673(class_1304.field_6173, itemstack.method_7972());
                            } else {
                                this.method_5673(class_1304.field_6173, itemstack.method_7972());
                            }
                            if (!player.method_31549().field_7477) {
                                itemstack.method_7934(1);
                            }
                            return class_1269.field_5812;
                        }
                    }

                    // field_16998 is used up even at full health. Healing by 10 and a success
                    // result only happen below method_6063; otherwise control reaches the
                    // superclass. Any other item except field_8179, an empty hand included, calls
                    // setEntityOnShoulder with the player cast to class_3222, and this path runs
                    // only when field_9236 is false.
                    if (itemstack.method_31574(class_1802.field_16998)) {
                        if (!player.method_31549().field_7477) {
                            itemstack.method_7934(1);
                        }
                        if (this.method_6032() < this.method_6063()) {
                            this.method_6025(10);
                            this.method_32875(class_5712.field_28735, this);
                            return class_1269.field_5812;
                        }
                    } else if (!itemstack.method_31574(class_1802.field_8179)) {
                        this.setEntityOnShoulder((class_3222) player);
                        this.method_5966();
                    }
                }
            }
        }

        // Reached by collar 10, by items no branch consumed, and by actions that did not return
        // success above.
        return super.method_5992(player, hand);
    }

    /**
     * Always false, whatever the distance passed in.
     */
    public boolean method_5974(double distanceSquared) {
        return false;
    }

    /**
     * Returns 1 to 4 for the four registered armour items and 0 for any other item, the same 0
     * that the tracked tier uses for no armour.
     */
    public int armorType(class_1799 stack) {
        int type = 0;
        if (stack.method_7909().equals(Registrations.SKUNK_LEATHER_ARMOR)) {
            type = 1;
        } else if (stack.method_7909().equals(Registrations.SKUNK_IRON_ARMOR)) {
            type = 2;
        } else if (stack.method_7909().equals(Registrations.SKUNK_GOLDEN_ARMOR)) {
            type = 3;
        } else if (stack.method_7909().equals(Registrations.SKUNK_DIAMOND_ARMOR)) {
            type = 4;
        }
        return type;
    }

    @Override
    protected void method_6087(class_1297 entityIn) {
        if (!(entityIn instanceof class_1657)) {
            super.method_6087(entityIn);
        }
    }

    /**
     * Returns the same world object as method_37908.
     */
    public class_1924 method_48926() {
        return method_37908();
    }

    @Nullable
    public class_1296 method_5613(class_3218 world, class_1296 ageable) {
        return createChild(world, ageable);
    }

}
