/*
 * Gives the tame mob the entity its owner last hurt as its target, but only when the collar colour
 * is 4 or 7 or canSpray() is false. method_6264 applies that test along with the owner and
 * timestamp checks, and method_6269 repeats it before setting the target and saving the owner's
 * method_6083 value.
 */
package com.galsato.skunk.mob.goals;

import com.galsato.skunk.mob.ModMob;

import java.util.EnumSet;

import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1405;
import net.minecraft.class_4051;

public class ModOwnerHurtTargetGoal extends class_1405 {
	private final ModMob tameAnimal;
	private class_1309 ownerLastHurt;
	/**
	 * Holds the owner's method_6083 value from the last start; method_6264 refuses to start again
	 * until that value changes.
	 */
	private int timestamp;

	public ModOwnerHurtTargetGoal(ModMob mob) {
		super(mob, false);
		this.tameAnimal = mob;
		this.method_6265(EnumSet.of(class_1352.class_4134.field_18408));
	}

	public boolean method_6264() {
		if(this.tameAnimal.method_6181() && !this.tameAnimal.method_24345()) {
			class_1309 livingentity = this.tameAnimal.method_35057();
			if (livingentity == null) {
				return false;
			} else {
			    // The same collar and canSpray test runs again in method_6269, so a change between
			    // the two calls leaves the target unset while the parent start still runs.
			    if(this.tameAnimal.getCollarColor() == 4 || this.tameAnimal.getCollarColor() == 7 || !this.tameAnimal.canSpray() ) {
					this.ownerLastHurt = livingentity.method_6052();
					int i = livingentity.method_6083();
					// The target must also pass method_6328 with class_4051.field_18092 and
					// method_6178 against the owner.
					return i != this.timestamp && this.method_6328(this.ownerLastHurt, class_4051.field_18092) && this.tameAnimal.method_6178(this.ownerLastHurt, livingentity);
			    }
			    else return false;
			}
		} else {
			return false;
		}
	}

	public void method_6269() {
		if(this.tameAnimal.getCollarColor() == 4 || this.tameAnimal.getCollarColor() == 7 || !this.tameAnimal.canSpray() ) {
			this.field_6660.method_5980(this.ownerLastHurt);
			class_1309 livingentity = this.tameAnimal.method_35057();
			if (livingentity != null)
				this.timestamp = livingentity.method_6083();
		}
		// Runs whether or not the test above held.
		super.method_6269();
	}
}
