/*
 * Checks, on a v1_10_R1 server, that a player's right-click or hit on an NPC runs its stored
 * commands, that MessageUtil.runCommand sends each kind of command line its own way, and that
 * EntityListener cancels chunk unload, damage and combust events for NPC entities only. Each test
 * builds a Host from CONFIG, records the server log size, drives the player or the plugin manager,
 * then compares only the log lines written after that index.
 */
package io.github.vallavo.npccommands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.vallavo.npccommands.utils.MessageUtil;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Location;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityCombustEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInEntity;
import standin.StandInPlayer;

/**
 * A player clicking or hitting an NPC runs its commands, and EntityListener protects NPCs.
 */
class ClicksTest {

	/**
	 * The %d takes CommandRunDelay, 0 or 60000 here; "menu", "warp" and "send" are the entries
	 * that runCommandTakesEachKindOfCommand routes by.
	 */
	private static final String CONFIG = "CommandRunDelay: %d\nChestCommandsList: [menu]\n"
			+ "DeluxeCommandsList: [warp]\nBungeeSendToServerCommand: send\n";

	@TempDir
	File dir;

	@Test
	void aRightClickAndAHitRunTheCommandsOnceEach() throws Exception {
		Host host = new Host("v1_10_R1", dir, String.format(CONFIG, 0));
		host.type("/npc create creeper a");
		host.type("/npc addcmd a say hi %player%");
		host.type("/npc addcmd a menu");
		StandInEntity npc = host.entity("a");
		// Taken after create and addcmd so their lines stay out of logSince.
		int from = host.server.getLog().size();
		host.player.rightClick(npc);
		host.player.hit(npc);
		// Each interaction runs both commands in the order they were added, with %player% replaced
		// by Steve, right-click output first.
		assertEquals(Arrays.asList("[CONSOLE runs] /say hi Steve", "[CONSOLE runs] /menu",
				"[CONSOLE runs] /say hi Steve", "[CONSOLE runs] /menu"), host.logSince(from));
		// Still 20 because the hit's damage event is cancelled.
		assertEquals(20, ((standin.nms.BaseEntity<?, ?>) host.npc("a")).getHealth());
		host.server.stop();
	}

	@Test
	void runCommandTakesEachKindOfCommand() throws Exception {
		// With a 60000 delay, Kim's second call finds nothing logged, as the expected list has no
		// "say again" line.
		Host host = new Host("v1_10_R1", dir, String.format(CONFIG, 60000), "ChestCommands", "DeluxeCommands");
		host.server.join("Kim");
		int from = host.server.getLog().size();
		// Traced: "say hi %player%" runs from the console, "*spawn" and "*warp" run as Kim without
		// the star, "menu" becomes /chestcommands open menu Kim, and "send %player% lobby" becomes
		// a ConnectOther plugin message through Kim.
		MessageUtil.runCommand("Kim", "say hi %player%", "*spawn", "menu", "*warp", "send %player% lobby");
		MessageUtil.runCommand("Kim", "say again");
		MessageUtil.runCommand("Nobody", "*spawn");
		assertEquals(Arrays.asList("[CONSOLE runs] /say hi Kim", "[Kim runs] /spawn",
				"[CONSOLE runs] /chestcommands open menu Kim", "[Kim runs] /warp",
				"[plugin message on BungeeCord through Kim] ConnectOther Kim lobby", "[CONSOLE runs] /*spawn"),
				host.logSince(from));
		host.server.stop();
	}

	@Test
	void theListenerKeepsNpcChunksLoadedAndNpcsUnhurt() throws Exception {
		Host host = new Host("v1_10_R1", dir, String.format(CONFIG, 0));
		// At x and z 40 the zombie lands in chunk (2, 2), since 40 / 16 is 2; chunk (0, 0) then
		// holds no NPC and may unload.
		host.player.teleport(new Location(host.player.getWorld(), 40, 64, 40));
		host.type("/npc create zombie a");
		host.type("/npc addcmd a say ouch");
		StandInEntity npc = host.entity("a");
		assertFalse(host.player.getWorld().unloadChunk(2, 2));
		assertTrue(host.player.getWorld().unloadChunk(0, 0));

		StandInPlayer alex = host.server.join("Alex");
		// Cancelled exactly when the event's entity is the NPC, so Alex's events pass untouched.
		for (Event event : Arrays.asList(new EntityDamageEvent(npc), new EntityCombustEvent(npc),
				new EntityDamageEvent(alex), new EntityCombustEvent(alex))) {
			host.server.getPluginManager().callEvent(event);
			assertEquals(((org.bukkit.event.entity.EntityEvent) event).getEntity() == npc, event.isCancelled());
		}
		int from = host.server.getLog().size();
		host.server.getPluginManager().callEvent(new EntityDamageByEntityEvent(alex, npc));
		// The NPC as damager is ignored, so only Alex's hit adds a line.
		host.server.getPluginManager().callEvent(new EntityDamageByEntityEvent(npc, alex));
		assertEquals(Collections.singletonList("[CONSOLE runs] /say ouch"), host.logSince(from));
		host.server.stop();
	}
}
