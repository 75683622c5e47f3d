/*
 * Reacts to whatever last hurt the tame mob's owner. method_6269 sets that attacker as target, and
 * if canSpray() holds it records the owner's timestamp, sends the mob to a point mirrored away
 * from the attacker and arms a 10-step countdown. method_6268 counts down and then fires three
 * SkunkSpray entities at sprayTarget, with a sound each unless method_5701 is true. doSpray,
 * tickUntilSpray and sprayTarget carry this state between calls, and while doSpray is set,
 * method_6264 returns true.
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

public class ModOwnerHurtByTargetGoal extends class_1405 {
	private final ModMob tameAnimal;
	private class_1309 ownerLastHurtBy;
	private int timestamp;

	public boolean doSpray = false;
	public int tickUntilSpray;
	public class_1309 sprayTarget;

	public ModOwnerHurtByTargetGoal(ModMob mob) {
		super(mob, false);
		this.tameAnimal = mob;
		this.method_6265(EnumSet.of(class_1352.class_4134.field_18408));
	}

	public boolean method_6264() {
		// A pending spray returns true before any owner, timestamp or target test.
		if(doSpray) return true;
		if(this.tameAnimal.method_6181() && !this.tameAnimal.method_24345()) {
			class_1309 livingentity = this.tameAnimal.method_35057();
			if (livingentity == null) {
				return false;
			} else {
				this.ownerLastHurtBy = livingentity.method_6065();
				int i = livingentity.method_6117();
				// The owner's method_6117 value must differ from the one saved in method_6269, so
				// an unchanged value does not start the goal again; the attacker must also pass
				// method_6328 with class_4051.field_18092 and method_6178.
				return i != this.timestamp && this.method_6328(this.ownerLastHurtBy, class_4051.field_18092) && this.tameAnimal.method_6178(this.ownerLastHurtBy, livingentity);
			}
		} else {
			return false;
		}
	}

	public void method_6269() {
		this.field_6660.method_5980(this.ownerLastHurtBy);
		class_1309 livingentity = this.tameAnimal.method_35057();
		// While doSpray is already set, the timestamp and spray setup are skipped, leaving the
		// armed countdown and target untouched.
		if (livingentity != null && !doSpray) {
			this.timestamp = livingentity.method_6117();
		
			if(this.tameAnimal.canSpray()) {
				doSpray = true;
				this.tickUntilSpray = 10;
				this.sprayTarget = ownerLastHurtBy;
				
				// The flee point is the mob's position plus its offset from the target: with the
				// mob at z 5 and the target at z 8, zDiff is -3 and the destination z is 2,
				// requested at speed 0.75.
				double xDiff = tameAnimal.method_23317() - sprayTarget.method_23317();
				double zDiff = tameAnimal.method_23321() - sprayTarget.method_23321();
				class_243 vec3 = new class_243(tameAnimal.method_23317() + xDiff, tameAnimal.method_23318(), tameAnimal.method_23321() + zDiff );
				this.field_6660.method_5942().method_6337( vec3.field_1352, vec3.field_1351, vec3.field_1350, 0.75 );
			}
		}
		
		// When canSpray() holds, the next line passes null to method_5980 after this parent call,
		// undoing the target set at the top of the method.
		super.method_6269();
		
		if(this.tameAnimal.canSpray())
			this.field_6660.method_5980(null);
	}
	
	public void method_6268() {
		super.method_6268();
		if(doSpray) {
			// Counts 10 down to 0 over ten calls and fires on the next one; doSpray is cleared
			// first, so if canSpray() turned false meanwhile the spray is dropped but the pending
			// state still ends.
			if(tickUntilSpray > 0)
				tickUntilSpray--;
			else {
				doSpray = false;
				if(this.tameAnimal.canSpray()) {
					for(int i=0; i<3; i++) {					
						spray(sprayTarget );
					}
				}
			}
		}
		
	}

	private void spray(class_1309 target) {

		SkunkSpray spray = new SkunkSpray(this.tameAnimal.method_37908(), this.tameAnimal);
		double dx = target.method_23317() - (tameAnimal.method_23317());
		// The vertical delta uses the target's method_23320 minus the spray's own method_23318,
		// while x and z are measured from the mob.
		double dy = target.method_23320() - spray.method_23318();
		double dz = target.method_23321() - (tameAnimal.method_23321());
		// Adds 0.2 times the horizontal distance to the vertical aim; a target 10 blocks away is
		// aimed about 2 higher.
		double arc = Math.sqrt(dx * dx + dz * dz) * (double) 0.2F;
		spray.method_7485(dx, dy + arc, dz, 1f, 10f);
		if(!tameAnimal.method_5701()) {
			Random random = new Random();
			// Pitch is 1 plus the difference of two random floats scaled by 0.2, which lies
			// strictly between 0.8 and 1.2.
			tameAnimal.method_37908().method_43128((class_1657) null, tameAnimal.method_23317(), tameAnimal.method_23318(), tameAnimal.method_23321(), class_3417.field_14789, tameAnimal.method_5634(), 1.0F, 1.0F + (random.nextFloat() - random.nextFloat()) * 0.2F);
		}
		// The spray is added to the level only after its aim and the sound are set.
		tameAnimal.method_37908().method_8649(spray);
	}
}
