/* Stand-in of the Bukkit API (no registry here serves it): plain code of its own, with the members the plugin calls. */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final List<Listener> listeners = new ArrayList<Listener>();
	private final List<Method> handlers = new ArrayList<Method>();

	/**
	 * Keeps each @EventHandler method of the listener that takes one event.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
				listeners.add(listener);
				handlers.add(method);
			}
		}
	}

	/**
	 * Calls, in the order they were registered, the handlers that take exactly this event's class; an exception
	 * from one is printed and the others still run.
	 */
	public void callEvent(Event event) {
		for (int i = 0; i < handlers.size(); i++) {
			if (handlers.get(i).getParameterTypes()[0] == event.getClass()) {
				try {
					handlers.get(i).invoke(listeners.get(i), event);
				} catch (InvocationTargetException e) {
					e.getCause().printStackTrace();
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
