// Stand-in for Minecraft 1.19.4 (entity/attribute/DefaultAttributeRegistry), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

// entity/attribute/DefaultAttributeRegistry
public class class_5135 {
	private static final Map<class_1299<?>, class_5132> DEFAULTS = new HashMap<>();

	/** Stand-in: where Fabric's attribute registry puts an entity type's default attributes. */
	public static void register(class_1299<? extends class_1309> type, class_5132 container) {
		DEFAULTS.put(type, container);
	}

	public static class_5132 method_26873(class_1299<? extends class_1309> type) { return DEFAULTS.get(type); } // get

	public static boolean method_26875(class_1299<?> type) { return DEFAULTS.containsKey(type); } // hasDefinitionFor
}
