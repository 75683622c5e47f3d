/*
 * Defines the spray projectile that a ModMob fires. It starts just ahead of its owner and moves by
 * its velocity each tick. On every tick and on each hit it calls repelMobs, which applies effects
 * to nearby entities and sends non-ModMob mobs toward a point computed from the owner's position.
 * The effect applied on contact comes from the owner's getSprayType, while particles and rendering
 * use this spray's own sprayType field. Flight ends when no block in its box matches method_26215,
 * when method_5816 is true, or after a block hit where field_9236 is false.
 */
package com.galsato.skunk.spray;

import com.galsato.skunk.ModSetup;
import com.galsato.skunk.mob.ModMob;
import com.galsato.skunk.setup.EntitySpawnPacket;
import com.galsato.skunk.setup.Registrations;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1310;
import net.minecraft.class_1314;
import net.minecraft.class_1321;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2390;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2596;
import net.minecraft.class_2604;
import net.minecraft.class_3532;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_4770;
import net.minecraft.class_4970;
import net.minecraft.class_5532;

import org.joml.Vector3f;

public class SkunkSpray extends class_1676 {

    /**
     * Read by getTrailParticle and by SkunkSprayRenderer. Only the three-argument constructor sets
     * it, so a spray built through the registered factory keeps 0 and gets the default trail
     * color.
     */
    public int sprayType;

    public SkunkSpray(class_1299<? extends SkunkSpray> entityType, class_1937 level) {
        super(entityType, level);
    }

    /**
     * The start point is offset from the owner along owner.field_6283, converted from degrees to
     * radians. X subtracts and Z adds (owner.method_17681() + 1) * 0.5 times the sine and cosine
     * respectively, and Y is owner.method_23320() minus 0.1. For example, method_17681() = 0.75 at
     * angle 0 gives a Z offset of 0.875 and no X offset.
     */
    public SkunkSpray(class_1937 level, ModMob owner, int sprayType) {
        this(Registrations.SKUNK_SPRAY, level);
        method_7432(owner);
        this.sprayType = sprayType;
        this.method_5814(
                owner.method_23317() - (double) (owner.method_17681() + 1.0F) * 0.5D
                        * (double) class_3532.method_15374(owner.field_6283 * ((float) Math.PI / 180F)),
                owner.method_23320() - (double) 0.1F,
                owner.method_23321() + (double) (owner.method_17681() + 1.0F) * 0.5D
                        * (double) class_3532.method_15362(owner.field_6283 * ((float) Math.PI / 180F)));
    }

    /**
     * Overridden with an empty body, so this class adds nothing at this point.
     */
    @Override
    protected void method_5693() {
    }

    @Override
    public void method_5773() {
        // Super runs first, then repelMobs on every call. Nearby entities therefore get effects
        // and flee orders again and again while the spray flies, not just once on impact.
        super.method_5773();

        repelMobs();

        class_243 velocity = this.method_18798();
        // Collisions are found from the current position, skipping entities that method_26958
        // rejects. They are handed to method_7488 before the spray moves this tick.
        class_239 hitresult = class_1675.method_18074(this,
                (p_37624_) -> this.method_26958(p_37624_));
        method_7488(hitresult);

        // The next position uses the velocity from before the damping below. A spray moving at (1,
        // 0, 0) still advances 1 on X this tick and only 0.99 on the next.
        double nextX = this.method_23317() + velocity.field_1352;
        double nextY = this.method_23318() + velocity.field_1351;
        double nextZ = this.method_23321() + velocity.field_1350;
        this.method_26962();

        // The spray is removed when no block state in its box matches method_26215, or when
        // method_5816 is true. Otherwise it keeps flying.
        if (this.method_37908().method_29546(this.method_5829()).noneMatch(class_4970.class_4971::method_26215)) {
            this.method_31472();
        } else if (this.method_5816()) {
            this.method_31472();
        } else {
            // Velocity shrinks by 1% per tick, and unless method_5740 is true the Y component then
            // loses 0.06. A spray fired flat at speed 1 therefore has velocity (0.99, -0.06, 0)
            // after one tick.
            this.method_18799(velocity.method_1021((double) 0.99F));
            if (!this.method_5740()) {
                this.method_18799(this.method_18798().method_1031(0.0D, -(double) 0.06F, 0.0D));
            }

            this.method_5814(nextX, nextY, nextZ);
        }
    }

    /**
     * Gathers every other entity within 5 of the spray's box, and does nothing more when there is
     * no owner. Players get class_1294.field_5916. Mobs that are not ModMob get the owner's
     * spray-type effect and, unless exempt, a flee order.
     */
    public void repelMobs() {
        List<class_1297> entities = this.method_37908().method_8335(this, this.method_5829().method_1014(5d));
        class_1297 owner = this.method_24921();
        if (owner != null) {
            // Particles are drawn only when field_9236 is true and the owner is a ModMob. The
            // entity loop below runs on either side.
            if (this.method_37908().field_9236) {
                if (owner instanceof ModMob skunk) {
                    class_243 velocity = this.method_18798();
                    double nextX = this.method_23317() + velocity.field_1352;
                    double nextY = this.method_23318() + velocity.field_1351;
                    double nextZ = this.method_23321() + velocity.field_1350;

                    // Ten particles are laid back from the next position along the velocity, at
                    // fractions 0, 0.05 and so on up to 0.45 of it. Each moves with the spray's
                    // velocity, forming a short trail.
                    for (int i = 0; i < 10; i++) {
                        float step = i * 0.05F;

                        this.method_37908().method_8406(this.getTrailParticle(),
                        nextX - velocity.field_1352 * step, nextY - velocity.field_1351 * step, nextZ - velocity.field_1350 * step,
                        velocity.field_1352, velocity.field_1351, velocity.field_1350);
                    }
                }
            }
            for (class_1297 entity : entities) {
                if (entity instanceof class_1657) {
                    ((class_1309) entity).method_37222(new class_1293(class_1294.field_5916, 200, 0), this);
                }
                if (entity instanceof class_1314 mob) {
                    if (!(entity instanceof ModMob)) {
                        boolean dontScareAway = false;
                        // Mobs whose method_6046 equals class_1310.field_6289 still get the
                        // spray-type effect. dontScareAway only blocks the flee order at the end.
                        if (mob.method_6046().equals(class_1310.field_6289)) {
                            dontScareAway = true;
                        }
                        // A tameable mob whose method_35057 equals that of a ModMob owner is
                        // skipped entirely, with no effect and no flee. If either value is null,
                        // the mob is treated like any other.
                        if (entity instanceof class_1321 tameable) {
                            if (tameable.method_35057() != null) {
                                if (owner instanceof ModMob) {
                                    ModMob skunk = (ModMob) owner;
                                    if (skunk.method_35057() != null) {
                                        if (skunk.method_35057().equals(tameable.method_35057())) {
                                            // A pet of the same owner gets no effects and does not flee.
                                            continue;
                                        }
                                    }
                                }
                            }
                        }
                        // The effect follows the owner's getSprayType, not this spray's field.
                        // Type 1 calls method_20803(120), type 2 adds class_1294.field_5899 for
                        // 200, and type 3 adds class_1294.field_5919 and class_1294.field_5909 for
                        // 100 each; any other value adds nothing. The cast expects the owner to be
                        // a ModMob.
                        if (((ModMob) owner).getSprayType() == 1) {
                            ((class_1309) entity).method_20803(120);
                        } else if (((ModMob) owner).getSprayType() == 2) {
                            ((class_1309) entity).method_37222(new class_1293(class_1294.field_5899, 200), this);
                        } else if (((ModMob) owner).getSprayType() == 3) {
                            ((class_1309) entity).method_37222(new class_1293(class_1294.field_5919, 100), this);
                            ((class_1309) entity).method_37222(new class_1293(class_1294.field_5909, 100), this);
                        }
                        // method_31511 gets 24, 11 and the owner's position. If it returns null,
                        // no flee order is issued. Otherwise method_6340 then method_6337 toward
                        // fleeVec at 1.4 run on method_5942(), and method_5980 is given null.
                        class_243 fleeVec = class_5532.method_31511(mob, 24, 11, owner.method_19538());
                        if (fleeVec != null && !dontScareAway) {
                            mob.method_5942().method_6340();
                            mob.method_5942().method_6337(fleeVec.field_1352, fleeVec.field_1351, fleeVec.field_1350, 1.4F);
                            mob.method_5980(null);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        super.method_7454(entityHitResult);
        class_1297 owner = this.method_24921();
        if (owner != null) {
            // Unlike repelMobs, a directly hit class_1314 gets nothing when its method_6046 is
            // class_1310.field_6289 or when it is a pet with the same method_35057 as the owner.
            if (entityHitResult.method_17782() instanceof class_1314) {
                boolean dontScareAway = false;
                class_1314 mob = (class_1314) entityHitResult.method_17782();
                if (!mob.method_6046().equals(class_1310.field_6289)) {
                    if (mob instanceof class_1321 tameable) {
                        if (tameable.method_35057() != null) {
                            if (owner instanceof ModMob) {
                                ModMob skunk = (ModMob) owner;
                                if (skunk.method_35057() != null) {
                                    if (skunk.method_35057().equals(tameable.method_35057())) {
                                        dontScareAway = true;
                                    }
                                }
                            }
                        }
                    }
                    if (!dontScareAway) {
                        // Effects here depend on fleeVec. If method_31511 returns null, the mob
                        // gets neither the flee order nor the spray-type effect from this hit.
                        class_243 fleeVec = class_5532.method_31511(mob, 24, 11, owner.method_19538());
                        if (fleeVec != null && !dontScareAway) {
                            mob.method_5942().method_6340();
                            mob.method_5942().method_6337(fleeVec.field_1352, fleeVec.field_1351, fleeVec.field_1350, 1.4F);
                            mob.method_5980(null);
                            if (((ModMob) owner).getSprayType() == 1) {
                                ((class_1309) entityHitResult.method_17782()).method_20803(120);
                            } else if (((ModMob) owner).getSprayType() == 2) {
                                ((class_1309) entityHitResult.method_17782()).method_37222(new class_1293(class_1294.field_5899, 200), this);
                            } else if (((ModMob) owner).getSprayType() == 3) {
                                ((class_1309) entityHitResult.method_17782()).method_37222(new class_1293(class_1294.field_5919, 100), this);
                                ((class_1309) entityHitResult.method_17782()).method_37222(new class_1293(class_1294.field_5909, 100), this);
                            }
                        }
                    }
                }
            } else if (entityHitResult.method_17782() instanceof class_1657) {
                // A player hit gets class_1294.field_5916 for 10 * 20, then the owner's spray-type
                // effect. Any exception in this block, including a failed ModMob cast, is caught
                // and discarded, so repelMobs still runs.
                try {
                    ((class_1309) entityHitResult.method_17782()).method_37222(new class_1293(class_1294.field_5916, 10 * 20, 0), this);
                    if (((ModMob) owner).getSprayType() == 1) {
                        ((class_1309) entityHitResult.method_17782()).method_20803(120);
                    } else if (((ModMob) owner).getSprayType() == 2) {
                        ((class_1309) entityHitResult.method_17782()).method_37222(new class_1293(class_1294.field_5899, 200), this);
                    } else if (((ModMob) owner).getSprayType() == 3) {
                        ((class_1309) entityHitResult.method_17782()).method_37222(new class_1293(class_1294.field_5919, 100), this);
                        ((class_1309) entityHitResult.method_17782()).method_37222(new class_1293(class_1294.field_5909, 100), this);
                    }
                } catch (java.lang.Exception ex) {

                }
            }
            // Runs for both kinds of target. A hit entity inside the inflated box can therefore
            // receive the area effects a second time, on top of those above.
            repelMobs();
        }
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        super.method_24920(blockHitResult);
        // Everything here, removal included, runs only where field_9236 is false, so on the other
        // side this method removes nothing.
        if (!method_37908().field_9236) {
            this.repelMobs();
            if (this.method_24921() != null && this.method_24921() instanceof ModMob) {
                if (((ModMob) this.method_24921()).getSprayType() == 1) {
                    // firePos is the hit block offset by method_17780(). It is set to
                    // class_4770.method_24416's result only when method_22347 is true at that
                    // position.
                    class_2338 firePos = blockHitResult.method_17777().method_10093(blockHitResult.method_17780());
                    if (this.method_37908().method_22347(firePos)) {
                        this.method_37908().method_8501(firePos, class_4770.method_24416(this.method_37908(), firePos));
                    }
                }
            }
            // Removal comes last, so repelMobs and the type-1 placement still run with this spray
            // and its owner intact.
            this.method_31472();
        }
    }

    @Override
    public class_2596 method_18002() {
        // The spawn packet is built by EntitySpawnPacket.create with ModSetup.PacketID.
        return EntitySpawnPacket.create(this, ModSetup.PacketID);
    }

    @Override
    public void method_31471(class_2604 packet) {
        // After super, the three packet values become this spray's velocity through method_18800.
        // Seven particles appear at the current position, with X and Z scaled by 0.4, 0.5 and so
        // on up to 1.0, while Y passes unscaled.
        super.method_31471(packet);
        double velocityX = packet.method_11170();
        double velocityY = packet.method_11172();
        double velocityZ = packet.method_11173();

        for (int i = 0; i < 7; ++i) {
            double scale = 0.4D + 0.1D * (double) i;
            this.method_37908().method_8406(this.getTrailParticle(), this.method_23317(), this.method_23318(), this.method_23321(), velocityX * scale, velocityY, velocityZ * scale);
        }

        this.method_18800(velocityX, velocityY, velocityZ);
    }

    /**
     * Type 1 returns class_2398.field_11251 without using a color. Types 2 and 3 swap in their own
     * hex value, and any other type, including 0, keeps 0xf5b042. The color passes through
     * class_243.method_24457 and method_46409 into a class_2390 with 1.0F.
     */
    protected class_2394 getTrailParticle() {
        Vector3f particleColor = class_243.method_24457(0xf5b042).method_46409();
        if (getSprayType() == 1) {
            return class_2398.field_11251;
        } else if (getSprayType() == 2) {
            particleColor = class_243.method_24457(0x69c71c).method_46409();
        } else if (getSprayType() == 3) {
            particleColor = class_243.method_24457(0x443d).method_46409();
        }
        return new class_2390(particleColor, 1.0F);
    }

    /**
     * Returns the spray's own field, which can differ from the owner's getSprayType that decides
     * contact effects.
     */
    public int getSprayType() {
        return sprayType;
    }
}
