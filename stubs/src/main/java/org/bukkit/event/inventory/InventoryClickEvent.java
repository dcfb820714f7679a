/* Stand-in of the Bukkit API (no registry here serves it): plain code of its own, with the members the plugin calls. */
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {

	private final HumanEntity whoClicked;
	private final Inventory inventory;
	private final ItemStack currentItem;

	public InventoryClickEvent(HumanEntity whoClicked, Inventory inventory, ItemStack currentItem) {
		this.whoClicked = whoClicked;
		this.inventory = inventory;
		this.currentItem = currentItem;
	}

	public HumanEntity getWhoClicked() {
		return whoClicked;
	}

	/**
	 * The inventory the player has open, whichever part of the view was clicked.
	 */
	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getCurrentItem() {
		return currentItem;
	}
}
