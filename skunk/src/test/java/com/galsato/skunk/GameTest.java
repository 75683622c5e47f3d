package com.galsato.skunk;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.galsato.skunk.mob.ModMob;
import com.galsato.skunk.setup.Registrations;

import net.fabricmc.loader.impl.game.StandInGame;
import net.fabricmc.loader.impl.launch.Agent;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.BeforeEach;

/**
 * Boots the mod as the start does (java agent with the mixins, then the entrypoints, once per JVM,
 * from a fresh config file) and gives each test a fresh stand-in game.
 */
public abstract class GameTest {
	protected static final Path CONFIG = Path.of("config", "skunkconfig.properties");
	/**
	 * Static, so the config file is deleted only before the first test in the JVM. Later tests see
	 * whatever earlier tests wrote to it.
	 */
	private static boolean configCleared;
	protected StandInGame game;

	@BeforeEach
	void startGame() throws IOException {
		if (!configCleared) {
			Files.deleteIfExists(CONFIG);
			configCleared = true;
		}
		game = StandInGame.start(42L);
		// Checked before every test, so a failed mixin fails each test, not only the first.
		Assertions.assertEquals(java.util.List.of(), Agent.getFailures(), "every mixin applied");
	}

	/** A skunk of this collar colour, spawned into the server world at (x, 64, z). */
	protected ModMob skunk(int collar, double x, double z) {
		ModMob skunk = Registrations.MOB.method_5883(game.serverWorld);
		skunk.setCollarColor(collar);
		skunk.method_5808(x, 64, z, 0, 0);
		game.serverWorld.method_8649(skunk);
		return skunk;
	}

	protected ModMob skunk(int collar, double x) {
		// z defaults to 0.5, the middle of the block column at z 0.
		return skunk(collar, x, 0.5);
	}

	protected void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			game.tick();
		}
	}
}
