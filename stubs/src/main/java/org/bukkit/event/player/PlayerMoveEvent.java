/* Stand-in of the Bukkit API (no registry here serves it): plain code of its own, with the members the plugin calls. */
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerMoveEvent extends PlayerEvent {

	private final Location to;

	public PlayerMoveEvent(Player player, Location to) {
		super(player);
		this.to = to;
	}

	public Location getTo() {
		return to;
	}
}
