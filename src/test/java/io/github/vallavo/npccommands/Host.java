package io.github.vallavo.npccommands;

import io.github.vallavo.npccommands.npc.INpc;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.StandInEntity;
import standin.StandInPlayer;
import standin.StandInServer;

/**
 * Test helper: the stand-in server of one version with the plug-in loaded as the server loads it,
 * and one player, Steve, who types commands.
 */
public class Host {

	public final StandInServer server;
	public final StandInPlayer player;
	public final File dataFolder;

	/**
	 * config holds lines written to config.yml before the plug-in starts, or null for the default.
	 */
	public Host(String version, File pluginsFolder, String config, String... otherPlugins) throws Exception {
		dataFolder = new File(pluginsFolder, "NpcCommands");
		if (config != null) {
			write("config.yml", config);
		}
		server = StandInServer.start(version, pluginsFolder);
		for (String name : otherPlugins) {
			server.addPlugin(name);
		}
		server.loadPlugin();
		player = server.join("Steve");
	}

	public void write(String file, String text) throws IOException {
		dataFolder.mkdirs();
		Files.write(new File(dataFolder, file).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	public String read(String file) throws IOException {
		return new String(Files.readAllBytes(new File(dataFolder, file).toPath()), StandardCharsets.UTF_8);
	}

	/**
	 * What the player is told after typing the line.
	 */
	public List<String> type(String line) {
		player.getMessages().clear();
		player.chat(line);
		return new ArrayList<>(player.getMessages());
	}

	public String last(String line) {
		List<String> told = type(line);
		return told.isEmpty() ? null : told.get(told.size() - 1);
	}

	public INpc npc(String id) {
		return NpcCommandsPlugin.getInstance().getNpcManager().getNpc(id);
	}

	public StandInEntity entity(String id) {
		return (StandInEntity) ((standin.nms.BaseEntity<?, ?>) npc(id)).getBukkitEntity();
	}

	/**
	 * Lines the server logged from the given index on.
	 */
	public List<String> logSince(int from) {
		return new ArrayList<>(server.getLog().subList(from, server.getLog().size()));
	}
}
