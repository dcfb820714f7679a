/* Stand-in of the Bukkit API (no registry here serves it): plain code of its own, with the members the plugin calls. */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	/**
	 * An item has meta once a display name was set on it.
	 */
	public boolean hasItemMeta() {
		return meta != null && meta.getDisplayName() != null;
	}

	/**
	 * A copy: a change to it counts only once it is set back.
	 */
	public ItemMeta getItemMeta() {
		return meta == null ? new ItemMeta() : meta.clone();
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta == null ? null : itemMeta.clone();
		return true;
	}

	@Override
	public String toString() {
		return type + (hasItemMeta() ? " " + meta.getDisplayName() : "");
	}
}
