/*
 * Drives a tamed mob after its owner while its getBehaviour() value is 1, either by pathing toward
 * the owner or, once the squared distance reaches 144, by teleporting to a free spot near the
 * owner. m_8036_ caches the owner in a field that m_8045_, m_8037_ and teleportToOwner all read,
 * so those only work after a successful m_8036_. m_8056_ saves the water path cost and sets it to
 * zero, and m_8041_ clears the owner, stops navigation and puts the saved cost back. Pathing is
 * recomputed on a countdown rather than on every call.
 */
package com.galsato.skunk.goals;

import com.galsato.skunk.ModMob;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;

public class ModFollowOwnerGoal extends Goal {
   public static final int TELEPORT_WHEN_DISTANCE_IS = 12;
   private final TamableAnimal tamable;
   private LivingEntity owner;
   private final LevelReader level;
   private final double speedModifier;
   private final PathNavigation navigation;
   private int timeToRecalcPath;
   private final float stopDistance;
   private final float startDistance;
   private float oldWaterCost;
   private final boolean canFly;

   /**
    * The third argument becomes startDistance and the fourth stopDistance; a mob whose navigation
    * is neither GroundPathNavigation nor FlyingPathNavigation is rejected with
    * IllegalArgumentException after the fields are set.
    */
   public ModFollowOwnerGoal(TamableAnimal p_25292_, double p_25293_, float p_25294_, float p_25295_, boolean p_25296_) {
      this.tamable = p_25292_;
      this.level = p_25292_.m_9236_();
      this.speedModifier = p_25293_;
      this.navigation = p_25292_.m_21573_();
      this.startDistance = p_25294_;
      this.stopDistance = p_25295_;
      this.canFly = p_25296_;
      this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
      if (!(p_25292_.m_21573_() instanceof GroundPathNavigation) && !(p_25292_.m_21573_() instanceof FlyingPathNavigation)) {
         throw new IllegalArgumentException("Unsupported mob type for FollowOwnerGoal");
      }
   }

   public boolean m_8036_() {
      LivingEntity livingentity = this.tamable.m_21826_();
      if (livingentity == null) {
         return false;
      } else if (((ModMob) tamable).m_21825_()) {
         return false;
      } else if (livingentity.m_5833_()) {
         return false;
      } else if (this.tamable.m_21827_()) {
         return false;
      } else if (this.tamable.m_20280_(livingentity) < (double)(this.startDistance * this.startDistance)) {
         return false;
      } else {
         if (((ModMob)tamable).getBehaviour() == 1) {
            this.owner = livingentity;
            return true;
         }
         else {
            return false;
         }
      }
   }

   public boolean m_8045_() {
      if (this.navigation.m_26571_()) {
         return false;
      } else if (((ModMob)tamable).m_21825_()) {
         return false;
      } else if (this.tamable.m_21827_()) {
         return false;
      } else if (((ModMob)tamable).getBehaviour() != 1) {
         return false;
      } else {
         // Keeps going while the squared distance stays above stopDistance squared, so with
         // stopDistance 2 it ends at 4 or less; it also ends once navigation reports m_26571_ or
         // the behaviour value leaves 1.
         return !(this.tamable.m_20280_(this.owner) <= (double)(this.stopDistance * this.stopDistance));
      }
   }

   public void m_8056_() {
      this.timeToRecalcPath = 0;
      // The previous water cost must be captured before it is zeroed, since m_8041_ writes
      // oldWaterCost back.
      this.oldWaterCost = this.tamable.m_21439_(BlockPathTypes.WATER);
      this.tamable.m_21441_(BlockPathTypes.WATER, 0.0F);
   }

   public void m_8041_() {
      this.owner = null;
      this.navigation.m_26573_();
      this.tamable.m_21441_(BlockPathTypes.WATER, this.oldWaterCost);
   }

   public void m_8037_() {
      this.tamable.m_21563_().m_24960_(this.owner, 10.0F, (float)this.tamable.m_8132_());
      // m_8056_ sets the counter to 0, so the first call recomputes at once; later recomputes wait
      // for the m_183277_(10) count to run down.
      if (--this.timeToRecalcPath <= 0) {
         this.timeToRecalcPath = this.m_183277_(10);
         // When m_21523_ or m_20159_ is true, neither teleporting nor pathing happens, but the
         // countdown has already been reset.
         if (!this.tamable.m_21523_() && !this.tamable.m_20159_()) {
            // 144 is 12 squared, matching TELEPORT_WHEN_DISTANCE_IS against the squared distance.
            if (this.tamable.m_20280_(this.owner) >= 144.0D) {
               this.teleportToOwner();
            } else {
               this.navigation.m_5624_(this.owner, this.speedModifier);
            }

         }
      }
   }

   private void teleportToOwner() {
      BlockPos ownerPos = this.owner.m_20183_();

      // Up to ten random offsets within 3 blocks on x and z and 1 block on y are tried; if every
      // one fails, the mob stays put until the next recompute.
      for(int i = 0; i < 10; ++i) {
         int j = this.randomIntInclusive(-3, 3);
         int k = this.randomIntInclusive(-1, 1);
         int l = this.randomIntInclusive(-3, 3);
         boolean teleported = this.maybeTeleportTo(ownerPos.m_123341_() + j, ownerPos.m_123342_() + k, ownerPos.m_123343_() + l);
         if (teleported) {
            return;
         }
      }

   }

   private boolean maybeTeleportTo(int p_25305_, int p_25306_, int p_25307_) {
      // Spots within 2 blocks of the owner on both x and z are rejected; for example, an owner at
      // x 10.4, z 5.0 and a candidate at x 11, z 6 give differences of 0.6 and 1.0.
      if (Math.abs((double)p_25305_ - this.owner.m_20185_()) < 2.0D && Math.abs((double)p_25307_ - this.owner.m_20189_()) < 2.0D) {
         return false;
      } else if (!this.canTeleportTo(new BlockPos(p_25305_, p_25306_, p_25307_))) {
         return false;
      } else {
         // Adding 0.5 to x and z centres the mob on the block, and its m_146908_ and m_146909_
         // values are passed back unchanged; the old path is then dropped so it is not followed
         // from the new spot.
         this.tamable.m_7678_((double)p_25305_ + 0.5D, (double)p_25306_, (double)p_25307_ + 0.5D, this.tamable.m_146908_(), this.tamable.m_146909_());
         this.navigation.m_26573_();
         return true;
      }
   }

   private boolean canTeleportTo(BlockPos p_25298_) {
      // The spot must evaluate as WALKABLE, mobs without canFly may not land where the m_7495_
      // block is leaves, and finally the mob's current box, shifted by the offset to the target,
      // is checked with m_45756_.
      BlockPathTypes blockpathtypes = WalkNodeEvaluator.m_77604_(this.level, p_25298_.m_122032_());
      if (blockpathtypes != BlockPathTypes.WALKABLE) {
         return false;
      } else {
         BlockState blockstate = this.level.m_8055_(p_25298_.m_7495_());
         if (!this.canFly && blockstate.m_60734_() instanceof LeavesBlock) {
            return false;
         } else {
            BlockPos offset = p_25298_.m_121996_(this.tamable.m_20183_());
            return this.level.m_45756_(this.tamable, this.tamable.m_20191_().m_82338_(offset));
         }
      }
   }

   private int randomIntInclusive(int p_25303_, int p_25304_) {
      // Returns a value from min to max inclusive: for -3 and 3 the bound is 3 - (-3) + 1 = 7, and
      // -3 is added to the draw.
      return this.tamable.m_217043_().m_188503_(p_25304_ - p_25303_ + 1) + p_25303_;
   }
}
