/*
 * Keeps a tamable mob moving toward its owner. method_6264 checks the owner, several mob states, a
 * minimum squared distance and a behaviour value of 1, and only on success stores the owner in the
 * field that the other methods read. While active, method_6268 repaths on a countdown, and once
 * the mob is at least 12 blocks away it tries up to ten random spots near the owner instead of
 * walking. method_6269 zeroes the mob's path cost for class_7.field_18 and method_6270 restores
 * the saved cost, so the two calls must be paired. The constructor rejects any mob whose
 * navigation is neither class_1409 nor class_1407.
 */
package com.galsato.skunk.mob.goals;

import com.galsato.skunk.mob.ModMob;

import java.util.EnumSet;

import net.minecraft.class_1309;
import net.minecraft.class_1321;
import net.minecraft.class_1352;
import net.minecraft.class_14;
import net.minecraft.class_1407;
import net.minecraft.class_1408;
import net.minecraft.class_1409;
import net.minecraft.class_2338;
import net.minecraft.class_2397;
import net.minecraft.class_2680;
import net.minecraft.class_4538;
import net.minecraft.class_7;

public class ModFollowOwnerGoal extends class_1352 {
   /**
    * 12 squared is the 144 that method_6268 compares the squared owner distance with.
    */
   public static final int TELEPORT_WHEN_DISTANCE_IS = 12;
   private final class_1321 tamable;
   private class_1309 owner;
   private final class_4538 level;
   private final double speedModifier;
   private final class_1408 navigation;
   /**
    * Countdown decremented on each method_6268 call; a path is requested only when it reaches zero
    * or below.
    */
   private int timeToRecalcPath;
   private final float stopDistance;
   private final float startDistance;
   /**
    * Holds the mob's path cost for class_7.field_18 from before method_6269 set it to 0, so that
    * method_6270 can put it back.
    */
   private float oldWaterCost;
   private final boolean canFly;

   public ModFollowOwnerGoal(class_1321 tamableMob, double speed, float startDist, float stopDist, boolean allowFly) {
      this.tamable = tamableMob;
      this.level = tamableMob.method_37908();
      this.speedModifier = speed;
      this.navigation = tamableMob.method_5942();
      this.startDistance = startDist;
      this.stopDistance = stopDist;
      this.canFly = allowFly;
      this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
      if (!(tamableMob.method_5942() instanceof class_1409) && !(tamableMob.method_5942() instanceof class_1407)) {
         throw new IllegalArgumentException("Unsupported mob type for FollowOwnerGoal");
      }
   }

   /**
    * The owner field is only written on success, so method_6266 and method_6268 depend on this
    * method having returned true first.
    */
   public boolean method_6264() {
      class_1309 owner = this.tamable.method_35057();
      if (owner == null) {
         return false;
      } else if(((ModMob)tamable).method_6172()){
         return false;
      } else if (owner.method_7325()) {
         return false;
      } else if (this.cannotFollow()) {
         return false;
      } else if (this.tamable.method_5858(owner) < (double)(this.startDistance * this.startDistance)) {
         return false;
      } else {
         // Only behaviour value 1 starts following; any other value returns false even after every
         // earlier check has passed.
         if(((ModMob)tamable).getBehaviour() == 1) {
         	this.owner = owner;
         	return true;            
         }
         else return false;
      }
   }

   /**
    * Shared by method_6264 and method_6266, so a state that blocks starting also ends an ongoing
    * follow.
    */
   private boolean cannotFollow() {
      return this.tamable.method_24345() || this.tamable.method_5765() || this.tamable.method_5934();
   }

   public boolean method_6266() {
      if (this.navigation.method_6357()) {
         return false;
      } else if(((ModMob)tamable).method_6172()){
         return false;
      } else if (this.cannotFollow()) {
         return false;
      } else {
         // Continues while the squared distance stays above stopDistance squared; with
         // stopDistance 2 it ends once the squared distance is 4 or less.
         if(((ModMob)tamable).getBehaviour() != 1) return false;
         else return !(this.tamable.method_5858(this.owner) <= (double)(this.stopDistance * this.stopDistance));
      }            
   }

   public void method_6269() {
      this.timeToRecalcPath = 0;
      // The old cost is read before it is zeroed, because method_6270 restores exactly this value.
      this.oldWaterCost = this.tamable.method_5944(class_7.field_18);
      this.tamable.method_5941(class_7.field_18, 0.0F);
   }

   /**
    * Clears the owner reference, calls method_6340 on the navigation, then restores the path cost
    * saved by method_6269.
    */
   public void method_6270() {
      this.owner = null;
      this.navigation.method_6340();
      this.tamable.method_5941(class_7.field_18, this.oldWaterCost);
   }

   public void method_6268() {
      this.tamable.method_5988().method_6226(this.owner, 10.0F, (float)this.tamable.method_5978());
      // Pre-decrement: method_6269 leaves the countdown at 0, so the first call drops it to -1 and
      // repaths at once, then waits for method_38847(10) to run out.
      if (--this.timeToRecalcPath <= 0) {
         this.timeToRecalcPath = this.method_38847(10);
         // No path or teleport is attempted while method_5934 or method_5782 is true, but the
         // countdown is still reset.
         if (!this.tamable.method_5934() && !this.tamable.method_5782()) {
        	 
        	 // 144 is 12 squared, so beyond 12 blocks the mob jumps; nearer than that, it paths to
        	 // the owner at speedModifier.
        	 if (this.tamable.method_5858(this.owner) >= 144.0D) {
        		 this.teleportToOwner();
        	 } else {
               this.navigation.method_6335(this.owner, this.speedModifier);
        	 }
        	 
         }
      }
   }

   private void teleportToOwner() {
      class_2338 ownerPos = this.owner.method_24515();

      // Up to ten attempts at offsets of -3..3 on x and z and -1..1 on y from the owner's block;
      // it stops at the first success, and if all ten fail the mob stays put until the next
      // repath.
      for(int i = 0; i < 10; ++i) {
         int dx = this.randomIntInclusive(-3, 3);
         int dy = this.randomIntInclusive(-1, 1);
         int dz = this.randomIntInclusive(-3, 3);
         if (this.maybeTeleportTo(ownerPos.method_10263() + dx, ownerPos.method_10264() + dy, ownerPos.method_10260() + dz)) {
            return;
         }
      }

   }

   private boolean maybeTeleportTo(int x, int y, int z) {
      // Refuses spots within 2 blocks of the owner on both x and z: with the owner at x 10.5, dx 3
      // gives x 13, 2.5 away, which passes, while dx 2 gives 1.5 and, with a near z, is rejected.
      if (Math.abs((double)x - this.owner.method_23317()) < 2.0D && Math.abs((double)z - this.owner.method_23321()) < 2.0D) {
         return false;
      } else if (!this.canTeleportTo(new class_2338(x, y, z))) {
         return false;
      } else {
         // Adds 0.5 to x and z to place the mob at the block centre, reuses its own method_36454
         // and method_36455 values, and then calls method_6340 as method_6270 does.
         this.tamable.method_5808((double)x + 0.5D, (double)y, (double)z + 0.5D, this.tamable.method_36454(), this.tamable.method_36455());
         this.navigation.method_6340();
         return true;
      }
   }

   private boolean canTeleportTo(class_2338 pos) {
      // The spot is accepted only when class_14.method_23476 gives path type class_7.field_12
      // there.
      class_7 pathType = class_14.method_23476(this.level, pos.method_25503());
      if (pathType != class_7.field_12) {
         return false;
      } else {
         class_2680 belowState = this.level.method_8320(pos.method_10074());
         // When canFly is false, a class_2397 block directly underneath also disqualifies the
         // spot.
         if (!this.canFly && belowState.method_26204() instanceof class_2397) {
            return false;
         } else {
            // The offset from the mob's current block to the target shifts the method_5829 value,
            // and method_8587 is asked about that shifted value before any move.
            class_2338 offset = pos.method_10059(this.tamable.method_24515());
            return this.level.method_8587(this.tamable, this.tamable.method_5829().method_996(offset));
         }
      }
   }

   private int randomIntInclusive(int min, int max) {
      // The bound is max - min + 1 so both ends can occur: for -3 and 3 the bound is 7, and adding
      // min shifts 0..6 to -3..3.
      return this.tamable.method_6051().method_43048(max - min + 1) + min;
   }
}
