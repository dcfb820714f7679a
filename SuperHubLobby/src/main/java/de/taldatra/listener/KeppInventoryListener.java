/*
 * Keeps each player's inventory on death, so lobby items are never dropped.
 */
package de.taldatra.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class KeppInventoryListener implements Listener {
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e){
		e.setKeepInventory(true);
	}
}
