// Stand-in for Minecraft 1.19.4 (client/util/math/MatrixStack), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

// client/util/math/MatrixStack: a stack of pose (position and normal) matrices
public class class_4587 {
	private final Deque<class_4665> stack = new ArrayDeque<>();

	public class_4587() {
		stack.add(new class_4665(new Matrix4f(), new Matrix3f()));
	}

	// translate
	public void method_22904(double x, double y, double z) {
		method_46416((float) x, (float) y, (float) z);
	}

	// translate
	public void method_46416(float x, float y, float z) {
		stack.getLast().position.translate(x, y, z);
	}

	// scale
	public void method_22905(float x, float y, float z) {
		class_4665 entry = stack.getLast();
		entry.position.scale(x, y, z);
		if (x == y && y == z) {
			if (x < 0) entry.normal.scale(-1.0F);
		} else {
			// For unequal factors the game also multiplies these reciprocals by an approximate
			// inverse cube root of their product; this stub leaves them unnormalized.
			entry.normal.scale(1.0F / x, 1.0F / y, 1.0F / z);
		}
	}

	// multiply
	public void method_22907(Quaternionf quaternion) {
		class_4665 entry = stack.getLast();
		entry.position.rotate(quaternion);
		entry.normal.rotate(quaternion);
	}

	// push
	public void method_22903() {
		class_4665 top = stack.getLast();
		stack.addLast(new class_4665(new Matrix4f(top.position), new Matrix3f(top.normal)));
	}

	// pop
	public void method_22909() {
		// The game has no such check and removes the base entry too; this stub throws instead.
		if (stack.size() <= 1) {
			throw new IllegalStateException("Matrix stack underflow");
		}
		stack.removeLast();
	}

	public class_4665 method_23760() { return stack.getLast(); } // peek

	public boolean method_22911() { return stack.size() == 1; } // isEmpty

	/** Stand-in: how many entries the stack holds (1 when balanced). */
	public int depth() { return stack.size(); }

	// client/util/math/MatrixStack$Entry
	public static final class class_4665 {
		final Matrix4f position;
		final Matrix3f normal;

		class_4665(Matrix4f position, Matrix3f normal) {
			this.position = position;
			this.normal = normal;
		}

		public Matrix4f method_23761() { return position; } // getPositionMatrix

		public Matrix3f method_23762() { return normal; } // getNormalMatrix
	}
}
