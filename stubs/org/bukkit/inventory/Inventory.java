// Stand-in for Bukkit's Inventory.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {

	ItemStack[] getContents();

	int getSize();

	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	void clear();

}
