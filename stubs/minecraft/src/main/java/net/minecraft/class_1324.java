// Stand-in for Minecraft 1.19.4 (entity/attribute/EntityAttributeInstance), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

// entity/attribute/EntityAttributeInstance: base value plus modifiers, computed on demand
public class class_1324 {
	private final class_1320 attribute;
	private double baseValue;
	private final Map<UUID, class_1322> modifiers = new LinkedHashMap<>();

	/**
	 * Minecraft's constructor takes an update callback and starts at the attribute's default
	 * value, unlike this stub, which takes the base value directly.
	 */
	public class_1324(class_1320 attribute, double baseValue) {
		this.attribute = attribute;
		this.baseValue = baseValue;
	}

	public class_1320 method_6198() { return attribute; } // getAttribute
	public double method_6201() { return baseValue; } // getBaseValue
	public void method_6192(double value) { this.baseValue = value; } // setBaseValue

	public class_1322 method_6199(UUID id) { return modifiers.get(id); } // getModifier
	public Collection<class_1322> method_6195() { return Collections.unmodifiableCollection(new ArrayList<>(modifiers.values())); } // getModifiers
	public boolean method_6196(class_1322 modifier) { return modifiers.containsKey(modifier.method_6189()); } // hasModifier

	public void method_26835(class_1322 modifier) { // addTemporaryModifier
		if (modifiers.putIfAbsent(modifier.method_6189(), modifier) != null) {
			throw new IllegalArgumentException("Modifier is already applied on this attribute!");
		}
	}

	/**
	 * This stub keeps persistent and temporary modifiers alike, while Minecraft also records
	 * persistent ones apart so they are saved with the entity.
	 */
	public void method_26837(class_1322 modifier) { method_26835(modifier); } // addPersistentModifier
	public void method_6202(class_1322 modifier) { modifiers.remove(modifier.method_6189()); } // removeModifier
	public void method_6200(UUID id) { modifiers.remove(id); } // removeModifier

	/** getValue: base + additions, times (1 + multiply-base sum), times each (1 + multiply-total), clamped. */
	public double method_6194() {
		double value = baseValue;
		for (class_1322 m : modifiers.values()) if (m.method_6182() == class_1322.class_1323.field_6328) value += m.method_6186();
		double result = value;
		for (class_1322 m : modifiers.values()) if (m.method_6182() == class_1322.class_1323.field_6330) result += value * m.method_6186();
		for (class_1322 m : modifiers.values()) if (m.method_6182() == class_1322.class_1323.field_6331) result *= 1.0 + m.method_6186();
		return attribute.method_6165(result);
	}

	public void method_26846(class_1324 other) { // setFrom
		this.baseValue = other.baseValue;
		this.modifiers.clear();
		this.modifiers.putAll(other.modifiers);
	}
}
