// Stand-in for Minecraft 1.19.4 (client/render/model/json/ModelTransformationMode), intermediary names; plain behaviour only.
package net.minecraft;

// client/render/model/json/ModelTransformationMode: how an item is held or shown
public enum class_811 {
	field_4315, // NONE
	field_4323, // THIRD_PERSON_LEFT_HAND
	field_4320, // THIRD_PERSON_RIGHT_HAND
	field_4321, // FIRST_PERSON_LEFT_HAND
	field_4322, // FIRST_PERSON_RIGHT_HAND
	field_4316, // HEAD
	field_4317, // GUI
	field_4318, // GROUND
	field_4319; // FIXED
}
