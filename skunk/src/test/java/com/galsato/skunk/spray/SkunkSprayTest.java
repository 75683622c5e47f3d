/*
 * Fires skunk sprays in the server world and checks, after a few ticks, the fire, effects and
 * fleeing they cause and when each spray is gone. Helpers spawn entities at height 64, build an
 * owner skunk with a chosen collar, launch a spray the way the fire comment says, lay rows of
 * blocks and count fire along a column. Each lane in a test has its own x, 20 or more apart, so a
 * spray in one lane does not reach the mobs of another.
 */
package com.galsato.skunk.spray;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galsato.skunk.GameTest;
import com.galsato.skunk.mob.ModMob;
import com.galsato.skunk.setup.Registrations;

import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1296;
import net.minecraft.class_1308;
import net.minecraft.class_1321;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

import org.junit.jupiter.api.Test;

/** The spray's flight, what it does to the mobs and players around it and where it lands. */
class SkunkSprayTest extends GameTest {

	<T extends class_1297> T spawn(class_1299<T> type, double x, double z) {
		T e = type.method_5883(game.serverWorld);
		e.method_5808(x, 64, z, 0, 0);
		game.serverWorld.method_8649(e);
		return e;
	}

	ModMob owner(int collar, double x, double z) {
		ModMob owner = spawn(Registrations.MOB, x, z);
		owner.setCollarColor(collar);
		return owner;
	}

	/** As ModMob.spray: a spray of the owner's type, launched along +z (with a little lift). */
	SkunkSpray fire(ModMob owner) {
		SkunkSpray spray = new SkunkSpray(game.serverWorld, owner, owner.getSprayType());
		// The x component is 0, so each spray stays in its owner's x lane.
		spray.method_7485(0, 0.1, 1, 1.0F, 0.0F);
		game.serverWorld.method_8649(spray);
		return spray;
	}

	void row(class_2248 block, int x, int y, int z0, int z1) {
		// Both z0 and z1 are inclusive: 0 to 19 lays a 20-block row.
		for (int z = z0; z <= z1; z++) game.serverWorld.method_8501(new class_2338(x, y, z), block.method_9564());
	}

	long fires(int x) {
		// Counts fire at y 64 over z 0 to 19 of column x, the layer just above a row laid at y 63.
		return java.util.stream.IntStream.range(0, 20).filter(z -> game.serverWorld.method_8320(new class_2338(x, 64, z)).method_26204() == class_2246.field_10036).count();
	}

	@Test
	void netherSprayBurnsAndScattersMobsThenSetsFireWhereItLands() {
		row(class_2246.field_10340, 20, 63, 0, 19);
		ModMob owner = owner(8, 20.5, 0.5);
		class_1308 creeper = spawn(class_1299.field_6046, 20.5, 4.5);
		// The skeleton is 3 blocks off the flight line yet is still set on fire, so the effect
		// also reaches to the side.
		class_1308 skeleton = spawn(class_1299.field_6137, 23.5, 1.5);
		// The creeper is given the player as its target so that dropping it can be checked.
		creeper.method_5980(game.player);
		SkunkSpray spray = fire(owner);
		tick(1);
		assertTrue(creeper.method_5809(), "creeper set on fire");
		assertTrue(skeleton.method_5809(), "skeleton set on fire");
		assertNull(creeper.method_5968(), "creeper dropped its target");
		assertNotNull(creeper.method_5942().getTargetPos(), "creeper flees");
		assertNull(skeleton.method_5942().getTargetPos(), "undead skeleton stays");
		tick(20);
		assertTrue(spray.method_31481(), "gone after landing");
		// Exactly one fire block in the lane, where the spray came down on the stone floor.
		assertEquals(1, fires(20));
		assertEquals(10, owner.method_6032(), "no damage to anyone");
	}

	@Test
	void effectsFollowTheOwnersCollarAndSparePetsOfTheSameOwner() {
		// Collar 10 with no owner; the blindness and slowness asserted on game.player come from
		// this spray.
		ModMob warden = owner(10, 0.5, -4.5);
		fire(warden);
		ModMob shroom = owner(9, 40.5, 0.5);
		shroom.method_6170(game.player);
		ModMob pet = owner(0, 40.5, 3.5);
		pet.method_6170(game.player);
		Pet otherPet = new Pet(game.serverWorld);
		otherPet.method_5808(42.5, 64, 3.5, 0, 0);
		otherPet.method_6170(game.player);
		game.serverWorld.method_8649(otherPet);
		// shroom, pet and otherPet all have game.player as owner, so this spray has to spare the
		// other two.
		fire(shroom);
		ModMob wildShroom = owner(9, 60.5, 0.5);
		ModMob stranger = owner(0, 60.5, 3.5);
		class_1308 creeper = spawn(class_1299.field_6046, 63.5, 3.5);
		// An unowned collar-9 spray spares nobody, so the stranger skunk and the creeper are both
		// affected.
		fire(wildShroom);
		row(class_2246.field_10340, 80, 63, 0, 19);
		// A collar-0 spray over a stone floor, to contrast with the collar-8 spray that set fire.
		SkunkSpray plain = fire(owner(0, 80.5, 0.5));
		// A single block placed in the path of lane 100 at z 3.
		game.serverWorld.method_8501(new class_2338(100, 64, 3), class_2246.field_10382.method_9564());
		SkunkSpray wet = fire(owner(0, 100.5, 0.5));
		tick(5);
		// The duration is about 200 ticks, with a tolerance of 5 because the effect may start at
		// any point during the 5 ticks and then counts down.
		assertEquals(200, game.player.method_6112(class_1294.field_5916).method_5584(), 5);
		assertTrue(game.player.method_6059(class_1294.field_5919) && game.player.method_6059(class_1294.field_5909), "warden spray blinds and slows");
		assertFalse(pet.method_6059(class_1294.field_5899));
		assertFalse(otherPet.method_6059(class_1294.field_5899), "nor the owner's other pets");
		assertNull(otherPet.method_5942().getTargetPos());
		assertNull(pet.method_5942().getTargetPos(), "same owner's pet stays");
		assertTrue(stranger.method_6059(class_1294.field_5899));
		assertNotNull(stranger.method_5942().getTargetPos(), "another skunk flees");
		assertTrue(creeper.method_6059(class_1294.field_5899));
		assertTrue(wet.method_31481(), "water ends a spray");
		tick(20);
		assertTrue(plain.method_31481());
		assertEquals(0, fires(80));
	}

	@Test
	void aPlayerBesideTheSprayIsNauseatedWithoutBeingHit() {
		// The player stands 2 blocks to the side of the spray's lane at x 0.5, so the spray passes
		// without being used up.
		game.player.method_5808(2.5, 64, 3.5, 0, 0);
		SkunkSpray spray = fire(owner(0, 0.5, 0.5));
		tick(1);
		assertFalse(spray.method_31481());
		// One tick has passed, hence a tolerance of only 1.
		assertEquals(200, game.player.method_6112(class_1294.field_5916).method_5584(), 1);
	}

	/** A tamed animal that is not a skunk, such as a wolf. */
	static class Pet extends class_1321 {
		@SuppressWarnings("unchecked")
		Pet(class_1937 world) {
			// MOB is typed for ModMob, so it is cast through Object to fit this constructor. Only
			// the entity type is borrowed; a Pet is still not a ModMob.
			super((class_1299<? extends class_1321>) (Object) Registrations.MOB, world);
		}

		@Override
		public class_1296 method_5613(class_3218 world, class_1296 entity) {
			return null;
		}
	}
}
