/*
 * Converts chest Locations to and from "world/x/y/z" text kept in storage, and builds chat lines
 * from message templates. The parseEverything overloads replace whichever placeholders they are
 * given, translate '&' colour codes, then prefix the [ChestPlus] tag through appendTag; parseColor
 * does the same without the tag.
 */
package net.zentadex.chestplus;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Utils {

	/**
	 * A chest in world "world" at 10, 64, -5 is stored as "world/10.0/64.0/-5.0"; pitch and yaw
	 * are not kept.
	 */
	public static String parseLocationToString(Location loc) {
		String world = loc.getWorld().getName();
		String x = Double.toString(loc.getX());
		String y = Double.toString(loc.getY());
		String z = Double.toString(loc.getZ());
		return world + "/" + x + "/" + y + "/" + z;
	}
	
	/**
	 * The world name must contain no '/', or the split would shift the coordinate fields; the
	 * Location is built with pitch and yaw of 0.
	 */
	public static Location parseStringToLocation(String locationText) {
		String[] splited = locationText.split("/");
		String world = splited[0];
		double x = Double.parseDouble(splited[1]);
		double y = Double.parseDouble(splited[2]);
		double z = Double.parseDouble(splited[3]);
		return new Location(Bukkit.getWorld(world), x, y, z);
	}
	
	/**
	 * Placeholders are replaced before colours are translated, so '&' codes inside a chest name or
	 * player name also become colours.
	 */
	public static String parseEverything(String message, String chestname, Player p, int amount) {
		message = message.replace("{AMOUNT}", Integer.toString(amount));
		message = message.replace("{CHESTNAME}", chestname);
		message = message.replace("{PLAYER}", p.getName());
		message = ChatColor.translateAlternateColorCodes('&', message);
		message = appendTag(message);
		return message;
	}
	
	public static String parseEverything(String message, String chestname, Player p) {
		message = message.replace("{CHESTNAME}", chestname);
		message = message.replace("{PLAYER}", p.getName());
		message = ChatColor.translateAlternateColorCodes('&', message);
		message = appendTag(message);
		return message;
	}
	
	public static String parseEverything(String message, Player p) {
		message = message.replace("{PLAYER}", p.getName());
		message = ChatColor.translateAlternateColorCodes('&', message);
		message = appendTag(message);
		return message;
	}
	
	public static String parseEverything(String message, String chestname) {
		message = message.replace("{CHESTNAME}", chestname);
		message = ChatColor.translateAlternateColorCodes('&', message);
		message = appendTag(message);
		return message;
	}
	
	public static String parseEverything(String message) {
		message = ChatColor.translateAlternateColorCodes('&', message);
		message = appendTag(message);
		return message;
	}
	
	/**
	 * RESET after the tag keeps its dark green from colouring the start of the message.
	 */
	public static String appendTag(String message) {
		return ChatColor.DARK_GREEN + "[" + ChatColor.WHITE + "ChestPlus" + ChatColor.DARK_GREEN + "] " + ChatColor.RESET + message;
	}
	
	/**
	 * Used for the lines of the chest list, which should not each carry the tag.
	 */
	public static String parseColor(String message, String chestname) {
		message = message.replace("{CHESTNAME}", chestname);
		message = ChatColor.translateAlternateColorCodes('&', message);
		return message;
	}
	
}
