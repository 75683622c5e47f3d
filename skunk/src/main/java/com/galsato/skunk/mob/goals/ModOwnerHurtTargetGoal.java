/*
 * Picks as target whatever the tame mob's owner last attacked, but only for mobs with collar color
 * 4, 7 or 11, or mobs that can't spray. The same collar-and-spray test gates both the start check
 * and start. Start stores the owner's last-attack time, so one attack launches the goal only once.
 */
package com.galsato.skunk.mob.goals;

import com.galsato.skunk.mob.ModMob;

import java.util.EnumSet;

import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1405;
import net.minecraft.class_4051;

public class ModOwnerHurtTargetGoal extends class_1405
{
   private final ModMob tameAnimal;
   private class_1309 ownerLastHurt;
   private int timestamp;

   public ModOwnerHurtTargetGoal(ModMob tameAnimal) {
      super(tameAnimal, false);
      this.tameAnimal = tameAnimal;
      this.method_6265(EnumSet.of(class_1352.class_4134.field_18408));
   }

   public boolean method_6264() {
      if (this.tameAnimal.method_6181() && !this.tameAnimal.method_24345()) {
         class_1309 owner = this.tameAnimal.method_35057();
         if (owner == null) {
            return false;
         } else if(tameAnimal.getCollarColor() == 4 || tameAnimal.getCollarColor() == 7 || tameAnimal.getCollarColor() == 11 || !tameAnimal.canSpray()) {
        	 this.ownerLastHurt = owner.method_6052();
	         int i = owner.method_6083();
	         return i != this.timestamp && this.method_6328(this.ownerLastHurt, class_4051.field_18092) && this.tameAnimal.method_6178(this.ownerLastHurt, owner);
         } else 
        	 return false;
      } else {
         return false;
      }
   }

   @Override
   public void method_6269() {
	  // Tested again, so a mob whose collar or spray changed after the start check gets no target
	  // or timestamp, though super.method_6269 still runs.
	  if(tameAnimal.getCollarColor() == 4 || tameAnimal.getCollarColor() == 7 || tameAnimal.getCollarColor() == 11 || !tameAnimal.canSpray()) {
		   field_6660.method_5980(this.ownerLastHurt);
		   class_1309 owner = this.tameAnimal.method_35057();
		   if (owner != null) {
			   this.timestamp = owner.method_6083();
		   }
	  }
      super.method_6269();
   }
}
