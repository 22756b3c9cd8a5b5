// Stand-in for a Minecraft server and its one world: it starts the plugin that plugin.yml names and plays one player's lines from standard input.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.UUID;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

@SuppressWarnings("unchecked")
public class StandInServer implements Server, World {

	public final List<String> seen = new ArrayList<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, Block> blocks = new HashMap<>();
	private final StandInPlayer player = new StandInPlayer();
	private final JavaPlugin plugin;

	public StandInServer(File dataFolder) throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for(String name : declared.keySet()) {
			PluginCommand command = new PluginCommand();
			commands.put(name, command);
			for(String alias : (List<String>) declared.get(name).getOrDefault("aliases", List.of())) {
				commands.put(alias, command);
			}
		}
		// Every permission declared in plugin.yml is granted at start, whatever its default, where
		// Bukkit grants a declared permission by its default, which is op when none is given.
		player.permissions.addAll(((Map<String, Object>) description.get("permissions")).keySet());
		Bukkit.setServer(this);
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, dataFolder);
		plugin.onEnable();
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public World getWorld(String name) {
		return getName().equals(name) ? this : null;
	}

	public String getName() {
		return "world";
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + "/" + y + "/" + z, key -> new StandInBlock(new Location(this, x, y, z)));
	}

	public void type(String line) {
		System.out.println("> " + line);
		String[] words = line.trim().split(" +");
		if(line.startsWith("/")) {
			String label = words[0].substring(1);
			if(commands.containsKey(label)) {
				commands.get(label).execute(player, label, Arrays.copyOfRange(words, 1, words.length));
			}else {
				player.sendMessage("Unknown command.");
			}
		}else if(words[0].equals("chest")) {
			blockAt(words).type = Material.CHEST;
		}else if(words[0].equals("give")) {
			blockAt(words).inventory.addItem(new ItemStack(Material.valueOf(words[4]), Integer.parseInt(words[5])));
		}else if(words[0].equals("look")) {
			player.target = blockAt(words);
		}else if(words[0].equals("revoke")) {
			player.permissions.remove(words[1]);
		}
	}

	private StandInBlock blockAt(String[] words) {
		return (StandInBlock) getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File(args.length > 0 ? args[0] : "plugins/ChestPlus"));
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()) {
			server.type(in.nextLine());
		}
		server.plugin.onDisable();
	}

	class StandInBlock implements Block, Chest {

		private final Location location;
		private final Inventory inventory = new StandInInventory();
		private Material type = Material.AIR;

		StandInBlock(Location location) {
			this.location = location;
		}

		public Location getLocation() {
			return location;
		}

		public BlockState getState() {
			return type == Material.CHEST ? this : new BlockState() {};
		}

		public Inventory getInventory() {
			return inventory;
		}

	}

	class StandInInventory implements Inventory {

		private final ItemStack[] contents = new ItemStack[27];

		public ItemStack[] getContents() {
			return contents.clone();
		}

		public int getSize() {
			return contents.length;
		}

		/**
		 * Each item takes the first empty slot whole, unlike Bukkit, which first merges an item
		 * into matching partial stacks and splits it by maximum stack size.
		 */
		public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
			HashMap<Integer, ItemStack> left = new HashMap<>();
			for(int i = 0; i < items.length; i++) {
				int slot = Arrays.asList(contents).indexOf(null);
				if(slot == -1) {
					left.put(i, items[i]);
				}else {
					contents[slot] = items[i];
				}
			}
			return left;
		}

		public void clear() {
			Arrays.fill(contents, null);
		}

		@Override
		public String toString() {
			return Arrays.stream(contents).filter(item -> item != null).toList().toString();
		}

	}

	class StandInPlayer implements Player {

		private final Set<String> permissions = new HashSet<>();
		private Block target = new StandInBlock(null);

		public String getName() {
			return "Steve";
		}

		public UUID getUniqueId() {
			return UUID.nameUUIDFromBytes(("OfflinePlayer:" + getName()).getBytes());
		}

		public boolean hasPermission(String name) {
			return permissions.contains(name);
		}

		public void sendMessage(String message) {
			seen.add(message);
			System.out.println(message);
		}

		/**
		 * Both arguments are ignored and the block named by the last look line is returned, where
		 * Bukkit traces the player's line of sight.
		 */
		public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
			return target;
		}

		/**
		 * Nothing opens: the stub prints the inventory to the player and returns null instead of a
		 * view.
		 */
		public InventoryView openInventory(Inventory inventory) {
			sendMessage("Opens chest " + inventory);
			return null;
		}

	}

}
