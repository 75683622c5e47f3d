/*
 * Adds left and right compound-tag slots to the mixed-in player class through IShoulderEntity.
 * Both slots are written to and read from the entity's data tag after the original write and read
 * have run. While method_8608 is true and either slot is still null, every tick sends the player's
 * method_5667 value on ModSetup.CLIENT_PACKET_LOGIN. The write always stores a compound under each
 * key, so a player saved and loaded again has both slots non-null.
 */
package com.galsato.skunk.mixin;

import com.galsato.skunk.ModSetup;
import com.galsato.skunk.setup.IShoulderEntity;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2540;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class ClientPlayerMixin extends class_1309 implements IShoulderEntity {
	/**
	 * Null until a read or a setter fills it, and the getters return it unchanged.
	 */
	public class_2487 shoulderEntityLeft;
	public class_2487 shoulderEntityRight;
	
	public ClientPlayerMixin(class_1299<? extends class_1309> entityType, class_1937 world) {
		super(entityType, world);
	}
	
	@Override
	public class_2487 getSkunkShoulderEntityLeft() {
		return this.shoulderEntityLeft;
	}

	@Override
	public void setSkunkShoulderEntityLeft(class_2487 tag) {
		this.shoulderEntityLeft = tag;
	}

	@Override
	public class_2487 getSkunkShoulderEntityRight() {
		return this.shoulderEntityRight;
	}

	@Override
	public void setSkunkShoulderEntityRight(class_2487 tag) {
		this.shoulderEntityRight = tag;
	}
	
	@Inject(at = @At("RETURN"), method = "writeCustomDataToNbt")
	public void writeCustomDataToNbt(class_2487 nbt, CallbackInfo ci) {
		// When a slot is null, an empty compound is stored instead of leaving the key out, so both
		// keys are always present after a save.
		if (getSkunkShoulderEntityLeft() != null)
			nbt.method_10566("ShoulderEntityLeft", getSkunkShoulderEntityLeft());
		else 
			nbt.method_10566("ShoulderEntityLeft", new class_2487());

		if (getSkunkShoulderEntityRight() != null)
			nbt.method_10566("ShoulderEntityRight", getSkunkShoulderEntityRight());
		else 
			nbt.method_10566("ShoulderEntityRight", new class_2487());
	}
		
	@Inject(at = @At("RETURN"), method = "readCustomDataFromNbt")
	public void readCustomDataFromNbt(class_2487 nbt, CallbackInfo ci) {
		// 10 is the compound tag type
		if (nbt.method_10573("ShoulderEntityLeft", 10)) {
			this.setSkunkShoulderEntityLeft(nbt.method_10562("ShoulderEntityLeft"));
		}

		if (nbt.method_10573("ShoulderEntityRight", 10)) {
			this.setSkunkShoulderEntityRight(nbt.method_10562("ShoulderEntityRight"));
		}
	}
	
	@Inject(at = @At("TAIL"), method = "tick")
	public void tick(CallbackInfo ci) {
		// Work happens only when method_8608 is true for this player's world, which is the check
		// ServerPlayerMixin negates.
		if (this.method_37908().method_8608()) {
			class_1657 otherPlayer = null;
			if (this != null )
				otherPlayer = (class_1657)(Object)this;
			
			// Because the request repeats every tick, it stops only once both slots are non-null.
			// An empty compound counts as filled.
			if (otherPlayer != null && (((IShoulderEntity)otherPlayer).getSkunkShoulderEntityRight() == null 
					|| ((IShoulderEntity)otherPlayer).getSkunkShoulderEntityLeft() == null)) {
				final class_2540 passedData = PacketByteBufs.create();
				
				passedData.method_10797(otherPlayer.method_5667());

				ClientPlayNetworking.send(ModSetup.CLIENT_PACKET_LOGIN, passedData);
			}
		}
	}
}
