/* Stand-in of the Bukkit API (no registry here serves it): plain code of its own, with the members the plugin calls. */
package org.bukkit;

public enum Sound {
	ENDERMAN_TELEPORT, EXPLODE, NOTE_BASS, NOTE_PIANO
}
