/*
 * Keeps a static global-mute flag and toggles it; turning it on clears the chat first, broadcasts
 * who did it and records that name in muter, while turning it off only broadcasts and resets the
 * flag.
 */
package de.taldatra.utils;

import de.taldatra.loader.main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class GobalMute {
	
	public static boolean gobalmute = false;
	/**
	 * Not cleared when the mute is lifted, so it keeps the name of whoever last turned it on.
	 */
	public static String muter = "";
	
	public static void run(Player p) {
		if(gobalmute) {
			Bukkit.broadcastMessage(main.Prefix+"§bDer Gobalmute wurde von §7 "+p.getDisplayName()+" §bdeaktviert!");
			gobalmute = false;
		} else {
			ChatClear.run();
			Bukkit.broadcastMessage(main.Prefix+"§bDer Gobalmute wurde von §7 "+p.getDisplayName()+" §baktviert!");
			muter = p.getDisplayName();
			gobalmute = true;
		}
	}

}
