/*
 * Opens a configurable navigator menu when a player right-clicks with a compass named as the
 * navigator. The layout comes from Compass.yml: the number of menu rows, the title and, for eleven
 * games, a display name, a material and a 1-based slot. The file is created and filled with
 * defaults lazily, through prepareFile, on the first interaction event after it goes missing. All
 * settings are re-read from the shared static configuration on every interact event, before the
 * item checks.
 */
package de.taldatra.listener;

import de.taldatra.loader.main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CompassNavigator implements Listener{
	
	/**
	 * Relative path, resolved against the server's working directory; it is static, so every
	 * instance shares it.
	 */
	public static File games = new File("plugins/SuperHubLobby", "Compass.yml");
	/**
	 * Loaded once when the class is initialised; if the file does not exist yet, this yields an
	 * empty configuration that prepareFile later fills.
	 */
	public static YamlConfiguration gamescfg = YamlConfiguration.loadConfiguration(games);

	/**
	 * Registers default values for every key that onInteract reads, then writes them all to
	 * Compass.yml; it is called only from onInteract, right after the file is created.
	 */
	public void prepareFile() {
		gamescfg.addDefault("Inventory.InventoryLines", 6);
		gamescfg.addDefault("Inventory.InventoryName", "&4Navigator");
		gamescfg.addDefault("Game1.Name", "&6NotConfigured");
		gamescfg.addDefault("Game2.Name", "&6NotConfigured");
		gamescfg.addDefault("Game3.Name", "&6NotConfigured");
		gamescfg.addDefault("Game4.Name", "&6NotConfigured");
		gamescfg.addDefault("Game5.Name", "&6NotConfigured");
		gamescfg.addDefault("Game6.Name", "&6NotConfigured");
		gamescfg.addDefault("Game7.Name", "&6NotConfigured");
		gamescfg.addDefault("Game8.Name", "&6NotConfigured");
		gamescfg.addDefault("Game9.Name", "&6NotConfigured");
		gamescfg.addDefault("Game10.Name", "&6NotConfigured");
		gamescfg.addDefault("Game11.Name", "&6NotConfigured");
		// Slots are 1-based here; onInteract subtracts one, so Game1 lands on inventory index 0.
		gamescfg.addDefault("Game1.Invslot", 1);
		gamescfg.addDefault("Game2.Invslot", 2);
		gamescfg.addDefault("Game3.Invslot", 3);
		gamescfg.addDefault("Game4.Invslot", 4);
		gamescfg.addDefault("Game5.Invslot", 5);
		gamescfg.addDefault("Game6.Invslot", 6);
		gamescfg.addDefault("Game7.Invslot", 7);
		gamescfg.addDefault("Game8.Invslot", 8);
		gamescfg.addDefault("Game9.Invslot", 9);
		gamescfg.addDefault("Game10.Invslot", 10);
		gamescfg.addDefault("Game11.Invslot", 11);
		gamescfg.addDefault("Game1.Material", "BARRIER");
		gamescfg.addDefault("Game2.Material", "BARRIER");
		gamescfg.addDefault("Game3.Material", "BARRIER");
		gamescfg.addDefault("Game4.Material", "BARRIER");
		gamescfg.addDefault("Game5.Material", "BARRIER");
		gamescfg.addDefault("Game6.Material", "BARRIER");
		gamescfg.addDefault("Game7.Material", "BARRIER");
		gamescfg.addDefault("Game8.Material", "BARRIER");
		gamescfg.addDefault("Game9.Material", "BARRIER");
		gamescfg.addDefault("Game10.Material", "BARRIER");
		gamescfg.addDefault("Game11.Material", "BARRIER");
		// The X, Y, Z, Yaw and Pitch keys are written to the file but are not read anywhere in
		// this class.
		gamescfg.addDefault("Game1.X", 1.0);
		gamescfg.addDefault("Game2.X", 1.0);
		gamescfg.addDefault("Game3.X", 1.0);
		gamescfg.addDefault("Game4.X", 1.0);
		gamescfg.addDefault("Game5.X", 1.0);
		gamescfg.addDefault("Game6.X", 1.0);
		gamescfg.addDefault("Game7.X", 1.0);
		gamescfg.addDefault("Game8.X", 1.0);
		gamescfg.addDefault("Game9.X", 1.0);
		gamescfg.addDefault("Game10.X", 1.0);
		gamescfg.addDefault("Game11.X", 1.0);
		gamescfg.addDefault("Game1.Y", 1.0);
		gamescfg.addDefault("Game2.Y", 1.0);
		gamescfg.addDefault("Game3.Y", 1.0);
		gamescfg.addDefault("Game4.Y", 1.0);
		gamescfg.addDefault("Game5.Y", 1.0);
		gamescfg.addDefault("Game6.Y", 1.0);
		gamescfg.addDefault("Game7.Y", 1.0);
		gamescfg.addDefault("Game8.Y", 1.0);
		gamescfg.addDefault("Game9.Y", 1.0);
		gamescfg.addDefault("Game10.Y", 1.0);
		gamescfg.addDefault("Game11.Y", 1.0);
		
		gamescfg.addDefault("Game1.Z", 1.0);
		gamescfg.addDefault("Game2.Z", 1.0);
		gamescfg.addDefault("Game3.Z", 1.0);
		gamescfg.addDefault("Game4.Z", 1.0);
		gamescfg.addDefault("Game5.Z", 1.0);
		gamescfg.addDefault("Game6.Z", 1.0);
		gamescfg.addDefault("Game7.Z", 1.0);
		gamescfg.addDefault("Game8.Z", 1.0);
		gamescfg.addDefault("Game9.Z", 1.0);
		gamescfg.addDefault("Game10.Z", 1.0);
		gamescfg.addDefault("Game11.Z", 1.0);
		
		gamescfg.addDefault("Game1.Yaw", 1);
		gamescfg.addDefault("Game2.Yaw", 1);
		gamescfg.addDefault("Game3.Yaw", 1);
		gamescfg.addDefault("Game4.Yaw", 1);
		gamescfg.addDefault("Game5.Yaw", 1);
		gamescfg.addDefault("Game6.Yaw", 1);
		gamescfg.addDefault("Game7.Yaw", 1);
		gamescfg.addDefault("Game8.Yaw", 1);
		gamescfg.addDefault("Game9.Yaw", 1);
		gamescfg.addDefault("Game10.Yaw", 1);
		gamescfg.addDefault("Game11.Yaw", 1);
		
		gamescfg.addDefault("Game1.Pitch", 1);
		gamescfg.addDefault("Game2.Pitch", 1);
		gamescfg.addDefault("Game3.Pitch", 1);
		gamescfg.addDefault("Game4.Pitch", 1);
		gamescfg.addDefault("Game5.Pitch", 1);
		gamescfg.addDefault("Game6.Pitch", 1);
		gamescfg.addDefault("Game7.Pitch", 1);
		gamescfg.addDefault("Game8.Pitch", 1);
		gamescfg.addDefault("Game9.Pitch", 1);
		gamescfg.addDefault("Game10.Pitch", 1);
		gamescfg.addDefault("Game11.Pitch", 1);
		
		// copyDefaults makes save write the default values into the file itself, instead of
		// keeping them only as in-memory fallbacks.
		gamescfg.options().copyDefaults(true);
		try {
			// A failed write is only printed; the in-memory defaults stay usable for the current
			// run.
			gamescfg.save(games);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e){
		// This is checked on each interact event, so the file is recreated whenever it is deleted
		// while the server runs.
		if(!games.exists()){
			try {
				// Any exception here is swallowed, which skips both prepareFile and the console
				// message.
				games.createNewFile();
				prepareFile();
				System.out.println("Es wurde die Datei Compass.yml erstellt!");
			}catch(Exception e1){
			}
		}
		// These reads run for every interaction, including clicks that are not compass uses;
		// getInt returns 0 when a key has neither a value nor a default.
		Integer invlines = gamescfg.getInt("Inventory.InventoryLines");
		// Ampersands become section signs and underscores become spaces, so "&4Navigator" turns
		// into "§4Navigator"; game names get only the ampersand replacement.
		String inventorytitle = gamescfg.getString("Inventory.InventoryName").replace("&", "§").replace("_", " ");
		String g1n = gamescfg.getString("Game1.Name").replace("&", "§");
		String g2n = gamescfg.getString("Game2.Name").replace("&", "§");
		String g3n = gamescfg.getString("Game3.Name").replace("&", "§");
		String g4n = gamescfg.getString("Game4.Name").replace("&", "§");
		String g5n = gamescfg.getString("Game5.Name").replace("&", "§");
		String g6n = gamescfg.getString("Game6.Name").replace("&", "§");
		String g7n = gamescfg.getString("Game7.Name").replace("&", "§");
		String g8n = gamescfg.getString("Game8.Name").replace("&", "§");
		String g9n = gamescfg.getString("Game9.Name").replace("&", "§");
		String g10n = gamescfg.getString("Game10.Name").replace("&", "§");
		String g11n = gamescfg.getString("Game11.Name").replace("&", "§");
		// Material.getMaterial looks the name up among the enum constants and returns null when
		// nothing matches, so the value must be an exact constant name such as the default
		// BARRIER.
		Material g1m = Material.getMaterial(gamescfg.getString("Game1.Material"));
		Material g2m = Material.getMaterial(gamescfg.getString("Game2.Material"));
		Material g3m = Material.getMaterial(gamescfg.getString("Game3.Material"));
		Material g4m = Material.getMaterial(gamescfg.getString("Game4.Material"));
		Material g5m = Material.getMaterial(gamescfg.getString("Game5.Material"));
		Material g6m = Material.getMaterial(gamescfg.getString("Game6.Material"));
		Material g7m = Material.getMaterial(gamescfg.getString("Game7.Material"));
		Material g8m = Material.getMaterial(gamescfg.getString("Game8.Material"));
		Material g9m = Material.getMaterial(gamescfg.getString("Game9.Material"));
		Material g10m = Material.getMaterial(gamescfg.getString("Game10.Material"));
		Material g11m = Material.getMaterial(gamescfg.getString("Game11.Material"));
		Integer g1p = gamescfg.getInt("Game1.Invslot");
		Integer g2p = gamescfg.getInt("Game2.Invslot");
		Integer g3p = gamescfg.getInt("Game3.Invslot");
		Integer g4p = gamescfg.getInt("Game4.Invslot");
		Integer g5p = gamescfg.getInt("Game5.Invslot");
		Integer g6p = gamescfg.getInt("Game6.Invslot");
		Integer g7p = gamescfg.getInt("Game7.Invslot");
		Integer g8p = gamescfg.getInt("Game8.Invslot");
		Integer g9p = gamescfg.getInt("Game9.Invslot");
		Integer g10p = gamescfg.getInt("Game10.Invslot");
		Integer g11p = gamescfg.getInt("Game11.Invslot");
		Player p = e.getPlayer();
		
		// Only right-clicks, in the air or on a block, while holding an item go further;
		// left-clicks and physical actions are ignored.
		if(e.getItem() != null && (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)){
			if(e.getMaterial() == Material.COMPASS){
				if(e.getItem().hasItemMeta()){
					// The item must carry meta whose display name equals the navigator title,
					// ignoring case, so a plain compass does nothing.
					if("§7> §3Navigator §7<".equalsIgnoreCase(e.getItem().getItemMeta().getDisplayName())){
						if(p.hasPermission("lobby.compass")){
						// The default of 6 lines gives 6 * 9 = 54 slots.
						Inventory navigator = Bukkit.createInventory(null, invlines * 9, inventorytitle);
						// Each menu entry is a single item of the configured material, renamed to
						// the translated game name.
						ItemStack i1 = new ItemStack(g1m);
						ItemMeta m1 = i1.getItemMeta();
						m1.setDisplayName(g1n);
						i1.setItemMeta(m1);
						ItemStack i2 = new ItemStack(g2m);
						ItemMeta m2 = i2.getItemMeta();
						m2.setDisplayName(g2n);
						i2.setItemMeta(m2);
						ItemStack i3 = new ItemStack(g3m);
						ItemMeta m3 = i3.getItemMeta();
						m3.setDisplayName(g3n);
						i3.setItemMeta(m3);
						ItemStack i4 = new ItemStack(g4m);
						ItemMeta m4 = i4.getItemMeta();
						m4.setDisplayName(g4n);
						i4.setItemMeta(m4);
						ItemStack i5 = new ItemStack(g5m);
						ItemMeta m5 = i5.getItemMeta();
						m5.setDisplayName(g5n);
						i5.setItemMeta(m5);
						ItemStack i6 = new ItemStack(g6m);
						ItemMeta m6 = i6.getItemMeta();
						m6.setDisplayName(g6n);
						i6.setItemMeta(m6);
						ItemStack i7 = new ItemStack(g7m);
						ItemMeta m7 = i7.getItemMeta();
						m7.setDisplayName(g7n);
						i7.setItemMeta(m7);
						ItemStack i8 = new ItemStack(g8m);
						ItemMeta m8 = i8.getItemMeta();
						m8.setDisplayName(g8n);
						i8.setItemMeta(m8);
						ItemStack i9 = new ItemStack(g9m);
						ItemMeta m9 = i9.getItemMeta();
						m9.setDisplayName(g9n);
						i9.setItemMeta(m9);
						ItemStack i10 = new ItemStack(g10m);
						ItemMeta m10 = i10.getItemMeta();
						m10.setDisplayName(g10n);
						i10.setItemMeta(m10);
						ItemStack i11 = new ItemStack(g11m);
						ItemMeta m11 = i11.getItemMeta();
						m11.setDisplayName(g11n);
						i11.setItemMeta(m11);
						// Config slots are 1-based, so one is subtracted. With the defaults, Game1
						// to Game11 fill indexes 0 to 10: the whole first row of nine and the
						// first two slots of the second row. If two games share a slot, the later
						// one overwrites the earlier.
						navigator.setItem(g1p-1, i1);
						navigator.setItem(g2p-1, i2);
						navigator.setItem(g3p-1, i3);
						navigator.setItem(g4p-1, i4);
						navigator.setItem(g5p-1, i5);
						navigator.setItem(g6p-1, i6);
						navigator.setItem(g7p-1, i7);
						navigator.setItem(g8p-1, i8);
						navigator.setItem(g9p-1, i9);
						navigator.setItem(g10p-1, i10);
						navigator.setItem(g11p-1, i11);
						// Cancelling after the menu opens stops the compass right-click from
						// carrying on with its normal interaction.
						p.openInventory(navigator);
						e.setCancelled(true);
						}else {
							// Without lobby.compass the player gets the shared no-permission
							// message, and the event is left uncancelled.
							p.sendMessage(main.noperms);
						}
					}
				}
			}
		}
		
	}
	
	
}
