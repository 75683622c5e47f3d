// Stand-in for Minecraft 1.19.4 (network/PacketByteBuf), intermediary names; plain behaviour only.
package net.minecraft;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.UUID;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

// network/PacketByteBuf: game data over a netty buffer (UUIDs as two longs, varints, NBT)
public class class_2540 {
	private final ByteBuf buf;

	public class_2540(ByteBuf buf) {
		this.buf = buf;
	}

	public class_2540 method_10797(UUID uuid) { // writeUuid
		buf.writeLong(uuid.getMostSignificantBits());
		buf.writeLong(uuid.getLeastSignificantBits());
		return this;
	}

	public UUID method_10790() { // readUuid
		return new UUID(buf.readLong(), buf.readLong());
	}

	public class_2540 method_10804(int value) { // writeVarInt
		while ((value & ~0x7F) != 0) {
			buf.writeByte((value & 0x7F) | 0x80);
			value >>>= 7;
		}
		buf.writeByte(value);
		return this;
	}

	public int method_10816() { // readVarInt
		int value = 0;
		for (int shift = 0; ; shift += 7) {
			if (shift >= 35) throw new IllegalStateException("VarInt too big");
			byte b = buf.readByte();
			value |= (b & 0x7F) << shift;
			if ((b & 0x80) == 0) return value;
		}
	}

	/** writeNbt: a type byte (0 for null), then the compound's payload. */
	public class_2540 method_10794(class_2487 nbt) {
		if (nbt == null) {
			buf.writeByte(0);
			return this;
		}
		try (DataOutputStream out = new DataOutputStream(new ByteBufOutputStream(buf))) {
			out.writeByte(10);
			nbt.write(out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return this;
	}

	public class_2487 method_10798() { // readNbt
		return method_30617();
	}

	public class_2487 method_30617() { // readUnlimitedNbt
		try (DataInputStream in = new DataInputStream(new ByteBufInputStream(buf))) {
			byte type = in.readByte();
			return type == 0 ? null : (class_2487) class_2520.read(type, in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public class_2540 writeByte(int value) { buf.writeByte(value); return this; }
	public byte readByte() { return buf.readByte(); }
	public class_2540 writeInt(int value) { buf.writeInt(value); return this; }
	public int readInt() { return buf.readInt(); }
	public class_2540 writeFloat(float value) { buf.writeFloat(value); return this; }
	public float readFloat() { return buf.readFloat(); }
	public class_2540 writeDouble(double value) { buf.writeDouble(value); return this; }
	public double readDouble() { return buf.readDouble(); }
	public int readableBytes() { return buf.readableBytes(); }

	/** A copy of the readable bytes, as sending a packet would make. */
	public ByteBuf copy() { return buf.copy(); }
}
