package de.taldatra.loader;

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
import de.taldatra.listener.ThunderChangeListener;
import de.taldatra.listener.WeatherChangeListener;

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
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
	
	/**
	 * The config is read once, when the class loads. A missing file loads as an empty
	 * configuration, which prepareConfig then fills.
	 */
	public static File CFG = new File("plugins/SuperHubLobby", "Hauptconfig.yml");
	public static YamlConfiguration CFGcfg = YamlConfiguration.loadConfiguration(CFG);
	
	public void prepareConfig() {
			if (!ordner.exists()) ordner.mkdirs();
			if (!CFG.exists()) CFG.getParentFile().mkdirs();
			
		CFGcfg.addDefault("Nachrichten.Prefix", "&6&lLobby&r&6System | ");
		CFGcfg.addDefault("Nachrichten.KeineRechte", "&cDafür hast du keine Rechte!");
		CFGcfg.addDefault("Nachrichten.NurSpielerBefehl", "&cDieser Befehl ist dezeit nur für Spieler!");
		
		// copyDefaults writes only the keys the file lacks, so edited messages survive the save
		// below.
		CFGcfg.options().copyDefaults(true);
		try {
			// A failed save is only logged, and the registered defaults still answer getString for
			// this run.
			CFGcfg.save(CFG);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * These are fallbacks. onEnable overwrites all three from the config after registering
	 * listeners and commands.
	 */
	public static String Prefix = "§6§lLobby§r§6System | ";
	public static String noperms = Prefix + "§cDafür hast du keine Rechte!";
	public static String noconsc = Prefix + "§cDieser Befehl ist nur für Spieler!";
	
	/**
	 * Shared static state read by other classes. hidden holds players who made the others
	 * invisible.
	 */
	public static ArrayList<Player> build = new ArrayList<Player>();
	public static ArrayList<Player> hidden = new ArrayList<Player>();
	public static ArrayList<String> chatfilter = new ArrayList<String>();
	
	
	
	public static ConsoleCommandSender cs = Bukkit.getConsoleSender();
	
	public File ordner = new File("plugin/SuperLobbyHub");
	
	
	public void onEnable() {
		// This must run before the messages are read from CFGcfg further down, so their defaults
		// exist and getString never returns null.
		prepareConfig();
		
		Bukkit.getWorlds().add(Bukkit.getWorld("SlientLobby"));
		
		
		// This start banner still uses the hard-coded Prefix, because the configured one is loaded
		// only further down.
		cs.sendMessage(" ");
		cs.sendMessage(Prefix + "§7Plugin aktiviert");
		cs.sendMessage(Prefix + "§7Version: 2.0.3");
		cs.sendMessage(Prefix + "§7made by Jan_Beispiel");
		cs.sendMessage(" ");
		
		// Sent as the console, so it runs without any player permission check.
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "gamerule doDaylightCycle false");
	
		registerEvents();
		registerCommands();
		
		// Config texts use '_' for spaces and '&' for color codes
		Prefix = CFGcfg.getString("Nachrichten.Prefix").replace("_", " ").replace("&", "§");
		
		// Neither '_' nor '&' can be shown literally in these texts. For example, "&cKein_Zugriff"
		// becomes "§cKein Zugriff".
		noperms = Prefix + CFGcfg.getString("Nachrichten.KeineRechte").replace("_", " ").replace("&", "§");
		
		noconsc = Prefix + CFGcfg.getString("Nachrichten.NurSpielerBefehl").replace("_", " ").replace("&", "§");

		
	}
	/**
	 * Unlike the start banner, this uses the prefix loaded from the config.
	 */
	public void onDisable() {
		cs.sendMessage(" ");
		cs.sendMessage(Prefix + "§7Plugin deaktiviert");
		cs.sendMessage(Prefix + "§7Version: 2.0.3");
		cs.sendMessage(Prefix + "§7made by Jan_Beispiel");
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
		pm.registerEvents(new SlientHubber(), this);
		pm.registerEvents(new DeamageListener(), this);
		pm.registerEvents(new CompassNavigatorTeleport(), this);
		pm.registerEvents(new Gadgetter(), this);
		pm.registerEvents(new WeatherChangeListener(), this);
		pm.registerEvents(new ThunderChangeListener(), this);		
		pm.registerEvents(new HungerChangeListener(), this);
		
	}

	public void registerCommands() {
		getCommand("setspawn").setExecutor(new COMMAND_setspawn());
		getCommand("gobalmute").setExecutor(new COMMAND_gobalmute());
		getCommand("build").setExecutor(new COMMAND_build());
		// cc and chatclear share one executor class, each with its own instance.
		getCommand("cc").setExecutor(new COMMAND_chatclear());
		getCommand("chatclear").setExecutor(new COMMAND_chatclear());
		getCommand("setlocs").setExecutor(new COMMAND_setlocs());
		getCommand("players").setExecutor(new COMMAND_players());
	}
	
}
