/*
 * Client setup for the skunk mod: a tick listener that asks the server to drop shoulder skunks,
 * renderer and model-layer registrations for the mob and spray entities, and two packet receivers.
 * The shoulder receiver stores an NBT compound on a player through IShoulderEntity, and that
 * stored data is what the tick listener later inspects. The spawn receiver rebuilds an entity from
 * the fields EntitySpawnPacket.create writes, read in the same order. Both receivers parse the
 * buffer in the handler and defer world access to client.execute.
 */
package com.galsato.skunk.setup;

import com.galsato.skunk.ModSetup;
import com.galsato.skunk.mob.ModMobModel;
import com.galsato.skunk.mob.ModMobRenderer;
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
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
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

        // Sneaking plus a right click while on ground or in water asks the server to drop shoulder skunks
        ClientTickEvents.END_CLIENT_TICK.register((client) -> {
                // The listener runs every client tick, so while this condition keeps holding and a
                // shoulder tag is non-empty, an empty packet goes out on each tick rather than
                // once.
                if(class_310.method_1551().field_1724 != null && client.field_1690.field_1832.method_1434() && client.field_1729.method_1609() && class_310.method_1551().field_1724 != null) {
                    class_1657 player = class_310.method_1551().field_1724;
                    if(player.method_24828() || player.method_5816()) {
                        boolean sendPacket = false;
                        // A side counts only if its tag is non-null and method_33133 is false; the
                        // right side is checked only when the left has not already set sendPacket,
                        // so at most one packet is sent per tick.
                        if(((IShoulderEntity)player).getSkunkShoulderEntityLeft() != null && !((IShoulderEntity)player).getSkunkShoulderEntityLeft().method_33133()) {
                            sendPacket = true;
                        }
                        if(!sendPacket && ((IShoulderEntity)player).getSkunkShoulderEntityRight() != null && !((IShoulderEntity)player).getSkunkShoulderEntityRight().method_33133()) {
                            sendPacket = true;
                        }
                        if(sendPacket) {
                            ClientPlayNetworking.send(ModSetup.CLIENT_PACKET_DROP_OFF_SKUNKS, PacketByteBufs.empty());
                        }
                    }
                }
        });

        EntityRendererRegistry.register(Registrations.MOB, ModMobRenderer::new);
        EntityModelLayerRegistry.registerModelLayer(ModMobModel.LAYER_LOCATION, ModMobModel::createBodyLayer);

        EntityModelLayerRegistry.registerModelLayer(SkunkSprayModel.SKUNK_SPRAY, SkunkSprayModel::create);
        EntityRendererRegistry.register(Registrations.SKUNK_SPRAY, SkunkSprayRenderer::new);

        receiveEntityPacket();

        ClientPlayNetworking.registerGlobalReceiver(ModSetup.SERVER_PACKET_SET_SHOULDER_SKUNK, (client, handler, buf, responseSender) -> {
            if(client.field_1724 != null) {
                // Fields are read as UUID, int shoulder index, then NBT, so the sender must write
                // them in that order.
                UUID playeruuid = buf.method_10790();
                int shoulder = buf.readInt();
                class_2487 nbt = buf.method_30617();
                // A missing compound becomes a new empty class_2487, so the setters never receive
                // null.
                if(nbt == null)
                    nbt = new class_2487();
                if(playeruuid != null) {
                    // The buffer is read here; the player is looked up and changed on the client
                    // thread.
                    class_2487 tag = nbt;
                    client.execute(() -> {
                        class_1657 pl = client.field_1687.method_18470(playeruuid);
                        if(pl != null && tag != null) {
                            // Index 0 sets the left tag and 1 the right; any other value is read
                            // but ignored.
                            if(shoulder == 0) {
                                ((IShoulderEntity)pl).setSkunkShoulderEntityLeft(tag);
                            } else if(shoulder == 1) {
                                ((IShoulderEntity)pl).setSkunkShoulderEntityRight(tag);
                            }
                        }
                    });
                }

            }

        });
    }
    public void receiveEntityPacket() {
        ClientPlayNetworking.registerGlobalReceiver(ModSetup.PacketID, (client, handler, buf, responseSender) -> {
            // Read order mirrors EntitySpawnPacket.create: varint type id, UUID, varint entity id,
            // three doubles, then pitch and yaw bytes.
            class_1299<?> entityType = class_7923.field_41177.method_10200(buf.method_10816());
            UUID uuid = buf.method_10790();
            int entityId = buf.method_10816();
            class_243 pos = EntitySpawnPacket.PacketBufUtil.readVec3d(buf);
            float pitch = EntitySpawnPacket.PacketBufUtil.readAngle(buf);
            float yaw = EntitySpawnPacket.PacketBufUtil.readAngle(buf);
            client.execute(() -> {
                // These exceptions are thrown on the client thread inside execute, not in the
                // network handler.
                if(class_310.method_1551().field_1687 == null)
                    throw new IllegalStateException("Tried to spawn entity in a null world!");
                class_1297 e = entityType.method_5883(class_310.method_1551().field_1687);
                if(e == null)
                    throw new IllegalStateException("Failed to create instance of entity \"" + class_7923.field_41177.method_10221(entityType) + "\"!");
                e.method_43391(pos.field_1352, pos.field_1351, pos.field_1350);
                e.method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
                e.method_36457(pitch);
                e.method_36456(yaw);
                // The same entityId set on the entity is passed to method_2942, so both agree on
                // the id.
                e.method_5838(entityId);
                e.method_5826(uuid);
                class_310.method_1551().field_1687.method_2942(entityId, e);
            });
        });
    }
}
