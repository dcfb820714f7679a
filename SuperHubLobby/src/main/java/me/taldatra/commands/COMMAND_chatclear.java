/*
 * Lets a player with lobby.chatclear clear the chat through ChatClear.run. The handler then plays
 * a sound to the sender, broadcasts who cleared the chat, and confirms to the sender.
 */
package me.taldatra.commands;

import de.taldatra.loader.main;
import de.taldatra.utils.ChatClear;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class COMMAND_chatclear implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(!(cs instanceof Player)){
			 cs.sendMessage(main.noconsc);
		}else{
			Player p = (Player)cs;
			if(p.hasPermission("lobby.chatclear")){
				if(args.length == 0){
					ChatClear.run();
					// Only the sender hears this sound, because Player.playSound plays it for that
					// one player.
					p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 0);
				    // The broadcast is sent after ChatClear.run returns, so it comes after
				    // anything that call writes.
				    Bukkit.getServer().broadcastMessage(main.Prefix + "§7Der Chat wurde von " + ChatColor.AQUA  + p.getDisplayName() + " §7geleert");
				    p.sendMessage(main.Prefix + "§7Du hast den Chat erfolgreich geleert");
				}else{
					// Any argument at all is rejected with a usage hint.
					p.sendMessage(main.Prefix + "§bFehler: §cNutze nur /Chatclear oder /cc");
				}
			}else{
				p.sendMessage(main.noperms);
			}
		}
		return true;
	}

}
