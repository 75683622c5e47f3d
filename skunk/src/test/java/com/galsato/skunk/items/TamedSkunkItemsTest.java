/*
 * Uses each of the two items from the main hand, on the server and on the client, and checks the
 * skunk that is added. use() records the entity count, asserts the use result, and returns the
 * first new entity or null, so null proves nothing spawned. The copper item gives collar 4, 18
 * health, no spraying, and a spawn one block above the player. The warden soul gives collar 11, 20
 * health and raised attribute values.
 */
package com.galsato.skunk.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galsato.skunk.GameTest;
import com.galsato.skunk.mob.ModMob;
import com.galsato.skunk.setup.Registrations;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_5134;

import org.junit.jupiter.api.Test;

/** Copper skunk item and tamed warden skunk soul: each spawns a skunk tamed by the user, on the server only. */
class TamedSkunkItemsTest extends GameTest {

	private ModMob use(class_1937 world, class_1657 player, class_1799 stack, class_1269 expected) {
		player.method_6122(class_1268.field_5808, stack);
		int count = world.getEntities().size();
		assertEquals(expected, stack.method_7909().method_7836(world, player, class_1268.field_5808).method_5467());
		// Entities are appended, so index count is the first one this use added.
		return world.getEntities().size() == count ? null : (ModMob) world.getEntities().get(count);
	}

	@Test
	void copperItemSpawnsATamedCopperSkunk() {
		game.player.method_5808(3.5, 64, 7.5, 0, 0);
		class_1799 stack = new class_1799(Registrations.COPPER_SKUNK_ITEM, 3);
		ModMob mob = use(game.serverWorld, game.player, stack, class_1269.field_21466);
		assertEquals(4, mob.getCollarColor());
		assertTrue(mob.method_6171(game.player));
		// Both values read 18.0, so the skunk starts at its full 18.
		assertEquals(18.0F, mob.method_6063());
		assertEquals(18.0F, mob.method_6032());
		assertFalse(mob.canSpray());
		// The player stands at y 64, and the skunk appears one block higher at 65.
		assertEquals(65.0, mob.method_23318());
		assertEquals(2, stack.method_7947());
		// the client only swings the hand; its copy of the stack shrinks as well
		assertEquals(null, use(game.clientWorld, game.clientPlayer, stack, class_1269.field_5812));
		// The stack drops from 2 to 1 although the client spawned nothing.
		assertEquals(1, stack.method_7947());
		game.player.method_31549().field_7477 = true;
		use(game.serverWorld, game.player, stack, class_1269.field_21466);
		// Still 1 in creative: the server spawned a skunk without taking an item.
		assertEquals(1, stack.method_7947(), "creative keeps the item");
	}

	@Test
	void wardenSoulSpawnsATamedWardenSkunkWithBoostedStats() {
		class_1799 stack = new class_1799(Registrations.TAMED_WARDEN_SKUNK_SOUL, 3);
		ModMob mob = use(game.serverWorld, game.player, stack, class_1269.field_21466);
		assertEquals(11, mob.getCollarColor());
		assertTrue(mob.method_6171(game.player));
		assertEquals(20.0F, mob.method_6063());
		assertEquals(20.0F, mob.method_6032());
		assertEquals(2.0, mob.method_26825(class_5134.field_23721));
		assertEquals(2.0, mob.method_26825(class_5134.field_23722));
		assertEquals(0.5, mob.method_26825(class_5134.field_23718));
		assertEquals(2.0, mob.method_26825(class_5134.field_23724));
		assertEquals(2.0, mob.method_26825(class_5134.field_23725));
		assertEquals(2, stack.method_7947());
		// success on both sides, so the other hand is not used as well
		assertEquals(null, use(game.clientWorld, game.clientPlayer, stack, class_1269.field_5812));
		// Unlike the copper item, the soul stack stays at 2 on the client.
		assertEquals(2, stack.method_7947(), "nothing on the client");
	}
}
