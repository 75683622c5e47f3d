/*
 * Sends a mob that canSpray() and whose collar colour is not 4 away from danger. shouldPanic fires
 * when m_21188_ is set or when m_203117_ or m_6060_ is true; under m_6060_ the mob first looks for
 * water within 5 blocks, and otherwise it picks a point mirrored away from the m_21188_ entity.
 * m_8036_ stores the chosen point in posX, posY and posZ, m_8056_ hands it to navigation, and the
 * goal lasts until navigation reports m_26571_ or the collar and spray condition fails.
 */
package com.galsato.skunk.goals;

import com.galsato.skunk.ModMob;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.phys.Vec3;

public class ModPanicGoal extends Goal {
   protected final PathfinderMob mob;
   protected final double speedModifier;
   protected double posX;
   protected double posY;
   protected double posZ;
   protected boolean isRunning;

   public ModPanicGoal(PathfinderMob p_25684_, double p_25685_) {
      this.mob = p_25684_;
      this.speedModifier = p_25685_;
      this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
   }

   /**
    * Returns whether the Goal should begin execution.
    */
   public boolean m_8036_() {
      if (((ModMob)mob).getCollarColor() == 4 || !((ModMob)mob).canSpray()) {
         return false;
      }
      else {
         if (!this.shouldPanic()) {
            return false;
         } else {
            if (this.mob.m_6060_()) {
               BlockPos blockpos = lookForWater(this.mob.m_9236_(), this.mob, 5);
               if (blockpos != null) {
                  this.posX = (double)blockpos.m_123341_();
                  this.posY = (double)blockpos.m_123342_();
                  this.posZ = (double)blockpos.m_123343_();
                  return true;
               }
            }

            // If panic came only from m_203117_ or m_6060_ and no water was found,
            // findRandomPosition fails when m_21188_ is null, so the goal does not start.
            return this.findRandomPosition();
         }
      }
   }

   protected boolean shouldPanic() {
      return this.mob.m_21188_() != null || this.mob.m_203117_() || this.mob.m_6060_();
   }

   protected boolean findRandomPosition() {
      if (mob.m_21188_() == null) {
         return false;
      }
      else {
         // A mob at x 4, z 4 and an m_21188_ entity at x 1, z 6 give dx 3 and dz -2, so the
         // destination is x 7, z 2 at the mob's own y.
         double dx = this.mob.m_20185_() - mob.m_21188_().m_20185_();
         double dz = this.mob.m_20189_() - mob.m_21188_().m_20189_();
         Vec3 vec3 = new Vec3(mob.m_20185_() + dx, mob.m_20186_(), mob.m_20189_() + dz);
         if (vec3 == null) {
            return false;
         } else {
            this.posX = vec3.f_82479_;
            this.posY = vec3.f_82480_;
            this.posZ = vec3.f_82481_;
            return true;
         }
      }
   }

   /**
    * @return whether the entity has started to run
    */
   public boolean isRunning() {
      return this.isRunning;
   }

   /**
    * Execute a one shot task or start executing a continuous task
    */
   public void m_8056_() {
      ((ModMob)this.mob).m_21839_(false);
      this.mob.m_21573_().m_26519_(this.posX, this.posY, this.posZ, this.speedModifier);
      // isRunning stays true until m_8041_ clears it, and that is what isRunning() reports.
      this.isRunning = true;
   }

   /**
    * Reset the task's internal state. Called when this task is interrupted by another one
    */
   public void m_8041_() {
      this.isRunning = false;
   }

   /**
    * Returns whether an in-progress Goal should continue executing
    */
   public boolean m_8045_() {
      // Rechecks the same collar and spray condition as the start check, so a change to either
      // ends the flight early.
      if (((ModMob)mob).getCollarColor() == 4 || !((ModMob)mob).canSpray()) {
         return false;
      }
      else {
         return !this.mob.m_21573_().m_26571_();
      }
   }

   /**
    * searches for the closest water block in range, or null if the entity's own block has a collision shape
    */
   @Nullable
   protected BlockPos lookForWater(BlockGetter p_25686_, Entity p_25687_, int p_25688_) {
      BlockPos blockpos = p_25687_.m_20183_();
      // When the mob's own block has an empty shape, BlockPos.m_121930_ scans around the mob with
      // extents p_25688_ and 1 and returns the first position whose fluid matches
      // FluidTags.f_13131_, or null if none does.
      return !p_25686_.m_8055_(blockpos).m_60812_(p_25686_, blockpos).m_83281_() ? null : BlockPos.m_121930_(p_25687_.m_20183_(), p_25688_, 1, (p_25692_) -> {
         return p_25686_.m_6425_(p_25692_).m_205070_(FluidTags.f_13131_);
      }).orElse((BlockPos)null);
   }
}
