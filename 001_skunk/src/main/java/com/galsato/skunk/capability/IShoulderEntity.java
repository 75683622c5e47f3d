package com.galsato.skunk.capability;

import net.minecraft.nbt.CompoundTag;

/**
 * Left and right shoulder slots, each kept as an NBT compound.
 */
public interface IShoulderEntity {
	public CompoundTag getShoulderEntityLeft();
	public void setShoulderEntityLeft(CompoundTag entity);
	public CompoundTag getShoulderEntityRight();
	public void setShoulderEntityRight(CompoundTag entity);
}
