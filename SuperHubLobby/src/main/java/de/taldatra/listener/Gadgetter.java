package de.taldatra.listener;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Opens the gadgets menu when a player right-clicks the chest named "§7> §eGadgets §7<". The
 * title and the boots' name are the ones Bootsoptionlistner compares.
 */
public class Gadgetter implements Listener {
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e){
		if(e.getItem() != null && (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) && e.getMaterial() == Material.CHEST){
			if(e.getItem().hasItemMeta() && "§7> §eGadgets §7<".equalsIgnoreCase(e.getItem().getItemMeta().getDisplayName())){
				Inventory gadgets = Bukkit.createInventory(null, 9, "§7> §eGadgets §7<");
				ItemStack boots = new ItemStack(Material.LEATHER_BOOTS);
				ItemMeta m = boots.getItemMeta();
				m.setDisplayName("§1S§2c§3h§4u§5h§6e");
				boots.setItemMeta(m);
				gadgets.setItem(0, boots);
				e.getPlayer().openInventory(gadgets);
				// Cancelling keeps the chest from being placed.
				e.setCancelled(true);
			}
		}
	}
}
