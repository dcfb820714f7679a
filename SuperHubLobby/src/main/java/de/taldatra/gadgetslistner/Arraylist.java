/*
 * Two static player lists shared across classes, reachable without creating an instance.
 */
package de.taldatra.gadgetslistner;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class Arraylist {

	public static ArrayList<Player> enderpearl = new ArrayList<Player>();
	public static ArrayList<Player> invisibility = new ArrayList<Player>();
	
}
