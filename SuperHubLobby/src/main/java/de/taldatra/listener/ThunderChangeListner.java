/*
 * Cancels every thunder change, so thunder never starts or stops while this listener is
 * registered.
 */
package de.taldatra.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.ThunderChangeEvent;

public class ThunderChangeListner implements Listener {

	@EventHandler
	public void onThunderChange(ThunderChangeEvent e) {
		e.setCancelled(true);
	}
	
}
