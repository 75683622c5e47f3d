// Stand-in for Minecraft 1.19.4 (entity/data/TrackedData), intermediary names; plain behaviour only.
package net.minecraft;

// entity/data/TrackedData: a key of the data tracker, with its id and value handler
public class class_2940<T> {
	private final int id;
	private final class_2941<T> dataType;

	public class_2940(int id, class_2941<T> dataType) {
		this.id = id;
		this.dataType = dataType;
	}

	public int method_12713() { return id; } // getId
	public class_2941<T> method_12712() { return dataType; } // getType

	@Override
	public boolean equals(Object o) { return this == o || o instanceof class_2940<?> d && d.id == id; }

	@Override
	public int hashCode() { return id; }

	@Override
	public String toString() { return "<entity data: " + id + ">"; }
}
