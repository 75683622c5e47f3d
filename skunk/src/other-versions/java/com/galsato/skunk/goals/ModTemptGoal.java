/*
 * Makes a mob follow a nearby player holding a tempting item in either hand, using tamedItems when
 * m_21824_ is true and items otherwise. m_8036_ fails while m_21825_ is true or while a calmDown
 * count is running, and otherwise looks up a matching player. m_8037_ keeps the mob looking at
 * that player and stops it within 2.5 blocks. With canScare set, a player within 6 blocks who
 * moves or turns ends the goal, and m_8041_ then stops navigation and starts a new calmDown before
 * the next search.
 */
package com.galsato.skunk.goals;

import com.galsato.skunk.ModMob;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.Ingredient;

public class ModTemptGoal extends Goal {
   /**
    * Player search is limited to range 10; each instance's conditions add shouldFollow as the
    * filter.
    */
   private static final TargetingConditions TEMP_TARGETING = TargetingConditions.m_148353_().m_26883_(10.0D).m_148355_();
   private final TargetingConditions targetingConditions;
   protected final PathfinderMob mob;
   private final double speedModifier;
   private double px;
   private double py;
   private double pz;
   private double pRotX;
   private double pRotY;
   @Nullable
   protected Player player;
   private int calmDown;
   private boolean isRunning;
   private final Ingredient items;
   private final Ingredient tamedItems;
   private final boolean canScare;

   public ModTemptGoal(PathfinderMob p_25929_, double p_25930_, Ingredient p_25931_, Ingredient p_25932_, boolean p_25933_) {
      this.mob = p_25929_;
      this.speedModifier = p_25930_;
      this.items = p_25931_;
      this.tamedItems = p_25932_;
      this.canScare = p_25933_;
      this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
      this.targetingConditions = TEMP_TARGETING.m_148354_().m_26888_(this::shouldFollow);
   }

   /**
    * Returns whether the Goal should begin execution.
    */
   public boolean m_8036_() {
      if (((ModMob)mob).m_21825_()) {
         return false;
      } else {
         // calmDown only counts down here, by one for each failed start check.
         if (this.calmDown > 0) {
            --this.calmDown;
            return false;
         } else {
            this.player = this.mob.m_9236_().m_45946_(this.targetingConditions, this.mob);
            return this.player != null;
         }
      }
   }

   private boolean shouldFollow(LivingEntity p_25935_) {
      if (((ModMob)mob).m_21824_()) {
         return this.tamedItems.test(p_25935_.m_21205_()) || this.tamedItems.test(p_25935_.m_21206_());
      }
      else {
         return this.items.test(p_25935_.m_21205_()) || this.items.test(p_25935_.m_21206_());
      }

   }

   /**
    * Returns whether an in-progress Goal should continue executing
    */
   public boolean m_8045_() {
      if (((ModMob)mob).m_21825_()) {
         return false;
      }
      else {
         if (this.canScare()) {
            // Within squared distance 36, the player is held to the position recorded earlier;
            // farther out, that reference position is refreshed instead.
            if (this.mob.m_20280_(this.player) < 36.0D) {
               // 0.010000000000000002 is what 0.1 * 0.1 gives in double arithmetic, so a move
               // beyond 0.1 ends the goal.
               if (this.player.m_20275_(this.px, this.py, this.pz) > 0.010000000000000002D) {
                  return false;
               }

               if (Math.abs((double)this.player.m_146909_() - this.pRotX) > 5.0D || Math.abs((double)this.player.m_146908_() - this.pRotY) > 5.0D) {
                  return false;
               }
            } else {
               this.px = this.player.m_20185_();
               this.py = this.player.m_20186_();
               this.pz = this.player.m_20189_();
            }

            // Rotations are saved on every check, so the limit of 5 applies to the change since
            // the previous check.
            this.pRotX = (double)this.player.m_146909_();
            this.pRotY = (double)this.player.m_146908_();
         }

         // Continuing also reruns m_8036_, which searches again and may switch to another matching
         // player, or fail when none remains.
         return this.m_8036_();
      }
   }

   protected boolean canScare() {
      return this.canScare;
   }

   /**
    * Execute a one shot task or start executing a continuous task
    */
   public void m_8056_() {
      this.px = this.player.m_20185_();
      this.py = this.player.m_20186_();
      this.pz = this.player.m_20189_();
      this.isRunning = true;
   }

   /**
    * Reset the task's internal state. Called when this task is interrupted by another one
    */
   public void m_8041_() {
      this.player = null;
      this.mob.m_21573_().m_26573_();
      // Sets a pause, counted in m_8036_ calls, before this goal can pick a player again.
      this.calmDown = m_186073_(100);
      this.isRunning = false;
   }

   /**
    * Keep ticking a continuous task that has already been started
    */
   public void m_8037_() {
      this.mob.m_21563_().m_24960_(this.player, (float)(this.mob.m_8085_() + 20), (float)this.mob.m_8132_());
      // 6.25 is 2.5 squared, so the mob stops pathing within 2.5 and paths again beyond it.
      if (this.mob.m_20280_(this.player) < 6.25D) {
         this.mob.m_21573_().m_26573_();
      } else {
         this.mob.m_21573_().m_5624_(this.player, this.speedModifier);
      }

   }

   /**
    * @return whether the entity has started to run
    */
   public boolean isRunning() {
      return this.isRunning;
   }
}
