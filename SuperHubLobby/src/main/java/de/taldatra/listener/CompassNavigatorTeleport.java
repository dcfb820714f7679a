/*
 * Teleports players from the compass navigator menu to configured game spots. A click is handled
 * only when the clicked inventory's title matches the configured menu name. The clicked item's
 * display name is then compared against the names of eleven game entries in
 * CompassNavigator.gamescfg. The first entry that matches supplies the X/Y/Z, pitch and yaw for
 * the teleport. All values are read from the shared config on every click, so it must already be
 * loaded before any click arrives.
 */
package de.taldatra.listener;

import de.taldatra.loader.main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class CompassNavigatorTeleport implements Listener{
		
		@SuppressWarnings("deprecation")
		@EventHandler
		public void onNavigatorClick(InventoryClickEvent e){
			// The title is built like the menu's own name: '&' becomes the '§' color prefix and
			// '_' becomes a space, so a configured "&6Spiele_Menu" yields "§6Spiele Menu".
			String inventorytitle = CompassNavigator.gamescfg.getString("Inventory.InventoryName").replace("&", "§").replace("_", " ");
			
			// The clicker is only a HumanEntity; the Player is looked up by UUID so it can receive
			// messages and be teleported.
			Player p = Bukkit.getPlayer(e.getWhoClicked().getUniqueId());
			
			// getCurrentItem is the stack in the clicked slot.
			ItemStack item = e.getCurrentItem();
			// clicks outside of the inventory have no item
			if(item == null){
				return;
			}
			
			// Game names only get '&' turned into '§', not '_' into spaces, so the item's display
			// name must match the configured text exactly apart from case. All eleven names are
			// read on every click, even for clicks in unrelated inventories.
			String g1n = CompassNavigator.gamescfg.getString("Game1.Name").replace("&", "§");
			String g2n = CompassNavigator.gamescfg.getString("Game2.Name").replace("&", "§");
			String g3n = CompassNavigator.gamescfg.getString("Game3.Name").replace("&", "§");
			String g4n = CompassNavigator.gamescfg.getString("Game4.Name").replace("&", "§");
			String g5n = CompassNavigator.gamescfg.getString("Game5.Name").replace("&", "§");
			String g6n = CompassNavigator.gamescfg.getString("Game6.Name").replace("&", "§");
			String g7n = CompassNavigator.gamescfg.getString("Game7.Name").replace("&", "§");
			String g8n = CompassNavigator.gamescfg.getString("Game8.Name").replace("&", "§");
			String g9n = CompassNavigator.gamescfg.getString("Game9.Name").replace("&", "§");
			String g10n = CompassNavigator.gamescfg.getString("Game10.Name").replace("&", "§");
			String g11n = CompassNavigator.gamescfg.getString("Game11.Name").replace("&", "§");
		
			
			// The title comparison ignores case; clicks in any other inventory fall through
			// untouched and are not cancelled.
			if((e.getInventory().getName().equalsIgnoreCase(inventorytitle))){
				// The permission is checked only after the title matches, so the no-permission
				// reply appears only for clicks inside the navigator.
				if(p.hasPermission("lobby.compass")){
					// Items without meta have no display name to compare, so such clicks skip
					// every branch and stay uncancelled.
					if(item.hasItemMeta() == true){
						// Entries are tried in order 1 to 11 and the first match wins; if two
						// games share a name, only the lower-numbered one can be reached.
						if(g1n.equalsIgnoreCase(item.getItemMeta().getDisplayName())){
							// The location starts with no world and zero coordinates, and each
							// field is then overwritten from the Game1 keys.
							Location loc = new Location(null,0,0,0);
							loc.setX(CompassNavigator.gamescfg.getDouble("Game1.X"));
							loc.setY(CompassNavigator.gamescfg.getDouble("Game1.Y"));
							loc.setZ(CompassNavigator.gamescfg.getDouble("Game1.Z"));
							// Pitch and yaw are read with getInt, so only whole degrees from the
							// config take effect.
							loc.setPitch(CompassNavigator.gamescfg.getInt("Game1.Pitch"));
							loc.setYaw(CompassNavigator.gamescfg.getInt("Game1.Yaw"));
							// The target world is always the one named "world", whichever world
							// the player is in.
							loc.setWorld(Bukkit.getWorld("world"));
							p.teleport(loc);
							// Cancelling keeps the clicked item in the menu instead of letting it
							// be picked up.
							e.setCancelled(true);
							// The coloured game name is put into the message, followed by §7 so
							// the rest of the text is grey again.
							p.sendMessage(main.Prefix + "§7Du wurdest zu " + g1n + " §7teleportiert!");
						}else if(g2n.equalsIgnoreCase(item.getItemMeta().getDisplayName())){
							// The same steps follow for Game2, reading its own keys.
							Location loc = new Location(null,0,0,0);
							loc.setX(CompassNavigator.gamescfg.getDouble("Game2.X"));
							loc.setY(CompassNavigator.gamescfg.getDouble("Game2.Y"));
							loc.setZ(CompassNavigator.gamescfg.getDouble("Game2.Z"));
							loc.setPitch(CompassNavigator.gamescfg.getInt("Game2.Pitch"));
							loc.setYaw(CompassNavigator.gamescfg.getInt("Game2.Yaw"));
							loc.setWorld(Bukkit.getWorld("world"));
							p.teleport(loc);
							e.setCancelled(true);
							p.sendMessage(main.Prefix + "§7Du wurdest zu " + g2n + " §7teleportiert!");
						}else if(g3n.equalsIgnoreCase(item.getItemMeta().getDisplayName())){
							// Game3 reads Game3.X/Y/Z/Pitch/Yaw in the same way.
							Location loc = new Location(null,0,0,0);
							loc.setX(CompassNavigator.gamescfg.getDouble("Game3.X"));
							loc.setY(CompassNavigator.gamescfg.getDouble("Game3.Y"));
							loc.setZ(CompassNavigator.gamescfg.getDouble("Game3.Z"));
							loc.setPitch(CompassNavigator.gamescfg.getInt("Game3.Pitch"));
							loc.setYaw(CompassNavigator.gamescfg.getInt("Game3.Yaw"));
							loc.setWorld(Bukkit.getWorld("world"));
							p.teleport(loc);
							e.setCancelled(true);
							p.sendMessage(main.Prefix + "§7Du wurdest zu " + g3n + " §7teleportiert!");
						}else if(g4n.equalsIgnoreCase(item.getItemMeta().getDisplayName())){
							Location loc = new Location(null,0,0,0);
							loc.setX(CompassNavigator.gamescfg.getDouble("Game4.X"));
							loc.setY(CompassNavigator.gamescfg.getDouble("Game4.Y"));
							loc.setZ(CompassNavigator.gamescfg.getDouble("Game4.Z"));
							loc.setPitch(CompassNavigator.gamescfg.getInt("Game4.Pitch"));
							loc.setYaw(CompassNavigator.gamescfg.getInt("Game4.Yaw"));
							loc.setWorld(Bukkit.getWorld("world"));
							p.teleport(loc);
							e.setCancelled(true);
							p.sendMessage(main.Prefix + "§7Du wurdest zu " + g4n + " §7teleportiert!");
						}else if(g5n.equalsIgnoreCase(item.getItemMeta().getDisplayName())){
							Location loc = new Location(null,0,0,0);
							loc.setX(CompassNavigator.gamescfg.getDouble("Game5.X"));
							loc.setY(CompassNavigator.gamescfg.getDouble("Game5.Y"));
							loc.setZ(CompassNavigator.gamescfg.getDouble("Game5.Z"));
							loc.setPitch(CompassNavigator.gamescfg.getInt("Game5.Pitch"));
							loc.setYaw(CompassNavigator.gamescfg.getInt("Game5.Yaw"));
							loc.setWorld(Bukkit.getWorld("world"));
							p.teleport(loc);
							e.setCancelled(true);
							p.sendMessage(main.Prefix + "§7Du wurdest zu " + g5n + " §7teleportiert!");
						}else if(g6n.equalsIgnoreCase(item.getItemMeta().getDisplayName())){
							// Game6 follows the same pattern as every entry above.
							Location loc = new Location(null,0,0,0);
							loc.setX(CompassNavigator.gamescfg.getDouble("Game6.X"));
							loc.setY(CompassNavigator.gamescfg.getDouble("Game6.Y"));
							loc.setZ(CompassNavigator.gamescfg.getDouble("Game6.Z"));
							loc.setPitch(CompassNavigator.gamescfg.getInt("Game6.Pitch"));
							loc.setYaw(CompassNavigator.gamescfg.getInt("Game6.Yaw"));
							loc.setWorld(Bukkit.getWorld("world"));
							p.teleport(loc);
							e.setCancelled(true);
							p.sendMessage(main.Prefix + "§7Du wurdest zu " + g6n + " §7teleportiert!");
						}else if(g7n.equalsIgnoreCase(item.getItemMeta().getDisplayName())){
							Location loc = new Location(null,0,0,0);
							loc.setX(CompassNavigator.gamescfg.getDouble("Game7.X"));
							loc.setY(CompassNavigator.gamescfg.getDouble("Game7.Y"));
							loc.setZ(CompassNavigator.gamescfg.getDouble("Game7.Z"));
							loc.setPitch(CompassNavigator.gamescfg.getInt("Game7.Pitch"));
							loc.setYaw(CompassNavigator.gamescfg.getInt("Game7.Yaw"));
							loc.setWorld(Bukkit.getWorld("world"));
							p.teleport(loc);
							e.setCancelled(true);
							p.sendMessage(main.Prefix + "§7Du wurdest zu " + g7n + " §7teleportiert!");
						}else if(g8n.equalsIgnoreCase(item.getItemMeta().getDisplayName())){
							Location loc = new Location(null,0,0,0);
							loc.setX(CompassNavigator.gamescfg.getDouble("Game8.X"));
							loc.setY(CompassNavigator.gamescfg.getDouble("Game8.Y"));
							loc.setZ(CompassNavigator.gamescfg.getDouble("Game8.Z"));
							loc.setPitch(CompassNavigator.gamescfg.getInt("Game8.Pitch"));
							loc.setYaw(CompassNavigator.gamescfg.getInt("Game8.Yaw"));
							loc.setWorld(Bukkit.getWorld("world"));
							p.teleport(loc);
							e.setCancelled(true);
							p.sendMessage(main.Prefix + "§7Du wurdest zu " + g8n + " §7teleportiert!");
						}else if(g9n.equalsIgnoreCase(item.getItemMeta().getDisplayName())){
							Location loc = new Location(null,0,0,0);
							loc.setX(CompassNavigator.gamescfg.getDouble("Game9.X"));
							loc.setY(CompassNavigator.gamescfg.getDouble("Game9.Y"));
							loc.setZ(CompassNavigator.gamescfg.getDouble("Game9.Z"));
							loc.setPitch(CompassNavigator.gamescfg.getInt("Game9.Pitch"));
							loc.setYaw(CompassNavigator.gamescfg.getInt("Game9.Yaw"));
							loc.setWorld(Bukkit.getWorld("world"));
							p.teleport(loc);
							e.setCancelled(true);
							p.sendMessage(main.Prefix + "§7Du wurdest zu " + g9n + " §7teleportiert!");
						}else if(g10n.equalsIgnoreCase(item.getItemMeta().getDisplayName())){
							// Game10 reads its own keys; both Game1 and Game10 keys begin with
							// "Game1", yet each branch uses its full key.
							Location loc = new Location(null,0,0,0);
							loc.setX(CompassNavigator.gamescfg.getDouble("Game10.X"));
							loc.setY(CompassNavigator.gamescfg.getDouble("Game10.Y"));
							loc.setZ(CompassNavigator.gamescfg.getDouble("Game10.Z"));
							loc.setPitch(CompassNavigator.gamescfg.getInt("Game10.Pitch"));
							loc.setYaw(CompassNavigator.gamescfg.getInt("Game10.Yaw"));
							loc.setWorld(Bukkit.getWorld("world"));
							p.teleport(loc);
							e.setCancelled(true);
							p.sendMessage(main.Prefix + "§7Du wurdest zu " + g10n + " §7teleportiert!");
						}else if(g11n.equalsIgnoreCase(item.getItemMeta().getDisplayName())){
							// Game11 is the last configured entry; any name beyond it reaches the
							// final else.
							Location loc = new Location(null,0,0,0);
							loc.setX(CompassNavigator.gamescfg.getDouble("Game11.X"));
							loc.setY(CompassNavigator.gamescfg.getDouble("Game11.Y"));
							loc.setZ(CompassNavigator.gamescfg.getDouble("Game11.Z"));
							loc.setPitch(CompassNavigator.gamescfg.getInt("Game11.Pitch"));
							loc.setYaw(CompassNavigator.gamescfg.getInt("Game11.Yaw"));
							loc.setWorld(Bukkit.getWorld("world"));
							p.teleport(loc);
							e.setCancelled(true);
							p.sendMessage(main.Prefix + "§7Du wurdest zu " + g11n + " §7teleportiert!");
						}else{
							// A navigator item whose name matches no game, such as a filler, is
							// still cancelled so it cannot be taken out.
							e.setCancelled(true);
						}
					}
				}else{
					// Players without lobby.compass get main.noperms, and their click is cancelled
					// so the menu stays unchanged.
					p.sendMessage(main.noperms);
					e.setCancelled(true);
				}
			}
		}
}
