/*
 * Toggles whether a player can see others, recording the players who have hidden them in
 * main.hidden; players with lobby.nohide are never hidden or shown by this code. run(Player) takes
 * the state from membership in main.hidden and puts a fresh blaze rod named for the new state into
 * hotbar slot 0. run(Player, Integer) takes the state from the display name of the blaze rod in
 * the given slot and renames that item in place.
 */
package de.taldatra.utils;

import de.taldatra.loader.main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class HideShowPlayers {
	
	public static void run(Player p) {
		ItemStack item = new ItemStack(Material.BLAZE_ROD);
		ItemMeta hidden = item.getItemMeta();
		hidden.setDisplayName("§7> Spieler : §4Unsichtbar §7<");
		ItemMeta show = item.getItemMeta();
		show.setDisplayName("§7> Spieler : §aSichtbar §7<");
		// Membership in main.hidden is the current state: hiding adds the player and showing
		// removes them.
		if(!main.hidden.contains(p)) {
			p.sendMessage(main.Prefix + "§bDu hast die Spieler §cUnsichtbar §bgemacht!");
			main.hidden.add(p);
			item.setItemMeta(hidden);
			p.playSound(p.getLocation(), Sound.NOTE_BASS, 30, 30);
			// Slot 0 is overwritten no matter what it held.
			p.getInventory().setItem(0, item);
			for(Player all: Bukkit.getOnlinePlayers()) {
				if(!all.hasPermission("lobby.nohide")) {
					p.hidePlayer(all);
				}
			}
		}else if (main.hidden.contains(p)) {
			p.sendMessage(main.Prefix + "§bDu hast die Spieler §aSichtbar §bgemacht!");
			main.hidden.remove(p);
			item.setItemMeta(show);
			p.playSound(p.getLocation(), Sound.NOTE_PIANO, 30, 30);
			p.getInventory().setItem(0, item);
			for(Player all: Bukkit.getOnlinePlayers()) {
				if(!all.hasPermission("lobby.nohide")) {
					p.showPlayer(all);
				}
			}
		}
		
	}

	@SuppressWarnings("deprecation")
	public static void run(Player p, Integer Itemslot) {
		// getItem returns null for an empty slot, which is why null is checked before reading
		// meta.
		ItemStack item = p.getInventory().getItem(Itemslot);
		
		if(item != null) {
			if(item.hasItemMeta()) {
				System.out.println("Itemtype = "+item.getType());
				ItemMeta hideplayers = item.getItemMeta();
				hideplayers.setDisplayName("§7> Spieler : §4Unsichtbar §7<");
				
				ItemMeta showplayers = item.getItemMeta();
				showplayers.setDisplayName("§7> Spieler : §aSichtbar §7<");
				
				// Items in the slot that are not blaze rods, or blaze rods with other names, are
				// left alone with no message.
				if(item.getType() == Material.BLAZE_ROD) {
					
					if(item.hasItemMeta()) {
						if("§7> Spieler : §aSichtbar §7<".equalsIgnoreCase(item.getItemMeta().getDisplayName())) {
							p.sendMessage(main.Prefix+"§bDu hast die Spieler §cUnsichtbar §bgemacht!");
							p.playSound(p.getLocation(), Sound.NOTE_BASS, 30, 30);
							item.setItemMeta(hideplayers);
							for(Player all : Bukkit.getOnlinePlayers()) {
								if(!all.hasPermission("lobby.nohide")) {
								p.hidePlayer(all);
								}
							}
							// The player is added only after the loop; nothing here checks whether
							// they were already in the list.
							main.hidden.add(p);
						} else if("§7> Spieler : §4Unsichtbar §7<".equalsIgnoreCase(item.getItemMeta().getDisplayName())) {
							p.sendMessage(main.Prefix+"§bDu hast die Spieler §aSichtbar §bgemacht!");
							p.playSound(p.getLocation(), Sound.NOTE_BASS, 30, 30);
							item.setItemMeta(showplayers);
							for(Player all : Bukkit.getOnlinePlayers()) {
								if(!all.hasPermission("lobby.nohide")) {
									p.showPlayer(all);
									}
							}
							main.hidden.remove(p);
						}
					}
				}
			} else {
				System.out.println("Das Item hat keine Itemmeta!");
			}
			
		} else {
			System.out.println("Das Item ist ein NULL-ITEM");
		}
		
	}

}
