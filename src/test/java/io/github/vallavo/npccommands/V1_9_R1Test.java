/*
 * On v1_9_R1, creates every NpcType but the polar bear, applies each allowed data in turn to the
 * same NPC, and collects the pairs whose watcher still equals the no-data snapshot; also checks
 * that one right-click and one hit each run the commands.
 */
package io.github.vallavo.npccommands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.v1_9_R1.Npc;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class V1_9_R1Test {

	@TempDir
	File dir;

	private static Map<Object, Object> watcher(Host host, String id) {
		return ((Npc) host.npc(id)).datawatcher.values();
	}

	@Test
	void everyTypeButThePolarBearIsMadeAndItsDataChangeItsLook() throws Exception {
		Host host = new Host("v1_9_R1", dir, null);
		Set<String> sameAsNoData = new TreeSet<>();
		for (NpcType type : NpcType.values()) {
			String id = type.name().toLowerCase();
			// Refused for this version, and no NPC is registered under the id.
			if (type == NpcType.POLAR_BEAR) {
				assertEquals("[!] Npc [!] Npc type polar_bear is not available on your server version.",
						host.last("/npc create polar_bear " + id));
				assertNull(host.npc(id));
				continue;
			}
			assertEquals("[!] Npc [!] Npc created.", host.last("/npc create " + id + " " + id));
			// Snapshot taken before any data, compared after each setdata.
			Map<Object, Object> noData = watcher(host, id);
			for (NpcData data : type.getAllowedNpcData()) {
				host.type("/npc setdata " + id + " " + data.getName());
				if (watcher(host, id).equals(noData)) {
					sameAsNoData.add(type + " " + data);
				}
			}
		}
		// The looks a type has with no data, and the villager flag the pig zombie takes but does not show.
		assertEquals(new TreeSet<>(Arrays.asList("HORSE HORSE_WHITE", "MAGMA_CUBE SMALL", "OCELOT OCELOT_BLACK",
				"RABBIT RABBIT_WHITE", "SHEEP WHITE", "SLIME SMALL", "VILLAGER FARMER", "ZOMBIE_PIGMAN VILLAGER")), sameAsNoData);
		// After this data the watcher must contain the value 99.
		host.type("/npc setdata rabbit RabbitTheKillerBunny");
		assertTrue(watcher(host, "rabbit").containsValue(99));
		host.server.stop();
	}

	@Test
	void aRightClickAndAHitRunTheCommands() throws Exception {
		// No ChestCommands or DeluxeCommands lists, so "say" runs from the console.
		Host host = new Host("v1_9_R1", dir, "CommandRunDelay: 0\nBungeeSendToServerCommand: send\n");
		host.type("/npc create creeper a");
		host.type("/npc addcmd a say hi %player%");
		int from = host.server.getLog().size();
		host.player.rightClick(host.entity("a"));
		host.player.hit(host.entity("a"));
		// One right-click plus one hit gives exactly two runs.
		assertEquals(2, host.logSince(from).stream().filter("[CONSOLE runs] /say hi Steve"::equals).count());
		host.server.stop();
	}
}
