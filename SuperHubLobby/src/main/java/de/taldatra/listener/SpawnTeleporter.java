package de.taldatra.listener;

import de.taldatra.utils.TeleportSpawn;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class SpawnTeleporter implements Listener {
	
	@EventHandler
	public void onMove(PlayerMoveEvent e){
		// Below height 0 lies the void, where DeamageListener keeps the player from dying.
		if(e.getTo().getY() < 0){
			TeleportSpawn.run(e.getPlayer());
		}
	}
}
