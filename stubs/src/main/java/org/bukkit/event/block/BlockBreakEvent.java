/* Stand-in of the Bukkit API (no registry here serves it): plain code of its own, with the members the plugin calls. */
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

public class BlockBreakEvent extends PlayerEvent {

	public BlockBreakEvent(Player player) {
		super(player);
	}
}
