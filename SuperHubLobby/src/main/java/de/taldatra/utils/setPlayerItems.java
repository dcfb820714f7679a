package de.taldatra.utils;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class setPlayerItems {
	
	/**
	 * Gives the lobby items, each named exactly as the listener that reacts to it compares it:
	 * the rod of PlayerHidder in slot 0, where HideShowPlayers puts it too.
	 */
	public static void run(Player p) {
		p.getInventory().setItem(0, item(Material.BLAZE_ROD, "§7> Spieler : §aSichtbar §7<"));
		p.getInventory().setItem(2, item(Material.CHEST, "§7> §eGadgets §7<"));
		p.getInventory().setItem(4, item(Material.COMPASS, "§7> §3Navigator §7<"));
		p.getInventory().setItem(8, item(Material.TNT, "§7> §4SlientLobby : §cDeaktiviert §7<"));
	}
	
	private static ItemStack item(Material type, String name) {
		ItemStack item = new ItemStack(type);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return item;
	}

}
