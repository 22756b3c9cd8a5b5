// Stand-in for Bukkit's Chest: the state of a chest block, with its inventory.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public interface Chest extends BlockState {

	Inventory getInventory();

}
