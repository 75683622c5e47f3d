/*
 * Checks the boss mob from spawn to removal on one server world. Each test starts with a boss at
 * (0.5, 64, 0.5) on a laid floor and the player moved far off. The fight test runs the stages in
 * order, because each stage check builds on the one before it. The bar test reads the private
 * bossEvent field by reflection. The NBT tests save an entity and rebuild it through the entity
 * type loader with copy. hurtUntilStage is shared by the fight and NBT tests to push the boss into
 * its next stage.
 */
package com.galsato.skunk.mob;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;

import com.galsato.skunk.GameTest;
import com.galsato.skunk.setup.Registrations;

import net.minecraft.class_1259;
import net.minecraft.class_1267;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1548;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3213;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Boss behaviour, boss bar, skunk and boss NBT. */
class SkunkBossTest extends GameTest {
	/**
	 * Set again by spawnBoss before every test, so each test works on its own newly spawned boss.
	 */
	private SkunkBoss boss;

	@BeforeEach
	void spawnBoss() {
		// Lays blocks at y 63 from x -30 to 75 and z -35 to 35, so the boss at the origin and the
		// mob placed at x 60.5 both stand on it.
		for (int x = -30; x <= 75; x++) {
			for (int z = -35; z <= 35; z++) {
				game.serverWorld.method_8501(new class_2338(x, 63, z), class_2246.field_10340.method_9564());
			}
		}
		game.player.method_5808(300.5, 64, 300.5, 0, 0); // out of the boss's 64-block follow range
		boss = Registrations.BOSS_MOB.method_5883(game.serverWorld);
		boss.method_5808(0.5, 64, 0.5, 0, 0);
		game.serverWorld.method_8649(boss);
	}

	/** Hurts the boss until a stage starts; returns how far it moved on that tick. */
	private double hurtUntilStage() {
		// Remembers the stage on entry; the loop returns at the first tick where battleStage
		// differs, so one call covers one stage change.
		int stage = boss.battleStage;
		// Twelve hits of 100 make up to 1200 damage, more than the 1000 health the fight test
		// checks at spawn. Running out of hits therefore means no stage began, and the helper
		// throws instead of looping on.
		for (int hits = 0; hits < 12; hits++) {
			// The position is taken just before the hit, so the returned distance covers only the
			// tick in which the stage began, which is where a teleport shows.
			class_243 before = boss.method_19538();
			boss.method_5643(boss.method_48923().method_48831(), 100);
			tick(1);
			if (boss.battleStage != stage) return Math.sqrt(before.method_1025(boss.method_19538()));
			tick(10); // out of the hurt frames
		}
		throw new AssertionError("no stage started from stage " + stage);
	}

	@Test
	void growsInInvulnerableThenBoomsAndResetsAndTeleportsAtEachStage() {
		class_1548 creeper = class_1299.field_6046.method_5883(game.serverWorld);
		creeper.method_5808(60.5, 64, 0.5, 0, 0);
		game.serverWorld.method_8649(creeper);

		// One tick in, the boss is still in its grow-in: it reports invulnerable, a 50 hit returns
		// false, and health stays at 1000.
		tick(1);
		assertTrue(boss.method_5655());
		assertFalse(boss.method_5643(game.serverWorld.method_48963().method_48830(), 50));
		assertEquals(1000, boss.method_6032());
		// 1 + 99 = 100 ticks ends the grow-in. With the player out of range, the mob held in
		// creeper is the target the boss picks.
		tick(99);
		assertFalse(boss.method_5655(), "vulnerable after the 100-tick grow-in");
		assertSame(creeper, boss.method_5968());

		// the sonic boom: 3.5 to the target while the boss is still far from it
		int ticks = 0;
		while (creeper.method_6032() == 20 && ticks++ < 250) tick(1);
		// 20 - 3.5 = 16.5 is the health after exactly one blast. The loop above stops at the first
		// change or after 250 ticks, so a second blast cannot hide in between.
		assertEquals(16.5F, creeper.method_6032(), 1e-4);
		assertTrue(boss.method_5858(creeper) > 16);
		// Takes the mob out of the world, the same call that drops the second player from the bar
		// in the bar test, so the stages below can expect a null target.
		creeper.method_31472();

		int stage = 0;
		// Each pass crosses one quarter of the 1000 health, and the stage goes 2, 4, 6. Health
		// must lie in [1000 * fraction - 100, 1000 * fraction); for 0.75 that is 650 to below 750,
		// because one 100 hit can pass the threshold by less than a hit.
		for (float fraction : new float[] { 0.75F, 0.5F, 0.25F }) {
			// Needed on every pass because each stage restarts the grow-in, as the age reset and
			// the invulnerability check at the end of the pass show.
			tick(100); // grow-in over
			double moved = hurtUntilStage();
			stage += 2;
			assertEquals(stage, boss.battleStage);
			assertTrue(boss.method_6032() < 1000 * fraction && boss.method_6032() >= 1000 * fraction - 100);
			assertEquals(0, boss.field_6012, "age reset at stage " + stage);
			assertNull(boss.method_5968());
			assertTrue(moved > 1, "teleported at stage " + stage);
			// One tick after a stage starts the boss is invulnerable again, so the next pass must
			// first wait out its 100 ticks.
			tick(1);
			assertTrue(boss.method_5655());
		}
		// 200 ticks clear any grow-in, so this hit lands; even so, stage 6 must not advance.
		tick(200);
		boss.method_5643(boss.method_48923().method_48831(), 100);
		tick(1);
		assertEquals(6, boss.battleStage, "no stage after 6");

		// A plain skunk is spawned as a control: the difficulty change that the message calls
		// Peaceful must remove only the boss.
		ModMob skunk = Registrations.MOB.method_5883(game.serverWorld);
		game.serverWorld.method_8649(skunk);
		game.serverWorld.setDifficulty(class_1267.field_5801);
		tick(1);
		assertTrue(boss.method_31481(), "removed on Peaceful");
		assertFalse(skunk.method_31481());
	}

	/**
	 * Reads the private bossEvent field by reflection; renaming that field breaks this helper only
	 * when the tests run, not at compile time.
	 */
	private static class_3213 bar(SkunkBoss boss) throws ReflectiveOperationException {
		Field f = SkunkBoss.class.getDeclaredField("bossEvent");
		f.setAccessible(true);
		return (class_3213) f.get(boss);
	}

	@Test
	void bossBarIsBlueFollowsHealthAndTrackingPlayers() throws ReflectiveOperationException {
		// The player stands 300 blocks off on both x and z, about 424 in all, yet is already on
		// the bar.
		class_3213 bar = bar(boss);
		assertEquals(class_1259.class_1260.field_5780, bar.method_5418());
		assertEquals(class_1259.class_1261.field_5795, bar.getStyle());
		assertTrue(bar.method_14092().contains(game.player));

		// A second player is added to the bar when it enters the world and dropped when it is
		// taken out.
		class_3222 other = new class_3222(game.serverWorld, "Other");
		game.serverWorld.method_8649(other);
		assertTrue(bar.method_14092().contains(other));
		other.method_31472();
		assertFalse(bar.method_14092().contains(other));

		// After the 100-tick grow-in one hit lands, and the bar's progress must equal health
		// divided by the 1000 maximum.
		tick(100);
		boss.method_5643(boss.method_48923().method_48831(), 100);
		tick(1);
		assertEquals(boss.method_6032() / 1000F, bar.method_5412(), 1e-6);
		assertTrue(bar.method_5412() < 1);

		// Renaming changes the bar's title at once, with no tick in between.
		boss.method_5665(class_2561.method_43470("Stinky"));
		assertEquals("Stinky", bar.method_5414().getString());
	}

	@Test
	void skunkAndBossKeepTheirDataThroughNbt() throws ReflectiveOperationException {
		// Placed 1 block from the player on z so the player's interact reaches it.
		ModMob skunk = Registrations.MOB.method_5883(game.serverWorld);
		skunk.method_5808(300.5, 64, 301.5, 0, 0);
		game.serverWorld.method_8649(skunk);
		skunk.method_6170(game.player);
		// Armor, stick and the last item go through the player's interact, the same path a click
		// takes; iron armor is expected to give armor data 2.
		skunk.setCollarColor(8);
		class_1799 armor = new class_1799(Registrations.SKUNK_IRON_ARMOR);
		armor.method_7977(class_2561.method_43470("Shiny"));
		use(skunk, armor);
		use(skunk, new class_1799(Registrations.SKUNK_COMMANDING_STICK));
		use(skunk, new class_1799(class_1802.field_8868));
		assertEquals(2, skunk.getArmorData());
		assertFalse(skunk.getArmorItem().method_33133());

		// copy saves and reloads through the entity type. Every value checked here must survive
		// that round trip: armor data 2, collar 8, spraying off, behaviour 1 from the one stick
		// click, and the named armor stack.
		ModMob read = (ModMob) copy(skunk);
		assertEquals(2, read.getArmorData());
		assertEquals(8, read.getCollarColor());
		assertFalse(read.canSpray());
		assertEquals(1, read.getBehaviour());
		assertEquals(skunk.getArmorItem(), read.getArmorItem());
		class_2487 saved = new class_2487();
		skunk.method_5662(saved);
		assertEquals("skunk", saved.method_10558("MobType"));

		// Ends the grow-in, then one stage brings the boss to stage 2, which the reloaded boss
		// must keep along with its name.
		tick(100);
		hurtUntilStage();
		boss.method_5665(class_2561.method_43470("Stinky"));
		SkunkBoss bossRead = (SkunkBoss) copy(boss);
		assertEquals(2, bossRead.battleStage);
		assertEquals("Stinky", bar(bossRead).method_5414().getString(), "the bar takes the loaded name");
		// The test never sets a collar on the boss, yet the reloaded boss reports 10.
		assertEquals(10, bossRead.getCollarColor());
	}

	@Test
	void collarSideEffectsComeFirstAndASavedCanSprayWins() {
		// Builds raw NBT holding only an id and a collar, and loads it through the entity type for
		// each case.
		class_2487 ghost = new class_2487();
		ghost.method_10582("id", "skunk:skunk");
		ghost.method_10569("CollarColor", 5);
		// With no canSpray key, collar 5 decides spraying. Once the key is added the stored value
		// wins, so loading must apply the collar before it reads canSpray.
		ModMob noKey = (ModMob) class_1299.method_5892(ghost, game.serverWorld).orElseThrow();
		assertFalse(noKey.canSpray(), "collar 5 turns spraying off");
		ghost.method_10556("canSpray", true);
		ModMob withKey = (ModMob) class_1299.method_5892(ghost, game.serverWorld).orElseThrow();
		assertTrue(withKey.canSpray(), "the saved value overrides");

		// Collar 4 must set the value method_6063 reports to 18 during load.
		ghost.method_10569("CollarColor", 4);
		ModMob copper = (ModMob) class_1299.method_5892(ghost, game.serverWorld).orElseThrow();
		assertEquals(18, copper.method_6063());
	}

	/**
	 * Puts the stack in the player's main hand and interacts with the skunk, the same path a click
	 * takes.
	 */
	private void use(ModMob skunk, class_1799 stack) {
		game.player.method_6122(class_1268.field_5808, stack);
		game.player.method_7287(skunk, class_1268.field_5808);
	}

	/**
	 * Saving must return true and loading must give an entity, or orElseThrow fails the test.
	 */
	private net.minecraft.class_1297 copy(net.minecraft.class_1297 entity) {
		class_2487 nbt = new class_2487();
		assertTrue(entity.method_5662(nbt));
		return class_1299.method_5892(nbt, game.serverWorld).orElseThrow();
	}
}
