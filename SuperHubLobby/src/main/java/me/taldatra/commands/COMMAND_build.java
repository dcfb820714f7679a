/*
 * Toggles whether a player is in the shared main.build collection. With no argument the sender
 * toggles their own entry; with one argument the named online player's entry is toggled. Only
 * players holding lobby.build may use it: the console gets main.noconsc and players without the
 * permission get main.noperms. Each branch checks membership before adding or removing, so running
 * the command twice restores the original state.
 */
package me.taldatra.commands;

import de.taldatra.loader.main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class COMMAND_build implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(!(cs instanceof Player)){
			 cs.sendMessage(main.noconsc);
		}else{
			Player p = (Player)cs;
			if(p.hasPermission("lobby.build")){
				// With no argument, the sender toggles their own entry and gets a matching
				// confirmation.
				if(args.length == 0){
					if(main.build.contains(p)){
						main.build.remove(p);
						p.sendMessage(main.Prefix + "§7Du kannst nun nichtmehr bauen!");
					}else{
						main.build.add(p);
						p.sendMessage(main.Prefix + "§7Du kannst nun bauen!");
					}
				}else if(args.length == 1){
					Player target = Bukkit.getServer().getPlayer(args[0]);
					// If no online player matches args[0], nobody gets a message and the
					// collection is left unchanged.
					if(target != null && target.isOnline()){
						if(main.build.contains(target)){
							p.sendMessage(main.Prefix + "§7Der Spieler " + target.getDisplayName()+" §r§7kann nun nichtmehr bauen!");
							target.sendMessage(main.Prefix + "§7Der Spieler " + p.getDisplayName() + " §r§7hat dir die erlaubnis weggenomen zu Bauen!");
							main.build.remove(target);
						}else{
							p.sendMessage(main.Prefix + "§7Der Spieler " + target.getDisplayName() + " §r§7kann nun bauen!");
							target.sendMessage(main.Prefix + "§7Der Spieler " + p.getDisplayName() + " §r§7hat dir die erlaubnis gegeben zu Bauen!");
							main.build.add(target);
						}
					}
				}else{
					p.sendMessage(main.Prefix + "§bFehler: §cNutze nur /build");
				}
			}else{
				p.sendMessage(main.noperms);
			}
		}
		// Returning true in every branch stops Bukkit from printing the command's usage text.
		return true;
	}

}
