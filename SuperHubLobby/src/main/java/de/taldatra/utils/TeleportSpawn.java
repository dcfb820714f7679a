package de.taldatra.utils;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class TeleportSpawn {
	
	/**
	 * Teleports the player to the spawn saved by SetSpawn; while none is saved, or its world is
	 * not loaded, the player stays where it is.
	 */
	public static void run(Player p) {
		String name = SetSpawn.spawncfg.getString("Spawn.World");
		World world = name == null ? null : Bukkit.getWorld(name);
		if(world != null) {
			Location loc = new Location(world, 0, 0, 0);
			loc.setX(SetSpawn.spawncfg.getDouble("Spawn.X"));
			loc.setY(SetSpawn.spawncfg.getDouble("Spawn.Y"));
			loc.setZ(SetSpawn.spawncfg.getDouble("Spawn.Z"));
			loc.setYaw((float) SetSpawn.spawncfg.getDouble("Spawn.Yaw"));
			loc.setPitch((float) SetSpawn.spawncfg.getDouble("Spawn.Pitch"));
			p.teleport(loc);
		}
	}

}
