/*
 * Stand-in of the Minecraft server with Bukkit (no registry here serves it): not the real server, but plain code of
 * its own that loads the plugin jars in plugins/, hands them the Bukkit calls they make, and reads console lines in
 * which a person acts as players (README.md lists them). What players are sent is printed as "[NAME] text".
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.weather.ThunderChangeEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	/** Where everything is printed. */
	public PrintStream out = System.out;

	private final List<World> worlds = new ArrayList<World>();
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final PluginManager pluginManager = new PluginManager();
	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		@Override
		public void sendMessage(String message) {
			print(message);
		}
	};

	/**
	 * Makes the world "world" and stands as Bukkit's server, before any plugin class loads.
	 */
	public Server() {
		worlds.add(new World("world", 0.5, 64, 0.5));
		Bukkit.setServer(this);
	}

	/**
	 * Runs in the server folder: loads plugins/*.jar, reads console lines until "stop" or the end of input.
	 */
	public static void main(String[] args) throws IOException {
		Server server = new Server();
		File[] jars = new File("plugins").listFiles();
		for (File jar : jars == null ? new File[0] : jars) {
			if (jar.getName().endsWith(".jar")) {
				try {
					server.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader()));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && server.line(line)) {
		}
		server.stop();
	}

	/**
	 * Makes the plugin named by the loader's plugin.yml, declares its commands and enables it.
	 */
	public JavaPlugin load(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		Object declared = description.get("commands");
		for (Map.Entry<?, ?> command : (declared == null ? new HashMap<String, Object>() : (Map<?, ?>) declared).entrySet()) {
			Object usage = command.getValue() instanceof Map ? ((Map<?, ?>) command.getValue()).get("usage") : null;
			String name = command.getKey().toString().toLowerCase();
			commands.put(name, new Command(usage == null ? "/<command>" : usage.toString()));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
		plugins.add(plugin);
		plugin.onEnable();
		return plugin;
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
		plugins.clear();
	}

	public void print(String text) {
		out.println(text);
	}

	/**
	 * Runs one console line; false for "stop". A player acts only while online.
	 */
	public boolean line(String line) {
		String[] words = line.trim().split(" +");
		try {
			if (words[0].isEmpty()) {
				return true;
			} else if (words[0].startsWith("/")) {
				dispatchCommand(console, line.trim().substring(1));
			} else if (words[0].equals("stop")) {
				return false;
			} else if (words[0].equals("join")) {
				join(words);
			} else if (words[0].equals("weather")) {
				if (fire(new WeatherChangeEvent())) {
					getWorld("world").setStorm(true);
				}
			} else if (words[0].equals("thunder")) {
				if (fire(new ThunderChangeEvent())) {
					getWorld("world").setThundering(true);
				}
			} else if (words[0].equals("show") || words[0].equals("quit")) {
				Player player = online(words[1]);
				if (player != null && words[0].equals("show")) {
					print(player + "\n  open: " + player.getOpenInventory() + "\n  inventory: " + player.getInventory());
				} else if (player != null) {
					quit(player);
				}
			} else {
				Player player = online(words[0]);
				if (player != null) {
					act(player, words, line.trim().split(" +", 3));
				}
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		return true;
	}

	private Player online(String name) {
		Player player = getPlayer(name);
		if (player == null) {
			print("No player online called " + name);
		}
		return player;
	}

	/**
	 * The player joins with just the permissions named after it, where it was last, or at the spawn of "world".
	 */
	private void join(String[] words) {
		Player player = players.get(words[1]);
		if (player == null) {
			player = new Player(words[1], getWorld("world").getSpawnLocation());
			players.put(words[1], player);
		} else if (player.isOnline()) {
			print(words[1] + " is online already");
			return;
		}
		player.permissions.clear();
		player.permissions.addAll(Arrays.asList(words).subList(2, words.length));
		player.online = true;
		PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + player.getName() + " joined the game");
		pluginManager.callEvent(event);
		if (event.getJoinMessage() != null) {
			broadcastMessage(event.getJoinMessage());
		}
	}

	private void quit(Player player) {
		PlayerQuitEvent event = new PlayerQuitEvent(player, "§e" + player.getName() + " left the game");
		pluginManager.callEvent(event);
		player.online = false;
		player.openInventory(null);
		if (event.getQuitMessage() != null) {
			broadcastMessage(event.getQuitMessage());
		}
	}

	/**
	 * One action of an online player: words are the line's words, parts its first two words and the rest.
	 */
	private void act(Player player, String[] words, String[] parts) {
		PlayerInventory inventory = player.getInventory();
		String action = words[1];
		if (action.startsWith("/")) {
			dispatchCommand(player, parts[1].substring(1) + (parts.length > 2 ? " " + parts[2] : ""));
		} else if (action.equals("chat")) {
			AsyncPlayerChatEvent async = new AsyncPlayerChatEvent(player);
			pluginManager.callEvent(async);
			PlayerChatEvent chat = new PlayerChatEvent(player);
			chat.setCancelled(async.isCancelled());
			if (fire(chat)) {
				broadcastMessage("<" + player.getName() + "> " + (parts.length > 2 ? parts[2] : ""));
			}
		} else if (action.equals("hold")) {
			inventory.setHeldItemSlot(Integer.parseInt(words[2]));
		} else if (action.equals("right") || action.equals("rightblock") || action.equals("left")) {
			Action click = action.equals("right") ? Action.RIGHT_CLICK_AIR
					: action.equals("rightblock") ? Action.RIGHT_CLICK_BLOCK : Action.LEFT_CLICK_AIR;
			fire(new PlayerInteractEvent(player, click, inventory.getItemInHand()));
		} else if (action.equals("click")) {
			// Slots past the open inventory's size are the player's own, as in the game's view.
			Inventory open = player.getOpenInventory() == null ? inventory : player.getOpenInventory();
			int slot = Integer.parseInt(words[2]);
			Inventory clicked = slot < open.getSize() ? open : inventory;
			slot = slot < open.getSize() ? slot : slot - open.getSize();
			if (fire(new InventoryClickEvent(player, open, clicked.getItem(slot)))) {
				clicked.setItem(slot, null);
			}
		} else if (action.equals("place")) {
			fire(new BlockPlaceEvent(player));
		} else if (action.equals("break")) {
			fire(new BlockBreakEvent(player));
		} else if (action.equals("drop")) {
			if (fire(new PlayerDropItemEvent(player))) {
				inventory.setItem(inventory.getHeldItemSlot(), null);
			}
		} else if (action.equals("pickup")) {
			fire(new PlayerPickupItemEvent(player));
		} else if (action.equals("damage")) {
			if (fire(new EntityDamageEvent())) {
				player.setHealth(player.getHealth() - Double.parseDouble(words[2]));
			}
		} else if (action.equals("hunger")) {
			if (fire(new FoodLevelChangeEvent())) {
				player.setFoodLevel(Integer.parseInt(words[2]));
			}
		} else if (action.equals("die")) {
			PlayerDeathEvent death = new PlayerDeathEvent(player.getName() + " died");
			pluginManager.callEvent(death);
			if (death.getDeathMessage() != null) {
				broadcastMessage(death.getDeathMessage());
			}
			if (!death.getKeepInventory()) {
				inventory.clear();
			}
		} else if (action.equals("move")) {
			Location from = player.getLocation();
			Location to = new Location(from.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]),
					Double.parseDouble(words[4]), from.getYaw(), from.getPitch());
			int teleports = player.teleports;
			// A teleport by a listener wins over the move.
			if (fire(new PlayerMoveEvent(player, to)) && player.teleports == teleports) {
				player.teleport(to);
			}
		} else {
			print("Unknown action " + action);
		}
	}

	/**
	 * Calls the event's handlers; true unless it was cancelled, which prints a line.
	 */
	private boolean fire(Event event) {
		pluginManager.callEvent(event);
		if (event.isCancelled()) {
			print(event.getClass().getSimpleName() + " cancelled");
		}
		return !event.isCancelled();
	}

	/**
	 * Runs a command line without its slash: the vanilla gamerule, or a plugin's command.
	 */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		String label = words[0].toLowerCase();
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		if (label.equals("gamerule") && args.length == 2) {
			for (World world : worlds) {
				world.setGameRuleValue(args[0], args[1]);
			}
			sender.sendMessage("Game rule " + args[0] + " has been updated to " + args[1]);
		} else if (label.equals("gamerule") && args.length == 1) {
			sender.sendMessage(args[0] + " = " + worlds.get(0).getGameRuleValue(args[0]));
		} else if (label.equals("gamerule")) {
			sender.sendMessage("Usage: /gamerule <rule name> [value]");
		} else if (!commands.containsKey(label)) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		} else if (!commands.get(label).execute(sender, label, args)) {
			sender.sendMessage(commands.get(label).getUsage().replace("<command>", label));
		}
		return true;
	}

	public Command getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public World getWorld(String name) {
		for (World world : worlds) {
			if (world.getName().equals(name)) {
				return world;
			}
		}
		return null;
	}

	/**
	 * Loads the named world, made with its spawn at 0.5 64 0.5 when it is new; a loaded one is returned as it is.
	 */
	public World createWorld(WorldCreator creator) {
		World world = getWorld(creator.name());
		if (world == null) {
			world = new World(creator.name(), 0.5, 64, 0.5);
			worlds.add(world);
		}
		return world;
	}

	public Collection<Player> getOnlinePlayers() {
		List<Player> online = new ArrayList<Player>();
		for (Player player : players.values()) {
			if (player.isOnline()) {
				online.add(player);
			}
		}
		return online;
	}

	/**
	 * The online player of that name, whatever its case, or null.
	 */
	public Player getPlayer(String name) {
		for (Player player : getOnlinePlayers()) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	public Player getPlayer(UUID id) {
		for (Player player : getOnlinePlayers()) {
			if (player.getUniqueId().equals(id)) {
				return player;
			}
		}
		return null;
	}

	public int getMaxPlayers() {
		return 20;
	}

	/**
	 * Sends the message to every online player and to the console.
	 */
	public int broadcastMessage(String message) {
		Collection<Player> online = getOnlinePlayers();
		for (Player player : online) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
		return online.size();
	}

	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(title, size);
	}
}
