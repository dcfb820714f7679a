/* Stand-in of the Bukkit API (no registry here serves it): plain code of its own, with the members the plugin calls. */
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;

/**
 * The plugin's main class; the stand-in server makes it from plugin.yml and enables it.
 */
public abstract class JavaPlugin {

	public void onEnable() {
	}

	public void onDisable() {
	}

	/**
	 * The command of that name from plugin.yml, or null.
	 */
	public Command getCommand(String name) {
		return Bukkit.getServer().getPluginCommand(name);
	}
}
