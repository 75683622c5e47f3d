/*
 * Sends a mob running once shouldPanic holds. If method_5809 is true and lookForWater finds water
 * within 5, it heads there; otherwise it targets a point mirrored away from its last attacker. The
 * target is kept in posX, posY and posZ, which method_6269 passes to navigation. isRunning tracks
 * whether method_6269 has run since the last method_6270 call. The start and continue checks both
 * fail unless the collar colour is not 4 and canSpray() is true.
 */
package com.galsato.skunk.mob.goals;

import com.galsato.skunk.mob.ModMob;

import java.util.EnumSet;

import net.minecraft.class_1297;
import net.minecraft.class_1314;
import net.minecraft.class_1352;
import net.minecraft.class_1922;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3486;

import org.jetbrains.annotations.Nullable;

public class ModPanicGoal extends class_1352 {
   protected final class_1314 mob;
   protected final double speedModifier;
   protected double posX;
   protected double posY;
   protected double posZ;
   protected boolean isRunning;

   public ModPanicGoal(class_1314 creature, double speed) {
      this.mob = creature;
      this.speedModifier = speed;
      this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
   }

   public boolean method_6264() {
	   
	   // Collar colour 4, or a false canSpray(), disables the whole goal; method_6266 repeats the
	   // test, so either one also ends a run in progress.
	   if(((ModMob)mob).getCollarColor() != 4 && ((ModMob)mob).canSpray() ) {
	   
	      if (!this.shouldPanic()) {
	         return false;
	      } else {
	         if (this.mob.method_5809()) {
	            class_2338 blockpos = this.lookForWater(this.mob.method_37908(), this.mob, 5);
	            if (blockpos != null) {
	               this.posX = (double)blockpos.method_10263();
	               this.posY = (double)blockpos.method_10264();
	               this.posZ = (double)blockpos.method_10260();
	               return true;
	            }
	         }
	
	         // Reached when no water is found or method_5809 is false; it fails without an
	         // attacker, so panic from method_40071 alone does not start the goal.
	         return this.findRandomPosition();
	      }
	   } else return false;
   }

   protected boolean shouldPanic() {
      return this.mob.method_6065() != null || this.mob.method_40071() || this.mob.method_5809();
   }

   // runs straight away from the last attacker
   protected boolean findRandomPosition() {
	   
		if(this.mob.method_6065() == null) return false;
	 
		double xDiff = mob.method_23317() - this.mob.method_6065().method_23317();
		double zDiff = mob.method_23321() - this.mob.method_6065().method_23321();
		// The target is the mob's position plus its offset from the attacker: with the mob at x 10
		// and the attacker at x 6, xDiff is 4 and the target x is 14, while y stays the mob's own.
		class_243 vec3 = new class_243(mob.method_23317() + xDiff, mob.method_23318(), mob.method_23321() + zDiff );
		
		if (vec3 == null) {
	         return false;
	      } else {
	         this.posX = vec3.field_1352;
	         this.posY = vec3.field_1351;
	         this.posZ = vec3.field_1350;
	         return true;
	      }
   }

   public boolean isActive() {
      return this.isRunning;
   }

   public void method_6269() {
	   ((ModMob)mob).method_6179(false);
      this.mob.method_5942().method_6337(this.posX, this.posY, this.posZ, this.speedModifier);
      this.isRunning = true;
   }

   public void method_6270() {
      this.isRunning = false;
   }

   public boolean method_6266() {
	   // Continues until method_6357 reports true on the navigation, provided the collar and spray
	   // test still holds.
	   if(((ModMob)mob).getCollarColor() != 4 && ((ModMob)mob).canSpray() )
		   return !this.mob.method_5942().method_6357();
	   else return false;
   }

   @Nullable
   protected class_2338 lookForWater(class_1922 level, class_1297 entity, int range) {
      class_2338 blockpos = entity.method_24515();
      // Returns null unless the shape at the entity's block answers method_1110 true; otherwise it
      // gives the first position within range horizontally and 1 vertically whose fluid matches
      // class_3486.field_15517, or null if there is none.
      return !level.method_8320(blockpos).method_26220(level, blockpos).method_1110() ? null : class_2338.method_25997(entity.method_24515(), range, 1, (pos) -> {
         return level.method_8316(pos).method_15767(class_3486.field_15517);
      }).orElse((class_2338)null);
   }
}
