// Stand-in for Minecraft 1.19.4 (potion/Potion), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.List;

// potion/Potion: a named list of status effects
public class class_1842 {
	private final String baseName;
	private final List<class_1293> effects;

	public class_1842(String baseName, class_1293... effects) {
		this.baseName = baseName;
		this.effects = List.of(effects);
	}

	public List<class_1293> method_8049() { return effects; } // getEffects

	/** Stand-in: the potion's id path ("water"). */
	public String getBaseName() { return baseName; }

	@Override
	public String toString() { return "Potion[" + baseName + "]"; }
}
