// Stand-in for Minecraft 1.19.4 (nbt/NbtCompound), intermediary names; plain behaviour only.
package net.minecraft;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

// nbt/NbtCompound: a map of named tags
public class class_2487 implements class_2520 {
	private final Map<String, class_2520> entries = new LinkedHashMap<>();

	@Override
	public byte method_10711() { return 10; } // getType

	public class_2487 method_10553() { // copy
		class_2487 copy = new class_2487();
		entries.forEach((k, v) -> copy.entries.put(k, v.method_10707()));
		return copy;
	}

	@Override
	public class_2520 method_10707() { return method_10553(); }

	public Set<String> method_10541() { return entries.keySet(); } // getKeys

	public class_2520 method_10580(String key) { return entries.get(key); } // get

	public class_2520 method_10566(String key, class_2520 tag) { return entries.put(key, tag); } // put

	public void method_10551(String key) { entries.remove(key); } // remove

	public boolean method_10545(String key) { return entries.containsKey(key); } // contains

	public boolean method_33133() { return entries.isEmpty(); } // isEmpty

	/** contains with a type: 99 matches any number. */
	public boolean method_10573(String key, int type) { // contains
		class_2520 tag = entries.get(key);
		if (tag == null) return false;
		byte t = tag.method_10711();
		return t == type || (type == 99 && t >= 1 && t <= 6);
	}

	public void method_10569(String key, int value) { put(key, (byte) 3, value); } // putInt
	public void method_10556(String key, boolean value) { put(key, (byte) 1, (byte) (value ? 1 : 0)); } // putBoolean
	public void method_10567(String key, byte value) { put(key, (byte) 1, value); } // putByte
	public void method_10544(String key, long value) { put(key, (byte) 4, value); } // putLong
	public void method_10548(String key, float value) { put(key, (byte) 5, value); } // putFloat
	public void method_10549(String key, double value) { put(key, (byte) 6, value); } // putDouble
	public void method_10582(String key, String value) { put(key, (byte) 8, value); } // putString

	public void method_25927(String key, UUID uuid) { // putUuid
		put(key, (byte) 11, new int[] {(int) (uuid.getMostSignificantBits() >> 32), (int) uuid.getMostSignificantBits(), (int) (uuid.getLeastSignificantBits() >> 32), (int) uuid.getLeastSignificantBits()});
	}

	public UUID method_25926(String key) { // getUuid
		int[] a = (int[]) value(key, 11, null);
		if (a == null || a.length != 4) throw new IllegalArgumentException("Not a UUID: " + key);
		return new UUID(((long) a[0] << 32) | (a[1] & 0xFFFFFFFFL), ((long) a[2] << 32) | (a[3] & 0xFFFFFFFFL));
	}

	public boolean method_25928(String key) { return value(key, 11, null) instanceof int[] a && a.length == 4; } // containsUuid

	public int method_10550(String key) { return number(key).intValue(); } // getInt
	public byte method_10571(String key) { return number(key).byteValue(); } // getByte
	public long method_10537(String key) { return number(key).longValue(); } // getLong
	public float method_10583(String key) { return number(key).floatValue(); } // getFloat
	public double method_10574(String key) { return number(key).doubleValue(); } // getDouble
	public boolean method_10577(String key) { return method_10571(key) != 0; } // getBoolean

	public String method_10558(String key) { // getString
		Object v = value(key, 8, "");
		return v instanceof String s ? s : "";
	}

	public class_2487 method_10562(String key) { // getCompound
		class_2520 tag = entries.get(key);
		return tag instanceof class_2487 c ? c : new class_2487();
	}

	public class_2499 method_10554(String key, int type) { // getList
		class_2520 tag = entries.get(key);
		if (tag instanceof class_2499 list && (list.isEmpty() || list.method_10601() == type)) return list;
		return new class_2499();
	}

	private void put(String key, byte type, Object value) {
		entries.put(key, new Value(type, value));
	}

	private Object value(String key, int type, Object fallback) {
		class_2520 tag = entries.get(key);
		return tag instanceof Value v && v.type == type ? v.value : fallback;
	}

	private Number number(String key) {
		class_2520 tag = entries.get(key);
		return tag instanceof Value v && v.value instanceof Number n ? n : 0;
	}

	@Override
	public void write(DataOutput out) throws IOException {
		for (Map.Entry<String, class_2520> e : entries.entrySet()) {
			out.writeByte(e.getValue().method_10711());
			out.writeUTF(e.getKey());
			e.getValue().write(out);
		}
		out.writeByte(0);
	}

	static class_2487 readCompound(DataInput in) throws IOException {
		class_2487 c = new class_2487();
		byte type;
		while ((type = in.readByte()) != 0) {
			String key = in.readUTF();
			c.entries.put(key, class_2520.read(type, in));
		}
		return c;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof class_2487 c && c.entries.equals(entries);
	}

	@Override
	public int hashCode() {
		return entries.hashCode();
	}

	@Override
	public String toString() {
		return entries.toString();
	}

	/** Stand-in: a number, string or int-array tag. */
	static final class Value implements class_2520 {
		final byte type;
		final Object value;

		Value(byte type, Object value) {
			this.type = type;
			this.value = value;
		}

		@Override
		public byte method_10711() { return type; }

		@Override
		public class_2520 method_10707() { return new Value(type, value instanceof int[] a ? a.clone() : value); }

		@Override
		public void write(DataOutput out) throws IOException {
			switch (type) {
				case 1 -> out.writeByte((Byte) value);
				case 3 -> out.writeInt((Integer) value);
				case 4 -> out.writeLong((Long) value);
				case 5 -> out.writeFloat((Float) value);
				case 6 -> out.writeDouble((Double) value);
				case 8 -> out.writeUTF((String) value);
				case 11 -> {
					int[] a = (int[]) value;
					out.writeInt(a.length);
					for (int i : a) out.writeInt(i);
				}
				default -> throw new IOException("Unknown tag type " + type);
			}
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof Value v && v.type == type && (value instanceof int[] a ? v.value instanceof int[] b && java.util.Arrays.equals(a, b) : Objects.equals(value, v.value));
		}

		@Override
		public int hashCode() {
			return value instanceof int[] a ? java.util.Arrays.hashCode(a) : Objects.hashCode(value);
		}

		@Override
		public String toString() {
			return value instanceof int[] a ? java.util.Arrays.toString(a) : String.valueOf(value);
		}
	}
}
