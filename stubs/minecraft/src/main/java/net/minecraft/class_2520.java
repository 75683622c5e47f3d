// Stand-in for Minecraft 1.19.4 (nbt/NbtElement), intermediary names; plain behaviour only.
package net.minecraft;

// nbt/NbtElement: a tag; numbers, strings, compounds and lists
public interface class_2520 {
	byte method_10711(); // getType

	class_2520 method_10707(); // copy

	/** Stand-in: writes the tag's payload (the type byte is written by the caller). */
	void write(java.io.DataOutput out) throws java.io.IOException;

	/** Stand-in: reads a payload of the given type. */
	static class_2520 read(byte type, java.io.DataInput in) throws java.io.IOException {
		switch (type) {
			case 1: return new class_2487.Value((byte) 1, in.readByte());
			case 3: return new class_2487.Value((byte) 3, in.readInt());
			case 4: return new class_2487.Value((byte) 4, in.readLong());
			case 5: return new class_2487.Value((byte) 5, in.readFloat());
			case 6: return new class_2487.Value((byte) 6, in.readDouble());
			case 8: return new class_2487.Value((byte) 8, in.readUTF());
			case 11: {
				int[] ints = new int[in.readInt()];
				for (int i = 0; i < ints.length; i++) ints[i] = in.readInt();
				return new class_2487.Value((byte) 11, ints);
			}
			case 9: return class_2499.readList(in);
			case 10: return class_2487.readCompound(in);
			default: throw new java.io.IOException("Unknown tag type " + type);
		}
	}
}
