/*
 * Holds storage.yml from the plugin's data folder as a YAML configuration that callers change in
 * memory and write back with save; a missing file loads as empty and is only created by the first
 * save.
 */
package net.zentadex.chestplus.files;

import java.io.File;
import java.io.IOException;

import net.zentadex.chestplus.ChestPlus;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Storage {
	
	private File file;
	private FileConfiguration fileConfiguration;

	public Storage() {
		file = new File(ChestPlus.getPlugin().getDataFolder(), "storage.yml");
		fileConfiguration = YamlConfiguration.loadConfiguration(file);
	}
	
	public FileConfiguration getFileConfiguration() {
		return fileConfiguration;
	}
	
	public void save() {
		try {
			fileConfiguration.save(file);
		}catch(IOException e) {
			e.printStackTrace();
		}
	}
	
}
