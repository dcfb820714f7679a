/*
 * Cancels every entity damage event, so no entity on the server ever takes damage.
 */
package de.taldatra.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class DeamageListener implements Listener {
	
	@EventHandler
	public void onDamage(EntityDamageEvent e){
			e.setCancelled(true);
	}
	
}
