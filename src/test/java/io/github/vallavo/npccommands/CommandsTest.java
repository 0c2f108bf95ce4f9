/*
 * Drives each /npc sub-command by having Steve type it on a v1_10_R1 server, then checks the last
 * reply, the NPC's fields, the entity, or npc.yml. start creates creeper "a" where Steve stands
 * and, after a teleport to (8, 64, 3) with yaw 90, sheep "b", so each test begins with two NPCs;
 * stop shuts the server so the next test starts fresh in its own temp folder.
 */
package io.github.vallavo.npccommands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.vallavo.npccommands.npc.NpcData;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.nms.BaseEntity;

/**
 * Each /npc sub-command typed by the player, on the v1_10_R1 server, and CommandManager's checks.
 */
class CommandsTest {

	/**
	 * Prefix that each plugin reply checked here starts with.
	 */
	private static final String OK = "[!] Npc [!] ";

	@TempDir
	File dir;

	Host host;

	@BeforeEach
	void start() throws Exception {
		host = new Host("v1_10_R1", dir, null);
		host.type("/npc create creeper a");
		// This place reappears verbatim as b's location in the info output.
		host.player.teleport(new Location(host.player.getWorld(), 8, 64, 3, 90, 0));
		host.type("/npc create sheep b");
	}

	@AfterEach
	void stop() {
		host.server.stop();
	}

	private BaseEntity<?, ?> entity(String id) {
		return (BaseEntity<?, ?>) host.npc(id);
	}

	@Test
	void commandManagerChecks() {
		String hint = OK + "For a list of commands type: /npc help";
		// A bare /npc and an unknown sub-command get the same hint.
		assertEquals(hint, host.last("/npc"));
		assertEquals(hint, host.last("/npc nothing"));
		// delete takes exactly an id, so one word too few or too many is refused; addcmd has no
		// upper limit, so a long command line passes.
		assertEquals(OK + "Not enough arguments: /npc delete <Id>", host.last("/npc delete"));
		assertEquals(OK + "Too many arguments: /npc delete <Id>", host.last("/npc delete a b"));
		assertEquals(OK + "Command added to npc!", host.last("/npc addcmd a say a long line"));

		int from = host.server.getLog().size();
		// From the console, tp is refused as player-only while list still answers, numbering ids
		// from 0 in creation order.
		host.server.dispatchCommand(host.server.getConsoleSender(), "npc tp a");
		host.server.dispatchCommand(host.server.getConsoleSender(), "npc list");
		assertEquals(Arrays.asList("[to console] " + OK + "This command can only be run by players!",
				"[to console] " + OK + "To see more info on an npc type: /npc info <id>", "[to console] 0 - a",
				"[to console] 1 - b"), host.logSince(from));

		// Without op the permission check refuses even list.
		host.player.setOp(false);
		assertEquals(OK + "You do not have permission to do this", host.last("/npc list"));
	}

	@Test
	void helpListAndInfo() {
		List<String> help = host.type("/npc help");
		// Seventeen lines of help, one of them the full addwaypoint usage.
		assertEquals(17, help.size());
		assertTrue(help.contains("- /npc addwaypoint <id> [-r] [-s <speed>] [-y <yaw>] [-p <pitch>] [-d <delay>]"));

		host.type("/npc addcmd b say hi");
		// Names match in any case: "Red Baby" shows as RED, BABY in info.
		host.type("/npc setdata b Red Baby");
		host.type("/npc addwaypoint b -d 20");
		// Name is empty because setname was never used; commands and waypoints are numbered from
		// 0.
		assertEquals(Arrays.asList("[!] Npc [!]", "Id: b", "Type: SHEEP", "Name: ", "Invisible: false",
				"Glowing: false", "Data: RED, BABY", "Location: 8.0, 64.0, 3.0, 90.0, 0.0", "Commands: ",
				"0- say hi", "Waypoints: ", "0- " + host.npc("b").getWaypoints().get(0)), host.type("/npc info b"));
		assertEquals(OK + "An Npc with id c does not exist.", host.last("/npc info c"));
	}

	@Test
	void createRefusesUnknownTypesAndTakenIds() {
		assertEquals(OK + "Npc Type dragon does not exist.", host.last("/npc create dragon c"));
		assertEquals(OK + "An Npc with id a already exists.", host.last("/npc create zombie a"));
		// "polar_bear" maps to PolarBearNpc, and the world then holds Steve plus three NPCs.
		assertEquals(OK + "Npc created.", host.last("/npc create polar_bear c"));
		assertEquals("PolarBearNpc", host.npc("c").getClass().getSimpleName());
		assertEquals(4, host.player.getWorld().getEntities().size());
	}

	@Test
	void deleteTakesTheNpcOutOfTheWorldAndTheFile() throws Exception {
		assertEquals(OK + "Npc deleted.", host.last("/npc delete a"));
		assertNull(host.npc("a"));
		// Only Steve and b remain.
		assertEquals(2, host.player.getWorld().getEntities().size());
		assertFalse(host.read("npc.yml").contains("CREEPER"));
	}

	@Test
	void setnameMovehereAndTp() {
		// The &c code becomes a section-sign colour code on the entity, and the name tag is shown;
		// an empty setname clears the name to "".
		assertEquals(OK + "Npc name edited.", host.last("/npc setname a &cBig Bob"));
		assertEquals("\u00A7cBig Bob", entity("a").getCustomName());
		assertTrue(entity("a").getCustomNameVisible());
		assertEquals(OK + "Npc name removed.", host.last("/npc setname a"));
		assertEquals("", entity("a").getCustomName());

		// movehere copies Steve's location to the NPC; tp b moves Steve to b's location.
		assertEquals(OK + "Npc teleported to your location!", host.last("/npc movehere a"));
		assertEquals(host.player.getLocation(), host.npc("a").getLocation());
		host.player.teleport(new Location(host.player.getWorld(), 0, 0, 0));
		assertEquals(OK + "Teleported to npc!", host.last("/npc tp b"));
		assertEquals(host.npc("b").getLocation(), host.player.getLocation());
	}

	@Test
	void addcmdAndRemovecmd() {
		host.type("/npc addcmd a say one");
		host.type("/npc addcmd a say two");
		// With two commands the valid ids are 0 and 1, so 2 and -1 are out of bounds and "one" is
		// not an integer; removing 0 leaves "say two".
		assertEquals(OK + "Command Id out of bounds!", host.last("/npc removecmd a 2"));
		assertEquals(OK + "Command Id out of bounds!", host.last("/npc removecmd a -1"));
		assertEquals(OK + "Command Id must be an integer!", host.last("/npc removecmd a one"));
		assertEquals(OK + "Command removed from npc!", host.last("/npc removecmd a 0"));
		assertEquals(Arrays.asList("say two"), host.npc("a").getCommands());
	}

	@Test
	void toggleinvisAndToggleglowingReachTheEntity() {
		assertEquals(OK + "Npc is now invisible.", host.last("/npc toggleinvis a"));
		// Invisibility is read as entity flag 5 and glowing as flag 6.
		assertTrue(entity("a").getFlag(5));
		assertEquals(OK + "Npc is no longer invisible.", host.last("/npc toggleinvis a"));
		assertFalse(entity("a").getFlag(5));
		assertEquals(OK + "Npc is now glowing.", host.last("/npc toggleglowing b"));
		assertTrue(entity("b").getFlag(6));
		assertEquals(OK + "Npc is no longer glowing.", host.last("/npc toggleglowing b"));
		assertFalse(entity("b").getFlag(6));
	}

	@Test
	void setdataWritesTheLookIntoTheDataWatcher() throws Exception {
		// Snapshot of the plain sheep's watcher; "nonsense" is dropped silently, and clearing the
		// data restores this exact snapshot and drops RED from npc.yml.
		Object plain = entity("b").datawatcher.values();
		assertEquals(OK + "Added all valid data types.", host.last("/npc setdata b red sheared nonsense"));
		assertEquals(Arrays.asList(NpcData.RED, NpcData.SHEARED), host.npc("b").getNpcData());
		assertNotEquals(plain, entity("b").datawatcher.values());
		assertEquals(OK + "All data types cleared.", host.last("/npc setdata b"));
		assertEquals(plain, entity("b").datawatcher.values());
		assertFalse(host.read("npc.yml").contains("RED"));
	}

	@Test
	void reloadBringsEveryNpcBack() {
		host.type("/npc setname a Bob");
		host.type("/npc addcmd b say hi");
		assertEquals(OK + "All Npc's reloaded.", host.last("/npc reload"));
		assertEquals("Bob", host.npc("a").getName());
		assertEquals(Arrays.asList("say hi"), host.npc("b").getCommands());
		// Three entities means the reload replaced the NPCs instead of adding copies.
		assertEquals(3, host.player.getWorld().getEntities().size());
	}
}
