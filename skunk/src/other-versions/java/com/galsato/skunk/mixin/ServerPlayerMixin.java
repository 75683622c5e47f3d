/*
 * Extends PlayerMixin for the server player class and works on the shoulder slots it saves and
 * loads. After copyFrom it takes both slots from the old player. On death, each slot that is
 * non-null and not empty goes to ModSetup.respawnMob and is reset to an empty compound. Every
 * player in the world is then sent both slots as empty. Each tick, one slot's tag decides whether
 * nearby mobs are sent away from the player. Death and tick work run only where method_8608 is
 * false.
 */
package com.galsato.skunk.mixin;

import com.galsato.skunk.ModSetup;
import com.galsato.skunk.mob.ModMob;
import com.galsato.skunk.setup.IShoulderEntity;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1310;
import net.minecraft.class_1314;
import net.minecraft.class_1321;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_5532;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public abstract class ServerPlayerMixin extends PlayerMixin {
	
	public ServerPlayerMixin(class_1299<? extends class_1309> entityType, class_1937 world) {
		super(entityType, world);
	}
	
	@Inject(at = @At("TAIL"), method = "copyFrom")
	public void clonePlayer(class_3222 oldPlayer, boolean alive, CallbackInfo ci) {
		// Assigns the same compound objects the old player holds, whatever the alive flag is, so
		// both player objects share those tags afterwards.
		this.shoulderEntityLeft = ((IShoulderEntity)oldPlayer).getSkunkShoulderEntityLeft();
		this.shoulderEntityRight = ((IShoulderEntity)oldPlayer).getSkunkShoulderEntityRight();	
	}
	
	@Inject(at = @At("TAIL"), method = "onDeath")
	public void onDeath(class_1282 damageSource, CallbackInfo ci) {
		if (!this.method_37908().method_8608()) {
			class_1657 player = (class_1657)this;
			
			if (player != null) {
				// A slot counts as held when it is non-null and method_33133 is false. Resetting
				// it to an empty compound afterwards stops it from being respawned again.
				if (((IShoulderEntity)player).getSkunkShoulderEntityLeft() != null && !((IShoulderEntity)player).getSkunkShoulderEntityLeft().method_33133()) {
					ModSetup.respawnMob(player, ((IShoulderEntity)player).getSkunkShoulderEntityLeft());
					((IShoulderEntity)player).setSkunkShoulderEntityLeft(new class_2487());
				}
				
				if (((IShoulderEntity)player).getSkunkShoulderEntityRight() != null && !((IShoulderEntity)player).getSkunkShoulderEntityRight().method_33133()) {
					ModSetup.respawnMob(player, ((IShoulderEntity)player).getSkunkShoulderEntityRight());
					((IShoulderEntity)player).setSkunkShoulderEntityRight(new class_2487());
				}
				
				// Each player in the world gets two packets: slot index 0, then 1. Each carries
				// the dying player's method_5667 value and an empty compound, and each uses its
				// own new buffer.
				for (class_1657 sp : player.method_37908().method_18456()) {
					final class_2540 passedData = PacketByteBufs.create();
					
					passedData.method_10797(player.method_5667());
					passedData.writeInt(0);
					passedData.method_10794(new class_2487());

					ServerPlayNetworking.send((class_3222) sp, ModSetup.SERVER_PACKET_SET_SHOULDER_SKUNK, passedData);
					
					final class_2540 passedDataRight = PacketByteBufs.create();
					
					passedDataRight.method_10797(player.method_5667());
					passedDataRight.writeInt(1);
					passedDataRight.method_10794(new class_2487());

					ServerPlayNetworking.send((class_3222) sp, ModSetup.SERVER_PACKET_SET_SHOULDER_SKUNK, passedDataRight);
				}
			}
		}
	}
	
	/**
	 * Only one slot drives the scaring. The right slot is used only when the left slot is null or
	 * empty.
	 */
	@Inject(at = @At("TAIL"), method = "tick")
	public void tick(CallbackInfo ci) {
		// The right slot is passed whenever it is non-null, even if empty. In that case scareMobs
		// does nothing, because it needs MobType and a false method_33133.
		if (!this.method_37908().method_8608()) {
			class_1657 player = (class_1657)this;
			if (((IShoulderEntity)player).getSkunkShoulderEntityLeft() != null && !((IShoulderEntity)player).getSkunkShoulderEntityLeft().method_33133())
				scareMobs(player, ((IShoulderEntity)player).getSkunkShoulderEntityLeft());
			else if (((IShoulderEntity)player).getSkunkShoulderEntityRight() != null)
				scareMobs(player, ((IShoulderEntity)player).getSkunkShoulderEntityRight());
		}	
	}
	
	private static void scareMobs(class_1657 player, class_2487 nbt) {
		if (nbt.method_10545("MobType") && !nbt.method_33133()) {
			// Checks entities other than the player within its box grown by 3 by method_1014. Only
			// class_1314 entities that are not ModMob are handled.
			for (class_1297 entity : player.method_37908().method_8335(player, player.method_5829().method_1014(3))) {
				if (entity instanceof class_1314 && !(entity instanceof ModMob)) {
					class_1314 mob = (class_1314)entity;
					
					boolean dontScareAway = false;
					
					// A mob is spared when method_6046 equals class_1310.field_6289, or when it is
					// a tameable whose method_35057 equals this player.
					if (mob.method_6046().equals(class_1310.field_6289))
						dontScareAway = true;
					
					if (entity instanceof class_1321) {
						class_1321 tameableEntity = (class_1321) entity;
						if (tameableEntity.method_35057() != null && tameableEntity.method_35057().equals(player))
							dontScareAway = true;
					}
					
					// Only when canSpray is present can the tag spare mobs. A collar color of 4,
					// or canSpray false, spares every mob, so canSpray true with CollarColor 4
					// moves nothing. Without that key, the color has no effect.
					if (nbt.method_10545("canSpray")) {
						boolean canSpray = nbt.method_10577("canSpray");
						int collarColor = nbt.method_10550("CollarColor");
						
						if (collarColor == 4 || !canSpray)
							dontScareAway = true;	
					}
					
					// The target is computed for every mob, spared or not, with ranges 24 and 11
					// away from the player's position. A null result also leaves the mob alone.
					class_243 vec3 = class_5532.method_31511(mob, 24, 11, player.method_19538());
					
					if (vec3 != null && !dontScareAway) {
						// Stops the current navigation, then starts a new one toward the target at
						// speed 1.4, and passes null to method_5980.
						mob.method_5942().method_6340();
						mob.method_5942().method_6337(vec3.field_1352, vec3.field_1351, vec3.field_1350, 1.4F);
						mob.method_5980(null);
					}
				}	
			}
		}
	}
}
