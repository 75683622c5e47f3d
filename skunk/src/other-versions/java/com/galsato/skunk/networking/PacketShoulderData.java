/*
 * The server sends this packet to clients to carry one shoulder slot's NBT for one player,
 * identified by UUID. On the wire it holds the slot int, the tag and then the UUID, and the buffer
 * constructor reads them back in that order. On the client, playerChanged finds the matching
 * player in the loaded level. It stores the tag as that player's left shoulder entity for slot 0
 * or the right one for slot 1, and any other slot number changes nothing.
 */
package com.galsato.skunk.networking;

import com.galsato.skunk.capability.PlayerShoulderEntityProvider;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.network.CustomPayloadEvent;
import net.minecraftforge.fml.DistExecutor;

public class PacketShoulderData {
    /**
     * 0 selects the left shoulder and 1 the right; other values are ignored on receipt.
     */
    private int slotNum;
    private CompoundTag tag;
    private UUID uuid;

    public PacketShoulderData(FriendlyByteBuf buf) {
        this.slotNum = buf.readInt();
        this.tag = buf.readNbt();
        this.uuid = buf.readUUID();
    }

    public PacketShoulderData(int slotNum, CompoundTag tag, UUID playerUid) {
        this.slotNum = slotNum;
        this.tag = tag;
        this.uuid = playerUid;
    }

    public void toBytes(FriendlyByteBuf buf) {
        // The write order must match the read order in the FriendlyByteBuf constructor, or the
        // fields decode misaligned.
        buf.writeInt(this.slotNum);
        buf.writeNbt(this.tag);
        buf.writeUUID(this.uuid);
    }

    public void handle(CustomPayloadEvent.Context ctx) {
        // DistExecutor runs playerChanged only on the client, which keeps the client-only
        // Minecraft class from loading on a dedicated server.
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> this::playerChanged));
        ctx.setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    private void playerChanged() {
        // If the target player is not loaded in this client's level, the packet has no effect.
        for (Player player : Minecraft.getInstance().level.players()) {
            if (player.getUUID().equals(this.uuid)) {
                player.getCapability(PlayerShoulderEntityProvider.PLAYER_SHOULDER_CAPABILITY).ifPresent(shoulderCap -> {
                    if (this.slotNum == 0) {
                        shoulderCap.setShoulderEntityLeft(this.tag);
                    } else if (this.slotNum == 1) {
                        shoulderCap.setShoulderEntityRight(this.tag);
                    }

                });
            }
        }

    }
}
