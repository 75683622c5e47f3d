/*
 * Overrides method_5943 on the mixed-in class. Before delegating to the superclass version, it may
 * add a ModMob with collar color 5 one block above the entity's block position. The spawn reason
 * must be class_3730.field_16459 and the world key class_1937.field_25180. The biome holder at the
 * entity's block position must match class_1972.field_22076, a draw bounded by 100 must come out
 * 0, and field_9236 must be false. The superclass result is always returned.
 */
package com.galsato.skunk.mixin;

import com.galsato.skunk.mob.ModMob;
import com.galsato.skunk.setup.Registrations;

import net.minecraft.class_1266;
import net.minecraft.class_1299;
import net.minecraft.class_1315;
import net.minecraft.class_1588;
import net.minecraft.class_1613;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_2487;
import net.minecraft.class_3730;
import net.minecraft.class_5425;
import net.minecraft.class_6880;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_1613.class)
public abstract class SkeletonMixin extends class_1588 {
	public SkeletonMixin(class_1299<? extends class_1588> entityType, class_1937 world) {
		super(entityType, world);
	}

	@Override
	public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, @Nullable class_1315 entityData, @Nullable class_2487 entityNbt) {
		if (this != null && 
				spawnReason.equals(class_3730.field_16459) &&
				method_37908().method_27983().equals(class_1937.field_25180)) {
			// The biome is looked up through the method's world argument, while the mob is created
			// and added through method_37908.
			class_6880<class_1959> holder = world.method_23753(this.method_24515());
			if (holder.method_40225(class_1972.field_22076) && 
					method_6051().method_43048(100) == 0 
					&& !method_37908().field_9236) {
				ModMob mob = Registrations.MOB.method_5883(method_37908());
				mob.setCollarColor(5);
				// The mob is centred on the block's x and z, one block up: a position of (-7, 30,
				// 2) gives (-6.5, 31.0, 2.5).
				mob.method_5814(method_24515().method_10263() + 0.5D, method_24515().method_10264() + 1.0D, method_24515().method_10260() + 0.5D);
				method_37908().method_8649(mob);
			}
		}
		
		return super.method_5943(world, difficulty, spawnReason, entityData, entityNbt);
    }
}
