/*
 * Takes the essence glass through the game. Bottles used on skunks of different collars produce a
 * glass whose essence flags, indices 0 to 4, fill up one by one. A full glass used on a shrieker
 * summons one boss at the player's position. useOn is the shared summon step: it places the block,
 * puts the glass in the main hand, calls the item's use on a top-face hit, and counts bosses
 * before and after. Each test can therefore assert whether a summon happened.
 */
package com.galsato.skunk.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.galsato.skunk.GameTest;
import com.galsato.skunk.mob.ModMob;
import com.galsato.skunk.mob.SkunkBoss;
import com.galsato.skunk.setup.Registrations;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3965;

import org.junit.jupiter.api.Test;

/** A bottle used on skunks fills the essence glass (PlayerMixin interact hook); the full glass on a shrieker summons the boss. */
class GlassOfSkunkEssenceItemTest extends GameTest {

	/**
	 * Unlike GameTest.skunk, this sets no position, because only the collar matters to the bottle.
	 */
	private ModMob skunk(int collar) {
		ModMob mob = Registrations.MOB.method_5883(game.serverWorld);
		mob.setCollarColor(collar);
		game.serverWorld.method_8649(mob);
		return mob;
	}

	/** Uses the glass on the block put at (2, 63, 2); returns how many bosses the world then has. */
	private long useOn(class_2248 block, class_1799 glass) {
		// The player stands elsewhere at 379, so this block's position differs from where the boss
		// is expected.
		class_2338 pos = new class_2338(2, 63, 2);
		game.serverWorld.method_8501(pos, block.method_9564());
		game.player.method_6122(class_1268.field_5808, glass);
		class_3965 hit = new class_3965(new class_243(2.5, 64, 2.5), class_2350.field_11036, pos, false);
		// Counting before and after lets the helper be called more than once, even when bosses
		// already exist.
		long before = game.serverWorld.getEntities().stream().filter(e -> e instanceof SkunkBoss).count();
		class_1269 result = glass.method_7909().method_7884(new class_1838(game.player, class_1268.field_5808, hit));
		long bosses = game.serverWorld.getEntities().stream().filter(e -> e instanceof SkunkBoss).count();
		// a summon ends the use, so the other hand is not used as well
		assertEquals(bosses > before ? class_1269.field_21466 : class_1269.field_5811, result);
		return bosses;
	}

	@Test
	void bottleCollectsEachEssenceAndTheFullGlassSummonsTheBoss() {
		// A single bottle in the main hand, so the first skunk uses it up and the glass takes its
		// place in that hand.
		game.player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8469));
		game.player.method_7287(skunk(0), class_1268.field_5808);
		class_1799 glass = game.player.method_6047();
		assertSame(Registrations.SKUNK_ESSENCE, glass.method_7909(), "the last bottle gives a glass");
		// Together with collar 0 above, these collars give the five essence lines checked after
		// "collected".
		for (int collar : new int[] {5, 8, 9, 6}) {
			game.player.method_7287(skunk(collar), class_1268.field_5808);
		}
		// assertSame: filling changes the data of the same stack object; the stack is not
		// replaced.
		assertSame(glass, game.player.method_6047(), "the glass is filled in place");
		assertEquals(List.of("item.skunk.glass_of_skunk_essence", "tooltip.skunk.collected", "tooltip.skunk.overworld-1", "tooltip.skunk.nether-1",
				"tooltip.skunk.nether-2", "tooltip.skunk.nether-3", "tooltip.skunk.end-1"),
				glass.method_7950(game.player, class_1836.BASIC).stream().map(class_2561::getString).toList());

		// The player moves off the clicked block, so the boss position checked below is the
		// player's (4.5, 64, 4.5), not the block's.
		game.player.method_5808(4.5, 64, 4.5, 0, 0);
		assertEquals(1, useOn(class_2246.field_37571, glass));
		// The boss is the last entity added to the world's list.
		SkunkBoss boss = (SkunkBoss) game.serverWorld.getEntities().get(game.serverWorld.getEntities().size() - 1);
		assertEquals(10, boss.getCollarColor());
		assertEquals(new class_243(4.5, 64, 4.5), boss.method_19538());
		assertFalse(boss.method_6181());
		assertTrue(glass.method_7960(), "the glass is used up");
	}

	@Test
	void collarColourGroupsMapToTheirEssence() {
		// Each pair is {collar, essence index}. Collars 1, 3 and 4 give index 0, and collar 7
		// gives index 4. Collar 11's -1 matches no k, so all five flags must stay 0.
		int[][] colourToEssence = {{1, 0}, {3, 0}, {4, 0}, {7, 4}, {11, -1}};
		for (int[] c : colourToEssence) {
			// Two bottles, so one is left to check. The inventory is cleared so the new glass
			// lands at index 0.
			class_1799 bottle = new class_1799(class_1802.field_8469, 2);
			game.player.method_6122(class_1268.field_5808, bottle);
			game.player.getInventoryStacks().clear();
			game.player.method_7287(skunk(c[0]), class_1268.field_5808);
			// The stack of two drops to one: exactly one bottle per use.
			assertEquals(1, bottle.method_7947());
			class_1799 glass = game.player.getInventoryStacks().get(0);
			for (int k = 0; k < 5; k++) {
				assertEquals(k == c[1] ? 1 : 0, GlassOfSkunkEssenceItem.getEssence(glass, k), "collar " + c[0] + " soul" + k);
			}
		}
		// no essence from the boss, from the empty off hand, on the client; creative keeps the bottle
		class_1799 bottle = game.player.method_6047();
		// The one remaining bottle serves the next three cases. Each must leave it at 1 and add
		// nothing to the inventory.
		game.player.getInventoryStacks().clear();
		// The boss is not added to the world; it is only the target of the use.
		game.player.method_7287(Registrations.BOSS_MOB.method_5883(game.serverWorld), class_1268.field_5808);
		// The off hand is empty here, so this use has no bottle behind it.
		game.player.method_7287(skunk(0), class_1268.field_5810);
		game.clientPlayer.method_6122(class_1268.field_5808, bottle);
		game.clientPlayer.method_7287(Registrations.MOB.method_5883(game.clientWorld), class_1268.field_5808);
		assertEquals(1, bottle.method_7947());
		assertTrue(game.player.getInventoryStacks().isEmpty());
		// In creative the glass is still given (inventory size 1), but the bottle count stays 1.
		game.player.method_31549().field_7477 = true;
		game.player.method_7287(skunk(0), class_1268.field_5808);
		assertEquals(1, bottle.method_7947());
		assertEquals(1, game.player.getInventoryStacks().size());

		// with a full inventory the glass is dropped at the player's feet
		while (game.player.getInventoryStacks().size() < 35) game.player.getInventoryStacks().add(new class_1799(class_1802.field_8606));
		// The inventory was padded to 35 stacks just above; this use is expected to drop the glass
		// as an item entity in the world.
		game.player.method_7287(skunk(0), class_1268.field_5808);
		// Searches the world for an item entity whose stack is the essence glass.
		assertTrue(game.serverWorld.getEntities().stream().anyMatch(e -> e instanceof class_1542 item && item.method_6983().method_7909() == Registrations.SKUNK_ESSENCE));
	}

	@Test
	void onlyAFullGlassOnAShriekerSummons() {
		// Flags 1, 1, 1, 1 and 2: index 4 holds 2, which does not count as collected, so the glass
		// is not full yet.
		class_1799 glass = new class_1799(Registrations.SKUNK_ESSENCE);
		for (int k = 0; k < 5; k++) {
			GlassOfSkunkEssenceItem.setEssence(glass, k, k < 4 ? 1 : 2);
		}
		assertEquals(0, useOn(class_2246.field_37571, glass), "a flag of 2 is not collected");
		// Six lines: the name, "collected" and one line for each of the four flags equal to 1; the
		// flag of 2 adds no line.
		assertEquals(6, glass.method_7950(game.player, class_1836.BASIC).size(), "name, collected and four lines");
		GlassOfSkunkEssenceItem.setEssence(glass, 4, 1);
		// The glass is full now, so stone failing shows that the block, not the glass, decides the
		// summon.
		assertEquals(0, useOn(class_2246.field_10340, glass), "stone is not a shrieker");
		game.player.method_31549().field_7477 = true;
		assertEquals(1, useOn(class_2246.field_37571, glass));
		// The count stays 1 even though the summon happened.
		assertEquals(1, glass.method_7947(), "creative keeps the glass");

		// the client reports the summon as handled too, so it does not go on to the other hand
		class_2338 pos = new class_2338(2, 63, 2);
		game.clientWorld.method_8501(pos, class_2246.field_37571.method_9564());
		game.clientPlayer.method_6122(class_1268.field_5808, glass);
		class_3965 hit = new class_3965(new class_243(2.5, 64, 2.5), class_2350.field_11036, pos, false);
		// The client returns field_5812, while useOn expects field_21466 for a summon on the
		// server.
		assertEquals(class_1269.field_5812, glass.method_7909().method_7884(new class_1838(game.clientPlayer, class_1268.field_5808, hit)));
	}
}
