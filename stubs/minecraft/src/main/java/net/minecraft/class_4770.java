// Stand-in for Minecraft 1.19.4 (block/AbstractFireBlock), intermediary names; plain behaviour only.
package net.minecraft;

// block/AbstractFireBlock
public abstract class class_4770 extends class_2248 {
	protected class_4770() {
		super(class_3614.field_15943);
	}

	// getState: the fire to place at pos (the stand-in has only plain fire)
	public static class_2680 method_24416(class_1922 world, class_2338 pos) { return class_2246.field_10036.method_9564(); }

	/** Stand-in: the plain fire block (FireBlock in the game). */
	public static class Fire extends class_4770 {
	}
}
