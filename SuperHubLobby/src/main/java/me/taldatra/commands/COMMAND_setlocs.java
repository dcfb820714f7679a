/*
 * Handles the setlocs command. Only a player holding lobby.setlocs with one argument from 1 to 11
 * may store a position; the console gets main.noconsc, and other players get the error text or
 * main.noperms. Only coordinates and facing are written, with no world name.
 */
package me.taldatra.commands;

import de.taldatra.listener.CompassNavigator;
import de.taldatra.loader.main;

import java.io.IOException;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Stores the sender's place as GameN in Compass.yml, where CompassNavigatorTeleport reads it.
 */
public class COMMAND_setlocs implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(!(cs instanceof Player)){
			 cs.sendMessage(main.noconsc);
		}else{
			Player p = (Player)cs;
			if(p.hasPermission("lobby.setlocs")){
				// matches needs the whole string: "11" fits 1[01], while "0", "12" and "01" fail.
				if(args.length == 1 && args[0].matches("[1-9]|1[01]")){
					// CompassNavigator writes its defaults only while Compass.yml is missing, so they
					// are written before this first save creates the file.
					if(!CompassNavigator.games.exists()){
						new CompassNavigator().prepareFile();
					}
					Location loc = p.getLocation();
					String game = "Game" + args[0];
					CompassNavigator.gamescfg.set(game + ".X", loc.getX());
					CompassNavigator.gamescfg.set(game + ".Y", loc.getY());
					CompassNavigator.gamescfg.set(game + ".Z", loc.getZ());
					CompassNavigator.gamescfg.set(game + ".Yaw", loc.getYaw());
					CompassNavigator.gamescfg.set(game + ".Pitch", loc.getPitch());
					try {
						// A failed save only prints its stack trace, and the success message below
						// is still sent.
						CompassNavigator.gamescfg.save(CompassNavigator.games);
					} catch(IOException e) {
						e.printStackTrace();
					}
					p.sendMessage(main.Prefix + "§7Du hast die Position von §b" + game + " §7gesetzt!");
				}else{
					p.sendMessage(main.Prefix + "§bFehler: §cNutze nur /setlocs <1-11>");
				}
			}else{
				p.sendMessage(main.noperms);
			}
		}
		// Returning true in every branch keeps Command from printing the declared usage.
		return true;
	}

}
