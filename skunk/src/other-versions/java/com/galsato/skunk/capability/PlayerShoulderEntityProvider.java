/*
 * Gives one player a shoulder capability backed by a single DefaultPlayerStats, and saves and
 * loads its left and right values as two compound entries. getCapability hands out that shared
 * instance through a LazyOptional until invalidate is called.
 */
package com.galsato.skunk.capability;

import javax.annotation.Nonnull;

import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.Nullable;

public class PlayerShoulderEntityProvider implements ICapabilitySerializable<CompoundTag> {
    public final DefaultPlayerStats stats = new DefaultPlayerStats();
    /**
     * Wraps the same stats object that the NBT methods read and write, so capability users and
     * saving share one state.
     */
    private final LazyOptional<IShoulderEntity> statsOptional = LazyOptional.of(() -> stats);

    public static Capability<IShoulderEntity> PLAYER_SHOULDER_CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {});
    
    public void invalidate() {
        statsOptional.invalidate();
    }

    @Override
    @Nonnull
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        // Matches only this capability, so any other gives an empty optional, and the side is
        // ignored.
        return PLAYER_SHOULDER_CAPABILITY.orEmpty(cap, statsOptional);

    }

    @Override
    public CompoundTag serializeNBT(HolderLookup.Provider provider) {
        // Before the capability is registered, the result is an empty compound with neither key.
        if (PLAYER_SHOULDER_CAPABILITY == null) {
            return new CompoundTag();
        }
        CompoundTag tag = new CompoundTag();

        // A null side is written as an empty compound, so after a reload it comes back as an empty
        // compound, not null.
        if (stats.getShoulderEntityLeft() != null) {
            tag.put("ShoulderEntityLeft", stats.getShoulderEntityLeft());
        } else {
            tag.put("ShoulderEntityLeft", new CompoundTag());
        }
        
        if (stats.getShoulderEntityRight() != null) {
            tag.put("ShoulderEntityRight", stats.getShoulderEntityRight());
        } else {
            tag.put("ShoulderEntityRight", new CompoundTag());
        }
        
        return tag;
    }

    @Override
    public void deserializeNBT(HolderLookup.Provider provider, CompoundTag tag) {
        if (PLAYER_SHOULDER_CAPABILITY == null) {
            return;
        }
        // A missing key, or one of another tag type, leaves the current value in place.
        if (tag.contains("ShoulderEntityLeft", Tag.TAG_COMPOUND)) {
        	stats.setShoulderEntityLeft(tag.getCompound("ShoulderEntityLeft"));
        }
        if (tag.contains("ShoulderEntityRight", Tag.TAG_COMPOUND)) {
            stats.setShoulderEntityRight(tag.getCompound("ShoulderEntityRight"));
        }
    }
}
