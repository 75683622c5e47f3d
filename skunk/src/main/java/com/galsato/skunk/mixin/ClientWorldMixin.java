package com.galsato.skunk.mixin;

import com.galsato.skunk.setup.IClientWorld;

import net.minecraft.class_1297;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

/**
 * Lets the spawn-packet receiver add a spray entity to the client world under the id it was sent
 * with.
 */
@Mixin(class_638.class)
public abstract class ClientWorldMixin implements IClientWorld {
	@Shadow
	public abstract void method_2942(int id, class_1297 entity);

	@Override
	public void addSkunkSprayEntity(class_1297 entity) {
		// The entity keeps the id from method_5628, so it matches the id carried in the spawn
		// packet.
		this.method_2942(entity.method_5628(), entity);
	}
}
