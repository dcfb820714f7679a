/* Stand-in of the Bukkit API (no registry here serves it): plain code of its own, with the members the plugin calls. */
package org.bukkit.entity;

import java.util.UUID;

public interface HumanEntity {

	UUID getUniqueId();
}
