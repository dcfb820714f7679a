/* Stand-in of the Bukkit API (no registry here serves it): plain code of its own, with the members the plugin calls. */
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

/**
 * A player of the stand-in server: it keeps its state here, and what it is sent or hears is printed.
 */
public class Player implements HumanEntity, CommandSender {

	/** Set by the stand-in server: the permissions held, whether online, and how often teleported. */
	public final Set<String> permissions = new HashSet<String>();
	public boolean online;
	public int teleports;

	private final String name;
	private Location location;
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20;
	private double maxHealth = 20;
	private int foodLevel = 20;
	private int level;
	private float exp;
	private final PlayerInventory inventory = new PlayerInventory();
	private Inventory openInventory;
	private final Set<Player> hidden = new LinkedHashSet<Player>();

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	@Override
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
	}

	public boolean isOnline() {
		return online;
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().print("[" + name + "] " + message);
	}

	public void playSound(Location at, Sound sound, float volume, float pitch) {
		Bukkit.getServer().print("[" + name + "] sound " + sound);
	}

	/**
	 * This stub grants only the names given on the join line, unlike Bukkit, where operators and
	 * permission defaults also grant permissions.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void hidePlayer(Player other) {
		if (other != this) {
			hidden.add(other);
		}
	}

	public void showPlayer(Player other) {
		hidden.remove(other);
	}

	public boolean canSee(Player other) {
		return !hidden.contains(other);
	}

	public Location getLocation() {
		return location.clone();
	}

	/**
	 * This stub fires no PlayerTeleportEvent and always returns true, unlike Bukkit, where a
	 * cancelled teleport event makes the teleport fail and return false.
	 */
	public boolean teleport(Location to) {
		location = to.clone();
		teleports++;
		return true;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	public double getHealth() {
		return health;
	}

	/**
	 * This stub accepts any value, unlike Bukkit, which throws for health below 0 or above the
	 * maximum.
	 */
	public void setHealth(double health) {
		this.health = health;
	}

	public double getMaxHealth() {
		return maxHealth;
	}

	public void setMaxHealth(double health) {
		maxHealth = health;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int value) {
		foodLevel = value;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public float getExp() {
		return exp;
	}

	public void setExp(float exp) {
		this.exp = exp;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	/**
	 * The inventory opened last, or null; the stand-in has no inventory views.
	 */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	@Override
	public String toString() {
		return name + ": " + location + ", " + gameMode + ", health " + health + "/" + maxHealth + ", food " + foodLevel
				+ ", level " + level + ", exp " + exp + "\n  cannot see:" + names(hidden);
	}

	private static String names(Set<Player> players) {
		StringBuilder names = new StringBuilder();
		for (Player player : players) {
			names.append(' ').append(player.getName());
		}
		return names.toString();
	}
}
