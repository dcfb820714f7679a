/*
 * Keeps each world's rain state as it is by cancelling weather change events.
 */
package de.taldatra.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.WeatherChangeEvent;

public class WeatherChangeListener implements Listener{
	
	@EventHandler
	public void onWeatherChange(WeatherChangeEvent e) {
		// Stops rain both starting and clearing.
		e.setCancelled(true);
	}
}
