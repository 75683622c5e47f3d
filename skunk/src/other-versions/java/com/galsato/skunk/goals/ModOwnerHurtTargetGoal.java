/*
 * Targets the owner's m_21214_ entity, but only for a mob whose collar colour is 4, 7 or 11 or
 * which cannot spray; other spraying mobs never start this goal. m_8056_ stores the owner's
 * m_21215_ value in timestamp, so each such event is acted on once.
 */
package com.galsato.skunk.goals;

import com.galsato.skunk.ModMob;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class ModOwnerHurtTargetGoal extends TargetGoal {
   private final ModMob tameAnimal;
   private LivingEntity ownerLastHurt;
   private int timestamp;

   public ModOwnerHurtTargetGoal(ModMob p_26140_) {
      super(p_26140_, false);
      this.tameAnimal = p_26140_;
      this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
   }

   /**
    * Returns whether the Goal should begin execution.
    */
   public boolean m_8036_() {
      if (this.tameAnimal.m_21824_() && !this.tameAnimal.m_21827_()) {
         LivingEntity livingentity = this.tameAnimal.m_21826_();
         if (livingentity == null) {
            return false;
         } else {
            // This is the negation of the check in m_8056_, so both methods agree on which mobs
            // use this goal.
            if (this.tameAnimal.getCollarColor() != 4 && this.tameAnimal.getCollarColor() != 7 && this.tameAnimal.getCollarColor() != 11 && this.tameAnimal.canSpray()) {
                return false;
            }
            this.ownerLastHurt = livingentity.m_21214_();
            int i = livingentity.m_21215_();
            // All three must hold: a new event, a target allowed by m_26150_, and approval from
            // m_7757_.
            return i != this.timestamp && this.m_26150_(this.ownerLastHurt, TargetingConditions.f_26872_) && this.tameAnimal.m_7757_(this.ownerLastHurt, livingentity);
         }
      } else {
         return false;
      }
   }

   public void m_8056_() {
      if (this.tameAnimal.getCollarColor() == 4 || this.tameAnimal.getCollarColor() == 7 || this.tameAnimal.getCollarColor() == 11 || !this.tameAnimal.canSpray()) {
      this.f_26135_.m_6710_(this.ownerLastHurt);
         LivingEntity livingentity = this.tameAnimal.m_21826_();
         if (livingentity != null) {
            this.timestamp = livingentity.m_21215_();
         }
      }

      super.m_8056_();
   }
}
