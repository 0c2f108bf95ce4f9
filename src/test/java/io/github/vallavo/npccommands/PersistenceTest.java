/*
 * Stops and restarts the server on one temp folder to check what npc.yml carries over, and loads
 * hand-written npc.yml files on older versions.
 */
package io.github.vallavo.npccommands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.vallavo.npccommands.npc.INpc;

import java.io.File;
import java.util.Arrays;

import org.bukkit.Location;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * npc.yml: what a stop saves, a start loads back.
 */
class PersistenceTest {

	@TempDir
	File dir;

	@Test
	void everyNpcComesBackAfterStopAndStart() throws Exception {
		Host host = new Host("v1_10_R1", dir, null);
		// Yaw 90 and pitch 10 must survive as the start location even after waypoints are added
		// elsewhere.
		host.player.teleport(new Location(host.player.getWorld(), 3, 64, 4, 90, 10));
		host.type("/npc create wolf a");
		host.type("/npc setname a &6Rex");
		host.type("/npc setdata a Sitting Blue");
		host.type("/npc addcmd a say woof");
		host.type("/npc toggleinvis a");
		host.type("/npc toggleglowing a");
		host.player.teleport(new Location(host.player.getWorld(), 9, 64, 4));
		// Both waypoints are taken from (9, 64, 4): the first with delay 20 and yaw 45, the second
		// with -r and delay 0.
		host.type("/npc addwaypoint a -d 20 -y 45");
		host.type("/npc addwaypoint a -r -d 0");
		host.type("/npc create slime b");
		// Kept from the first run so the reloaded NPC can be compared field by field.
		INpc before = host.npc("a");
		host.server.stop();

		host = new Host("v1_10_R1", dir, null);
		INpc after = host.npc("a");
		assertEquals(before.getNpcType(), after.getNpcType());
		// The name keeps its raw &6 code, untranslated.
		assertEquals("&6Rex", after.getName());
		assertEquals(before.getNpcData(), after.getNpcData());
		assertEquals(Arrays.asList("say woof"), after.getCommands());
		assertEquals(new Location(host.player.getWorld(), 3, 64, 4, 90, 10), after.getStartLocation());
		assertTrue(after.isInvisible() && after.isGlowing());
		assertEquals(before.getWaypoints().toString(), after.getWaypoints().toString());
		// After loading, the NPC starts at its first waypoint.
		assertEquals(after.getWaypoints().get(0), after.getCurrentWaypoint());
		// Slime b comes back as well.
		assertEquals(2, NpcCommandsPlugin.getInstance().getNpcManager().getNpcs().size());
		host.server.stop();
	}

	@Test
	void typesNewerThanTheServerAreSkippedOnLoad() throws Exception {
		new File(dir, "NpcCommands").mkdirs();
		// POLAR_BEAR is not available on v1_9_R2, so only cow loads and the map holds no bear key.
		java.nio.file.Files.write(new File(dir, "NpcCommands/npc.yml").toPath(), ("Npc:\n"
				+ "  bear: {NpcType: POLAR_BEAR, Name: '', Location: {World: world, X: 1.0, Y: 64.0, Z: 2.0}}\n"
				+ "  cow: {NpcType: COW, Name: '', Location: {World: world, X: 5.0, Y: 64.0, Z: 5.0}}\n").getBytes());
		Host host = new Host("v1_9_R2", dir, null);
		assertEquals(java.util.Collections.singleton("cow"), NpcCommandsPlugin.getInstance().getNpcManager().getNpcMap().keySet());
		host.server.stop();
	}

	@Test
	void anEntryWithNoNameLoadsWithItsNameTagHidden() throws Exception {
		new File(dir, "NpcCommands").mkdirs();
		// With no Name key on v1_8_R3, the entity gets an empty custom name and a hidden tag.
		java.nio.file.Files.write(new File(dir, "NpcCommands/npc.yml").toPath(),
				"Npc:\n  cow: {NpcType: COW, Location: {World: world, X: 5.0, Y: 64.0, Z: 5.0}}\n".getBytes());
		Host host = new Host("v1_8_R3", dir, null);
		standin.nms.BaseEntity<?, ?> cow = (standin.nms.BaseEntity<?, ?>) host.npc("cow");
		assertEquals("", cow.getCustomName());
		assertFalse(cow.getCustomNameVisible());
		host.server.stop();
	}
}
