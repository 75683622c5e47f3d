// Stand-in for Minecraft 1.19.4 (client/render/entity/model/EntityModelLoader), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

// client/render/entity/model/EntityModelLoader: the model data of each layer, baked on request
public class class_5599 {
	private final Map<class_5601, class_5607> modelParts;

	/** Stand-in constructor: the layers and their model data (the game loads them on resource reload). */
	public class_5599(Map<class_5601, class_5607> modelParts) {
		this.modelParts = new LinkedHashMap<>(modelParts);
	}

	// getModelPart: a freshly baked part tree
	public class_630 method_32072(class_5601 layer) {
		class_5607 data = modelParts.get(layer);
		if (data == null) {
			throw new IllegalArgumentException("No model for layer " + layer);
		}
		return data.method_32109();
	}
}
