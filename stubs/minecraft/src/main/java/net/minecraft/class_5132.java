// Stand-in for Minecraft 1.19.4 (entity/attribute/DefaultAttributeContainer), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

// entity/attribute/DefaultAttributeContainer: an entity type's attributes with their base values
public class class_5132 {
	private final Map<class_1320, Double> baseValues;

	public class_5132(Map<class_1320, Double> baseValues) {
		this.baseValues = new LinkedHashMap<>(baseValues);
	}

	public boolean method_27310(class_1320 attribute) { return baseValues.containsKey(attribute); } // has

	public double method_26864(class_1320 attribute) { // getBaseValue
		Double v = baseValues.get(attribute);
		if (v == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
		return v;
	}

	/** Stand-in: fresh attribute instances for one entity, one per attribute, at the base values. */
	public Map<class_1320, class_1324> createInstances() {
		Map<class_1320, class_1324> out = new LinkedHashMap<>();
		baseValues.forEach((a, v) -> out.put(a, new class_1324(a, v)));
		return out;
	}

	// entity/attribute/DefaultAttributeContainer$Builder
	public static class class_5133 {
		private final Map<class_1320, Double> baseValues = new LinkedHashMap<>();

		public class_5132.class_5133 method_26867(class_1320 attribute) { return method_26868(attribute, attribute.method_6169()); } // add
		public class_5132.class_5133 method_26868(class_1320 attribute, double baseValue) { baseValues.put(attribute, baseValue); return this; } // add
		public class_5132 method_26866() { return new class_5132(baseValues); } // build
	}
}
