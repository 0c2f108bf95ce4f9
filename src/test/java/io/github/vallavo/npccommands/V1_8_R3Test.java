/*
 * On v1_8_R3, creates every type of that version, plain and with each allowed data, and checks
 * that the data changes the data watcher unless listed in WRITES_NOTHING; also checks that, with
 * ViaVersion loaded, a client at protocol 107 needs two hits per command run while one at 47 needs
 * one.
 */
package io.github.vallavo.npccommands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.nms.BaseEntity;

class V1_8_R3Test {

	/**
	 * Data the v1_8_R3 classes take but write nothing for: the look with no data (SMALL, white,
	 * wild, farmer), no stray skeleton before 1.10, and SITTING and the zombie's BABY, which the
	 * wolf, ocelot and zombie of this version do not read.
	 */
	private static final List<String> WRITES_NOTHING = Arrays.asList("SLIME SMALL", "MAGMA_CUBE SMALL", "SHEEP WHITE",
			"HORSE HORSE_WHITE", "RABBIT RABBIT_WHITE", "OCELOT OCELOT_WILD", "VILLAGER FARMER", "SKELETON STRAY",
			"WOLF SITTING", "OCELOT SITTING", "ZOMBIE BABY");

	@TempDir
	File dir;

	private Map<Object, Object> watcher(Host host, String id) {
		return ((BaseEntity<?, ?>) host.npc(id)).datawatcher.values();
	}

	@Test
	void everyTypeIsCreatedAndEachOfItsDataChangesItsDataWatcher() throws Exception {
		Host host = new Host("v1_8_R3", dir, null);
		for (NpcType type : NpcType.values()) {
			if (type.getNmsVersion() != NmsVersion.V1_8_R3) {
				continue;
			}
			// The plain NPC, whose id is the type name, is the baseline for each data of that
			// type.
			assertEquals("[!] Npc [!] Npc created.", host.last("/npc create " + type + " " + type), type.toString());
			for (NpcData data : type.getAllowedNpcData()) {
				String id = type + "-" + data;
				// A fresh NPC for each data, so each comparison sees one data only.
				host.type("/npc create " + type + " " + id);
				assertEquals("[!] Npc [!] Added all valid data types.", host.last("/npc setdata " + id + " " + data.getName()));
				// For "SHEEP WHITE" the watcher equals the plain sheep's, so such pairs skip the
				// check.
				if (!WRITES_NOTHING.contains(type + " " + data)) {
					assertNotEquals(watcher(host, type.toString()), watcher(host, id), id);
				}
			}
		}
		// Shulker belongs to a newer version, so creation is refused by name.
		assertEquals("[!] Npc [!] Npc type shulker is not available on your server version.", host.last("/npc create shulker s"));
		host.server.stop();
	}

	@Test
	void withViaVersionANewerClientRunsTheCommandsOnEverySecondHit() throws Exception {
		Host host = new Host("v1_8_R3", dir, "CommandRunDelay: 0\nChestCommandsList: []\nDeluxeCommandsList: []\n"
				+ "BungeeSendToServerCommand: send\n", "ViaVersion");
		host.type("/npc create zombie a");
		host.type("/npc addcmd a say hi %player%");
		int from = host.server.getLog().size();
		host.player.setProtocolVersion(107);
		for (int i = 0; i < 4; i++) {
			// Four hits at protocol 107 run the command only twice.
			host.player.hit(host.entity("a"));
		}
		assertEquals(2, host.logSince(from).stream().filter("[CONSOLE runs] /say hi Steve"::equals).count());
		from = host.server.getLog().size();
		host.player.setProtocolVersion(47);
		for (int i = 0; i < 2; i++) {
			// Back at 47 each of the two hits runs it.
			host.player.hit(host.entity("a"));
		}
		assertEquals(2, host.logSince(from).stream().filter("[CONSOLE runs] /say hi Steve"::equals).count());
		host.server.stop();
	}
}
