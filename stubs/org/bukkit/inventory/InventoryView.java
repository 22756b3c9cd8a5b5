// Stand-in for Bukkit's InventoryView, which Player.openInventory returns.
package org.bukkit.inventory;

public interface InventoryView {
}
