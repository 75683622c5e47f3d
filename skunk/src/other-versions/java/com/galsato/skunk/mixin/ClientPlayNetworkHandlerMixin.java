/*
 * After onGameJoin finishes, takes the player from the shadowed field_3690.field_1724 and sends
 * its method_5667 value on ModSetup.CLIENT_PACKET_LOGIN. ClientPlayerMixin sends the same payload
 * on the same channel from tick. Hooking the end of the join handler sends the request once for
 * each join.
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

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public abstract class ClientPlayNetworkHandlerMixin {
	
	@Shadow
	@Final
	private class_310 field_3690;
	
	@Inject(at = @At("TAIL"), method = "onGameJoin")
	public void onServerJoin(class_2678 packet, CallbackInfo info) {
		// Read at TAIL, so the original join handling has already run before the player is
		// fetched.
		final class_1657 player = field_3690.field_1724;
		// The payload holds only the value written by method_10797, which the receiver reads back.
		final class_2540 passedData = PacketByteBufs.create();
		passedData.method_10797(player.method_5667());

		ClientPlayNetworking.send(ModSetup.CLIENT_PACKET_LOGIN, passedData);
	}
}
