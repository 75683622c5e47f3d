/*
 * Random stroll goal for a ModMob that runs only while getBehaviour() returns 0, both to start and
 * to keep going, and picks its targets from class_5532.method_31510 or the superclass.
 */
package com.galsato.skunk.mob.goals;

import com.galsato.skunk.mob.ModMob;

import net.minecraft.class_1314;
import net.minecraft.class_1379;
import net.minecraft.class_243;
import net.minecraft.class_5532;

import org.jetbrains.annotations.Nullable;

public class ModWaterAvoidingRandomStrollGoal extends class_1379 {
   protected final float probability;

   public ModWaterAvoidingRandomStrollGoal(class_1314 pMob, double pSpeedModifier) {
      this(pMob, pSpeedModifier, 0.001F);
   }

   public ModWaterAvoidingRandomStrollGoal(class_1314 pMob, double pSpeedModifier, float pProbability) {
      super(pMob, pSpeedModifier);
      this.probability = pProbability;
   }

   @Override
   public boolean method_6264(){
      if(((ModMob)this.field_6566).getBehaviour() != 0){
         return false;
      } else {
         return super.method_6264();
      }
   }
   public boolean method_6266() {
      if(((ModMob)this.field_6566).getBehaviour() != 0){
         return false;
      } else {
         return !this.field_6566.method_5942().method_6357() && !this.field_6566.method_5782();
      }
   }

   @Override
   @Nullable
   protected class_243 method_6302() {
      // When method_5816 holds, a wider range of 15 is used and a null result falls back to super.
      if (this.field_6566.method_5816()) {
         class_243 vec3 = class_5532.method_31510(this.field_6566, 15, 7);
         return vec3 == null ? super.method_6302() : vec3;
      } else {
         // With the default probability 0.001F almost every draw (about 999 in 1000) is at least
         // 0.001 and uses method_31510 with 10 and 7; only draws below it fall back to super.
         return this.field_6566.method_6051().method_43057() >= this.probability ? class_5532.method_31510(this.field_6566, 10, 7) : super.method_6302();
      }
   }
}
