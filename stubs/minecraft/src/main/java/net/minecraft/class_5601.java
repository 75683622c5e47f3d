// Stand-in for Minecraft 1.19.4 (client/render/entity/model/EntityModelLayer), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.Objects;

// client/render/entity/model/EntityModelLayer: (model id, layer name)
public final class class_5601 {
	private final class_2960 id;
	private final String name;

	public class_5601(class_2960 id, String name) {
		this.id = id;
		this.name = name;
	}

	/** Stand-in: the model id. */
	public class_2960 getId() { return id; }

	/** Stand-in: the layer name. */
	public String getName() { return name; }

	@Override
	public boolean equals(Object o) {
		return o instanceof class_5601 l && l.id.equals(id) && l.name.equals(name);
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, name);
	}

	@Override
	public String toString() {
		return id + "#" + name;
	}
}
