/*
 * Random-stroll goal for ModMob entities that stays idle while the mob's behaviour value is
 * nonzero and prefers LandRandomPos targets, using the inherited target choice only on a low
 * random draw or a null result.
 */
package com.galsato.skunk.goals;

import com.galsato.skunk.ModMob;

import javax.annotation.Nullable;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.phys.Vec3;

public class ModWaterAvoidingRandomStrollGoal extends RandomStrollGoal {
    public static final float PROBABILITY = 0.001f;
    protected final float probability;

    public ModWaterAvoidingRandomStrollGoal(PathfinderMob pMob, double pSpeedModifier) {
        this(pMob, pSpeedModifier, PROBABILITY);
    }

    public ModWaterAvoidingRandomStrollGoal(PathfinderMob pMob, double pSpeedModifier, float probability) {
        super(pMob, pSpeedModifier);
        this.probability = probability;
    }

    @Override
    public boolean m_8036_() {
        // The cast throws if the mob is not a ModMob; any nonzero behaviour blocks starting the
        // stroll.
        if(((ModMob)f_25725_).getBehaviour() != 0) {
            return false;
        }
        return super.m_8036_();
    }

    @Override
    public boolean m_8045_() {
        if(((ModMob)f_25725_).getBehaviour() != 0) {
            return false;
        }
        // Replaces the inherited continue check: true only while both calls return false.
        return !this.f_25725_.m_21573_().m_26571_() && !this.f_25725_.m_20160_();
    }

    @Nullable
    protected Vec3 m_7037_() {
        if (this.f_25725_.m_20072_()) {
            Vec3 vec3 = LandRandomPos.m_148488_(this.f_25725_, 15, 7);
            // A null from LandRandomPos falls back to the inherited target.
            return vec3 == null ? super.m_7037_() : vec3;
        } else {
            // A draw of 0.5 against the default 0.001 takes the LandRandomPos branch; only draws
            // below probability use the inherited target.
            return this.f_25725_.m_217043_().m_188501_() >= this.probability ? LandRandomPos.m_148488_(this.f_25725_, 10, 7) : super.m_7037_();
        }
    }

}
