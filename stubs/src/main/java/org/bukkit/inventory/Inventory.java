/* Stand-in of the Bukkit API (no registry here serves it): plain code of its own, with the members the plugin calls. */
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {

	private final String name;
	private final ItemStack[] items;

	public Inventory(String name, int size) {
		this.name = name;
		items = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	public void clear() {
		Arrays.fill(items, null);
	}

	/**
	 * The title, then a line for each filled slot.
	 */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(name);
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null) {
				text.append("\n    slot ").append(slot).append(": ").append(items[slot]);
			}
		}
		return text.toString();
	}
}
