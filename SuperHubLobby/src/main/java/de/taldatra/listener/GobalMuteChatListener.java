/*
 * Blocks chat while the GobalMute.gobalmute flag is set. A player without lobby.nomute has the
 * message cancelled and is told who turned the mute on, read from GobalMute.muter.
 */
package de.taldatra.listener;

import de.taldatra.loader.main;
import de.taldatra.utils.GobalMute;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class GobalMuteChatListener implements Listener{

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e){
		Player p = e.getPlayer();
		
		if(GobalMute.gobalmute == true){
			if(!(p.hasPermission("lobby.nomute"))){
				e.setCancelled(true);
				p.sendMessage(main.Prefix + "§bDu kannst §4nicht §bschreiben da der Gobalmute von §4 " + GobalMute.muter + " §baktiviert ist!");
			}
		}
	}
}
