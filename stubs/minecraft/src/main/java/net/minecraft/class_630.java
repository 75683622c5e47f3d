// Stand-in for Minecraft 1.19.4 (client/model/ModelPart), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.joml.Quaternionf;

// client/model/ModelPart: pivot, rotation, visibility, cuboids and named children
public class class_630 {
	public float field_3657; // pivotX
	public float field_3656; // pivotY
	public float field_3655; // pivotZ
	public float field_3654; // pitch
	public float field_3675; // yaw
	public float field_3674; // roll
	public boolean field_3665 = true; // visible
	private final List<class_628> cuboids;
	private final Map<String, class_630> children;
	private String name = "root";

	public class_630(List<class_628> cuboids, Map<String, class_630> children) {
		this.cuboids = List.copyOf(cuboids);
		this.children = new LinkedHashMap<>(children);
		for (Map.Entry<String, class_630> e : this.children.entrySet()) {
			e.getValue().name = e.getKey();
		}
	}

	/** Stand-in: the name this part has under its parent ("root" for a tree's root). */
	public String getName() { return name; }

	/** Stand-in: the children by name. */
	public Map<String, class_630> getChildren() { return Collections.unmodifiableMap(children); }

	/** Stand-in: the cuboids. */
	public List<class_628> getCuboids() { return cuboids; }

	// getChild
	public class_630 method_32086(String name) {
		class_630 child = children.get(name);
		if (child == null) {
			throw new NoSuchElementException("Can't find part " + name);
		}
		return child;
	}

	public boolean method_41919(String name) { return children.containsKey(name); } // hasChild

	// setPivot
	public void method_2851(float x, float y, float z) {
		this.field_3657 = x;
		this.field_3656 = y;
		this.field_3655 = z;
	}

	// setAngles
	public void method_33425(float pitch, float yaw, float roll) {
		this.field_3654 = pitch;
		this.field_3675 = yaw;
		this.field_3674 = roll;
	}

	// setTransform
	public void method_32085(class_5603 transform) {
		method_2851(transform.pivotX, transform.pivotY, transform.pivotZ);
		method_33425(transform.pitch, transform.yaw, transform.roll);
	}

	// rotate: moves to the pivot (in pixels, 16 a block) and turns by roll, yaw, pitch
	public void method_22703(class_4587 matrices) {
		matrices.method_46416(field_3657 / 16.0F, field_3656 / 16.0F, field_3655 / 16.0F);
		if (field_3654 != 0.0F || field_3675 != 0.0F || field_3674 != 0.0F) {
			matrices.method_22907(new Quaternionf().rotationZYX(field_3674, field_3675, field_3654));
		}
	}

	// render
	public void method_22698(class_4587 matrices, class_4588 vertices, int light, int overlay) {
		method_22699(matrices, vertices, light, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
	}

	// render: a visible part hands itself to the consumer, then renders its children in its pose
	public void method_22699(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
		if (!field_3665) {
			return;
		}
		// The game also returns early for a part with no cuboids and no children; this stub still
		// pushes and draws it.
		matrices.method_22903();
		method_22703(matrices);
		vertices.drawPart(this, matrices.method_23760().method_23761(), light, overlay, red, green, blue, alpha);
		for (class_630 child : children.values()) {
			child.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
		}
		matrices.method_22909();
	}

	@Override
	public String toString() {
		return "ModelPart[" + name + "]";
	}

	// client/model/ModelPart$Cuboid: a box in the part's space, with its texture origin
	public static class class_628 {
		/**
		 * The game builds the faces from these numbers when the cuboid is made; this stub only
		 * records them.
		 */
		public final int u, v;
		public final float minX, minY, minZ, sizeX, sizeY, sizeZ;
		public final float dilation;
		public final float textureWidth, textureHeight;

		public class_628(int u, int v, float minX, float minY, float minZ, float sizeX, float sizeY, float sizeZ, float dilation, float textureWidth, float textureHeight) {
			this.u = u;
			this.v = v;
			this.minX = minX;
			this.minY = minY;
			this.minZ = minZ;
			this.sizeX = sizeX;
			this.sizeY = sizeY;
			this.sizeZ = sizeZ;
			this.dilation = dilation;
			this.textureWidth = textureWidth;
			this.textureHeight = textureHeight;
		}
	}
}
