/* Stand-in of the Bukkit API (no registry here serves it): plain code of its own, with the members the plugin calls. */
package org.bukkit.event.weather;

import org.bukkit.event.Event;

/**
 * The stand-in server applies the change itself unless the event is cancelled.
 */
public class WeatherChangeEvent extends Event {
}
