/*
 * Serves as the plugin entry point and holds static state that the rest of the plugin shares. On
 * enable it writes default messages to Hauptconfig.yml, loads or creates the SlientLobby world,
 * turns off the daylight cycle through a console command, and registers all listeners and command
 * executors. Only then does it replace the static message strings with the configured ones, so the
 * startup console lines use the built-in prefix. Listeners read main.Prefix when an event fires,
 * so they pick up the configured text. The static lists track players in build mode and players
 * who have hidden others, by object reference.
 */
package de.taldatra.loader;

import de.taldatra.gadgetslistner.Bootsoptionlistner;
import de.taldatra.listener.BuildListener;
import de.taldatra.listener.ChatListener;
import de.taldatra.listener.CompassNavigator;
import de.taldatra.listener.CompassNavigatorTeleport;
import de.taldatra.listener.DeamageListener;
import de.taldatra.listener.DeathListener;
import de.taldatra.listener.Gadgetter;
import de.taldatra.listener.GobalMuteChatListener;
import de.taldatra.listener.HungerChangeListener;
import de.taldatra.listener.JoinListener;
import de.taldatra.listener.KeppInventoryListener;
import de.taldatra.listener.PlayerHidder;
import de.taldatra.listener.QuitListener;
import de.taldatra.listener.SlientHubber;
import de.taldatra.listener.SpawnTeleporter;
import de.taldatra.listener.ThunderChangeListner;
import de.taldatra.listener.WeatherChangeListner;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import me.taldatra.commands.COMMAND_build;
import me.taldatra.commands.COMMAND_chatclear;
import me.taldatra.commands.COMMAND_gobalmute;
import me.taldatra.commands.COMMAND_players;
import me.taldatra.commands.COMMAND_setlocs;
import me.taldatra.commands.COMMAND_setspawn;

import org.bukkit.Bukkit;
import org.bukkit.WorldCreator;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
	

	/**
	 * The path is relative to the server's working directory, and the config is loaded when the
	 * class initialises, before prepareConfig has created the folder or the file.
	 */
	public static File CFG = new File("plugins/SuperHubLobby", "Hauptconfig.yml");
	public static YamlConfiguration CFGcfg = YamlConfiguration.loadConfiguration(CFG);
	
	public void prepareConfig() {
		if(!ordner.exists()) {
			ordner.mkdirs();
		}
		// CFG's parent is the same folder as ordner, and it must exist before save can create the
		// file.
		if(!CFG.exists()) {
			CFG.getParentFile().mkdirs();
		}
		
		CFGcfg.addDefault("Nachrichten.Prefix", "&6&lLobby&r&6System | ");
		CFGcfg.addDefault("Nachrichten.KeineRechte", "&cDafür hast du keine Rechte!");
		CFGcfg.addDefault("Nachrichten.NurSpielerBefehl", "&cDieser Befehl ist dezeit nur für Spieler!");
		// Existing values in the file are kept; only missing keys are filled in on save.
		CFGcfg.options().copyDefaults(true);
		try {
			CFGcfg.save(CFG);
		} catch(IOException e) {
			e.printStackTrace();
		}
		
		
	}
	
	/**
	 * These are the fallback texts used until onEnable reads the config; noperms and noconsc are
	 * built from this built-in prefix at class initialisation.
	 */
	public static String Prefix = "§6§lLobby§r§6System | ";
	public static String noperms = Prefix+"§cDafür hast du keine Rechte!";
	public static String noconsc = Prefix+"§cDieser Befehl ist nur für Spieler!";
	public static ArrayList<Player> build = new ArrayList<Player>();
	public static ArrayList<Player> hidden = new ArrayList<Player>();
	public static ArrayList<String> chatfilter = new ArrayList<>();
	public static ConsoleCommandSender cs = Bukkit.getConsoleSender();
	public File ordner = new File("plugins/SuperHubLobby");
	
	@Override
	public void onEnable() {
		prepareConfig();
		// createWorld loads the SlientLobby world if it exists or generates it, so a config that
		// names this world can find it with Bukkit.getWorld.
		Bukkit.createWorld(new WorldCreator("SlientLobby"));
		cs.sendMessage(" ");
		cs.sendMessage(Prefix+"§7Plugin aktiviert");
		cs.sendMessage(Prefix+"§7Version: 2.0.3");
		cs.sendMessage(Prefix+"§7made by Max_Muster");
		cs.sendMessage(" ");
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "gamerule doDaylightCycle false");
		registerEvents();
		registerCommands();
		// Load the configured messages and turn '&' colour codes into Minecraft formatting codes
		Prefix = CFGcfg.getString("Nachrichten.Prefix").replace("_", " ").replace("&", "§");
		noperms = Prefix + CFGcfg.getString("Nachrichten.KeineRechte").replace("_", " ").replace("&", "§");
		noconsc = Prefix + CFGcfg.getString("Nachrichten.NurSpielerBefehl").replace("_", " ").replace("&", "§");
	}

	@Override
	public void onDisable() {
		cs.sendMessage(" ");
		cs.sendMessage(Prefix+"§7Plugin deaktiviert");
		cs.sendMessage(Prefix+"§7Version: 2.0.3");
		cs.sendMessage(Prefix+"§7made by Max_Muster");
		cs.sendMessage(" ");
		
	}
	
	public void registerEvents() {
		PluginManager pm = Bukkit.getServer().getPluginManager();
		
		pm.registerEvents(new JoinListener(), this);
		pm.registerEvents(new QuitListener(), this);
		pm.registerEvents(new BuildListener(), this);
		pm.registerEvents(new ChatListener(), this);
		pm.registerEvents(new DeathListener(), this);
		pm.registerEvents(new KeppInventoryListener(), this);
		pm.registerEvents(new PlayerHidder(), this);
		pm.registerEvents(new GobalMuteChatListener(), this);
		pm.registerEvents(new SpawnTeleporter(), this);
		pm.registerEvents(new CompassNavigator(), this);
		// SlientLobby.yml gets its defaults once, before the first TNT click reads them.
		new SlientHubber().prepareConfig();
		// This instance handles the events; the one above was only used to write the defaults, and
		// both share the static config.
		pm.registerEvents(new SlientHubber(), this);
		pm.registerEvents(new DeamageListener(), this);
		pm.registerEvents(new CompassNavigatorTeleport(), this);
		pm.registerEvents(new Gadgetter(), this);
		pm.registerEvents(new WeatherChangeListner(), this);
		pm.registerEvents(new ThunderChangeListner(), this);
		pm.registerEvents(new HungerChangeListener(), this);
		pm.registerEvents(new Bootsoptionlistner(), this);
		
	}
	
	public void registerCommands() {
		// Each name has to be declared as a command in plugin.yml, or getCommand returns null.
		getCommand("setspawn").setExecutor(new COMMAND_setspawn());
		getCommand("gobalmute").setExecutor(new COMMAND_gobalmute());
		getCommand("build").setExecutor(new COMMAND_build());
		// cc and chatclear each get their own COMMAND_chatclear instance and behave the same way.
		getCommand("cc").setExecutor(new COMMAND_chatclear());
		getCommand("chatclear").setExecutor(new COMMAND_chatclear());
		getCommand("setlocs").setExecutor(new COMMAND_setlocs());
		getCommand("players").setExecutor(new COMMAND_players());
	}

}
