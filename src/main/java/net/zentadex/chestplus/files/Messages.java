/*
 * Loads messages.yml from the plugin's data folder, first copying the bundled copy there when the
 * file is absent, and keeps the parsed YAML for callers to read messages from.
 */
package net.zentadex.chestplus.files;

import java.io.File;

import net.zentadex.chestplus.ChestPlus;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Messages {
	
	private FileConfiguration fileConfiguration;

	public Messages() {
		File file = new File(ChestPlus.getPlugin().getDataFolder(), "messages.yml");
		if(!file.exists()) {
			ChestPlus.getPlugin().saveResource("messages.yml", false);
		}
		fileConfiguration = YamlConfiguration.loadConfiguration(file);
	}
	
	public FileConfiguration getFileConfiguration() {
		return fileConfiguration;
	}
	
}
