/*
 * Plugin entry point: on enable it keeps itself and new Storage and Messages objects in static
 * fields, then routes the chestplus command to ChestPlusCommands; other classes read these through
 * the static getters.
 */
package net.zentadex.chestplus;

import net.zentadex.chestplus.files.Messages;
import net.zentadex.chestplus.files.Storage;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class ChestPlus extends JavaPlugin {
	
	private static Plugin plugin;
	private static Storage storage;
	private static Messages messages;

	@Override
	public void onEnable() {
		plugin = this;
		storage = new Storage();
		messages = new Messages();
		
		getServer().getPluginCommand("chestplus").setExecutor(new ChestPlusCommands());
	}
	
	@Override
	public void onDisable() {
		// Only the plugin reference is cleared; the storage and messages fields keep their
		// objects.
		plugin = null;
	}
	
	public static Plugin getPlugin() {
		return plugin;
	}
	
	public static Storage getStorage() {
		return storage;
	}
	
	public static Messages getMessages() {
		return messages;
	}
	
}
