/*
 * Overrides method_5943 on the mixed-in class. Before delegating to the superclass version, it may
 * add a ModMob with collar color 7 one block above the entity's block position. Every condition
 * must hold: spawn reason class_3730.field_16459, world key class_1937.field_25181, a draw bounded
 * by 100 coming out 0, and field_9236 false. The superclass result is always returned, so the
 * extra mob never alters this entity's own spawn data.
 */
package com.galsato.skunk.mixin;

import com.galsato.skunk.mob.ModMob;
import com.galsato.skunk.setup.Registrations;

import net.minecraft.class_1266;
import net.minecraft.class_1299;
import net.minecraft.class_1315;
import net.minecraft.class_1560;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_3730;
import net.minecraft.class_5425;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_1560.class)
public abstract class EndermanMixin extends class_1588 {
	public EndermanMixin(class_1299<? extends class_1588> entityType, class_1937 world) {
		super(entityType, world);
	}

	@Override
	public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, @Nullable class_1315 entityData, @Nullable class_2487 entityNbt) {
		if (this != null && 
				spawnReason.equals(class_3730.field_16459) &&
				method_37908().method_27983().equals(class_1937.field_25181) &&
				method_6051().method_43048(100) == 0 
				&& !method_37908().field_9236) {
			ModMob mob = Registrations.MOB.method_5883(method_37908());
			mob.setCollarColor(7);
			// A block position of (4, 70, 8) places the mob at (4.5, 71.0, 8.5).
			mob.method_5814(method_24515().method_10263() + 0.5D, method_24515().method_10264() + 1.0D, method_24515().method_10260() + 0.5D);
			method_37908().method_8649(mob);
		}
		
		return super.method_5943(world, difficulty, spawnReason, entityData, entityNbt);
    }
}
