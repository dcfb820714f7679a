/* Stand-in of the Bukkit API (no registry here serves it): plain code of its own, with the members the plugin calls. */
package org.bukkit.event.player;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends PlayerEvent {

	private final Action action;
	private final ItemStack item;

	public PlayerInteractEvent(Player player, Action action, ItemStack item) {
		super(player);
		this.action = action;
		this.item = item;
	}

	public Action getAction() {
		return action;
	}

	/**
	 * The held item itself, or null for an empty hand.
	 */
	public ItemStack getItem() {
		return item;
	}

	public Material getMaterial() {
		return item == null ? Material.AIR : item.getType();
	}
}
