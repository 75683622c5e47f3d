/*
 * Client-side Forge handler for block right-clicks. When the local player clicks with the main
 * hand while the sneak key is held, it sends one PacketData to the server if the player's shoulder
 * capability holds a non-empty left or right entry.
 */
package com.galsato.skunk;

import com.galsato.skunk.capability.PlayerShoulderEntityProvider;
import com.galsato.skunk.networking.Networking;
import com.galsato.skunk.networking.PacketData;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "skunk", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientForgeEvents {

    @SubscribeEvent
    public static void dropOffShoulderMobs(PlayerInteractEvent.RightClickBlock evt) {
        Player player = evt.getEntity();
        // The event fires for any player the client sees, and once for each hand; only the local
        // player's main-hand click may send.
        if (player.equals(Minecraft.getInstance().player) && evt.getHand() == InteractionHand.MAIN_HAND) {
            // Reads the sneak key binding from the client options rather than the player's own
            // state.
            if (Minecraft.getInstance().options.keyShift.isDown()) {
                // If the capability is absent, ifPresent skips the lambda and nothing is sent.
                player
                        .getCapability(PlayerShoulderEntityProvider.PLAYER_SHOULDER_CAPABILITY)
                        .ifPresent(shoulder -> {
                            // The right side is checked only when the left is null or empty, so at
                            // most one packet goes out per click.
                            boolean sendPacket = false;
                            if (shoulder.getShoulderEntityLeft() != null)
                                if (!shoulder.getShoulderEntityLeft().isEmpty())
                                    sendPacket = true;
                            if (!sendPacket)
                                if (shoulder.getShoulderEntityRight() != null)
                                    if (!shoulder.getShoulderEntityRight().isEmpty())
                                        sendPacket = true;
                            if (sendPacket)
                                Networking.sendToServer(new PacketData());
                        });
            }
        }
    }
}
