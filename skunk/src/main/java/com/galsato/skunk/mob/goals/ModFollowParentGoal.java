/*
 * Moves an animal whose method_5618 is negative toward the nearest same-class animal whose
 * method_5618 is zero or more. method_6264 scans a box around it and stores the choice in parent,
 * method_6266 keeps that choice while the distance stays within range, and method_6268 requests a
 * path on a countdown. method_6270 clears parent, so the other methods assume that method_6264
 * succeeded first.
 */
package com.galsato.skunk.mob.goals;

import com.galsato.skunk.mob.ModMob;

import net.minecraft.class_1352;
import net.minecraft.class_1429;

import org.jetbrains.annotations.Nullable;

public class ModFollowParentGoal extends class_1352 {
   public static final int HORIZONTAL_SCAN_RANGE = 8;
   public static final int VERTICAL_SCAN_RANGE = 4;
   public static final int DONT_FOLLOW_IF_CLOSER_THAN = 3;
   private final class_1429 animal;
   @Nullable
   private class_1429 parent;
   private final double speedModifier;
   private int timeToRecalcPath;

   public ModFollowParentGoal(class_1429 animalIn, double speed) {
      this.animal = animalIn;
      this.speedModifier = speed;
   }

   public boolean method_6264() {
       // Returns false while method_6172 is true, the same test that method_6266 uses to stop.
       if(((ModMob)animal).method_6172()) return false;
      if (this.animal.method_5618() >= 0) {
         return false;
      } else {
         class_1429 nearestAdult = null;
         double nearestDistSq = Double.MAX_VALUE;

         // The box grows by 8 horizontally and 4 vertically, and the query uses the animal's
         // runtime class; the animal itself is excluded because its method_5618 is negative.
         for(class_1429 candidate : this.animal.method_37908().method_18467(this.animal.getClass(), this.animal.method_5829().method_1009(HORIZONTAL_SCAN_RANGE, VERTICAL_SCAN_RANGE, HORIZONTAL_SCAN_RANGE))) {
            if (candidate.method_5618() >= 0) {
               double distSq = this.animal.method_5858(candidate);
               // Written as not greater, so a tie replaces the earlier candidate and the last
               // equally near one in list order wins.
               if (!(distSq > nearestDistSq)) {
                  nearestDistSq = distSq;
                  nearestAdult = candidate;
               }
            }
         }

         if (nearestAdult == null) {
            return false;
         } else if (nearestDistSq < 9.0D) {
            return false;
         } else {
            this.parent = nearestAdult;
            return true;
         }
      }
   }

   public boolean method_6266() {
       if(((ModMob)animal).method_6172()) return false;
      if (this.animal.method_5618() >= 0) {
         return false;
      } else if (!this.parent.method_5805()) {
         return false;
      } else {
         double distSq = this.animal.method_5858(this.parent);
         // Continues only between 3 and 16 blocks, a squared distance of 9 to 256; past 16 blocks
         // the parent is given up.
         return !(distSq < 9.0D) && !(distSq > 256.0D);
      }
   }

   public void method_6269() {
      this.timeToRecalcPath = 0;
   }

   public void method_6270() {
      this.parent = null;
   }

   public void method_6268() {
      // method_6269 sets the countdown to 0, so the first call paths at once and later calls wait
      // for method_38848(10).
      if (--this.timeToRecalcPath <= 0) {
         this.timeToRecalcPath = this.method_38848(10);
         this.animal.method_5942().method_6335(this.parent, this.speedModifier);
      }
   }
}
