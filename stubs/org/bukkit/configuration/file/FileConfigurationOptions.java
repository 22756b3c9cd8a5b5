// Stand-in for Bukkit's FileConfigurationOptions: paths are separated by '.'.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

	/**
	 * Fixed at '.', unlike Bukkit, where pathSeparator(char) can change it.
	 */
	public char pathSeparator() {
		return '.';
	}

}
