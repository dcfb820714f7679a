/* Stand-in of the Bukkit API (no registry here serves it): plain code of its own, with the members the plugin calls. */
package org.bukkit.inventory;

/**
 * 36 slots, the first nine the hotbar, and the boots.
 */
public class PlayerInventory extends Inventory {

	private ItemStack boots;
	private int heldItemSlot;

	public PlayerInventory() {
		super("container.inventory", 36);
	}

	public ItemStack getBoots() {
		return boots;
	}

	public void setBoots(ItemStack item) {
		boots = item;
	}

	public int getHeldItemSlot() {
		return heldItemSlot;
	}

	public void setHeldItemSlot(int slot) {
		heldItemSlot = slot;
	}

	public ItemStack getItemInHand() {
		return getItem(heldItemSlot);
	}

	@Override
	public void clear() {
		super.clear();
		boots = null;
	}

	@Override
	public String toString() {
		return super.toString() + "\n    boots: " + boots;
	}
}
