// Stand-in for Minecraft 1.19.4 (item/ItemGroup), intermediary names; plain behaviour only.
package net.minecraft;

// item/ItemGroup: a creative tab; its entries are built through ItemGroupEvents in this host
public class class_1761 {
	private final class_2561 displayName;

	/** Stand-in constructor: a tab with its display name (the game uses a builder). */
	public class_1761(class_2561 displayName) {
		this.displayName = displayName;
	}

	public class_2561 method_7737() { return displayName; } // getDisplayName

	// item/ItemGroup$Entries
	public static interface class_7704 {
		/**
		 * Adds nothing here; the game adds the item.
		 */
		default void method_45421(class_1935 item) { } // add
	}
}
