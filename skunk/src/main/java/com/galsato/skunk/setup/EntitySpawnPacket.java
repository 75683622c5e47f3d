/*
 * Serializes an entity's spawn data into a server-to-client packet under a caller-given id. It
 * also offers helpers that pack angles into single bytes and positions into three doubles.
 * ClientInit.receiveEntityPacket reads the same fields with the same helpers, so the write order
 * here is the wire format.
 */
package com.galsato.skunk.setup;

import com.galsato.skunk.spray.SkunkSpray;

import io.netty.buffer.Unpooled;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2596;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_7923;

public class EntitySpawnPacket {
	
	public static class_2596<?> create(class_1297 e, class_2960 packetID) {
	      if(e.method_37908().field_9236)  //need to make sure this is server code
	    	  throw new IllegalStateException("SpawnPacketUtil.create called on the logical client!");

	      class_2540 byteBuf = new class_2540(Unpooled.buffer());

	      byteBuf.method_10804(class_7923.field_41177.method_10206(e.method_5864()));
	      byteBuf.method_10797(e.method_5667());
	      
	      byteBuf.method_10804(e.method_5628());

	      // Non-spray entities write 0 so every packet has the same layout and the reader's later
	      // fields stay aligned.
	      if(e instanceof SkunkSpray)
	    	  byteBuf.method_10804(((SkunkSpray)e).getSprayType());
	      else
	    	  byteBuf.method_10804(0);
	      
	      PacketBufUtil.writeVec3d(byteBuf, e.method_19538());
	      PacketBufUtil.writeAngle(byteBuf, e.method_36455());
	      PacketBufUtil.writeAngle(byteBuf, e.method_36454());

	      return ServerPlayNetworking.createS2CPacket(packetID, byteBuf);
	}
	
	public static final class PacketBufUtil {
		public static byte packAngle(float angle) {
			// Degrees map to 256 steps, rounded down and wrapped into a signed byte: 90 gives 64,
			// while 270 gives 192, stored as -64.
			return (byte) class_3532.method_15375(angle * 256.0F / 360.0F);
		}

		public static float unpackAngle(byte angleByte) {
			// Inverse of packAngle with 1.40625-degree steps; -64 comes back as -90, the same
			// direction as 270.
			return (float) (angleByte * 360) / 256.0F;
		}

		public static void writeAngle(class_2540 byteBuf, float angle) {
			byteBuf.writeByte(packAngle(angle));
		}

		public static float readAngle(class_2540 byteBuf) {
			return unpackAngle(byteBuf.readByte());
		}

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
