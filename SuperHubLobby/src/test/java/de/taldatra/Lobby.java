package de.taldatra;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.entity.Player;

/**
 * Starts the stand-in server in the test's working folder (target/server, a fresh JVM for each test
 * class) with the plugin loaded from its plugin.yml, and runs console lines as a person types them.
 */
final class Lobby {

	static Server server;
	private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

	/**
	 * Deletes what a server run leaves (plugins/, and plugin/ if one was made), writes the files
	 * given as name and text under plugins/SuperHubLobby, then enables the plugin.
	 */
	static void start(String... files) throws Exception {
		delete(new File("plugins"));
		delete(new File("plugin"));
		for (int i = 0; i < files.length; i += 2) {
			File file = new File("plugins/SuperHubLobby", files[i]);
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), files[i + 1].getBytes(StandardCharsets.UTF_8));
		}
		server = new Server();
		server.out = new PrintStream(printed, true, "UTF-8");
		server.load(Lobby.class.getClassLoader());
	}

	/**
	 * Runs the lines as the server's console does, "stop" disabling the plugin, and returns what
	 * they printed.
	 */
	static String run(String... lines) {
		printed.reset();
		for (String line : lines) {
			if (!server.line(line)) {
				server.stop();
			}
		}
		return new String(printed.toByteArray(), StandardCharsets.UTF_8);
	}

	static Player player(String name) {
		return server.getPlayer(name);
	}

	static String slot(Player player, int slot) {
		return String.valueOf(player.getInventory().getItem(slot));
	}

	static int count(String text, String part) {
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	private static void delete(File file) {
		File[] inside = file.listFiles();
		for (File each : inside == null ? new File[0] : inside) {
			delete(each);
		}
		file.delete();
	}
}
