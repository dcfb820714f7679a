/*
 * Runs the plugin on a server started with no files, so every config is the one the plugin writes
 * itself, and drives it with console lines for joining, clicking, chatting and commands. It then
 * checks messages, cancelled events, item names, visibility and the build and hidden lists in
 * main. All tests share one server and these static lists, so each test uses its own player names.
 * Any test that puts a player into hidden later toggles him out again or lets him quit.
 */
package de.taldatra;

import static de.taldatra.Lobby.count;
import static de.taldatra.Lobby.player;
import static de.taldatra.Lobby.run;
import static de.taldatra.Lobby.slot;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.taldatra.listener.SlientHubber;
import de.taldatra.loader.main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The lobby with the files the plugin writes itself; each test acts with players of its own.
 */
class LobbyTest {

	/**
	 * Item type followed by display name, as the tests print a stack; these are the two names
	 * HideShowPlayers gives the rod.
	 */
	static final String VISIBLE = "BLAZE_ROD §7> Spieler : §aSichtbar §7<";
	static final String INVISIBLE = "BLAZE_ROD §7> Spieler : §4Unsichtbar §7<";

	@BeforeAll
	static void enable() throws Exception {
		Lobby.start();
	}

	@Test
	void joinSetsUpTheLobbyPlayerAndHidesHimFromHiders() {
		// Hider's right-click with the rod hides everyone online before Jo exists.
		run("join Hider", "Hider right");
		String out = run("join Jo");
		Player jo = player("Jo");
		assertEquals(GameMode.ADVENTURE, jo.getGameMode());
		// Joining sets health and maximum health to 2 and the level to 2017.
		assertEquals(2, jo.getHealth());
		assertEquals(2, jo.getMaxHealth());
		assertEquals(2017, jo.getLevel());
		assertEquals(VISIBLE, slot(jo, 0));
		assertEquals("CHEST §7> §eGadgets §7<", slot(jo, 2));
		assertEquals("COMPASS §7> §3Navigator §7<", slot(jo, 4));
		assertEquals("TNT §7> §4SlientLobby : §cDeaktiviert §7<", slot(jo, 8));
		// Players get this join line instead of the server's own joined message.
		assertTrue(out.contains("[Jo] §7[§c+§7] Jo\n"));
		assertTrue(out.contains("[Jo] " + main.Prefix + "§bWillkommen,§7 Jo!"));
		assertFalse(out.contains("joined the game"));
		// Jo joined after Hider hid the others, so joining must itself hide Jo from players in
		// hidden.
		assertFalse(player("Hider").canSee(jo));
		// Hider quits so that no player of this test still hides newcomers when later tests join
		// theirs.
		run("quit Hider");
	}

	@Test
	void quitSaysSoAndLeavesTheHiddenList() {
		run("join Q", "Q /players");
		Player q = player("Q");
		assertTrue(main.hidden.contains(q));
		String out = run("quit Q");
		assertTrue(out.contains("§7[§b-§7] Q"));
		assertFalse(out.contains("left the game"));
		assertFalse(main.hidden.contains(q));
	}

	@Test
	void buildingIsCancelledOutsideBuildModeOnly() {
		run("join B lobby.build");
		String out = run("B place", "B break", "B drop", "B pickup");
		// Holding lobby.build is not enough. Each of the four actions is cancelled until /build
		// adds B to main.build.
		assertEquals(4, count(out, "Event cancelled"));
		assertTrue(out.contains("[B] " + main.Prefix + "§cDu darfst hier nicht bauen!"));
		assertTrue(out.contains("[B] " + main.Prefix + "§cDu darfst hier nicht abbauen!"));
		run("B /build");
		assertFalse(run("B place", "B break", "B drop", "B pickup").contains("cancelled"));
		assertNull(player("B").getInventory().getItem(0));
	}

	@Test
	void buildTogglesBuildModeForTheSenderOrANamedPlayer() {
		run("join Bu lobby.build", "join Mate");
		assertTrue(run("Bu /build").contains("[Bu] " + main.Prefix + "§7Du kannst nun bauen!"));
		assertTrue(main.build.contains(player("Bu")));
		assertTrue(run("Bu /build").contains("§7Du kannst nun nichtmehr bauen!"));
		assertFalse(main.build.contains(player("Bu")));
		// The lowercase name still finds Mate, and Mate is told who allowed building.
		String out = run("Bu /build mate");
		assertTrue(out.contains("[Mate] " + main.Prefix + "§7Der Spieler Bu §r§7hat dir die erlaubnis gegeben zu Bauen!"));
		assertTrue(main.build.contains(player("Mate")));
		assertTrue(run("Bu /build Mate").contains("[Bu] " + main.Prefix + "§7Der Spieler Mate §r§7kann nun nichtmehr bauen!"));
		assertFalse(main.build.contains(player("Mate")));
		// An unknown name prints nothing at all.
		assertEquals("", run("Bu /build Nobody"));
	}

	@Test
	void chatNeedsLobbyChat() {
		run("join Silent", "join Talker lobby.chat");
		String out = run("Silent chat hallo");
		// Without lobby.chat the message is refused with noperms and never broadcast.
		assertTrue(out.contains("[Silent] " + main.noperms));
		assertFalse(out.contains("<Silent>"));
		assertTrue(run("Talker chat hallo").contains("<Talker> hallo"));
	}

	@Test
	void gobalmuteDropsChatWithTheMutersNameButLetsNomuteTalk() {
		run("join Gm lobby.gobalmute lobby.chat", "join Gs lobby.chat", "join Gn lobby.chat lobby.nomute");
		assertTrue(run("Gm /gobalmute").contains("[Gs] " + main.Prefix + "§bDer Gobalmute wurde von §7 Gm §baktviert!"));
		String out = run("Gs chat hallo");
		assertTrue(out.contains("[Gs] " + main.Prefix + "§bDu kannst §4nicht §bschreiben da der Gobalmute von §4 Gm §baktiviert ist!"));
		assertFalse(out.contains("<Gs>"));
		// lobby.nomute lets Gn talk through the mute.
		assertTrue(run("Gn chat hallo").contains("<Gn> hallo"));
		assertTrue(run("Gm /gobalmute").contains("§bDer Gobalmute wurde von §7 Gm §bdeaktviert!"));
		assertTrue(run("Gs chat hallo").contains("<Gs> hallo"));
	}

	@Test
	void chatclearClearsEveryonesChatAndSaysWho() {
		run("join Cleaner lobby.chatclear", "join Reader");
		for (String command : new String[] { " /cc", " /chatclear" }) {
			String out = run("Cleaner" + command);
			// Each of ChatClear's 100 blank lines prints as the name tag, a space and a newline.
			// Both aliases run the same executor class.
			assertEquals(100, count(out, "[Reader]  \n"));
			assertTrue(out.contains("[Reader] " + main.Prefix + "§7Der Chat wurde von §bCleaner §7geleert"));
			assertTrue(out.contains("[Cleaner] " + main.Prefix + "§7Du hast den Chat erfolgreich geleert"));
		}
	}

	@Test
	void playersTogglesVisibilityAndPutsTheRodIntoSlotZero() {
		run("join Pl", "join Seen");
		assertTrue(run("Pl /players").contains("§bDu hast die Spieler §cUnsichtbar §bgemacht!"));
		assertFalse(player("Pl").canSee(player("Seen")));
		assertEquals(INVISIBLE, slot(player("Pl"), 0));
		run("Pl /players");
		assertTrue(player("Pl").canSee(player("Seen")));
		assertEquals(VISIBLE, slot(player("Pl"), 0));
	}

	@Test
	void rodTogglesVisibilityAndItsName() {
		run("join Rod", "join Other");
		assertTrue(run("Rod right").contains("§bDu hast die Spieler §cUnsichtbar §bgemacht!"));
		assertFalse(player("Rod").canSee(player("Other")));
		assertEquals(INVISIBLE, slot(player("Rod"), 0));
		// Both right-click actions, in the air and on a block, toggle the rod.
		assertTrue(run("Rod rightblock").contains("§bDu hast die Spieler §aSichtbar §bgemacht!"));
		assertTrue(player("Rod").canSee(player("Other")));
		assertEquals(VISIBLE, slot(player("Rod"), 0));
	}

	@Test
	void nohidePlayersStayVisibleToHiders() {
		run("join Shown lobby.nohide", "join Hd", "Hd right");
		// Holders of lobby.nohide are skipped when hiding.
		assertTrue(player("Hd").canSee(player("Shown")));
		// Rod and command both skip Shown. The second /players below leaves Hd showing everyone
		// and out of hidden.
		run("Hd right", "Hd /players");
		assertTrue(player("Hd").canSee(player("Shown")));
		run("Hd /players");
	}

	@Test
	void tntTakesThePlayerToTheSilentLobbyAndBackToTheSpawn() {
		// The spawn is saved at 5 70 5, and the move on to 6 70 6 shows that the return uses the
		// saved spawn, not the place left. Slot 8 holds the TNT.
		run("join Tn lobby.slientlobby lobby.setspawn", "join Tv", "Tn move 5 70 5", "Tn /setspawn", "Tn move 6 70 6", "Tn hold 8");
		Player tn = player("Tn");
		assertTrue(run("Tn right").contains("[Tn] " + main.Prefix + "§7Du bist nun in der §cSlient §7Lobby!"));
		// 1, 1, 1 with yaw and pitch 1 is the place in the SlientLobby.yml the plugin writes
		// itself.
		assertEquals("world, 1.0 1.0 1.0, yaw 1.0, pitch 1.0", tn.getLocation().toString());
		// Entering the silent lobby also hides the other players.
		assertFalse(tn.canSee(player("Tv")));
		assertEquals("TNT §7> §4SlientLobby : §aAktiviert §7<", slot(tn, 8));
		assertTrue(run("Tn right").contains("§7Du bist nun wieder in der §aNormalen §7Lobby!"));
		assertEquals("world, 5.0 70.0 5.0, yaw 0.0, pitch 0.0", tn.getLocation().toString());
		assertTrue(tn.canSee(player("Tv")));
		assertEquals("TNT §7> §4SlientLobby : §cDeaktiviert §7<", slot(tn, 8));
		// The world "SlientLobby" is loaded at the start, so SlientLobby.yml may name it.
		SlientHubber.SHcfg.set("Main.World", "SlientLobby");
		// The world is changed only in memory, without saving, and the click reads it from there.
		// The old value is set back right after.
		run("Tn right");
		SlientHubber.SHcfg.set("Main.World", "world");
		assertEquals("SlientLobby, 1.0 1.0 1.0, yaw 1.0, pitch 1.0", tn.getLocation().toString());
	}

	@Test
	void gadgetsOpenTheMenuAndTheBootsGoOnWithPermission() {
		run("join Ga lobby.gadgets.boots", "join Gb", "Ga hold 2", "Gb hold 2");
		// Cancelling the click keeps the chest from being placed.
		assertTrue(run("Ga right").contains("PlayerInteractEvent cancelled"));
		Inventory menu = player("Ga").getOpenInventory();
		assertEquals("§7> §eGadgets §7<", menu.getName());
		assertEquals("LEATHER_BOOTS §1S§2c§3h§4u§5h§6e", String.valueOf(menu.getItem(0)));
		run("Ga click 0");
		// Clicking the boots in menu slot 0 puts them on.
		assertEquals(Material.LEATHER_BOOTS, player("Ga").getInventory().getBoots().getType());
		// Gb lacks lobby.gadgets.boots and gets noperms instead.
		assertTrue(run("Gb right", "Gb click 0").contains("[Gb] " + main.noperms));
		assertNull(player("Gb").getInventory().getBoots());
	}

	@Test
	void damageIsCancelled() {
		run("join Hurt");
		assertTrue(run("Hurt damage 1").contains("EntityDamageEvent cancelled"));
		// Health stays at the 2 set on join.
		assertEquals(2, player("Hurt").getHealth());
	}

	@Test
	void deathKeepsTheItemsWithoutAMessage() {
		run("join Dead");
		// Nothing is printed on death, and the navigator compass is still in slot 4 afterwards.
		assertEquals("", run("Dead die"));
		assertEquals("COMPASS §7> §3Navigator §7<", slot(player("Dead"), 4));
	}

	@Test
	void weatherAndThunderChangesAreCancelled() {
		// Only the two cancellation lines are printed, and the world stays clear.
		assertEquals("WeatherChangeEvent cancelled\nThunderChangeEvent cancelled\n", run("weather", "thunder"));
		World world = Bukkit.getWorld("world");
		assertFalse(world.hasStorm() || world.isThundering());
	}

	@Test
	void hungerIsCancelled() {
		run("join Hungry");
		assertTrue(run("Hungry hunger 5").contains("FoodLevelChangeEvent cancelled"));
		// The food level stays full at 20.
		assertEquals(20, player("Hungry").getFoodLevel());
	}

	@Test
	void theConsoleGetsNoconscFromEveryCommand() {
		// Seven commands, counting both chat-clear aliases, each answer the console with noconsc.
		assertEquals(7, count(run("/setspawn", "/gobalmute", "/build", "/cc", "/chatclear", "/setlocs 1", "/players"), main.noconsc));
	}

	@Test
	void playersWithoutThePermissionGetNoperms() {
		run("join Refused");
		String out = run("Refused /setspawn", "Refused /gobalmute", "Refused /build", "Refused /cc", "Refused /chatclear", "Refused /setlocs 1");
		// /players is left out because it checks no permission, so six noperms lines are expected.
		assertEquals(6, count(out, "[Refused] " + main.noperms));
	}

	@Test
	void wrongArgumentsGetEachCommandsFehlerLine() {
		run("join Wrong lobby.setspawn lobby.gobalmute lobby.build lobby.chatclear lobby.setlocs");
		// 12 lies outside /setlocs 1 to 11, and /build takes at most one name. Each command
		// answers with its own Fehler line.
		String out = run("Wrong /setspawn x", "Wrong /gobalmute x", "Wrong /build a b", "Wrong /cc x", "Wrong /setlocs 12", "Wrong /players x");
		assertEquals(6, count(out, "[Wrong] " + main.Prefix + "§bFehler: §cNutze nur /"));
	}
}
