/*
 * The server handles this empty packet by dropping the sender's shoulder mobs. On the server
 * thread it reads the player's shoulder capability and rebuilds each non-empty left and right NBT
 * tag as an entity beside the player through respawnMob. It then clears that slot to an empty tag.
 * Afterwards every player in the same level receives a PacketShoulderData for each slot, telling
 * them the sender's shoulders are empty.
 */
package com.galsato.skunk.networking;

import com.galsato.skunk.capability.PlayerShoulderEntityProvider;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class PacketData {
    /**
     * The packet carries no fields, so this decoder reads nothing and toBytes writes nothing.
     */
    public PacketData(FriendlyByteBuf buf) {}

    public PacketData() {
    }

    public void toBytes(FriendlyByteBuf buf) {
    }

    public void handle(CustomPayloadEvent.Context ctx) {
        // The work is queued so it runs on the main server thread, where it can touch the world
        // and capabilities. The packet is marked handled right away.
        ctx.enqueueWork(() -> {
            ServerPlayer serverPlayer = ctx.getSender();
            if (!serverPlayer.level().isClientSide) {
                serverPlayer.getCapability(PlayerShoulderEntityProvider.PLAYER_SHOULDER_CAPABILITY).ifPresent(shoulderCap -> {
                    if (shoulderCap.getShoulderEntityLeft() != null && !shoulderCap.getShoulderEntityLeft().isEmpty()) {
                        respawnMob(serverPlayer, shoulderCap.getShoulderEntityLeft());
                        // Clearing the slot after the respawn means that a repeated packet finds
                        // it empty and does not spawn the mob twice.
                        shoulderCap.setShoulderEntityLeft(new CompoundTag());
                    }

                    if (shoulderCap.getShoulderEntityRight() != null && !shoulderCap.getShoulderEntityRight().isEmpty()) {
                        respawnMob(serverPlayer, shoulderCap.getShoulderEntityRight());
                        shoulderCap.setShoulderEntityRight(new CompoundTag());
                    }

                    // Slot 0 is left and slot 1 is right, which matches how playerChanged reads
                    // them. Every player in the level, the sender included, receives both clears.
                    for (Player player : serverPlayer.level().players()) {
                        Networking.sendToClient(new PacketShoulderData(0, new CompoundTag(), serverPlayer.getUUID()), (ServerPlayer)player);
                        Networking.sendToClient(new PacketShoulderData(1, new CompoundTag(), serverPlayer.getUUID()), (ServerPlayer)player);
                    }

                });
            }
        });
        ctx.setPacketHandled(true);
    }

    public void respawnMob(Player player, CompoundTag tag) {
        if (!player.level().isClientSide && !tag.isEmpty()) {
            // The entity type comes from the saved tag itself. A tag with an unknown type gives an
            // empty Optional, and nothing spawns.
            EntityType.create(tag, player.level()).ifPresent((entity) -> {
                // A tamable mob is given the dropping player as its owner again.
                if (entity instanceof TamableAnimal) {
                    ((TamableAnimal)entity).setOwnerUUID(player.getUUID());
                }

                // The entity is centred on the player's block and placed one block higher. For
                // example, block (10, 64, -3) gives the position (10.5, 65.0, -2.5).
                entity.setPos((double)player.blockPosition().getX() + 0.5D, (double)player.blockPosition().getY() + 1.0D, (double)player.blockPosition().getZ() + 0.5D);
                ((ServerLevel)player.level()).addWithUUID(entity);
            });
        }
    }
}
