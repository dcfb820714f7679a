package de.taldatra.utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class SetSpawn {
	
	/**
	 * The lobby spawn, beside Compass.yml and SlientLobby.yml; TeleportSpawn reads it.
	 */
	public static File spawn = new File("plugins/SuperHubLobby", "Spawn.yml");
	public static YamlConfiguration spawncfg = YamlConfiguration.loadConfiguration(spawn);
	
	/**
	 * Saves where the player stands as the lobby spawn.
	 */
	public static void run(Player p) {
		Location loc = p.getLocation();
		spawncfg.set("Spawn.World", loc.getWorld().getName());
		spawncfg.set("Spawn.X", loc.getX());
		spawncfg.set("Spawn.Y", loc.getY());
		spawncfg.set("Spawn.Z", loc.getZ());
		spawncfg.set("Spawn.Yaw", loc.getYaw());
		spawncfg.set("Spawn.Pitch", loc.getPitch());
		try {
			spawncfg.save(spawn);
		} catch(IOException e) {
			e.printStackTrace();
		}
	}

}
