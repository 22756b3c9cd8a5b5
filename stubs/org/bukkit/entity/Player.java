// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.Set;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public interface Player extends CommandSender {

	UUID getUniqueId();

	Block getTargetBlock(Set<Material> transparent, int maxDistance);

	InventoryView openInventory(Inventory inventory);

}
