package com.galsato.skunk.capability;

import net.minecraft.nbt.CompoundTag;

/**
 * A plain holder for the two shoulder compounds. Each is null until set, and the getters return
 * the stored tag as is.
 */
public class DefaultPlayerStats implements IShoulderEntity{
	public CompoundTag shoulderEntityLeft;
	public CompoundTag shoulderEntityRight;
	
	@Override
	public CompoundTag getShoulderEntityLeft() {
		return shoulderEntityLeft;
	}

	@Override
	public void setShoulderEntityLeft(CompoundTag zz) {
		this.shoulderEntityLeft = zz;
	}

	@Override
	public CompoundTag getShoulderEntityRight() {
		return shoulderEntityRight;
	}

	@Override
	public void setShoulderEntityRight(CompoundTag zz) {
		this.shoulderEntityRight = zz;
	}

}
