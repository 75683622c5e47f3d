// Stand-in for Minecraft 1.19.4 (nbt/NbtList), intermediary names; plain behaviour only.
package net.minecraft;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

// nbt/NbtList: a list of tags of one type
public class class_2499 extends java.util.AbstractList<class_2520> implements class_2520 {
	private final List<class_2520> items = new ArrayList<>();

	@Override
	public byte method_10711() { return 9; } // getType

	public int method_10601() { return items.isEmpty() ? 0 : items.get(0).method_10711(); } // getHeldType

	@Override
	public class_2520 method_10707() {
		class_2499 copy = new class_2499();
		for (class_2520 t : items) copy.items.add(t.method_10707());
		return copy;
	}

	public class_2487 method_10602(int index) { // getCompound
		return index >= 0 && index < items.size() && items.get(index) instanceof class_2487 c ? c : new class_2487();
	}

	@Override
	public class_2520 get(int index) { return items.get(index); }

	@Override
	public int size() { return items.size(); }

	@Override
	public void add(int index, class_2520 tag) { items.add(index, tag); }

	@Override
	public class_2520 set(int index, class_2520 tag) { return items.set(index, tag); }

	@Override
	public class_2520 remove(int index) { return items.remove(index); }

	@Override
	public void write(DataOutput out) throws IOException {
		out.writeByte(method_10601());
		out.writeInt(items.size());
		for (class_2520 t : items) t.write(out);
	}

	static class_2499 readList(DataInput in) throws IOException {
		byte type = in.readByte();
		int n = in.readInt();
		class_2499 list = new class_2499();
		for (int i = 0; i < n; i++) list.items.add(class_2520.read(type, in));
		return list;
	}
}
