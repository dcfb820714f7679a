/* Stand-in of the Bukkit API (no registry here serves it): plain code of its own, with the members the plugin calls. */
package org.bukkit;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/**
 * Hands each call on to the running stand-in Server.
 */
public final class Bukkit {

	private static Server server;

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server running) {
		server = running;
	}

	public static ConsoleCommandSender getConsoleSender() {
		return server.getConsoleSender();
	}

	public static World getWorld(String name) {
		return server.getWorld(name);
	}

	public static World createWorld(WorldCreator creator) {
		return server.createWorld(creator);
	}

	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		return server.dispatchCommand(sender, commandLine);
	}

	public static Player getPlayer(UUID id) {
		return server.getPlayer(id);
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	public static int broadcastMessage(String message) {
		return server.broadcastMessage(message);
	}

	public static int getMaxPlayers() {
		return server.getMaxPlayers();
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return server.createInventory(owner, size, title);
	}
}
