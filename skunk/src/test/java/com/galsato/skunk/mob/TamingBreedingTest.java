/*
 * Checks how food clicks tame, heal and breed skunks. skunk spawns one with a collar at a chosen x
 * in a given world, tamed also makes the test player its owner, click puts a counted stack in the
 * main hand and interacts, and skunks lists ModMob entities in world order. Random outcomes are
 * checked against wide ranges around the expected rates. The client case spawns into the client
 * world and clicks as the client player, so only the returned result and the owner are checked
 * there.
 */
package com.galsato.skunk.mob;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.galsato.skunk.GameTest;
import com.galsato.skunk.setup.Registrations;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;

import org.junit.jupiter.api.Test;

/** Taming with sweet berries, feeding and breeding with carrots. */
class TamingBreedingTest extends GameTest {

	/**
	 * x is the only placement argument, so callers space skunks apart on x.
	 */
	ModMob skunk(class_1937 world, int collar, double x) {
		ModMob skunk = Registrations.MOB.method_5883(world);
		skunk.setCollarColor(collar);
		skunk.method_5808(x, 64, 0.5, 0, 0);
		world.method_8649(skunk);
		return skunk;
	}

	ModMob tamed(int collar, double x) {
		ModMob skunk = skunk(game.serverWorld, collar, x);
		skunk.method_6170(game.player);
		return skunk;
	}

	/**
	 * A new stack each call, so the count left in hand after one click shows how many items it
	 * used.
	 */
	class_1269 click(class_1657 player, ModMob skunk, class_1792 item, int count) {
		player.method_6122(class_1268.field_5808, new class_1799(item, count));
		return player.method_7287(skunk, class_1268.field_5808);
	}

	List<ModMob> skunks() {
		return game.serverWorld.getEntities().stream().filter(e -> e instanceof ModMob).map(e -> (ModMob) e).toList();
	}

	@Test
	void berriesTameAWildSkunkOneClickInThree() {
		int tamedCount = 0;
		// 120 skunks one block apart from x 3.5; each gets one click with 5 items and must leave
		// 4.
		for (int i = 0; i < 120; i++) {
			ModMob skunk = skunk(game.serverWorld, 0, 3.5 + i);
			assertEquals(class_1269.field_5812, click(game.player, skunk, class_1802.field_16998, 5));
			assertEquals(4, game.player.method_6047().method_7947(), "one berry a click");
			if (skunk.method_6181()) {
				tamedCount++;
				assertSame(game.player, skunk.method_35057());
				assertTrue(skunk.method_5942().method_6357(), "stops walking when tamed");
			} else {
				assertNull(skunk.method_6139());
			}
		}
		// 120 / 3 = 40 expected; the accepted range is 26 to 52.
		assertTrue(tamedCount >= 26 && tamedCount <= 52, "about one in three: " + tamedCount);
	}

	@Test
	void tamingOnlyWithBerriesNeverCollarTenAndTheClientOnlyAnswers() {
		// Sets a player ability flag; with it set, taming leaves the single item in hand, as the
		// message below says.
		game.player.method_31549().field_7477 = true;
		ModMob wild = skunk(game.serverWorld, 0, 3.5);
		// Up to 20 clicks, stopping once tamed; a count still at 1 shows no item was used.
		for (int i = 0; i < 20 && !wild.method_6181(); i++) click(game.player, wild, class_1802.field_16998, 1);
		assertTrue(wild.method_6181());
		assertEquals(1, game.player.method_6047().method_7947(), "creative keeps the berries");

		ModMob carrotFed = skunk(game.serverWorld, 0, 5.5);
		ModMob ten = skunk(game.serverWorld, 10, 7.5);
		// 20 tries each: the first item never tames, and the collar 10 skunk answers field_5811 to
		// the taming item every time.
		for (int i = 0; i < 20; i++) {
			click(game.player, carrotFed, class_1802.field_8179, 1);
			assertEquals(class_1269.field_5811, click(game.player, ten, class_1802.field_16998, 1));
		}
		assertFalse(carrotFed.method_6181());
		assertFalse(ten.method_6181());

		// client side: a wild skunk answers CONSUME only to its taming food, a tamed one always
		ModMob client = skunk(game.clientWorld, 0, 3.5);
		// A wild client skunk answers field_21466 to the taming item and field_5811 to another
		// item. Once marked tamed it still answers field_21466, yet gets no owner.
		assertEquals(class_1269.field_21466, click(game.clientPlayer, client, class_1802.field_16998, 1));
		assertEquals(class_1269.field_5811, click(game.clientPlayer, client, class_1802.field_8606, 1));
		client.method_6173(true);
		assertEquals(class_1269.field_21466, click(game.clientPlayer, client, class_1802.field_16998, 1));
		assertNull(client.method_6139(), "the client never tames");
	}

	@Test
	void carrotsBreedTwoTamedSkunksIntoATamedBaby() {
		// The mother gets a stack of 2 and the father 1; each click uses one item, so the hand is
		// empty after the second.
		ModMob mother = tamed(0, 3.5), father = tamed(0, 6.5);
		assertEquals(class_1269.field_5812, click(game.player, mother, class_1802.field_8179, 2));
		assertEquals(class_1269.field_5812, click(game.player, father, class_1802.field_8179, 1));
		assertTrue(game.player.method_6047().method_7960(), "both carrots eaten");
		// 200 ticks for the pair to produce a child, which is the third ModMob listed.
		tick(200);
		assertEquals(3, skunks().size());
		ModMob baby = skunks().get(2);
		assertTrue(baby.method_6109());
		assertTrue(baby.method_6181());
		assertSame(game.player, baby.method_35057());
		assertEquals(0, baby.getCollarColor());
		// After breeding, the parent's age value is 6000 within 200, and neither parent is still
		// in love.
		assertEquals(6000, mother.method_5618(), 200);
		assertFalse(mother.method_6479() || father.method_6479());
	}

	@Test
	void berriesHealATamedSkunkAndAreWastedAtFullHealth() {
		ModMob skunk = tamed(0, 3.5);
		// Health set to 4. A click by a non-owner with 2 items brings it to 10 and returns
		// field_5812, so only the taming path needs the owner.
		skunk.method_6033(4);
		class_1657 stranger = new net.minecraft.class_3222(game.serverWorld, "Stranger");
		assertEquals(class_1269.field_5812, click(stranger, skunk, class_1802.field_16998, 2));
		assertEquals(10, skunk.method_6032());
		// At health 10 the click returns field_5811 but still uses one item, leaving 1 of 2.
		assertEquals(class_1269.field_5811, click(stranger, skunk, class_1802.field_16998, 2));
		assertEquals(1, stranger.method_6047().method_7947(), "eaten at full health too");
		assertEquals(10, skunk.method_6032());
	}

	@Test
	void breedingPartnersAndTheChildsColour() {
		// Five tamed skunks with collars 0, 1, 4, 5 and 9, plus one wild skunk; the test player
		// puts every skunk in love before the pairings are checked.
		ModMob striped = tamed(0, 3.5), hooded = tamed(1, 4.5), copper = tamed(4, 5.5), ghost = tamed(5, 6.5), nethersroom = tamed(9, 7.5);
		ModMob wild = skunk(game.serverWorld, 0, 8.5);
		for (ModMob skunk : skunks()) skunk.method_6480(game.player);
		// Collar 0 pairs with 1. It pairs with neither 4 nor 5, from either side, and 9 refuses 0
		// from both sides. A wild skunk and the skunk itself are refused.
		assertTrue(striped.method_6474(hooded));
		assertFalse(striped.method_6474(copper) || copper.method_6474(striped) || striped.method_6474(ghost) || ghost.method_6474(striped));
		assertFalse(nethersroom.method_6474(striped), "9 only takes 9 ...");
		assertFalse(striped.method_6474(nethersroom), "... from either side");
		assertFalse(striped.method_6474(wild) || wild.method_6474(striped) || striped.method_6474(striped));
		hooded.method_6179(true);
		// Refused when the partner sits, though the sitter can still take a standing partner.
		// After striped's love is reset, the sitter refuses it as well.
		assertFalse(striped.method_6474(hooded), "partner sits");
		assertTrue(hooded.method_6474(striped));
		striped.method_6477();
		assertFalse(hooded.method_6474(striped), "partner not in love");

		// Children of collars 0 and 1 must be 0 or 2. 200 tries at about one in ten give about 20
		// children with collar 2; 8 to 35 is accepted.
		int vanilla = 0;
		for (int i = 0; i < 200; i++) {
			int colour = ((ModMob) striped.method_5613(game.serverWorld, hooded)).getCollarColor();
			assertTrue(colour == 0 || colour == 2, "striped x hooded: " + colour);
			if (colour == 2) vanilla++;
		}
		assertTrue(vanilla >= 8 && vanilla <= 35, "about one in ten: " + vanilla);
		// In both cases shown, the child takes the collar of the skunk the call is made on: 9 from
		// the 9, and 1 from the 1 paired with the 9.
		assertEquals(9, ((ModMob) nethersroom.method_5613(game.serverWorld, striped)).getCollarColor());
		assertEquals(1, ((ModMob) hooded.method_5613(game.serverWorld, nethersroom)).getCollarColor());
		// A child made by the wild skunk is neither tamed nor owned.
		ModMob wildChild = (ModMob) wild.method_5613(game.serverWorld, striped);
		assertFalse(wildChild.method_6181());
		assertNull(wildChild.method_6139());
	}
}
