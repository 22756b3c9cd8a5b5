// Stand-in for Bukkit's Material: air, the chest and a few item types.
package org.bukkit;

public enum Material {
	AIR, CHEST, STONE, DIRT, DIAMOND
}
