/*
 * Handles clicks in the gadgets menu: clicking the boots entry cancels the click and, with the
 * right permission, equips leather boots; otherwise the shared no-permission message is sent.
 */
package de.taldatra.gadgetslistner;

import de.taldatra.loader.main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Bootsoptionlistner implements Listener {
	
	@EventHandler
	public void onBoots(InventoryClickEvent e){
		Player p = Bukkit.getPlayer(e.getWhoClicked().getUniqueId());
		// Only the null check and the exact inventory title, ignoring case, decide whether a click
		// belongs to this menu.
		if(e.getCurrentItem() != null && e.getCurrentItem().getType() != null && e.getInventory().getName().equalsIgnoreCase("§7> §eGadgets §7<")){
			if(e.getCurrentItem().hasItemMeta()){
			if("§1S§2c§3h§4u§5h§6e".equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName())){
				// Cancelling before the permission check keeps the menu item in place whether or
				// not the player may use it.
				e.setCancelled(true);
				if(p.hasPermission("lobby.gadgets.boots")){
					ItemStack boots = new ItemStack(Material.LEATHER_BOOTS);
					ItemMeta m = boots.getItemMeta();
					m.setDisplayName("");
					boots.setItemMeta(m);
					p.getInventory().setBoots(boots);
				}else{
					p.sendMessage(main.noperms);
				}
					
				
			}
		}
	}
}
}
