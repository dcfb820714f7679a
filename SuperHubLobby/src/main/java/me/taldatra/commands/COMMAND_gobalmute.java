/*
 * Runs GobalMute.run only for a player who has lobby.gobalmute and passes no arguments. On success
 * this handler sends nothing itself, so all feedback comes from that call.
 */
package me.taldatra.commands;

import de.taldatra.loader.main;
import de.taldatra.utils.GobalMute;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class COMMAND_gobalmute implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(!(cs instanceof Player)){
			 cs.sendMessage(main.noconsc);
		}else{
			Player p = (Player)cs;
			if(p.hasPermission("lobby.gobalmute")){
				if(args.length == 0){
					GobalMute.run(p);
				}else{
					p.sendMessage(main.Prefix + "§bFehler: §cNutze nur /gobalmute");
				}
			}else{
				p.sendMessage(main.noperms);
			}
		}
		// Always returns true, so Bukkit never adds its own usage message.
		return true;
	}

}
