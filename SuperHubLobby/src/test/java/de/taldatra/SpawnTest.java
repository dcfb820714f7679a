/*
 * Checks, on one lobby shared by all tests with the spawn an admin saved at 10 70 10, that new
 * joins land there, that /setlocs 1 moves the navigator's Game1 target, and that falling below
 * height 0 returns players to the spawn.
 */
package de.taldatra;

import static de.taldatra.Lobby.player;
import static de.taldatra.Lobby.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.taldatra.loader.main;
import de.taldatra.utils.SetSpawn;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The lobby after an admin set the spawn at 10 70 10; nothing here opens the navigator before
 * /setlocs, so /setlocs writes Compass.yml first.
 */
class SpawnTest {

	static final String SPAWN = "world, 10.0 70.0 10.0, yaw 0.0, pitch 0.0";

	@BeforeAll
	static void enable() throws Exception {
		Lobby.start();
		// Permissions come only from the join line, and the move must come before /setspawn so
		// that 10 70 10 is saved.
		run("join Admin lobby.setspawn lobby.setlocs lobby.compass", "Admin move 10 70 10", "Admin /setspawn");
	}

	@Test
	void aNewJoinLandsOnTheSavedSpawn() throws Exception {
		run("join Newcomer");
		assertEquals(SPAWN, player("Newcomer").getLocation().toString());
		// The saved spawn is written as block-style YAML under Spawn, with the doubles kept as
		// 10.0.
		assertEquals("Spawn:\n  World: world\n  X: 10.0\n  Y: 70.0\n  Z: 10.0\n  Yaw: 0.0\n  Pitch: 0.0\n",
				new String(Files.readAllBytes(SetSpawn.spawn.toPath()), StandardCharsets.UTF_8));
	}

	@Test
	void setlocsMovesTheGameTheNavigatorTeleportsTo() {
		String out = run("Admin move 100 65 -20", "Admin /setlocs 1");
		assertTrue(out.contains("[Admin] " + main.Prefix + "§7Du hast die Position von §bGame1 §7gesetzt!"));
		// Moving to 0 70 0 first makes the teleport visible. Holding slot 4 and right-clicking
		// opens the navigator, and its slot 0 is Game1.
		run("Admin move 0 70 0", "Admin hold 4", "Admin right", "Admin click 0");
		assertEquals("world, 100.0 65.0 -20.0, yaw 0.0, pitch 0.0", player("Admin").getLocation().toString());
	}

	@Test
	void fallingBelowHeightZeroBringsThePlayerBackToTheSpawn() {
		run("join Faller", "Faller move 20 5 20");
		assertEquals("world, 20.0 5.0 20.0, yaw 0.0, pitch 0.0", player("Faller").getLocation().toString());
		// At y 5 the move is applied. At -5 a listener's teleport wins over the move, so the
		// player ends on SPAWN.
		run("Faller move 20 -5 20");
		assertEquals(SPAWN, player("Faller").getLocation().toString());
	}
}
