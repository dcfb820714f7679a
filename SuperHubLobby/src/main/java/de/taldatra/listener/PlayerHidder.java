/*
 * Toggles player visibility when a player right-clicks with a named blaze rod. A rod named
 * "Sichtbar" hides all players lacking lobby.nohide and is renamed "Unsichtbar". A rod named
 * "Unsichtbar" shows everyone again and is renamed back. main.hidden records who has hiding on,
 * and the join and quit listeners read it.
 */
package de.taldatra.listener;

import de.taldatra.loader.main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerHidder implements Listener {
			
	@EventHandler
		public void onInteract(PlayerInteractEvent e){
			if(e.getItem() != null){
				// Two metas are taken from the held item and given the two possible names; only
				// the one for the opposite state is written back.
				ItemMeta hideplayers = e.getItem().getItemMeta();
				hideplayers.setDisplayName("§7> Spieler : §4Unsichtbar §7<");
				ItemMeta showplayers = e.getItem().getItemMeta();
				showplayers.setDisplayName("§7> Spieler : §aSichtbar §7<");
				if((e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) && e.getMaterial() == Material.BLAZE_ROD && e.getItem().hasItemMeta()){
				// The current name decides the direction. The return after each branch stops the
				// second check from seeing the freshly renamed rod and flipping it straight back.
				if("§7> Spieler : §aSichtbar §7<".equalsIgnoreCase(e.getItem().getItemMeta().getDisplayName())){
					e.getPlayer().sendMessage(main.Prefix + "§bDu hast die Spieler §cUnsichtbar §bgemacht!");
					e.getItem().setItemMeta(hideplayers);
					e.setCancelled(true);
					e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.NOTE_BASS, 30, 30);
					for(Player all : Bukkit.getOnlinePlayers()){
						// Players with lobby.nohide stay visible even while hiding is on.
						if(all.hasPermission("lobby.nohide") == false){
							e.getPlayer().hidePlayer(all);
						}
					}
					main.hidden.add(e.getPlayer());
					return;
				}
				if("§7> Spieler : §4Unsichtbar §7<".equalsIgnoreCase(e.getItem().getItemMeta().getDisplayName())){
					e.getPlayer().sendMessage(main.Prefix + "§bDu hast die Spieler §aSichtbar §bgemacht!");
					e.getItem().setItemMeta(showplayers);
					e.setCancelled(true);
					e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.NOTE_PIANO, 30, 30);
					for(Player all : Bukkit.getOnlinePlayers()){
						// Showing everyone, with no permission check, undoes any hide done above.
						e.getPlayer().showPlayer(all);
					}
					main.hidden.remove(e.getPlayer());
					return;
				}
			}
		}
	}
}
