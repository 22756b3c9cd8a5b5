// Stand-in for Bukkit's Location: a world and a position in it.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {

	private final World world;
	private final double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	/**
	 * (int) truncates toward zero, so x = -0.5 gives block 0 here; Bukkit floors it to -1.
	 */
	public Block getBlock() {
		return world.getBlockAt((int) x, (int) y, (int) z);
	}

}
