/* Stand-in of the Bukkit API (no registry here serves it): plain code of its own, with the members the plugin calls. */
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

public class World {

	private final String name;
	private final Location spawn;
	private final Map<String, String> gameRules = new HashMap<String, String>();
	private boolean storm;
	private boolean thundering;

	public World(String name, double x, double y, double z) {
		this.name = name;
		spawn = new Location(this, x, y, z);
		gameRules.put("doDaylightCycle", "true");
	}

	public String getName() {
		return name;
	}

	public Location getSpawnLocation() {
		return spawn.clone();
	}

	public String getGameRuleValue(String rule) {
		return gameRules.get(rule);
	}

	public boolean setGameRuleValue(String rule, String value) {
		gameRules.put(rule, value);
		return true;
	}

	public boolean hasStorm() {
		return storm;
	}

	public void setStorm(boolean hasStorm) {
		storm = hasStorm;
	}

	public boolean isThundering() {
		return thundering;
	}

	public void setThundering(boolean thunder) {
		thundering = thunder;
	}
}
