// Stand-in for Minecraft 1.19.4 (client/model/ModelPartData), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// client/model/ModelPartData: a part to bake: its cuboids, its transform and named children
public class class_5610 {
	private final List<class_5606.CuboidData> cuboids;
	private final class_5603 transform;
	private final Map<String, class_5610> children = new LinkedHashMap<>();

	class_5610(List<class_5606.CuboidData> cuboids, class_5603 transform) {
		this.cuboids = List.copyOf(cuboids);
		this.transform = transform;
	}

	// addChild: replaces a child of the same name; returns the new child
	public class_5610 method_32117(String name, class_5606 builder, class_5603 transform) {
		class_5610 child = new class_5610(builder.getCuboids(), transform);
		// The game moves the replaced child's own children onto the new one; this stub drops them.
		children.put(name, child);
		return child;
	}

	// getChild
	public class_5610 method_32116(String name) {
		return children.get(name);
	}

	// createPart: bakes this part and its children; the transform gives the pivot and angles
	public class_630 method_32112(int textureWidth, int textureHeight) {
		Map<String, class_630> baked = new LinkedHashMap<>();
		for (Map.Entry<String, class_5610> e : children.entrySet()) {
			baked.put(e.getKey(), e.getValue().method_32112(textureWidth, textureHeight));
		}
		List<class_630.class_628> boxes = new ArrayList<>();
		for (class_5606.CuboidData c : cuboids) {
			boxes.add(new class_630.class_628(c.u(), c.v(), c.x(), c.y(), c.z(), c.sizeX(), c.sizeY(), c.sizeZ(), c.dilation(), textureWidth, textureHeight));
		}
		class_630 part = new class_630(boxes, baked);
		part.method_32085(transform);
		return part;
	}
}
