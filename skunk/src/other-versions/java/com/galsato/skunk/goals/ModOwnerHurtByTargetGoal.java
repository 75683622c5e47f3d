/*
 * Reacts to the owner's m_21188_ entity: normally the mob takes it as its target, but when
 * canSpray() holds and the collar colour is not 11, it runs away from that entity instead and,
 * after a ten-tick countdown, fires three SkunkSpray projectiles at it. The spray state lives in
 * doSpray, tickUntilSpray and sprayTarget; m_8056_ sets it and m_8037_ consumes it. timestamp
 * stores the owner's m_21213_ value, so one hurt event triggers the goal only once.
 */
package com.galsato.skunk.goals;

import com.galsato.skunk.ModMob;
import com.galsato.skunk.spray.SkunkSpray;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class ModOwnerHurtByTargetGoal extends TargetGoal {
   private final ModMob tameAnimal;
   private LivingEntity ownerLastHurtBy;
   private int timestamp;
   public boolean doSpray = false;
   public int tickUntilSpray;
   public LivingEntity sprayTarget;

   public ModOwnerHurtByTargetGoal(ModMob p_26136_) {
      super(p_26136_, false);
      this.tameAnimal = p_26136_;
      this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
   }

   /**
    * Returns whether the Goal should begin execution.
    */
   public boolean m_8036_() {
      // While a spray is pending, the goal may start without the owner checks; m_8056_ then skips
      // the setup because doSpray is already true.
      if (doSpray) {
         return true;
      }

      if (this.tameAnimal.m_21824_() && !this.tameAnimal.m_21827_()) {
         LivingEntity livingentity = this.tameAnimal.m_21826_();
         if (livingentity == null) {
            return false;
         } else {
            this.ownerLastHurtBy = livingentity.m_21188_();
            int i = livingentity.m_21213_();
            // Fails when m_21213_ still equals the stored timestamp, meaning that event was
            // already handled.
            return i != this.timestamp && this.m_26150_(this.ownerLastHurtBy, TargetingConditions.f_26872_) && this.tameAnimal.m_7757_(this.ownerLastHurtBy, livingentity);
         }
      } else {
         return false;
      }

   }

   public void m_8056_() {
      this.f_26135_.m_6710_(this.ownerLastHurtBy);
      LivingEntity livingentity = this.tameAnimal.m_21826_();
      if (livingentity != null && !doSpray) {
         this.timestamp = livingentity.m_21213_();
         if (tameAnimal.canSpray() && tameAnimal.getCollarColor() != 11) {
            doSpray = true;
            tickUntilSpray = 10;
            sprayTarget = ownerLastHurtBy;
            // The flee point mirrors the other entity through the mob: a mob at x 5 and an entity
            // at x 2 give dx 3 and a destination at x 8, reached at speed 0.75.
            double dx = this.tameAnimal.m_20185_() - sprayTarget.m_20185_();
            double dz = this.tameAnimal.m_20189_() - sprayTarget.m_20189_();
            Vec3 vec3 = new Vec3(this.tameAnimal.m_20185_() + dx, this.tameAnimal.m_20186_(), this.tameAnimal.m_20189_() + dz);
            this.f_26135_.m_21573_().m_26519_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, 0.75D);
         }
      }
      super.m_8056_();
      // When spraying applies, the target set above is cleared again after super.m_8056_(), so the
      // mob flees instead of attacking.
      if (tameAnimal.canSpray() && tameAnimal.getCollarColor() != 11) {
         this.f_26135_.m_6710_(null);
      }
   }

   @Override
   public void m_8037_() {
      super.m_8037_();
      if (doSpray) {
         // Starting from 10, ten calls count down and the eleventh fires the spray.
         if (tickUntilSpray > 0) {
            tickUntilSpray--;
         }
         else {
            doSpray = false;
            // The spray conditions are checked again at firing time; if they no longer hold, the
            // pending spray is dropped without firing.
            if (tameAnimal.canSpray() && tameAnimal.getCollarColor() != 11) {
               for (int i = 0; i < 3; i++) {
                  spray(sprayTarget);
               }
            }
         }
      }
   }

   private void spray(LivingEntity target) {
      SkunkSpray spray = new SkunkSpray(tameAnimal.m_9236_(), tameAnimal);
      double dx = target.m_20185_() - tameAnimal.m_20185_();
                double dy = target.m_20188_() - spray.m_20186_();
                double dz = target.m_20189_() - tameAnimal.m_20189_();
                // The aim is raised by a fifth of the horizontal distance: dx 3 and dz 4 give 5 *
                // 0.2, about 1.0, added to dy.
                double arc = Math.sqrt(dx * dx + dz * dz) * (double)0.2F;
                spray.m_6686_(dx, dy + arc, dz, 1.0F, (float)(10));
                if (!tameAnimal.m_20067_()) {
                    Random random = new Random();
                    // Pitch varies by less than 0.2 either side of 1.0, taken from the difference
                    // of two random floats.
                    tameAnimal.m_9236_().m_6263_((Player) null, tameAnimal.m_20185_(), tameAnimal.m_20186_(), tameAnimal.m_20189_(), SoundEvents.f_12098_, tameAnimal.m_5720_(), 1.0F, 1.0F + (random.nextFloat() - random.nextFloat()) * 0.2F);
                }

                tameAnimal.m_9236_().m_7967_(spray);
   }
}
