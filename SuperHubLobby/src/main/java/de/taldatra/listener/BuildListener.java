/*
 * Gates building and item handling on membership of main.build. For players not in that list,
 * block placing, block breaking, item pickup and item drop are cancelled, with a chat message for
 * the two block actions only.
 */
package de.taldatra.listener;

import de.taldatra.loader.main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class BuildListener implements Listener{

	@EventHandler
	public void onPlace(BlockPlaceEvent e){
		Player p = e.getPlayer();
		// Membership is checked by Player object in the shared list, so whoever adds and removes
		// players there controls who may build.
		if(!main.build.contains(p)){
			e.setCancelled(true);
			p.sendMessage(main.Prefix + "§cDu darfst hier nicht bauen!");
		} else {
			// Setting cancelled to false explicitly lets listed players act even if another
			// listener that ran earlier cancelled the event.
			e.setCancelled(false);
		}
	}
	
	@EventHandler
	public void onBreak(BlockBreakEvent e){
		Player p = e.getPlayer();
		if(!main.build.contains(p)){
			e.setCancelled(true);
			p.sendMessage(main.Prefix + "§cDu darfst hier nicht abbauen!");
		} else {
			e.setCancelled(false);
		}
		}
	
	@EventHandler
	public void onPickUp(PlayerPickupItemEvent e){
		Player p = e.getPlayer();
		if(!main.build.contains(p)){
			e.setCancelled(true);
		} else {
			e.setCancelled(false);
		} 
	}
	
	@EventHandler
	public void onDrop(PlayerDropItemEvent e){
		Player p = e.getPlayer();
		if(!main.build.contains(p)){
			e.setCancelled(true);
		} else {
			e.setCancelled(false);
		}
	}
}
