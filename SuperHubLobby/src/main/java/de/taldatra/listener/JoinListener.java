/*
 * On join, replaces the default join message with a broadcast and sends the player to spawn. The
 * player is then reset to a fixed lobby state, given the lobby items and sent welcome lines.
 * Players who have hiding on are kept from seeing the newcomer.
 */
package de.taldatra.listener;

import de.taldatra.loader.main;
import de.taldatra.utils.TeleportSpawn;
import de.taldatra.utils.setPlayerItems;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {
	
	@EventHandler
	public void onJoin(final PlayerJoinEvent e){
		
		Player p = e.getPlayer();
		
		e.setJoinMessage(null);
		
		Bukkit.broadcastMessage("§7[§c+§7] " + p.getDisplayName());
		TeleportSpawn.run(p);
		
		p.setGameMode(GameMode.ADVENTURE);
		p.setMaxHealth(2);
		p.setHealth(2);
		p.setExp(1);
		p.setFoodLevel(20);
		p.setLevel(2017);
		// The inventory is cleared before setPlayerItems.run, so the lobby items are its only
		// contents afterwards.
		p.getInventory().clear();

		setPlayerItems.run(p);
		
		p.sendMessage(main.Prefix + "§bWillkommen,§7 " + p.getDisplayName() + "!");
		p.sendMessage(main.Prefix + "§bEs sind §7" + Bukkit.getOnlinePlayers().size() + " §bvon §7" + Bukkit.getMaxPlayers() + " §bSpielern online.");
		p.sendMessage(main.Prefix + "§4§l WARNUNG §r§bDas Netzwerk ist im §b§lBeta-Modus.");
		p.sendMessage(main.Prefix + "§bBei Bugs wende dich an ein §4Teammitglied!");
		
		// main.hidden holds players who switched hiding on; without this loop they would still see
		// each newcomer.
		for(Player all : Bukkit.getOnlinePlayers()){
			if(main.hidden.contains(all)){
				all.hidePlayer(p);
			}
		}
	}
}
