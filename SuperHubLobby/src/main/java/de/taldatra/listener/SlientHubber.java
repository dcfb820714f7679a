/*
 * Switches a player between the normal lobby and a separate quiet lobby when they right-click in
 * the air holding a TNT item, using the item's display name to tell which state the player is in.
 * The quiet lobby's coordinates, rotation and world name come from SlientLobby.yml, which is
 * loaded once into a static config when the class loads; prepareConfig must write the defaults
 * before the first click reads them. Entering the quiet lobby renames the item to the on state,
 * teleports the player and hides every online player from them. Leaving renames it back, sends the
 * player to spawn through TeleportSpawn and shows players again, taking the blaze-rod hiding state
 * in main.hidden into account.
 */
package de.taldatra.listener;

import de.taldatra.loader.main;
import de.taldatra.utils.TeleportSpawn;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.meta.ItemMeta;

public class SlientHubber implements Listener {
	
	/**
	 * Both fields are static, so every SlientHubber instance, including the separate one main uses
	 * only for prepareConfig, works on the same file and config object.
	 */
	public static File SH = new File("plugins/SuperHubLobby", "SlientLobby.yml");
    public static YamlConfiguration SHcfg = YamlConfiguration.loadConfiguration(SH);
    
	public void prepareConfig() {
		SHcfg.addDefault("Main.X", "1.0");
		SHcfg.addDefault("Main.Y", "1.0");
		SHcfg.addDefault("Main.Z", "1.0");
		SHcfg.addDefault("Main.Pitch", "1");
		SHcfg.addDefault("Main.Yaw", "1");
	    SHcfg.addDefault("Main.World", "world");
	    // copyDefaults makes save write any missing keys with their defaults while keeping values
	    // already in the file.
	    SHcfg.options().copyDefaults(true);
	    try {
	      SHcfg.save(SH);
	    } catch (IOException e) {
	      e.printStackTrace();
	  }
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player player = e.getPlayer();
		if(e.getItem() != null) {
			// Both metas are built before any check and only one is applied; each is its own copy
			// taken from the clicked item.
			ItemMeta deactivated = e.getItem().getItemMeta();
			deactivated.setDisplayName("§7> §4SlientLobby : §cDeaktiviert §7<");
			
			ItemMeta activated = e.getItem().getItemMeta();
			activated.setDisplayName("§7> §4SlientLobby : §aAktiviert §7<");
			
			// Only a right-click in the air counts, so right-clicking a block with the TNT does
			// nothing here.
			if((e.getAction() == Action.RIGHT_CLICK_AIR) && e.getMaterial() == Material.TNT) {
				
				if(e.getItem().hasItemMeta()) {
					if(player.hasPermission("lobby.slientlobby")) {
					// The state comes only from the display name, compared without regard to case;
					// a TNT item with any other name gets no reaction and no message.
					if("§7> §4SlientLobby : §cDeaktiviert §7<".equalsIgnoreCase(e.getItem().getItemMeta().getDisplayName())) {
						// Cancelling keeps the click from using the TNT item in its normal way.
						e.setCancelled(true);
						player.sendMessage(main.Prefix+"§7Du bist nun in der §cSlient §7Lobby!");
						player.sendMessage(main.Prefix+"§cHier bist du völlig ungestört!");
						
						// The world is set last from config; if no loaded world has that name, the
						// player stays put and the item keeps the off state.
						Location SL = new Location(null, 0, 0, 0);
						SL.setX(SHcfg.getDouble("Main.X"));
						SL.setY(SHcfg.getDouble("Main.Y"));
						SL.setZ(SHcfg.getDouble("Main.Z"));
						// Pitch and yaw are read as ints, so a stored value such as 12.7 becomes
						// 12.
						SL.setPitch(SHcfg.getInt("Main.Pitch"));
						SL.setYaw(SHcfg.getInt("Main.Yaw"));
						SL.setWorld(Bukkit.getWorld(SHcfg.getString("Main.World")));
						if(SL.getWorld() != null) {
							e.getItem().setItemMeta(activated);
							player.teleport(SL);
							player.playSound(player.getLocation(), Sound.EXPLODE, 1, 1);
							// Unlike the blaze rod, this hides every online player from the
							// clicker, including those with lobby.nohide.
							for(Player all : Bukkit.getOnlinePlayers()) {
								e.getPlayer().hidePlayer(all);
							}
						} else {
							player.sendMessage(main.Prefix+"§4Beim Teleportieren ist ein Fehler aufgetreten (WELT KONNTE NICHT GEFUNDEN WERDEN!");
						}
					} else if("§7> §4SlientLobby : §aAktiviert §7<".equalsIgnoreCase(e.getItem().getItemMeta().getDisplayName())) {
						e.getItem().setItemMeta(deactivated);
						player.sendMessage(main.Prefix+"§7Du bist nun wieder in der §aNormalen §7Lobby!");
						TeleportSpawn.run(player);
						player.playSound(player.getLocation(), Sound.EXPLODE, 1, 1);
						// A player who hid the others with the blaze rod still sees only lobby.nohide players.
						for(Player all : Bukkit.getOnlinePlayers()) {
							if(!main.hidden.contains(player) || all.hasPermission("lobby.nohide")) {
								e.getPlayer().showPlayer(all);
							}
						}
					}
					} else {
						// This is reached for any right-clicked TNT item that has meta, whatever
						// its name.
						player.sendMessage(main.noperms);
					}
					
				}
				
				
				
			}
		}
		
	}

}
