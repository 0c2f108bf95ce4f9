/*
 * Checks NPC support on the v1_9_R2 server version by driving /npc commands through Host and
 * reading each NPC's data watcher values from its BaseEntity. The first test creates one NPC for
 * every NpcType but POLAR_BEAR, then applies each of its allowed data values. The second test
 * checks that clicking or hitting an NPC runs its commands once per action.
 */
package io.github.vallavo.npccommands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.nms.BaseEntity;

class V1_9_R2Test {

	/**
	 * Data naming the look a type has with no data, or that the type does not show.
	 */
	private static final List<String> SAME = Arrays.asList("SLIME SMALL", "MAGMA_CUBE SMALL", "SHEEP WHITE",
			"HORSE HORSE_WHITE", "RABBIT RABBIT_WHITE", "OCELOT OCELOT_BLACK", "VILLAGER FARMER", "ZOMBIE_PIGMAN VILLAGER");

	@TempDir
	File dir;

	private static Map<Object, Object> watcher(Host host, String id) {
		return ((BaseEntity<?, ?>) host.npc(id)).datawatcher.values();
	}

	@Test
	void everyTypeButPolarBearIsMadeAndEachOfItsDataChangesItsWatcher() throws Exception {
		Host host = new Host("v1_9_R2", dir, null);
		for (NpcType type : NpcType.values()) {
			if (type == NpcType.POLAR_BEAR) {
				continue;
			}
			String id = type.name().toLowerCase();
			assertEquals("[!] Npc [!] Npc created.", host.last("/npc create " + id + " " + id));
			Map<Object, Object> plain = watcher(host, id);
			for (NpcData data : type.getAllowedNpcData()) {
				host.type("/npc setdata " + id + " " + data.getName());
				// The watcher must differ from the plain one exactly when the pair is not in SAME.
				assertEquals(SAME.contains(type + " " + data), plain.equals(watcher(host, id)), type + " " + data);
			}
		}
		host.type("/npc setdata rabbit RabbitTheKillerBunny");
		assertTrue(watcher(host, "rabbit").containsValue(99));
		assertTrue(host.last("/npc create polar_bear p").contains("is not available on your server version"));
		// One NPC per type, less the refused polar bear.
		assertEquals(NpcType.values().length - 1, NpcCommandsPlugin.getInstance().getNpcManager().getNpcs().size());
		host.server.stop();
	}

	@Test
	void aRightClickAndAHitEachRunTheCommandsOnce() throws Exception {
		Host host = new Host("v1_9_R2", dir, "CommandRunDelay: 0\nBungeeSendToServerCommand: send\n");
		host.type("/npc create wolf a");
		host.type("/npc addcmd a say hi %player%");
		assertTrue(host.entity("a").hasMetadata("npc"));
		// Log position before the clicks, so logSince sees only their output.
		int from = host.server.getLog().size();
		host.player.rightClick(host.entity("a"));
		host.player.hit(host.entity("a"));
		// Two identical lines, one per action, with %player% filled with the player's name.
		assertEquals(Arrays.asList("[CONSOLE runs] /say hi Steve", "[CONSOLE runs] /say hi Steve"), host.logSince(from));
		host.server.stop();
	}
}
