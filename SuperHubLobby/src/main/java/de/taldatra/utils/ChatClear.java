package de.taldatra.utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class ChatClear {
	
	/**
	 * Pushes the old chat of every online player out of view with 100 empty lines.
	 */
	public static void run() {
		for(Player all : Bukkit.getOnlinePlayers()) {
			for(int i = 0; i < 100; i++) {
				all.sendMessage(" ");
			}
		}
	}

}
