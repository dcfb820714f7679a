package de.taldatra.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class DeathListener implements Listener {
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e){
		// No death message in the lobby, as JoinListener drops the join message.
		e.setDeathMessage(null);
	}
}
