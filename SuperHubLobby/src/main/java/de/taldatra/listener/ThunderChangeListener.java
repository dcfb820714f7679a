/*
 * Keeps each world's thunder state as it is by cancelling thunder change events.
 */
package de.taldatra.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.ThunderChangeEvent;

public class ThunderChangeListener implements Listener{

	@EventHandler
	public void onThunderChange(ThunderChangeEvent e) {
		// Stops storms both starting and ending.
		e.setCancelled(true);	
	}

}
