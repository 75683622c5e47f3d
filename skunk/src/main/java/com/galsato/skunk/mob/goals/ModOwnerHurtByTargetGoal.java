/*
 * Picks as target whoever last hurt the tame mob's owner. If the mob can spray and its collar
 * color isn't 11, it also queues a delayed spray attack. Starting the goal sets the target, stores
 * the owner's last-hurt time and sets the spray state (doSpray, tickUntilSpray, sprayTarget), then
 * heads the mob to a point away from the attacker. The tick method counts that state down and, on
 * the server, fires three spray projectiles at the stored target. While a spray is queued, the
 * start check succeeds at once, so the goal stays active until the countdown ends.
 */
package com.galsato.skunk.mob.goals;

import com.galsato.skunk.mob.ModMob;
import com.galsato.skunk.spray.SkunkSpray;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1405;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_3417;
import net.minecraft.class_4051;

public class ModOwnerHurtByTargetGoal extends class_1405
{
   private final ModMob tameAnimal;
   /**
    * Read fresh in every start check and handed to the mob as its target when the goal starts.
    */
   private class_1309 ownerLastHurtBy;
   /**
    * Owner's last-hurt time seen at the last start; the start check fails while the owner still
    * reports this value, so one hit starts the goal only once.
    */
   private int timestamp;
   /**
    * Set when a spray is queued; tick clears it just before firing, so each queued spray fires at
    * most one volley.
    */
   public boolean doSpray = false;
   public int tickUntilSpray;
   public class_1309 sprayTarget;
  
   public ModOwnerHurtByTargetGoal(ModMob tameAnimal) {
      super(tameAnimal, false);
      this.tameAnimal = tameAnimal;
      this.method_6265(EnumSet.of(class_1352.class_4134.field_18408));
   }

   /**
    * Apart from the doSpray shortcut, this needs method_6181 true, method_24345 false, an owner, a
    * new last-hurt time, an attacker that passes method_6328, and method_6178 approval for that
    * attacker and owner.
    */
   public boolean method_6264() {
	  if(doSpray)
		  return true;
      if (this.tameAnimal.method_6181() && !this.tameAnimal.method_24345()) {
         class_1309 owner = this.tameAnimal.method_35057();
         if (owner == null) {
            return false;
         } else {
            this.ownerLastHurtBy = owner.method_6065();
            int i = owner.method_6117();
            return i != this.timestamp && this.method_6328(this.ownerLastHurtBy, class_4051.field_18092) && this.tameAnimal.method_6178(this.ownerLastHurtBy, owner);
         }
      } else {
         return false;
      }
   }

   @Override
   public void method_6269() {
	   // The attacker becomes the target first, even when a spray follows; the end of this method
	   // may clear it again.
	   field_6660.method_5980(this.ownerLastHurtBy);
	   class_1309 owner = this.tameAnimal.method_35057();
	   // Skipped while a spray is already queued, so a second start can't reset the countdown or
	   // replace the stored target.
	   if (owner != null && !doSpray) {
	       this.timestamp = owner.method_6117();
	       if (this.tameAnimal.canSpray() && this.tameAnimal.getCollarColor() != 11) {
	           doSpray = true;
	           // The volley fires on the eleventh tick call: calls one to ten bring this from 10
	           // to 0.
	           tickUntilSpray = 10;
	           sprayTarget = ownerLastHurtBy;

	           // move away from the target before spraying
	           double dx = this.tameAnimal.method_23317() - sprayTarget.method_23317();
	           double dz = this.tameAnimal.method_23321() - sprayTarget.method_23321();
	           // The point mirrors the attacker through the mob at the mob's own height: mob x 10
	           // and attacker x 4 give dx 6 and a destination x of 16.
	           class_243 fleePos = new class_243(this.tameAnimal.method_23317() + dx, this.tameAnimal.method_23318(), this.tameAnimal.method_23321() + dz);
	           
	           field_6660.method_5942().method_6337(fleePos.field_1352, fleePos.field_1351, fleePos.field_1350, 0.75D);
	       }
	    }
		super.method_6269();
		
		// only clear target if we have a spray
		if (this.tameAnimal.canSpray()) {
			// With a spray and any collar but 11, the target is cleared, so only the flee move and
			// the queued volley act on the attacker; with collar 11 the target stays and nothing
			// was queued.
			if (this.tameAnimal.getCollarColor() == 11)
				return;
			else
				field_6660.method_5980((class_1309) null);  
		}
   }

	@Override
	public void method_6268() {
		super.method_6268();
		if (doSpray) {
			if (tickUntilSpray > 0) {
				tickUntilSpray--;
			} else {
				// Cleared before the checks below, so a mob that lost its spray or got collar 11
				// during the countdown ends the sequence without firing.
				doSpray = false;
				if (this.tameAnimal.canSpray()) {
					if (this.tameAnimal.getCollarColor() == 11)
						return;
					// Projectiles spawn only when method_8608 is false; each of the three calls
					// makes its own projectile and plays its own sound.
					if (!this.tameAnimal.method_37908().method_8608()) {
						for (int i = 0; i < 3; i++) {
							spray(sprayTarget);
						}
					}
				}
			}
		}
	}

	private void spray(class_1309 entity) {
		SkunkSpray sprayEntity = new SkunkSpray(this.tameAnimal.method_37908(), this.tameAnimal, this.tameAnimal.getSprayType());
		double dx = entity.method_23317() - this.tameAnimal.method_23317();
		// Height is measured from the new projectile's own method_23318 to the target's
		// method_23320, not from the mob.
		double dy = entity.method_23320() - sprayEntity.method_23318();
		double dz = entity.method_23321() - this.tameAnimal.method_23321();
		// The aim is lifted by a fifth of the horizontal distance to arc the shot: dx 3 and dz 4
		// give distance 5 and a lift of 1.0.
		double arc = Math.sqrt(dx * dx + dz * dz) * (double) 0.2F;
		// Speed 1.0 with spread 10.0 scatters the three shots of one volley around the same aim.
		sprayEntity.method_7485(dx, dy + arc, dz, 1.0F, 10.0F);
		// No sound when method_5701 is true; the pitch is 1.0 plus 0.2 times the difference of two
		// random floats, so it lies between 0.8 and 1.2.
		if (!this.tameAnimal.method_5701()) {
			Random r = new Random();
			this.tameAnimal.method_37908().method_43128((class_1657) null, this.tameAnimal.method_23317(), this.tameAnimal.method_23318(),this.tameAnimal.method_23321(), class_3417.field_14789, this.tameAnimal.method_5634(), 1.0F,1.0F + (r.nextFloat() - r.nextFloat()) * 0.2F);
		}
		this.tameAnimal.method_37908().method_8649(sprayEntity);
	}

	
}
