/*
 * Drives the plugin end to end through StandInServer. Each test seeds files in its own temporary
 * data folder, plays setup lines as the one player, and checks either the colour-stripped messages
 * sent back or the storage.yml written. A second server started on the same folder shows what was
 * kept on disk.
 */
package net.zentadex.chestplus;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.StandInServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChestPlusTest {

	@TempDir
	Path folder;

	StandInServer start(String... lines) throws Exception {
		StandInServer server = new StandInServer(folder.toFile());
		for(String line : lines) {
			server.type(line);
		}
		return server;
	}

	void expect(StandInServer server, String line, String text) {
		// The count is taken before typing, so only messages caused by this line can satisfy the
		// check.
		int from = server.seen.size();
		server.type(line);
		String seen = ChatColor.stripColor(String.join("\n", server.seen.subList(from, server.seen.size())));
		assertTrue(seen.contains(text), line + " -> " + seen);
	}

	@Test
	void helpListsTheSubcommandsOnlyWithPermission() throws Exception {
		// A file already in the folder is kept rather than replaced by the bundled one, so this
		// edited text, with {PLAYER} filled in as Steve, is what comes back later.
		Files.writeString(folder.resolve("messages.yml"), "no-permission: 'Edited for {PLAYER}'");
		StandInServer server = start();
		expect(server, "/cp", "/cp remove  'name'\n- /cp removeall\n");
		server.type("revoke chestplus.cmdinfo");
		expect(server, "/cp", "Edited for Steve");
	}

	@Test
	void createStoresTheChestUntilMaxChests() throws Exception {
		Files.writeString(folder.resolve("config.yml"), "max-chests: 2");
		// The player's first target is an air block with no location, so the first create is
		// refused until the look line.
		StandInServer server = start("chest 1 2 3");
		expect(server, "/cp create home", "look at a chest");
		server.type("look 1 2 3");
		expect(server, "/cp create a.b", "cannot contain '.'");
		expect(server, "/cp create home", "chest home is created");
		expect(server, "/cp create home", "already have a chest named home");
		server.type("/cp create base");
		expect(server, "/cp create third", "cannot create third");
		// The key is the UUID that StandInPlayer derives for Steve, and the value joins world name
		// and x, y, z with '/'.
		assertTrue(Files.readString(folder.resolve("storage.yml")).contains("5627dd98-e6be-3c21-b8a8-e92344183641:\n  home: world/1.0/2.0/3.0"));
		// A new server on the same folder lists both chests, in the order they were created, so
		// they were read back from disk.
		expect(start(), "/cp chests", "- home\n- base");
	}

	@Test
	void chestsListsThePlayersChests() throws Exception {
		expect(start(), "/cp chests", "you have no chests");
		expect(start("chest 0 0 0", "look 0 0 0", "/cp create home"), "/cp chests", "your chests:\n- home");
	}

	@Test
	void openShowsThatChestsOwnInventory() throws Exception {
		StandInServer server = start("chest 1 2 3", "chest 3 2 1", "give 1 2 3 DIAMOND 5", "look 3 2 1", "/cp create other", "look 1 2 3", "/cp create home");
		expect(server, "/cp open home", "Opens chest [DIAMOND x5]");
		expect(server, "/cp open away", "no chest named away");
	}

	@Test
	void removeAndRemoveAllForgetChests() throws Exception {
		StandInServer server = start("chest 0 0 0", "look 0 0 0", "/cp create home", "/cp create base");
		expect(server, "/cp remove home", "chest home is removed");
		assertFalse(Files.readString(folder.resolve("storage.yml")).contains("home"));
		expect(server, "/cp remove home", "no chest named home");
		expect(server, "/cp chests", "chests:\n- base");
		expect(server, "/cp removeall", "all your chests are removed");
		expect(server, "/cp chests", "you have no chests");
		expect(start(), "/cp removeall", "you have no chests");
	}

	@Test
	void transfertMovesEveryStackWhenItFits() throws Exception {
		StandInServer server = start("chest 1 1 1", "chest 2 2 2", "give 1 1 1 DIAMOND 5", "give 1 1 1 STONE 64", "give 2 2 2 DIRT 1", "look 1 1 1", "/cp create from", "look 2 2 2", "/cp create to", "/cp create same");
		expect(server, "/cp transfert from from", "cannot move from into itself");
		// Items are counted by amount, not by stack: 5 diamonds + 64 stone = 69.
		expect(server, "/cp transfert from to", "69 items moved out of from");
		server.type("/cp transfert to same");
		expect(server, "/cp open to", "[DIRT x1, DIAMOND x5, STONE x64]");
		expect(server, "/cp open from", "Opens chest []");
		// One dirt, the two moved stacks and 24 more dirt fill all 27 slots of chest 2 2 2, so the
		// single stone now in from cannot fit.
		for(int i = 0; i < 24; i++) {
			server.type("give 2 2 2 DIRT 1");
		}
		server.type("give 1 1 1 STONE 1");
		expect(server, "/cp transfert from to", "to has not enough room");
		// The new server shares this folder and its storage.yml, but all its blocks start as air,
		// so the stored from is no longer a chest.
		expect(start(), "/cp transfert from to", "from is no longer a chest");
	}

}
