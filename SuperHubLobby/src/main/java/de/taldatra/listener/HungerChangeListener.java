/*
 * Keeps player food levels from changing by cancelling each food level change event.
 */
package de.taldatra.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class HungerChangeListener implements Listener{

  	@EventHandler
	public void onFoodLevelChange(FoodLevelChangeEvent e) {
	// Blocks gains as well as losses.
	e.setCancelled(true);
}
}
