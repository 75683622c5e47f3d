/*
 * Encodes an entity's spawn data into a server-to-client packet that
 * ClientInit.receiveEntityPacket decodes, with small helpers for vectors and one-byte angles.
 * create writes registry id, UUID, entity id, position, pitch and yaw in a fixed order, and the
 * reader must match it byte for byte.
 */
package com.galsato.skunk.setup;

import io.netty.buffer.Unpooled;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2596;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_7923;

/**
 * Creates entity spawn packets.
 */
public class EntitySpawnPacket {

    /**
     * Creates the entity spawn packet with the specified packet ID.
     * @param entity The entity to spawn.
     * @param packetID The entity spawn packet ID.
     * @return The entity spawn packet.
     */
    public static class_2596<?> create(class_1297 entity, class_2960 packetID) {
        // Calling this for an entity whose world has field_9236 set throws instead of building a
        // packet.
        if(entity.method_37908().field_9236) {
            throw new IllegalStateException("SpawnPacketUtil.create called on the logical client!");
        }
        class_2540 byteBuf = new class_2540(Unpooled.buffer());
        byteBuf.method_10804(class_7923.field_41177.method_10206(entity.method_5864()));
        byteBuf.method_10797(entity.method_5667());
        byteBuf.method_10804(entity.method_5628());
        PacketBufUtil.writeVec3d(byteBuf, entity.method_19538());
        PacketBufUtil.writeAngle(byteBuf, entity.method_36455());
        PacketBufUtil.writeAngle(byteBuf, entity.method_36454());
        return ServerPlayNetworking.createS2CPacket(packetID, byteBuf);
    }

    public static final class PacketBufUtil {

        public static byte packAngle(float angle) {
            // Scales degrees to 256 steps per turn and keeps the low 8 bits: 90 gives 64, 270
            // gives 192, which casts to byte -64, and 360 gives 256, which wraps to 0.
            return (byte)class_3532.method_15375(angle * 256.0F / 360.0F);
        }

        public static float unpackAngle(byte angleByte) {
            // The byte is signed, so -64 yields -64 * 360 / 256.0F = -90.0, the same direction as
            // 270; each step is 1.40625 degrees.
            return angleByte * 360 / 256.0F;
        }

        public static void writeAngle(class_2540 byteBuf, float angle) {
            byteBuf.writeByte(packAngle(angle));
        }

        public static float readAngle(class_2540 byteBuf) {
            return unpackAngle(byteBuf.readByte());
        }

        /**
         * Writes 24 bytes, three doubles in field_1352, field_1351, field_1350 order, which
         * readVec3d consumes in the same order.
         */
        public static void writeVec3d(class_2540 byteBuf, class_243 vec3d) {
            byteBuf.writeDouble(vec3d.field_1352);
            byteBuf.writeDouble(vec3d.field_1351);
            byteBuf.writeDouble(vec3d.field_1350);
        }

        public static class_243 readVec3d(class_2540 byteBuf) {
            double x = byteBuf.readDouble();
            double y = byteBuf.readDouble();
            double z = byteBuf.readDouble();
            return new class_243(x, y, z);
        }
    }
}
