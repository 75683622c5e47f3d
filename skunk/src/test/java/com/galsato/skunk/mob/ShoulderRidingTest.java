/*
 * Tests the two shoulder slots a player holds through IShoulderEntity, each a compound tag of a
 * stored skunk. Interacting with a skunk empty-handed removes it from the world and writes it into
 * the left slot, then the right. Server slots are copied to the client player and survive saving,
 * loading and respawn copying. The tests drive the ways a skunk leaves the shoulder, by sneak
 * right-click on the ground or by death. They also check that a carried skunk that can spray
 * scares nearby living mobs, and that a world copy of a carried skunk removes itself.
 */
package com.galsato.skunk.mob;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.galsato.skunk.GameTest;
import com.galsato.skunk.setup.IShoulderEntity;
import com.galsato.skunk.setup.Registrations;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1548;
import net.minecraft.class_1613;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2678;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

/** Shoulder storage, sync, drop-off, death, scaring, duplicate guard. */
class ShoulderRidingTest extends GameTest {

	/**
	 * Spawns the skunk at z 3.5 and makes game.player its owner once it is in the world.
	 */
	private ModMob tamedSkunk(double x) {
		ModMob skunk = Registrations.MOB.method_5883(game.serverWorld);
		skunk.method_5808(x, 64, 3.5, 0, 0);
		game.serverWorld.method_8649(skunk);
		skunk.method_6170(game.player);
		return skunk;
	}

	/**
	 * Player objects are cast to IShoulderEntity; the cast fails for an object that does not
	 * implement it.
	 */
	private static IShoulderEntity slots(Object player) {
		return (IShoulderEntity) player;
	}

	/**
	 * Puts the item in the main hand and interacts with a new tamed skunk; whether the skunk is
	 * stored depends on that item.
	 */
	private ModMob carry(class_1799 held) {
		ModMob skunk = tamedSkunk(1.5);
		game.player.method_6122(class_1268.field_5808, held);
		game.player.method_7287(skunk, class_1268.field_5808);
		return skunk;
	}

	private ModMob carry() {
		return carry(class_1799.field_8037);
	}

	@Test
	void clickStoresSkunksLeftThenRightAndTheSlotsSurviveSaveAndRespawn() {
		ModMob first = carry();
		// A stored skunk is removed from the world, and its tag keeps the entity id and UUID.
		assertTrue(first.method_31481());
		class_2487 left = slots(game.player).getSkunkShoulderEntityLeft();
		assertEquals("skunk:skunk", left.method_10558("id"));
		assertEquals(first.method_5667(), left.method_25926("UUID"));
		// The client copy equals the server's, while the unused right slot on the client is an
		// empty tag, not null.
		assertEquals(left, slots(game.clientPlayer).getSkunkShoulderEntityLeft(), "client told over the loopback");
		assertTrue(slots(game.clientPlayer).getSkunkShoulderEntityRight().method_33133());

		ModMob second = carry();
		class_2487 right = slots(game.player).getSkunkShoulderEntityRight();
		assertEquals(second.method_5667(), right.method_25926("UUID"));
		assertEquals(right, slots(game.clientPlayer).getSkunkShoulderEntityRight());
		// Filling the right slot leaves the left tag as the same object.
		assertSame(left, slots(game.player).getSkunkShoulderEntityLeft());

		ModMob third = carry();
		// A third interaction with both slots taken leaves the skunk in the world and the slots
		// unchanged.
		assertFalse(third.method_31481(), "both shoulders taken");
		assertSame(left, slots(game.player).getSkunkShoulderEntityLeft());

		// Writing the player to NBT and reading it into a new player keeps both tags equal.
		class_2487 saved = new class_2487();
		game.player.method_5647(saved);
		class_3222 loaded = new class_3222(game.serverWorld, "Player");
		loaded.method_5651(saved);
		assertEquals(left, slots(loaded).getSkunkShoulderEntityLeft());
		assertEquals(right, slots(loaded).getSkunkShoulderEntityRight());

		class_3222 respawned = new class_3222(game.serverWorld, "Player");
		// Copying from the old player with false passed hands over the very same tag objects.
		respawned.method_14203(game.player, false);
		assertSame(left, slots(respawned).getSkunkShoulderEntityLeft());
		assertSame(right, slots(respawned).getSkunkShoulderEntityRight());
	}

	@Test
	void carrotKeepsTheSkunkDownAndTheBossIgnoresClicks() {
		ModMob withCarrot = carry(new class_1799(class_1802.field_8179));
		// With this item held the skunk is not stored.
		assertFalse(withCarrot.method_31481());
		ModMob boss = Registrations.BOSS_MOB.method_5883(game.serverWorld);
		game.serverWorld.method_8649(boss);
		boss.method_6170(game.player);
		game.player.method_6122(class_1268.field_5808, class_1799.field_8037);
		// The boss type ignores an empty-handed interaction even when owned, and the left slot
		// stays null.
		game.player.method_7287(boss, class_1268.field_5808);
		assertFalse(boss.method_31481());
		assertNull(slots(game.player).getSkunkShoulderEntityLeft());
	}

	@Test
	void joiningClientAsksForTheSlotsAndATickRefillsAMissingOne() {
		// The slot is already filled for the client when the test starts.
		assertNotNull(slots(game.clientPlayer).getSkunkShoulderEntityLeft(), "answered at the start's onGameJoin");
		class_2487 tag = new class_2487();
		tag.method_10582("id", "skunk:skunk");
		slots(game.player).setSkunkShoulderEntityLeft(tag);
		// Handling a game join packet on the client makes it ask for the slots again; the answer
		// carries the tag set on the server and an empty right slot.
		game.client.method_1562().method_11120(new class_2678());
		assertEquals(tag, slots(game.clientPlayer).getSkunkShoulderEntityLeft());
		assertTrue(slots(game.clientPlayer).getSkunkShoulderEntityRight().method_33133());

		// Clearing the client's left slot to null is enough for one tick of the client player to
		// request and receive it again.
		slots(game.clientPlayer).setSkunkShoulderEntityLeft(null);
		game.tick();
		assertEquals(tag, slots(game.clientPlayer).getSkunkShoulderEntityLeft(), "the client player's tick asked again");
	}

	@Test
	void sneakRightClickOnTheGroundDropsBothSkunksBesideTheOwner() {
		ModMob a = tamedSkunk(1.5);
		a.method_6174(java.util.UUID.randomUUID()); // someone else's skunk: the carrier becomes its owner
		carryExisting(a);
		ModMob b = carry();
		// Right click and sneak held for two ticks with no block under the player drop nothing.
		game.client.field_1729.setRightButtonClicked(true);
		game.client.field_1690.field_1832.setPressed(true);
		tick(2);
		assertFalse(slots(game.player).getSkunkShoulderEntityLeft().method_33133(), "not while in the air");
		// Placing the block only in the client world is enough: two ticks without sneak still drop
		// nothing, and one tick with both drops the two skunks.
		game.clientWorld.method_8501(new class_2338(0, 63, 0), class_2246.field_10340.method_9564());
		game.client.field_1690.field_1832.setPressed(false);
		tick(2);
		assertFalse(slots(game.player).getSkunkShoulderEntityLeft().method_33133(), "not without sneaking");
		game.client.field_1690.field_1832.setPressed(true);
		game.tick();

		assertReleased(a, b);
	}

	@Test
	void deathReleasesBothSkunks() {
		ModMob a = carry();
		ModMob b = carry();
		// 1000 damage from this source kills the player, which releases both skunks.
		game.player.method_5643(game.serverWorld.method_48963().method_48830(), 1000);
		assertTrue(game.player.method_29504());
		assertReleased(a, b);
	}

	private void assertReleased(ModMob... skunks) {
		for (ModMob skunk : skunks) {
			// Each released skunk is looked up by UUID in the server world, where it must stand at
			// (0.5, 65, 0.5) and be owned by the player; both players then hold empty tags in both
			// slots.
			class_1297 back = game.serverWorld.method_14190(skunk.method_5667());
			assertTrue(back instanceof ModMob, "back in the world");
			assertEquals(new class_243(0.5, 65, 0.5), back.method_19538());
			assertEquals(game.player.method_5667(), ((ModMob) back).method_6139());
		}
		for (Object p : List.of(game.player, game.clientPlayer)) {
			assertTrue(slots(p).getSkunkShoulderEntityLeft().method_33133());
			assertTrue(slots(p).getSkunkShoulderEntityRight().method_33133());
		}
	}

	@Test
	void aCarriedSprayingSkunkScaresLivingMobsNearby() {
		class_1548 creeper = class_1299.field_6046.method_5883(game.serverWorld);
		creeper.method_5808(2.5, 64, 0.5, 0, 0);
		game.serverWorld.method_8649(creeper);
		class_1613 skeleton = class_1299.field_6137.method_5883(game.serverWorld);
		skeleton.method_5808(-1.5, 64, 0.5, 0, 0);
		game.serverWorld.method_8649(skeleton);

		// a sheared skunk (cannot spray) scares nothing
		ModMob sheared = tamedSkunk(1.5);
		// The skunk is interacted with holding this item first, then carried on the left with an
		// empty hand.
		game.player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8868));
		game.player.method_7287(sheared, class_1268.field_5808);
		carryExisting(sheared);
		// The creeper is given the player as target; with only the left skunk carried it gets no
		// navigation target.
		creeper.method_5980(game.player);
		game.tick();
		assertNull(creeper.method_5942().getTargetPos());

		// the left shoulder comes first: a spraying skunk on the right changes nothing while the left is held
		carry();
		game.tick();
		assertNull(creeper.method_5942().getTargetPos());

		// with the left empty, the right one scares the creeper, not the undead skeleton
		slots(game.player).setSkunkShoulderEntityLeft(new class_2487());
		// With the left slot emptied, the right skunk makes the creeper drop its target and flee
		// at speed 1.4 to a point more than 10 blocks from the player (squared distance over 100);
		// the skeleton gets no path.
		game.tick();
		assertEquals(1.4, creeper.method_5942().getSpeed(), 1e-6);
		assertTrue(creeper.method_5942().getTargetPos().method_1025(game.player.method_19538()) > 100);
		assertNull(creeper.method_5968());
		assertNull(skeleton.method_5942().getTargetPos());
	}

	/**
	 * Empties the hand before interacting, then asserts the skunk was stored.
	 */
	private void carryExisting(ModMob skunk) {
		game.player.method_6122(class_1268.field_5808, class_1799.field_8037);
		game.player.method_7287(skunk, class_1268.field_5808);
		assertTrue(skunk.method_31481());
	}

	@Test
	void aWorldCopyOfACarriedSkunkRemovesItself() {
		carry();
		class_2487 tag = slots(game.player).getSkunkShoulderEntityLeft();
		// The copy without Owner spawns and survives a tick.
		class_2487 ownerless = tag.method_10553();
		ownerless.method_10551("Owner");
		class_1308 wild = (class_1308) class_1299.method_5892(ownerless, game.serverWorld).orElseThrow();
		game.serverWorld.method_8649(wild);
		game.tick();
		assertFalse(wild.method_31481(), "no owner, no guard");
		// Discarded so no entity with this tag's UUID remains before the owned copy is spawned.
		wild.method_31472();

		class_1308 copy = (class_1308) class_1299.method_5892(tag, game.serverWorld).orElseThrow();
		game.serverWorld.method_8649(copy);
		game.tick();
		// The copy loaded from the full tag, owner included, removes itself within one tick.
		assertTrue(copy.method_31481());
	}
}
