/*
 * Adds left and right compound-tag slots to the mixed-in player class through IShoulderEntity. It
 * stores them in the entity's data tag and loads them from it, after the original write and read
 * have run. ServerPlayerMixin extends this class and reads and assigns the same fields. Slots
 * start null until a read or a setter fills them.
 */
package com.galsato.skunk.mixin;

import com.galsato.skunk.setup.IShoulderEntity;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2487;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class PlayerMixin extends class_1309 implements IShoulderEntity {
	/**
	 * Public so a subclass can assign both slots directly. Null means nothing has been loaded or
	 * set yet.
	 */
	public class_2487 shoulderEntityLeft;
	public class_2487 shoulderEntityRight;
	
	public PlayerMixin(class_1299<? extends class_1309> entityType, class_1937 world) {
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
		// When a slot is null, an empty compound is written instead of dropping the key, so both
		// keys exist in every saved tag.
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
}
