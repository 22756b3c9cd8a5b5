/*
 * Runs the chestplus subcommands for players, who can save the chest they are looking at under a
 * name and then list, open, remove or empty one saved chest into another. Each saved chest is a
 * string entry at the path "<player uuid>.<name>" in the Storage configuration, written with
 * Utils.parseLocationToString and read back with Utils.parseStringToLocation. Create, remove and
 * removeall save the storage file right after they change it. Every reply comes from a Messages
 * template run through Utils, except the help list and the bad-name error. Senders that are not
 * players get no reply.
 */
package net.zentadex.chestplus;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ChestPlusCommands implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			FileConfiguration storage = ChestPlus.getStorage().getFileConfiguration();
			FileConfiguration messages = ChestPlus.getMessages().getFileConfiguration();
			Player p = (Player) sender;
			UUID uuid = p.getUniqueId();
			if(args.length > 0) {
				if(args.length == 1) {
					// "chests" and "removeall" are tested in separate ifs, but a single argument
					// can match only one of them.
					if(args[0].equals("chests")) {
						if(p.hasPermission("chestplus.info")) {
							// The section is missing for a player who has never created a chest;
							// after removeall it exists but is empty, which the size check below
							// turns into the no-chest message.
							if(storage.getConfigurationSection(uuid.toString()) != null) {
								// getKeys(false) returns only the direct children of the player's
								// section, which are the chest names.
								Set<String> chests = storage.getConfigurationSection(uuid.toString()).getKeys(false);
								if(chests != null) {
									if(chests.size() > 0) {
										p.sendMessage(Utils.parseEverything(messages.getString("your-chests"), p));
										for(String chestname : chests) {
											// parseColor is used here so each listed name is
											// coloured but not prefixed with the [ChestPlus] tag.
											p.sendMessage(Utils.parseColor(messages.getString("chest-format"), chestname));
										}
									}else {
										p.sendMessage(Utils.parseEverything(messages.getString("no-chest"), p));
									}
								}
							}else {
								p.sendMessage(Utils.parseEverything(messages.getString("no-chest"), p));
							}
						}else {
							p.sendMessage(Utils.parseEverything(messages.getString("no-permission"), p));
						}
					}
					if(args[0].equals("removeall")) {
						if(p.hasPermission("chestplus.remove")) {
							if(storage.getConfigurationSection(uuid.toString()) != null) {
								Set<String> chests = storage.getConfigurationSection(uuid.toString()).getKeys(false);
								if(chests != null) {
									if(chests.size() > 0) {
										for(String chestname : chests) {
											// Setting a path to null deletes that key; the
											// player's section itself stays, empty.
											storage.set(uuid + "." + chestname, null);
										}
										// The file is saved once, after all keys are removed.
										ChestPlus.getStorage().save();
										p.sendMessage(Utils.parseEverything(messages.getString("all-chest-removed"), p));
									}else {
										p.sendMessage(Utils.parseEverything(messages.getString("no-chest"), p));
									}
								}
							}else {
								p.sendMessage(Utils.parseEverything(messages.getString("no-chest"), p));
							}
						}else {
							p.sendMessage(Utils.parseEverything(messages.getString("no-permission"), p));
						}
					}
				}
				// Two-argument subcommands all take the chest name from args[1]; the ifs below
				// handle each one.
				if(args.length == 2 && (args[0].equals("create") || args[0].equals("open") || args[0].equals("remove") || args[0].equals("autotransfert"))) {
					String name = args[1];
					if(args[0].equals("create")) {
						if(p.hasPermission("chestplus.create")) {
							// A name containing the configuration path separator ('.' by default)
							// would become nested keys, for example "a.b" turning into section a
							// with key b, and then no longer match the flat names this class reads
							// back.
							char separator = storage.options().pathSeparator();
							if(name.indexOf(separator) != -1) {
								p.sendMessage(Utils.parseEverything("&cA chest name cannot contain '" + separator + "'.", p));
								return true;
							}
							// With a null transparent set, only air is seen through, up to 5
							// blocks away.
							Block b = p.getTargetBlock(null, 5);
							if(b.getState() instanceof Chest) {
								Location loc = b.getLocation();
								// The section is created on a player's first chest so getKeys
								// below has a section to read.
								if(storage.getConfigurationSection(uuid.toString()) == null) {
									storage.createSection(uuid.toString());
								}
								Set<String> chests = storage.getConfigurationSection(uuid.toString()).getKeys(false);
								if(chests != null) {
									// A chest can be added only while the count is below
									// max-chests: with max-chests 3, two saved chests allow a
									// third and three refuse a fourth. A missing max-chests reads
									// as 0, which refuses every creation.
									if(ChestPlus.getPlugin().getConfig().getInt("max-chests") > chests.size()) {
										// An existing name is never overwritten; the player must
										// remove it first.
										if(storage.getString(uuid + "." + name) == null) {
											storage.set(uuid + "." + name, Utils.parseLocationToString(loc));
											ChestPlus.getStorage().save();
											p.sendMessage(Utils.parseEverything(messages.getString("chest-created"), name, p));
										}else {
											p.sendMessage(Utils.parseEverything(messages.getString("name-exist"), name, p));
										}
									}else {
										p.sendMessage(Utils.parseEverything(messages.getString("max-chests"), name, p));
									}
								}
							}else {
								p.sendMessage(Utils.parseEverything(messages.getString("not-looking-chest"), name, p));
							}
						}else {
							p.sendMessage(Utils.parseEverything(messages.getString("no-permission"), p));
						}
					}
					if(args[0].equals("open")) {
						if(p.hasPermission("chestplus.open")) {
							if(storage.getString(uuid + "." + name) != null) {
								// The stored "world/x/y/z" text is turned back into a Location in
								// the named world.
								Location loc = Utils.parseStringToLocation(storage.getString(uuid + "." + name));
								Block b = loc.getBlock();
								// If the block at the saved spot is no longer a chest, nothing is
								// opened and no message is sent.
								if(b.getState() instanceof Chest) {
									Chest chest = (Chest) b.getState();
									// The chest block's own inventory is opened, so anything the
									// player moves changes the real chest.
									p.openInventory(chest.getInventory());
								}
							}else {
								p.sendMessage(Utils.parseEverything(messages.getString("chest-not-exist"), name, p));
							}
						}else {
							p.sendMessage(Utils.parseEverything(messages.getString("no-permission"), p));
						}
					}
					if(args[0].equals("remove")) {
						if(p.hasPermission("chestplus.remove")) {
							if(storage.getString(uuid + "." + name) != null) {
								// Only the saved entry is removed; the chest block and its
								// contents are left as they are.
								storage.set(uuid + "." + name, null);
								ChestPlus.getStorage().save();
								p.sendMessage(Utils.parseEverything(messages.getString("chest-deleted"), name, p));
							}else {
								p.sendMessage(Utils.parseEverything(messages.getString("chest-not-exist"), name, p));
							}
						}else {
							p.sendMessage(Utils.parseEverything(messages.getString("no-permission"), p));
						}
					}
				}
				// Moves every item from the chest named in args[1] into the one named in args[2];
				// both must belong to the player and still be chests.
				if(args.length == 3 && args[0].equals("transfert")) {
					if(p.hasPermission("chestplus.transfert")) {
						String nameFrom = args[1];
						String nameTo = args[2];
						if(!nameFrom.equals(nameTo)) {
							if(storage.getString(uuid + "." + nameFrom) != null) {
								if(storage.getString(uuid + "." + nameTo) != null) {
									Location locFrom = Utils.parseStringToLocation(storage.getString(uuid + "." + nameFrom));
									Location locTo = Utils.parseStringToLocation(storage.getString(uuid + "." + nameTo));
									if(locFrom.getBlock().getState() instanceof Chest) {
										if(locTo.getBlock().getState() instanceof Chest) {
											Chest from = (Chest) locFrom.getBlock().getState();
											Chest to = (Chest) locTo.getBlock().getState();
											int fromCount = 0;
											int toCount = 0;
											// These loops count occupied slots (non-null stacks),
											// not items, in each chest.
											for (ItemStack item : from.getInventory().getContents()) {
											    if (item != null)
											    		fromCount++;
											}
											for (ItemStack item : to.getInventory().getContents()) {
											    if (item != null)
											    		toCount++;
											}
											// All occupied slots of both chests must fit into the target chest
											if((fromCount + toCount) <= to.getInventory().getSize()) {
												// Stacks are copied to a list before the source is
												// cleared, and their amounts are summed for the
												// message: stacks of 64 and 10 give 74.
												List<ItemStack> items = new ArrayList<ItemStack>();
												int itemAmount = 0;
												for (ItemStack item : from.getInventory().getContents()) {
												    if (item != null) {
												    		items.add(item);
												    		itemAmount = itemAmount + item.getAmount();
												    }
												}
												// The source is emptied before adding; the return
												// value of addItem, which holds what did not fit, is
												// not used, so the slot check above is what leaves
												// room for every stack.
												from.getInventory().clear();
												for(ItemStack item : items) {
													to.getInventory().addItem(item);
												}
												// itemAmount fills the {AMOUNT} placeholder and
												// nameFrom fills {CHESTNAME}.
												p.sendMessage(Utils.parseEverything(messages.getString("amount-transfered"), nameFrom, p, itemAmount));
											}else {
												p.sendMessage(Utils.parseEverything(messages.getString("chest-size"), nameTo, p));
											}
										}else {
											p.sendMessage(Utils.parseEverything(messages.getString("not-chest"), nameTo, p));
										}
									}else {
										p.sendMessage(Utils.parseEverything(messages.getString("not-chest"), nameFrom, p));
									}
								}else {
									p.sendMessage(Utils.parseEverything(messages.getString("chest-not-exist"), nameTo, p));
								}
							}else {
								p.sendMessage(Utils.parseEverything(messages.getString("chest-not-exist"), nameFrom, p));
							}
						}else {
							p.sendMessage(Utils.parseEverything(messages.getString("same-chest"), nameFrom, p));
						}
					}else {
						p.sendMessage(Utils.parseEverything(messages.getString("no-permission"), p));
					}
				}
			}else {
				// With no arguments, the sender sees a fixed help list if they hold
				// chestplus.cmdinfo.
				if(p.hasPermission("chestplus.cmdinfo")) {
					p.sendMessage(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Chest" + ChatColor.WHITE + "Plus" + ChatColor.DARK_GREEN + " commands:");
					p.sendMessage(" ");
					p.sendMessage(ChatColor.DARK_GREEN + "- " + ChatColor.WHITE + "/cp " +ChatColor.DARK_GREEN + "create " + ChatColor.WHITE + " 'name'");
					p.sendMessage(ChatColor.DARK_GREEN + "- " + ChatColor.WHITE + "/cp " +ChatColor.DARK_GREEN + "open " + ChatColor.WHITE + " 'name'");
					p.sendMessage(ChatColor.DARK_GREEN + "- " + ChatColor.WHITE + "/cp " +ChatColor.DARK_GREEN + "remove " + ChatColor.WHITE + " 'name'");
					p.sendMessage(ChatColor.DARK_GREEN + "- " + ChatColor.WHITE + "/cp " + ChatColor.DARK_GREEN + "removeall");
					p.sendMessage(ChatColor.DARK_GREEN + "- " + ChatColor.WHITE + "/cp " +ChatColor.DARK_GREEN + "transfert " + ChatColor.WHITE + "'name' 'name'");
				}else {
					p.sendMessage(Utils.parseEverything(messages.getString("no-permission"), p));
				}
			}
		}
		return true;
	}

}
