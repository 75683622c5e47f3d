/*
 * Spawns skunks of chosen collar colours inside placed fluid blocks, or on a block, runs a few
 * server ticks and checks health, burning, air supply and the spray flag. Each collar's passive
 * traits show up as differences between neighbouring skunks. skunkIn is the one setup path, and
 * each call takes its own x so no two skunks share a block.
 */
package com.galsato.skunk.mob;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galsato.skunk.GameTest;
import com.galsato.skunk.setup.Registrations;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;

import org.junit.jupiter.api.Test;

/** The passive traits of the collar colours, as the world's lava, water and air act on them. */
class CollarTraitsTest extends GameTest {

	/**
	 * The block is set before the skunk is spawned at its centre, so the skunk is already inside
	 * it on its first tick; y 64 puts block and skunk at the same height.
	 */
	ModMob skunkIn(class_2248 fluid, int collar, int x) {
		game.serverWorld.method_8501(new class_2338(x, 64, 0), fluid.method_9564());
		ModMob skunk = Registrations.MOB.method_5883(game.serverWorld);
		skunk.setCollarColor(collar);
		skunk.method_5808(x + 0.5, 64, 0.5, 0, 0);
		game.serverWorld.method_8649(skunk);
		return skunk;
	}

	@Test
	void lavaSparesGhostNetherAndNethershroomAndWaterHurtsOnlyAWildEndvoid() {
		ModMob striped = skunkIn(class_2246.field_10164, 0, 10);
		ModMob ghost = skunkIn(class_2246.field_10164, 5, 12);
		ModMob nether = skunkIn(class_2246.field_10164, 8, 14);
		ModMob shroom = skunkIn(class_2246.field_10164, 9, 16);
		ModMob wildEndvoid = skunkIn(class_2246.field_10382, 7, 20);
		ModMob tamedEndvoid = skunkIn(class_2246.field_10382, 7, 22);
		tamedEndvoid.method_6170(game.player);
		// One tick is enough: collar 0 drops from 10 to 6 and catches fire, while collar 7 loses 1
		// only when it has no owner.
		tick(1);
		assertEquals(6, striped.method_6032());
		assertTrue(striped.method_5809());
		for (ModMob immune : new ModMob[] { ghost, nether, shroom }) {
			assertEquals(10, immune.method_6032(), "collar " + immune.getCollarColor());
			assertFalse(immune.method_5809());
		}
		assertEquals(9, wildEndvoid.method_6032());
		assertEquals(10, tamedEndvoid.method_6032());
	}

	@Test
	void copperAndGhostNeverRunOutOfAirAndEndvoidNeverKeepsItsSpray() {
		ModMob striped = skunkIn(class_2246.field_10382, 0, 10);
		ModMob copper = skunkIn(class_2246.field_10382, 4, 12);
		ModMob ghost = skunkIn(class_2246.field_10382, 5, 14);
		ModMob endvoid = skunkIn(class_2246.field_10340, 7, 30);
		// Raised one block so the collar 7 skunk stands on top of its block rather than inside it.
		endvoid.method_5808(30.5, 65, 0.5, 0, 0);
		endvoid.setCanSpray(true);
		// Ten ticks under the second fluid take collar 0 from 300 air to 290, one per tick, while
		// collars 4 and 5 stay at 300.
		tick(10);
		assertEquals(290, striped.method_5669());
		assertEquals(300, copper.method_5669());
		assertEquals(300, ghost.method_5669());
		assertFalse(endvoid.canSpray());
	}
}
