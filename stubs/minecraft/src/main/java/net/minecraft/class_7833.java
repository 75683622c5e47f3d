// Stand-in for Minecraft 1.19.4 (util/math/RotationAxis), intermediary names; plain behaviour only.
package net.minecraft;

import org.joml.Quaternionf;

// util/math/RotationAxis: a rotation about a fixed axis, as a JOML quaternion
@FunctionalInterface
public interface class_7833 {
	class_7833 field_40713 = rad -> new Quaternionf().rotationX(-rad); // NEGATIVE_X
	class_7833 field_40714 = rad -> new Quaternionf().rotationX(rad); // POSITIVE_X
	class_7833 field_40715 = rad -> new Quaternionf().rotationY(-rad); // NEGATIVE_Y
	class_7833 field_40716 = rad -> new Quaternionf().rotationY(rad); // POSITIVE_Y
	class_7833 field_40717 = rad -> new Quaternionf().rotationZ(-rad); // NEGATIVE_Z
	class_7833 field_40718 = rad -> new Quaternionf().rotationZ(rad); // POSITIVE_Z

	Quaternionf rotation(float radians);

	default Quaternionf rotationDegrees(float degrees) {
		return rotation((float) Math.toRadians(degrees));
	}
}
