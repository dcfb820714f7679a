/*
 * Stops chat messages from players without the lobby.chat permission, cancelling the event and
 * sending them the shared no-permission message instead.
 */
package de.taldatra.listener;

import de.taldatra.loader.main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class ChatListener implements Listener {

	@EventHandler
	public void onChat(PlayerChatEvent e){
		Player p = e.getPlayer();
		if (!p.hasPermission("lobby.chat")) {
			p.sendMessage(main.noperms);
			e.setCancelled(true);
		}
	}
}
