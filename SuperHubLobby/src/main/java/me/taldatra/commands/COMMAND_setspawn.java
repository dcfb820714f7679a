/*
 * Lets a player with lobby.setspawn and no arguments pass themselves to SetSpawn.run, then
 * confirms that the spawn was set.
 */
package me.taldatra.commands;

import de.taldatra.loader.main;
import de.taldatra.utils.SetSpawn;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class COMMAND_setspawn implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(!(cs instanceof Player)){
			 cs.sendMessage(main.noconsc);
		}else{
			Player p = (Player)cs;
			if(p.hasPermission("lobby.setspawn")){
				if(args.length == 0){
					SetSpawn.run(p);
					// This confirmation runs only after SetSpawn.run returns normally; if that
					// call throws, it is skipped.
					p.sendMessage(main.Prefix + "§bDu hast den Spawn gesetzt!");
				}else{
					p.sendMessage(main.Prefix + "§bFehler: §cNutze nur /Setspawm");
				}
			}else{
				p.sendMessage(main.noperms);
			}
		}
		return true;
	}

}
