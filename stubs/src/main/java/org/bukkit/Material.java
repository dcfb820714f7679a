/* Stand-in of the Bukkit API (no registry here serves it): plain code of its own, with the members the plugin calls. */
package org.bukkit;

public enum Material {
	AIR, BARRIER, BLAZE_ROD, CHEST, COMPASS, LEATHER_BOOTS, TNT;

	/**
	 * The material of exactly that name, or null.
	 */
	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) {
				return material;
			}
		}
		return null;
	}
}
