/*
 * Passes any player who sends the command with no arguments to HideShowPlayers.run, and refuses
 * the console. No permission is checked here, so every player may use it.
 */
package me.taldatra.commands;

import de.taldatra.loader.main;
import de.taldatra.utils.HideShowPlayers;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class COMMAND_players implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(!(cs instanceof Player)){
			 cs.sendMessage(main.noconsc);
		}else{
			Player p = (Player)cs;
			if(args.length == 0){
				HideShowPlayers.run(p);
			}else{
				p.sendMessage(main.Prefix + "§bFehler: §cNutze nur /Players");
			}
		}
		return true;
	}

}
