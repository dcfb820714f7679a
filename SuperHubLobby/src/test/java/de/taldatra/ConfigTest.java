/*
 * Starts the lobby once with Hauptconfig.yml, Compass.yml and SlientLobby.yml already written,
 * then checks how enabling reads them. Edited messages replace the built-in ones and a missing key
 * gets its default. The navigator is built from Compass.yml, and a silent lobby naming an unloaded
 * world fails with a message.
 */
package de.taldatra;

import static de.taldatra.Lobby.player;
import static de.taldatra.Lobby.run;
import static de.taldatra.Lobby.slot;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.taldatra.loader.main;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The lobby with files an owner edited before the start: messages, the navigator, and a silent
 * lobby in a world that is not loaded.
 */
class ConfigTest {

	@BeforeAll
	static void enable() throws Exception {
		// Three inventory lines give a 27-slot navigator, and the title's underscore becomes a
		// space when it is shown.
		StringBuilder compass = new StringBuilder("Inventory: {InventoryLines: 3, InventoryName: '&2Spiele_Menu'}\n");
		for (int game = 1; game <= 11; game++) {
			// Game N sits at Invslot 28 - N, which the navigator shows one index lower: Game 1 at
			// Invslot 27 lands in index 26 and Game 11 at Invslot 17 in index 16, so index 15
			// stays empty. Only Game 1 is TNT, and each game's X equals its number.
			compass.append("Game" + game + ": {Name: '&bSpiel_" + game + "', Invslot: " + (28 - game) + ", Material: "
					+ (game == 1 ? "TNT" : "BARRIER") + ", X: " + game + ", Y: 70, Z: 0, Yaw: 0, Pitch: 0}\n");
		}
		// NurSpielerBefehl is left out, so prepareConfig has to add it.
		Lobby.start("Hauptconfig.yml", "Nachrichten: {Prefix: '&aTest_Lobby | ', KeineRechte: '&cKein_Zugriff'}\n",
				"Compass.yml", compass.toString(), "SlientLobby.yml", "Main: {World: Nirgendwo}\n");
	}

	@Test
	void enablingTakesTheEditedMessagesWritesTheMissingOneAndStopsTheDaylightCycle() throws Exception {
		// '&aTest_Lobby | ' becomes '§aTest Lobby | ' because underscores turn into spaces and '&'
		// into '§'. This happens only in memory, and the file keeps the written form, as checked
		// below.
		assertEquals("§aTest Lobby | ", main.Prefix);
		assertEquals("§aTest Lobby | §cKein Zugriff", main.noperms);
		assertEquals("§aTest Lobby | §cDieser Befehl ist dezeit nur für Spieler!", main.noconsc);
		String config = new String(Files.readAllBytes(main.CFG.toPath()), StandardCharsets.UTF_8);
		assertTrue(config.contains("Prefix: '&aTest_Lobby | '"));
		assertTrue(config.contains("NurSpielerBefehl: '&cDieser Befehl ist dezeit nur für Spieler!'"));
		assertFalse(new File("plugin").exists());
		// Without a value the gamerule command prints the current one, which shows that onEnable's
		// console command took effect.
		assertEquals("doDaylightCycle = false\n", run("/gamerule doDaylightCycle"));
		// stop disables the plugin, and its farewell uses the loaded prefix.
		assertTrue(run("stop").contains("§aTest Lobby | §7Plugin deaktiviert"));
	}

	@Test
	void compassOpensTheNavigatorFromCompassYml() {
		run("join Nav lobby.compass", "Nav hold 4");
		assertTrue(run("Nav right").contains("PlayerInteractEvent cancelled"));
		Inventory navigator = player("Nav").getOpenInventory();
		assertEquals("§2Spiele Menu", navigator.getName());
		assertEquals(27, navigator.getSize());
		// Item names keep their underscores, unlike the title.
		assertEquals("TNT §bSpiel_1", String.valueOf(navigator.getItem(26)));
		assertEquals("BARRIER §bSpiel_11", String.valueOf(navigator.getItem(16)));
		assertNull(navigator.getItem(15));
	}

	@Test
	void navigatorClickTeleportsToTheGameAndCancelsClicksOnOtherItems() {
		run("join Go lobby.compass", "Go hold 4", "Go right");
		// Index 25 holds Game 2 (Invslot 26), so the player lands at X 2, Y 70, Z 0 in world.
		assertTrue(run("Go click 25").contains("[Go] §aTest Lobby | §7Du wurdest zu §bSpiel_2 §7teleportiert!"));
		assertEquals("world, 2.0 70.0 0.0, yaw 0.0, pitch 0.0", player("Go").getLocation().toString());
		// A click that hits no game is cancelled too, and the lobby rod in slot 0 stays as it was.
		assertTrue(run("Go click 27").contains("InventoryClickEvent cancelled"));
		assertEquals(LobbyTest.VISIBLE, slot(player("Go"), 0));
	}

	@Test
	void silentLobbyInAnUnloadedWorldGivesAnErrorAndNoTeleport() {
		run("join Sl lobby.slientlobby", "Sl hold 8");
		// Nirgendwo is no loaded world, so the player gets the error and stays where he joined.
		assertTrue(run("Sl right").contains("[Sl] §aTest Lobby | §4Beim Teleportieren ist ein Fehler aufgetreten"));
		assertEquals("world, 0.5 64.0 0.5, yaw 0.0, pitch 0.0", player("Sl").getLocation().toString());
	}
}
