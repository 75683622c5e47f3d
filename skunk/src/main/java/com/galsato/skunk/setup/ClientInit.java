/*
 * Sets up the client side. Each tick it checks whether to send CLIENT_PACKET_DROP_OFF_SKUNKS to
 * the server. It also registers renderers and model layers for Registrations.MOB, BOSS_MOB and
 * SKUNK_SPRAY, plus a player-renderer layer for carried skunks and two packet receivers. The
 * shoulder receiver stores per-shoulder data on the client copy of a player. The spawn receiver
 * rebuilds entities from the fields EntitySpawnPacket.create writes, in the same order. Both read
 * the buffer inside the callback and defer world changes to the client thread through
 * client.execute.
 */
package com.galsato.skunk.setup;

import com.galsato.skunk.ModSetup;
import com.galsato.skunk.layers.MobOnShoulderLayer;
import com.galsato.skunk.mob.ModMobModel;
import com.galsato.skunk.mob.ModMobRenderer;
import com.galsato.skunk.spray.SkunkSpray;
import com.galsato.skunk.spray.SkunkSprayModel;
import com.galsato.skunk.spray.SkunkSprayRenderer;

import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1007;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_310;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public class ClientInit implements ClientModInitializer {

	public void onInitializeClient() {
		// Runs after every client tick; while all conditions hold, a packet goes out on each tick,
		// not once per press.
		ClientTickEvents.END_CLIENT_TICK.register((client) -> {
			if(class_310.method_1551().field_1724 != null) {
				// Nothing happens unless the field_1832 binding is held; the mouse check and then
				// the player's method_24828 or method_5816 state must also pass.
				if (!client.field_1690.field_1832.method_1434()) {

				} else {
					if (client.field_1729.method_1609()) {
						if (class_310.method_1551().field_1724 != null) {
							class_1657 player = class_310.method_1551().field_1724;
							if (player.method_24828() || player.method_5816()) {
								boolean sendPacket = false;
								// A packet is sent if either shoulder holds data that is non-null
								// and for which method_33133 is false; the right side is checked
								// only when the left didn't already decide it.
								if (((IShoulderEntity) player).getSkunkShoulderEntityLeft() != null && !((IShoulderEntity) player).getSkunkShoulderEntityLeft().method_33133()) {
									sendPacket = true;
								}
								if (!sendPacket && ((IShoulderEntity) player).getSkunkShoulderEntityRight() != null && !((IShoulderEntity) player).getSkunkShoulderEntityRight().method_33133()) {
									sendPacket = true;
								}
								if (sendPacket) {
									ClientPlayNetworking.send(ModSetup.CLIENT_PACKET_DROP_OFF_SKUNKS, PacketByteBufs.empty());
								}
							}
						}
					}
				}
			}
		});
		
		EntityRendererRegistry.register(Registrations.MOB, (context) -> {
			return new ModMobRenderer<>(context);
		});

		EntityRendererRegistry.register(Registrations.BOSS_MOB, (context) -> {
			return new ModMobRenderer<>(context);
		});

		EntityModelLayerRegistry.registerModelLayer(ModMobModel.LAYER_LOCATION, ModMobModel::createBodyLayer);

		EntityModelLayerRegistry.registerModelLayer(SkunkSprayModel.SKUNK_SPRAY, SkunkSprayModel::create);
		EntityRendererRegistry.register(Registrations.SKUNK_SPRAY,  (context) -> {
			return new SkunkSprayRenderer(context);
		});
		// Both player renderers (default and slim skins) get the layer that draws carried skunks.
		LivingEntityFeatureRendererRegistrationCallback.EVENT.register((entityType, entityRenderer, registrationHelper, context) -> {
			// The callback fires for each living-entity renderer, and the instanceof test limits
			// the layer to class_1007 ones.
			if (entityRenderer instanceof class_1007 playerRenderer) {
				registrationHelper.register(new MobOnShoulderLayer<>(playerRenderer, context.method_32170()));
			}
		});

		receiveEntityPacket();
		
		ClientPlayNetworking.registerGlobalReceiver(ModSetup.SERVER_PACKET_SET_SHOULDER_SKUNK, (client, handler, buf, responseSender) -> {
			if(client.field_1724 == null)
				return;
			// Read order must match the server's write order: player UUID, shoulder index, then an
			// NBT compound, which is replaced by an empty one if it comes back null.
			UUID playerUuid = buf.method_10790();
			int shoulder = buf.method_10816();
			class_2487 nbt = buf.method_10798();
			
			if(nbt == null)
				nbt = new class_2487();

			if(playerUuid != null) {
				// The buffer is read here; the player is looked up and changed on the client thread.
				class_2487 tag = nbt;
				client.execute(() -> {
					class_1657 player = client.field_1687.method_18470(playerUuid);
					if(player != null && tag != null) {
						// Index 0 sets the left shoulder and 1 the right; any other index, or a
						// UUID with no matching player, changes nothing.
						if(shoulder == 0)
							((IShoulderEntity)player).setSkunkShoulderEntityLeft(tag);
					    else if(shoulder == 1) 
							((IShoulderEntity)player).setSkunkShoulderEntityRight(tag);
					}
				});
			}
		});
	}

	public void receiveEntityPacket() {
        ClientPlayNetworking.registerGlobalReceiver(ModSetup.PacketID, (client, handler, buf, responseSender) -> {
			// Fields are read in the order EntitySpawnPacket.create writes them: type raw id,
			// UUID, entity id, spray type, position, pitch, yaw; reordering either side corrupts
			// every later value.
			class_1299<?> entityType = class_7923.field_41177.method_10200(buf.method_10816());
			UUID uuid = buf.method_10790();
			int entityId = buf.method_10816();
			int sprayType = buf.method_10816();
			class_243 pos = EntitySpawnPacket.PacketBufUtil.readVec3d(buf);
			float pitch = EntitySpawnPacket.PacketBufUtil.readAngle(buf);
			float yaw = EntitySpawnPacket.PacketBufUtil.readAngle(buf);
			
            client.execute(() -> {
				// A missing world, or an entity type whose method_5883 returns null, throws an
				// IllegalStateException inside the client-thread task.
				if (class_310.method_1551().field_1687 == null) {
					throw new IllegalStateException("Tried to spawn entity in a null world!");
				}

				class_1297 e = entityType.method_5883(class_310.method_1551().field_1687);
				
				if (e == null) {
					throw new IllegalStateException("Failed to create instance of entity \"" + class_7923.field_41177.method_10221(entityType) + "\"!");
				}

				// Both position calls get the same coordinates, so the entity starts exactly at
				// the server's position.
				e.method_43391(pos.field_1352, pos.field_1351, pos.field_1350);

				e.method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
				e.method_36457(pitch);
				e.method_36456(yaw);
				// The server's entity id is applied so later packets about this entity refer to
				// it; the spray type is set only on SkunkSpray instances.
				e.method_5838(entityId);
				
                if(e instanceof SkunkSpray) {
                	((SkunkSpray)e).sprayType = sprayType;
                }
				// The UUID is set last, and then every created entity, spray or not, is added
				// through addSkunkSprayEntity.
				e.method_5826(uuid);

				((IClientWorld)class_310.method_1551().field_1687).addSkunkSprayEntity(e);
            });
        });
    }
}
