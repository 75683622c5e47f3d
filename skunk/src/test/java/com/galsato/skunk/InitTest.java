/*
 * Checks, after the mod has started, what onInitialize put into the registries. It covers three
 * entity types under the skunk namespace, nineteen items and no more, two sound events, attribute
 * sets for both mobs, and the entries added to three item groups. Every lookup goes by id, so a
 * renamed id or a dropped registration fails here. The exact counts fail when something is added
 * without updating this test.
 */
package com.galsato.skunk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.galsato.skunk.setup.Registrations;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5135;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

/** What onInitialize registers. */
class InitTest extends GameTest {

	@Test
	void registersEntitiesItemsSoundsAttributesAndTabs() {
		assertEquals(Registrations.MOB, class_7923.field_41177.method_10223(new class_2960("skunk", "skunk")));
		assertEquals(Registrations.BOSS_MOB, class_7923.field_41177.method_10223(new class_2960("skunk", "warden_skunk")));
		assertEquals(Registrations.SKUNK_SPRAY, class_7923.field_41177.method_10223(new class_2960("skunk", "skunk_spray")));

		List<String> items = List.of("leather_skunk_armor", "iron_skunk_armor", "diamond_skunk_armor", "golden_skunk_armor",
				"copper_skunk_item", "skunk_commanding_stick", "tamed_warden_skunk_soul", "glass_of_skunk_essence",
				"striped_skunk_spawn_egg", "hooded_skunk_spawn_egg", "vanilla_skunk_spawn_egg", "albino_skunk_spawn_egg",
				"copper_skunk_spawn_egg", "ghost_skunk_spawn_egg", "end_skunk_spawn_egg", "endvoid_skunk_spawn_egg",
				"nether_skunk_spawn_egg", "nethersroom_skunk_spawn_egg", "warden_skunk_spawn_egg");
		for (String item : items) {
			assertTrue(class_7923.field_41178.method_10250(new class_2960("skunk", item)), item);
		}
		// 19 is the length of the list above, so a skunk item that is registered but not listed
		// also fails the test.
		assertEquals(19, class_7923.field_41178.method_10235().stream().filter(id -> id.method_12836().equals("skunk")).count());

		assertEquals(ModSetup.IDLE, class_7923.field_41172.method_10223(ModSetup.IDLE_SOUND_ID));
		assertEquals(ModSetup.BOSS_IDLE, class_7923.field_41172.method_10223(ModSetup.BOSS_IDLE_SOUND_ID));

		class_5132 skunk = class_5135.method_26873(Registrations.MOB);
		class_5132 boss = class_5135.method_26873(Registrations.BOSS_MOB);
		assertNotNull(skunk);
		assertNotNull(boss);
		// Only the order is checked: the boss's value of this attribute must stay above the
		// skunk's, whatever both values are.
		assertTrue(boss.method_26864(class_5134.field_23716) > skunk.method_26864(class_5134.field_23716));

		assertEquals(11, entries(class_7706.field_40205).size());
		// This compares a list, so these four items must appear in this exact order and with
		// nothing else in that group.
		assertEquals(List.of(Registrations.COPPER_SKUNK_ITEM, Registrations.SKUNK_COMMANDING_STICK, Registrations.TAMED_WARDEN_SKUNK_SOUL, Registrations.SKUNK_ESSENCE),
				entries(class_7706.field_41060).stream().map(class_1799::method_7909).toList());
		assertEquals(4, entries(class_7706.field_40202).size());
	}

	/**
	 * Entries are built through the Fabric event, so they include whatever the mod's listeners add
	 * to the group.
	 */
	private static List<class_1799> entries(net.minecraft.class_5321<net.minecraft.class_1761> tab) {
		return ItemGroupEvents.buildEntries(tab).getDisplayStacks();
	}
}
