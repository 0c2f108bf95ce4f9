/*
 * Implements the NPC manager for one server version. It keeps live NPCs in an instance map keyed
 * by unique id, and it stores each NPC under "Npc.<id>" in the plugin's NPC YAML file. createNpc
 * only builds an Npc. Registering it with addNpc and writing it with saveNpc are separate calls.
 * Every save or delete reloads the whole file from disk, changes one section and writes the file
 * back.
 */
package io.github.vallavo.npccommands.entity.npcs.nms.v1_8_R3;

import io.github.vallavo.npccommands.NpcCommandsPlugin;
import io.github.vallavo.npccommands.entity.npcs.DataType;
import io.github.vallavo.npccommands.entity.npcs.INpcManager;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_8_R3.npc.Npc;
import io.github.vallavo.npccommands.entity.npcs.types.INpc;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class NpcManagerv1_8_R3 implements INpcManager {

	/**
	 * This instance field hides the interface's static npcList, so every method here works on a
	 * map owned by this manager; adding an NPC whose id is already present replaces the earlier
	 * entry.
	 */
	private HashMap<String, INpc> npcList = new HashMap<>();

	@Override
	public void addNpc(INpc npc) {
		npcList.put(npc.getUniqueId(), npc);

	}

	@Override
	public void deleteNpc(String id) {
		// remove returns the stored NPC, which is then despawned; the id must be registered,
		// because a missing id yields null and the despawn call throws NullPointerException.
		npcList.remove(id).despawn();
		
	}

	@Override
	public List<INpc> getNpcs() {
		
		// A new list is built on each call, so callers can change it without touching the map; its
		// order follows HashMap iteration and is unspecified.
		List<INpc> npcs = new ArrayList<>();

		for (String i : npcList.keySet()) {
			npcs.add(npcList.get(i));

		}

		return npcs;

	}

	@Override
	public INpc getNpc(String id) {
		return npcList.get(id);

	}

	@Override
	public INpc getNpc(Entity entity) {

		for (INpc npc : getNpcs()) {

			// A linear scan that compares each NPC's Bukkit entity using equals; the first match
			// is returned, or null after the loop when none match.
			if (npc.getBukkitEntity().equals(entity)) {
				return npc;

			}

		}

		return null;

	}

	@Override
	public INpc createNpc(Object type, World world, String uniqueId, String name, ArrayList<String> commands,
			Location location, boolean invisible, boolean runCmdThroughPlayer) {

		// Throws ClassCastException if type is not an EntityType.
		EntityType entityType = (EntityType) type;

		// The new NPC is not put into npcList here, so getNpc cannot find it until addNpc is
		// called.
		return new Npc(uniqueId, entityType, commands, name, location, invisible, runCmdThroughPlayer);

	}
	
	@Override
	public void saveNpc(INpc npc) {

		Location location = npc.getLocation();

		List<String> dataTypes = new ArrayList<>();

		for (DataType type : npc.getDataTypes()) {
			// Data types are stored by their display names, the form DataType.match reads back.
			dataTypes.add(type.toString());

		}

		FileConfiguration config = YamlConfiguration.loadConfiguration(NpcCommandsPlugin.getInstance().getNpcFile());

		// The cast to this version's Npc reads its entity type name; an INpc of any other class
		// throws ClassCastException here.
		config.set("Npc." + npc.getUniqueId() + ".NpcType", ((Npc) npc).getType().getName());
		config.set("Npc." + npc.getUniqueId() + ".Name", npc.getName());
		config.set("Npc." + npc.getUniqueId() + ".Invisible", npc.isInvisible());
		config.set("Npc." + npc.getUniqueId() + ".RunCommandThroughPlayer", npc.shouldRunCommandThroughPlayer());
		config.set("Npc." + npc.getUniqueId() + ".Data", dataTypes);
		config.set("Npc." + npc.getUniqueId() + ".Commands", npc.getCommands());

		// The location is broken into the world name, the coordinates and the rotation, each under
		// its own key.
		config.set("Npc." + npc.getUniqueId() + ".Location.World", location.getWorld().getName());
		config.set("Npc." + npc.getUniqueId() + ".Location.X", location.getX());
		config.set("Npc." + npc.getUniqueId() + ".Location.Y", location.getY());
		config.set("Npc." + npc.getUniqueId() + ".Location.Z", location.getZ());
		config.set("Npc." + npc.getUniqueId() + ".Location.Yaw", location.getYaw());
		config.set("Npc." + npc.getUniqueId() + ".Location.Pitch", location.getPitch());

		try {
			config.save(NpcCommandsPlugin.getInstance().getNpcFile());

		} catch (IOException e) {
			// A failed write is only printed, and the method returns normally.
			e.printStackTrace();

		}

	}

	@Override
	public void deleteNpcFromConfig(INpc npc) {

		FileConfiguration config = YamlConfiguration.loadConfiguration(NpcCommandsPlugin.getInstance().getNpcFile());

		// Setting the path to null removes the NPC's whole section, Location subsection included.
		config.set("Npc." + npc.getUniqueId(), null);

		try {
			config.save(NpcCommandsPlugin.getInstance().getNpcFile());

		} catch (IOException e) {
			e.printStackTrace();

		}

		// This checks the configuration as it is in memory after the removal; with no NPC left
		// the file is deleted.
		if (config.contains("Npc")) {

			// getKeys(false) counts only the direct children of Npc, which are the remaining NPC
			// ids; the empty section has already been saved before the file is deleted.
			if (config.getConfigurationSection("Npc").getKeys(false).size() == 0) {
				NpcCommandsPlugin.getInstance().getNpcFile().delete();

			}

		}

	}

}
