/*
 * Replaces the quit message and clears the leaver's hiding state. Every online player not in
 * main.hidden is shown to the leaver again, and the leaver is removed from main.hidden.
 */
package de.taldatra.listener;

import de.taldatra.loader.main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitListener implements Listener{
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e){
		Player p = e.getPlayer();
			
		e.setQuitMessage("§7[§b-§7] " + e.getPlayer().getDisplayName());
			
		for(Player all : Bukkit.getOnlinePlayers()){
			if((main.hidden.contains(all)) == false){
				p.showPlayer(all);
			}
		}
		
		if((main.hidden.contains(p))){
			main.hidden.remove(p);
		}
	}
}
