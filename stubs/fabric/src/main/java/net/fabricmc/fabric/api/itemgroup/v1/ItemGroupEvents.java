// Stand-in for Fabric API's ItemGroupEvents: one modify-entries event per creative tab key; the
// stand-in game fires it when it builds that tab.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1761;
import net.minecraft.class_5321;

public final class ItemGroupEvents {
	private static final Map<class_5321<class_1761>, Event<ModifyEntries>> EVENTS = new HashMap<>();

	public static Event<ModifyEntries> modifyEntriesEvent(class_5321<class_1761> itemGroup) {
		return EVENTS.computeIfAbsent(itemGroup, key -> new Event<>(listeners -> entries -> {
			for (ModifyEntries listener : listeners) {
				listener.modifyEntries(entries);
			}
		}));
	}

	/** Builds a tab's entries the way the game does when the tab is opened. */
	public static FabricItemGroupEntries buildEntries(class_5321<class_1761> itemGroup) {
		FabricItemGroupEntries entries = new FabricItemGroupEntries();
		modifyEntriesEvent(itemGroup).invoker().modifyEntries(entries);
		return entries;
	}

	@FunctionalInterface
	public interface ModifyEntries {
		void modifyEntries(FabricItemGroupEntries entries);
	}
}
