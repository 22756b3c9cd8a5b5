// Stand-in for Bukkit's Server: what a plugin asks of the running server.
package org.bukkit;

import org.bukkit.command.PluginCommand;

public interface Server {

	PluginCommand getPluginCommand(String name);

	World getWorld(String name);

}
