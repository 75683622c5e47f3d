/*
 * Injects at the end of class_634's onGameJoin, after the join packet has been handled, so the
 * client sends one ModSetup.CLIENT_PACKET_LOGIN packet that carries only the local player's
 * method_5667() value.
 */
package com.galsato.skunk.mixin;

import com.galsato.skunk.ModSetup;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_2678;
import net.minecraft.class_310;
import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin({class_634.class})
public abstract class ClientPlayNetworkHandlerMixin
{
    @Inject(at = {@At("TAIL")}, method = {"onGameJoin"})
    public void onGameJoin(class_2678 packet, CallbackInfo info)
    {
        class_1657 player = class_310.method_1551().field_1724;
        class_2540 passedData = PacketByteBufs.create();
        // The payload holds this single value and nothing else, so whatever reads
        // CLIENT_PACKET_LOGIN must read exactly one field of this kind.
        passedData.method_10797(player.method_5667());
        ClientPlayNetworking.send(ModSetup.CLIENT_PACKET_LOGIN, passedData);
    }
}
