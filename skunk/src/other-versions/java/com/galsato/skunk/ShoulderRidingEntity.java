/*
 * Base for tameable animals that can ride on a player's shoulder, with the shoulder contents kept
 * in a player capability. setEntityOnShoulder saves the entity to NBT and stores it in the first
 * free shoulder, left before right. It then sends a PacketShoulderData to every player in the
 * level and removes the entity from the world. A tick counter gates when riding is allowed.
 */
package com.galsato.skunk;

import com.galsato.skunk.capability.IShoulderEntity;
import com.galsato.skunk.capability.PlayerShoulderEntityProvider;
import com.galsato.skunk.networking.Networking;
import com.galsato.skunk.networking.PacketShoulderData;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class ShoulderRidingEntity extends TamableAnimal {
    /**
     * Ticks since this object was created. Only tick() raises it, and nothing in this class saves
     * it.
     */
    private int rideCooldownCounter;

    protected ShoulderRidingEntity(EntityType<? extends ShoulderRidingEntity> p_21803_, Level p_21804_) {
        super(p_21803_, p_21804_);
    }

    public void setEntityOnShoulder(ServerPlayer p_30584_) {
        // The id key is written so the saved tag can later recreate the right entity type;
        // saveWithoutId adds the rest of the entity state.
        CompoundTag compoundtag = new CompoundTag();
        compoundtag.putString("id", this.getEncodeId());
        this.saveWithoutId(compoundtag);
        // If the player has no shoulder capability, nothing happens and the entity stays in the
        // world. A null tag and an empty tag both count as a free shoulder.
        p_30584_.getCapability(PlayerShoulderEntityProvider.PLAYER_SHOULDER_CAPABILITY).ifPresent((IShoulderEntity iShoulderEntity) -> {
            boolean shoulderFree = false;
            if (iShoulderEntity.getShoulderEntityLeft() == null) {
                shoulderFree = true;
            } else if (iShoulderEntity.getShoulderEntityLeft().isEmpty()) {
                shoulderFree = true;
            }
            if (shoulderFree) {
                iShoulderEntity.setShoulderEntityLeft(compoundtag);
                // In the packet, slot 0 means left and 1 means right. Every player in the same
                // level gets it, including the carrier. Discarding after the tag is stored leaves
                // the tag as the entity's only copy.
                for (Player player : p_30584_.level().players()) {
                    Networking.sendToClient(new PacketShoulderData(0, compoundtag, p_30584_.getUUID()),(ServerPlayer) player);
                }
                this.discard();
            } else {
                shoulderFree = false;
                if (iShoulderEntity.getShoulderEntityRight() == null) {
                    shoulderFree = true;
                } else if (iShoulderEntity.getShoulderEntityRight().isEmpty()) {
                    shoulderFree = true;
                }

                // When both shoulders are occupied, neither branch runs, so the entity is neither
                // stored nor discarded.
                if (shoulderFree) {
                    iShoulderEntity.setShoulderEntityRight(compoundtag);
                    for (Player player : p_30584_.level().players()) {
                        Networking.sendToClient(new PacketShoulderData(1, compoundtag, p_30584_.getUUID()),(ServerPlayer) player);
                    }
                    this.discard();
                }
            }
        });
    }

    @Override
    public void tick() {
        this.rideCooldownCounter++;
        super.tick();
    }

    /**
     * True from the 101st tick onward, so a newly created entity cannot mount for just over five
     * seconds at 20 ticks per second.
     */
    public boolean canSitOnShoulder() {
        return this.rideCooldownCounter > 100;
    }
}
