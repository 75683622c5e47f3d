/*
 * Runs at the start of the static useOnFertilizable on the mixed-in class, so it runs before the
 * original body and never cancels it or changes its return value. It acts only when field_9236 is
 * false, the world's key equals class_1937.field_25181, and the block at pos equals
 * class_2246.field_10021. When a draw bounded by 10 then comes out 0, it creates a ModMob with
 * collar color 6, places it above the block and adds it to the world.
 */
package com.galsato.skunk.mixin;

import com.galsato.skunk.mob.ModMob;
import com.galsato.skunk.setup.Registrations;

import net.minecraft.class_1752;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1752.class)
public abstract class BoneMealItemMixin extends class_1792 {
	public BoneMealItemMixin(class_1792.class_1793 settings) {
		super(settings);
	}
	
	@Inject(at = @At("HEAD"), method = "useOnFertilizable")
    private static void useOnFertilizable(class_1799 stack, class_1937 world, class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
		class_2680 blockState = world.method_8320(pos);
		if (world != null && !world.field_9236 && blockState.method_26204() != null && world.method_27983().equals(class_1937.field_25181) && blockState.method_26204().equals(class_2246.field_10021)) {
			if (world.method_8409().method_43048(10) == 0) {
				ModMob mob = Registrations.MOB.method_5883(world);
				mob.setCollarColor(6);
				// Centres the mob on the block's x and z, one block up, so pos (10, 64, -3) gives
				// (10.5, 65.0, -2.5). This position stays if the scan below finds nothing.
				mob.method_5814(pos.method_10263() + 0.5D, pos.method_10264() + 1.0D, pos.method_10260() + 0.5D);
				// Move the spawn next to the first air block found along the x axis
				for (int i = -3; i < 3; i++) {
					class_2680 offsetState = world.method_8320(pos.method_10069(i, 0, 0));
					if (offsetState.method_26215()) {
						mob.method_5814(pos.method_10263() + 0.5D + i, pos.method_10264() + 1.0D, pos.method_10260() + 0.5D);
						
						break;
					}
				}
				world.method_8649(mob);
			}	
		}
	}
}
