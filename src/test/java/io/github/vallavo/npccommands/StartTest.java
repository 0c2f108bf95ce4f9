/*
 * Checks that enabling the plug-in writes config.yml with its defaults, answers /npc, and spawns
 * each npc.yml entry with its location and name; then that created NPCs are listed by number and
 * saved.
 */
package io.github.vallavo.npccommands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {

	@TempDir
	File dir;

	@Test
	void enablingSavesTheConfigRegistersNpcAndLoadsTheNpcFile() throws Exception {
		new File(dir, "NpcCommands").mkdirs();
		// Entry a gives yaw and pitch, b omits them.
		java.nio.file.Files.write(new File(dir, "NpcCommands/npc.yml").toPath(), ("Npc:\n"
				+ "  a: {NpcType: CREEPER, Name: Bob, Data: [CHARGED], Commands: [say hi],"
				+ " Location: {World: world, X: 1.0, Y: 64.0, Z: 2.0, Yaw: 90.0, Pitch: 0.0}}\n"
				+ "  b: {NpcType: SHEEP, Name: '', Data: [RED], Location: {World: world, X: 5.0, Y: 64.0, Z: 5.0}}\n").getBytes());
		Host host = new Host("v1_10_R1", dir, null);

		assertTrue(host.read("config.yml").contains("BungeeSendToServerCommand"));
		assertEquals("[!] Npc [!] For a list of commands type: /npc help", host.last("/npc"));
		assertEquals(2, NpcCommandsPlugin.getInstance().getNpcManager().getNpcs().size());
		assertEquals(1.0, host.npc("a").getLocation().getX());
		assertEquals("Bob", host.npc("a").getName());
		// Steve plus the two loaded NPCs.
		assertEquals(3, host.player.getWorld().getEntities().size());
		host.server.stop();
	}

	@Test
	void createThenList() throws Exception {
		Host host = new Host("v1_10_R1", dir, null);
		assertEquals("[!] Npc [!] Npc created.", host.last("/npc create creeper a"));
		assertEquals("[!] Npc [!] Npc created.", host.last("/npc create villager b"));
		assertEquals(java.util.Arrays.asList("[!] Npc [!] To see more info on an npc type: /npc info <id>", "0 - a", "1 - b"),
				host.type("/npc list"));
		// Creation already wrote npc.yml, before any stop.
		assertTrue(host.read("npc.yml").contains("NpcType: VILLAGER"));
		host.server.stop();
	}
}
