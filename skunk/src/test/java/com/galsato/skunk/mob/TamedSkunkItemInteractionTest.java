/*
 * Drives a tamed skunk's item handling through the owner's interact, the same hand-and-click path
 * a player uses. Results are read from armor data, the held item, an attribute value and the item
 * entities left in the world. tamedSkunk gives each test its own owned skunk with a chosen collar,
 * give returns the interaction result, and drops lists the dropped item types in world order.
 * Attribute values are read only after a tick.
 */
package com.galsato.skunk.mob;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.galsato.skunk.GameTest;
import com.galsato.skunk.setup.Registrations;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_5134;

import org.junit.jupiter.api.Test;

/** Skunk armor worn, replaced, stripped and dropped; commanding stick, shears, held tools. All by the owner's interact. */
class TamedSkunkItemInteractionTest extends GameTest {
	private static final class_1792 SWORD = class_1802.field_8371;

	/**
	 * The owner is set before spawning, so every click below is the owner's.
	 */
	private ModMob tamedSkunk(int collar) {
		ModMob mob = Registrations.MOB.method_5883(game.serverWorld);
		mob.setCollarColor(collar);
		mob.method_6170(game.player);
		game.serverWorld.method_8649(mob);
		return mob;
	}

	private class_1269 give(ModMob mob, class_1799 stack) {
		game.player.method_6122(class_1268.field_5808, stack);
		return game.player.method_7287(mob, class_1268.field_5808);
	}

	private List<class_1792> drops() {
		// Lists item types in world entity order; the tests compare it with ordered lists, so the
		// order of drops matters.
		return game.serverWorld.getEntities().stream().filter(e -> e instanceof class_1542).map(e -> ((class_1542) e).method_6983().method_7909()).toList();
	}

	@Test
	void ownerPutsArmorOnReplacesItAndStripsItWithAWoodenSword() {
		ModMob mob = tamedSkunk(0);
		class_1799 iron = new class_1799(Registrations.SKUNK_IRON_ARMOR);
		iron.method_7977(class_2561.method_43470("Stinky"));
		// Success empties the whole stack and sets armor data 2.
		assertEquals(class_1269.field_5812, give(mob, iron));
		assertTrue(iron.method_7960());
		assertEquals(2, mob.getArmorData());
		tick(1);
		// 2 x 2.5 = 5 for this piece, read one tick after it goes on.
		assertEquals(5.0, mob.method_26825(class_5134.field_23724), "iron gives 2 x 2.5");
		// The stored item tag does not read back as a stack, so the feet slot stays empty
		assertTrue(mob.method_6118(class_1304.field_6166).method_7960());

		// A different armor type swaps: the old piece drops as an item entity and the new one
		// gives 2.5 after a tick.
		assertEquals(class_1269.field_5812, give(mob, new class_1799(Registrations.SKUNK_LEATHER_ARMOR)));
		assertEquals(List.of(Registrations.SKUNK_IRON_ARMOR), drops());
		class_1799 dropped = ((class_1542) game.serverWorld.getEntities().get(2)).method_6983();
		assertEquals("Stinky", dropped.method_7964().getString(), "the dropped piece keeps its tag");
		// The 100 set here must be 0 after one tick while this armor is worn, as the message says.
		mob.method_32317(100);
		tick(1);
		assertEquals(0, mob.method_32312(), "leather thaws");
		assertEquals(2.5, mob.method_26825(class_5134.field_23724));

		// With a tool in hand, stripping drops the armor and the tool, so the list grows from one
		// item to three.
		mob.method_5673(class_1304.field_6173, new class_1799(SWORD));
		assertEquals(class_1269.field_5812, give(mob, new class_1799(class_1802.field_8091)));
		assertEquals(0, mob.getArmorData());
		assertTrue(mob.method_6047().method_7960());
		assertEquals(List.of(Registrations.SKUNK_IRON_ARMOR, Registrations.SKUNK_LEATHER_ARMOR, SWORD), drops());
		tick(1);
		assertEquals(0.0, mob.method_26825(class_5134.field_23724));
		// on a bare skunk nothing is taken off, so the click goes on to the shoulder step
		give(mob, new class_1799(class_1802.field_8091));
		// Removed from the world because the click reached the shoulder step; no new drop appears.
		assertTrue(mob.method_31481(), "on the owner's shoulder");
		assertEquals(3, drops().size());
	}

	@Test
	void sameArmorTypeIsNotSwappedAndDeathDropsArmorAndHeldItem() {
		// This collar 4 skunk takes armor and a tool, so its death must drop exactly those two
		// items, in any order.
		ModMob mob = tamedSkunk(4);
		give(mob, new class_1799(Registrations.SKUNK_DIAMOND_ARMOR));
		give(mob, new class_1799(SWORD));
		ModMob other = tamedSkunk(0);
		give(other, new class_1799(Registrations.SKUNK_GOLDEN_ARMOR));
		class_1799 second = new class_1799(Registrations.SKUNK_GOLDEN_ARMOR);
		give(other, second);
		assertEquals(1, second.method_7947(), "the same type is not taken (the click falls through to the shoulder step)");
		assertTrue(drops().isEmpty());
		mob.method_5643(game.serverWorld.method_48963().method_48830(), 100.0F);
		assertTrue(mob.method_29504());
		assertEquals(2, drops().size());
		assertTrue(drops().containsAll(List.of(SWORD, Registrations.SKUNK_DIAMOND_ARMOR)));
	}

	@Test
	void stickCyclesFollowSitRoam() {
		// One stick stack is reused for all three clicks; a click does not use it up.
		ModMob mob = tamedSkunk(0);
		class_1799 stick = new class_1799(Registrations.SKUNK_COMMANDING_STICK);
		// Each click moves behaviour 0 to 1 to 2 and back to 0. Only 2 sets sitting, and every
		// click clears the target and stops the path started just before it.
		for (int behaviour : new int[] {1, 2, 0}) {
			mob.method_5980(game.player);
			mob.method_5942().method_6337(10, 64, 10, 1.0);
			assertEquals(class_1269.field_5812, give(mob, stick));
			assertEquals(behaviour, mob.getBehaviour());
			assertEquals(behaviour == 2, mob.method_24345());
			assertNull(mob.method_5968());
			assertTrue(mob.method_5942().method_6357());
		}
	}

	@Test
	void shearsStopSprayingAndToolsGoToNonSprayingSkunks() {
		ModMob mob = tamedSkunk(0);
		// Shears turn spraying off; only then does the skunk take a tool from the owner's hand,
		// emptying the stack.
		assertEquals(class_1269.field_5812, give(mob, new class_1799(class_1802.field_8868)));
		assertFalse(mob.canSpray());
		class_1799 sword = new class_1799(SWORD);
		assertEquals(class_1269.field_5812, give(mob, sword));
		assertEquals(SWORD, mob.method_6047().method_7909());
		assertTrue(sword.method_7960());
		// A second tool replaces the first, which drops as an item entity.
		give(mob, new class_1799(SWORD));
		assertEquals(List.of(SWORD), drops(), "a second tool replaces the first");

		// collar 11 keeps spraying through shears; a spraying skunk and a baby take no tool
		ModMob warden = tamedSkunk(11);
		give(warden, new class_1799(class_1802.field_8868));
		assertTrue(warden.canSpray());
		ModMob spraying = tamedSkunk(0);
		give(spraying, new class_1799(SWORD));
		ModMob baby = tamedSkunk(4);
		// A negative age sets up the baby case the comment names.
		baby.method_5614(-24000);
		give(baby, new class_1799(SWORD));
		assertTrue(spraying.method_6047().method_7960() && baby.method_6047().method_7960());
	}
}
