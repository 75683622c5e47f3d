package com.galsato.skunk.goals;

import com.galsato.skunk.ModMob;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.animal.Animal;

/**
 * Makes a baby follow the nearest adult of its own class within an 8×4×8 box.
 */
public class ModFollowParentGoal extends Goal {
    public static final int HORIZONTAL_SCAN_RANGE = 8;
    public static final int VERTICAL_SCAN_RANGE = 4;
    public static final int DONT_FOLLOW_IF_CLOSER_THAN = 3;
    private final Animal animal;
    @Nullable
    private Animal parent;
    private final double speedModifier;
    private int timeToRecalcPath;
 
    public ModFollowParentGoal(Animal animal, double speedModifier) {
       this.animal = animal;
       this.speedModifier = speedModifier;
    }
 
    /**
     * Returns whether the Goal should begin execution.
     */
    public boolean m_8036_() {
        if (((ModMob)animal).m_21825_()) {
            return false;
        }
        else if (this.animal.m_146764_() >= 0) {
          return false;
       } else {
          // Scan box grows 8 horizontally and 4 vertically, matching the scan range constants.
          List<? extends Animal> list = this.animal.m_9236_().m_45976_(this.animal.getClass(), this.animal.m_20191_().m_82377_(HORIZONTAL_SCAN_RANGE, VERTICAL_SCAN_RANGE, HORIZONTAL_SCAN_RANGE));
          Animal nearest = null;
          double nearestDistSq = Double.MAX_VALUE;

          for(Animal candidate : list) {
             if (candidate.m_146764_() >= 0) {
                double distSq = this.animal.m_20280_(candidate);
                // Written as !(distSq > nearestDistSq) so a tie takes the later candidate.
                if (!(distSq > nearestDistSq)) {
                   nearestDistSq = distSq;
                   nearest = candidate;
                }
             }
          }
 
          if (nearest == null) {
             return false;
          } else if (nearestDistSq < 9.0D) {
             return false;
          } else {
             this.parent = nearest;
             return true;
          }
       }
    }
 
    /**
     * Returns whether an in-progress Goal should continue executing
     */
    public boolean m_8045_() {
        if (((ModMob)animal).m_21825_()) {
            return false;
        }
        else if (this.animal.m_146764_() >= 0) {
           return false;
        } else if (!this.parent.m_6084_()) {
           return false;
        } else {
           double distSq = this.animal.m_20280_(this.parent);
           // Keeps following between 3 and 16 blocks away (9 and 256 squared); further than 16
           // gives up.
           return !(distSq < 9.0D) && !(distSq > 256.0D);
        }
     }
 
    /**
     * Execute a one shot task or start executing a continuous task
     */
    public void m_8056_() {
       this.timeToRecalcPath = 0;
    }
 
    /**
     * Reset the task's internal state. Called when this task is interrupted by another one
     */
    public void m_8041_() {
       this.parent = null;
    }
 
    /**
     * Keep ticking a continuous task that has already been started
     */
    public void m_8037_() {
       if (--this.timeToRecalcPath <= 0) {
          this.timeToRecalcPath = this.m_183277_(10);
          this.animal.m_21573_().m_5624_(this.parent, this.speedModifier);
       }
 
    }
}
