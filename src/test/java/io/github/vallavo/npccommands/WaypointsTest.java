/*
 * Tests the /npc addwaypoint and removewaypoint commands and NPC walking on the v1_10_R1 server.
 * Each test gets a fresh Host with one villager NPC "a" and stops the server afterwards. Waypoints
 * are placed where the player stands, so moveTo comes before each addwaypoint. Walking is checked
 * by advancing server ticks and comparing the NPC's location.
 */
package io.github.vallavo.npccommands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.vallavo.npccommands.npc.INpc;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.io.File;

import org.bukkit.Location;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * /npc addwaypoint and removewaypoint, and the NPC walking its waypoints, on the v1_10_R1 server.
 */
class WaypointsTest {

	/**
	 * Prefix shared by every command reply checked here.
	 */
	private static final String OK = "[!] Npc [!] ";

	@TempDir
	File dir;

	Host host;

	@BeforeEach
	void start() throws Exception {
		host = new Host("v1_10_R1", dir, null);
		host.type("/npc create villager a");
	}

	@AfterEach
	void stop() {
		host.server.stop();
	}

	/**
	 * Keeps y at 64, so only x and z vary between waypoints.
	 */
	private void moveTo(double x, double z) {
		host.player.teleport(new Location(host.player.getWorld(), x, 64, z));
	}

	@Test
	void addwaypointFlagsAndTheirErrors() {
		moveTo(4, 0);
		assertEquals(OK + "Npc navigation added.", host.last("/npc addwaypoint a"));
		// With no flags, a waypoint gets speed 0.5 and zeros in the last three constructor
		// arguments.
		assertEquals(new Waypoint(host.player.getLocation(), 0.5, 0, 0, 0), host.npc("a").getWaypoints().get(0));
		// Uppercase flags are accepted too. -S, -y, -P and -D fill the constructor's second to
		// fifth arguments, in that order.
		assertEquals(OK + "Npc navigation added.", host.last("/npc addwaypoint a -S 2 -y 90 -P 10 -D 40"));
		assertEquals(new Waypoint(host.player.getLocation(), 2, 90, 10, 40), host.npc("a").getWaypoints().get(1));
		// -r uses the NPC's start location instead of the player's.
		assertEquals(OK + "Npc navigation added.", host.last("/npc addwaypoint a -r -s 1"));
		assertEquals(new Waypoint(host.npc("a").getStartLocation(), 1, 0, 0, 0), host.npc("a").getWaypoints().get(2));

		assertEquals(OK + "Invalid tag. Usage: -s <double>", host.last("/npc addwaypoint a -s fast"));
		assertEquals(OK + "Invalid tag. Usage: -y <float>", host.last("/npc addwaypoint a -y"));
		// A non-number, a missing value and 1.5 for -d are each rejected with that flag's usage.
		assertEquals(OK + "Invalid tag. Usage: -d <float>", host.last("/npc addwaypoint a -d 1.5"));
		assertEquals(OK + "An Npc with id b does not exist.", host.last("/npc addwaypoint b"));
		// The rejected commands added nothing.
		assertEquals(3, host.npc("a").getWaypoints().size());

		// With three waypoints, the valid ids are 0 to 2.
		assertEquals(OK + "Waypoint Id out of bounds!", host.last("/npc removewaypoint a 3"));
		assertEquals(OK + "Waypoint Id must be an integer!", host.last("/npc removewaypoint a x"));
		assertEquals(OK + "Waypoint removed from npc!", host.last("/npc removewaypoint a 0"));
		assertEquals(2, host.npc("a").getWaypoints().size());
	}

	@Test
	void walksToEachWaypointWaitsItsDelayAndLoops() {
		INpc npc = host.npc("a");
		moveTo(5, 0);
		host.type("/npc addwaypoint a -s 1 -y 90 -d 10");
		moveTo(5, 5);
		host.type("/npc addwaypoint a -s 1 -y 180 -d 10");
		// Worked timeline, in ticks: by 8 at the first waypoint facing 90. At 16 still there,
		// waiting out its delay. By 23 at the second waypoint facing 180. By 39 back at the first,
		// so the route loops.
		host.server.tick(8);
		assertEquals(new Location(host.player.getWorld(), 5, 64, 0, 90, 0), npc.getLocation());
		host.server.tick(8);
		assertEquals(new Location(host.player.getWorld(), 5, 64, 0, 90, 0), npc.getLocation());
		host.server.tick(7);
		assertEquals(new Location(host.player.getWorld(), 5, 64, 5, 180, 0), npc.getLocation());
		host.server.tick(16);
		assertEquals(new Location(host.player.getWorld(), 5, 64, 0, 90, 0), npc.getLocation());
	}

	@Test
	void removingTheLastWaypointStopsTheNpcAtItsStart() {
		moveTo(20, 0);
		host.type("/npc addwaypoint a -s 1");
		host.server.tick(5);
		// The NPC has left x = 0 toward the waypoint at x = 20.
		assertTrue(host.npc("a").getLocation().getX() > 0);
		host.type("/npc removewaypoint a 0");
		host.server.tick(5);
		assertFalse(host.npc("a").isNavigating());
		// With no waypoints left, navigation stops and the NPC is back at its start.
		assertEquals(host.npc("a").getStartLocation(), host.npc("a").getLocation());

		// A new waypoint is the next target, and removing it while the NPC waits there is no fault.
		moveTo(0, 6);
		host.type("/npc addwaypoint a -s 1 -d 20");
		host.server.tick(12);
		assertEquals(host.player.getLocation(), host.npc("a").getLocation());
		int from = host.server.getLog().size();
		host.type("/npc removewaypoint a 0");
		host.server.tick(30);
		// Removing the waypoint during its 20-tick wait must not log any line containing
		// "exception".
		assertTrue(host.logSince(from).stream().noneMatch(line -> line.contains("exception")));
	}

	@Test
	void waypointTextRoundTrip() {
		Waypoint waypoint = new Waypoint(new Location(host.player.getWorld(), 1.5, 64, -2, 45, 10), 0.5, 90, 5, 20);
		assertEquals(waypoint, Waypoint.fromString(waypoint.toString()));
		waypoint.setDelayInTicks(0);
		assertEquals(waypoint, Waypoint.fromString(waypoint.toString()));
		// Text without the expected fields fails while being parsed, rather than giving a default
		// waypoint.
		assertThrows(StringIndexOutOfBoundsException.class, () -> Waypoint.fromString("Waypoint()"));
	}
}
