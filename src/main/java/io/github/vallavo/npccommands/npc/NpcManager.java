package io.github.vallavo.npccommands.npc;

import io.github.vallavo.npccommands.utils.NmsUtil;
import io.github.vallavo.npccommands.utils.ReflectionUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;

/**
 * Owns the id-to-npc map; ids are unique keys, and a second put with the same id replaces the
 * earlier npc without despawning it.
 */
public class NpcManager {

	/**
	 * HashMap, so iteration order over npcs is not insertion order.
	 */
	private Map<String, INpc> npcs = new HashMap<>();

	/**
	 * Method that is called to create a new npc
	 * @param id the id of the npc (The thing used to access the npc's data)
	 * @param npcType the starting type (ie Creeper, Villager, etc)
	 * @param location the starting location
	 * @throws ClassNotFoundException 
	 */
	public void createNpc(String id, NpcType npcType, Location location) throws ClassNotFoundException {
		// Register the npc's custom entity class
		NmsUtil.registerEntity(npcType.getEntityTypeName(), npcType.getEntityId(), ReflectionUtil.getEntityClass(npcType.getEntityTypeName()), ReflectionUtil.getNpcClass(npcType));
		// Get the respective custom entity
		INpc npc = ReflectionUtil.getNewNpc(location.getWorld(), npcType, location);
		// Spawn the npc (Setting its location to where it needs to be location wise)
		npc.spawn();
		// Apply the default data to the npc
		npc.applyData();
		// Register the npc to default vanilla
		NmsUtil.registerEntity(npcType.getEntityTypeName(), npcType.getEntityId(), ReflectionUtil.getEntityClass(npcType.getEntityTypeName()), ReflectionUtil.getEntityClass(npcType.getEntityTypeName()));
		// Register the npc
		this.npcs.put(id, npc);
	}

	/**
	 * Creates a new npc for a loaded map by passing their data along with the npc type and start location for it
	 * 
	 * @param id
	 * @param npcType
	 * @param npcData
	 * @param commands
	 * @param waypoints
	 * @param name
	 * @param location
	 * @param invisible
	 * @param glowing
	 * @throws ClassNotFoundException
	 */
	public void createNpc(String id, NpcType npcType, List<NpcData> npcData, List<String> commands,
			List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) throws ClassNotFoundException {
		// Register the npc's custom entity class
		NmsUtil.registerEntity(npcType.getEntityTypeName(), npcType.getEntityId(), ReflectionUtil.getEntityClass(npcType.getEntityTypeName()), ReflectionUtil.getNpcClass(npcType));
		// Get the respective custom entity
		INpc npc = ReflectionUtil.getNewNpc(location.getWorld(), npcType, npcData, commands, waypoints, name, location, invisible, glowing);
		// Set the current waypoint if the list of waypoints is greater than 0
		if (npc.getWaypoints().size() > 0) {
			// Starts navigation from the first stored waypoint; with an empty list the current
			// waypoint is left unset.
			npc.setCurrentWaypoint(npc.getWaypoints().get(0));
		}
		// Spawn the npc (Setting its location to where it needs to be location wise)
		npc.spawn();
		// Apply the default data to the npc
		npc.applyData();
		// Register the npc to default vanilla
		NmsUtil.registerEntity(npcType.getEntityTypeName(), npcType.getEntityId(), ReflectionUtil.getEntityClass(npcType.getEntityTypeName()), ReflectionUtil.getEntityClass(npcType.getEntityTypeName()));
		// Register the npc
		this.npcs.put(id, npc);
	}

	/**
	 * Method that is called to delete an npc by its id
	 * @param id
	 */
	public void deleteNpc(String id) {
		// Remove the id from the map and despawn it in the world
		this.npcs.remove(id).despawn();
	}

	/**
	 * Method that checks if an npc id is still unused
	 * @param id the id in question
	 * @return true if open
	 */
	public boolean checkId(String id) {
		// True means the id is free to use; callers should check this before createNpc to avoid
		// overwriting an entry.
		return !this.npcs.containsKey(id);
	}

	/**
	 * Returns a collection of all npcs from the map
	 * @return the npcs
	 */
	public Collection<INpc> getNpcs() {
		// A live view of the map, so removals through it change the manager, and the view reflects
		// later additions.
		return this.npcs.values();
	}

	/**
	 * Returns the internal map of npcs
	 */
	public Map<String, INpc> getNpcMap() {
		// The live map, not a copy; changes made by callers affect the manager directly.
		return this.npcs;
	}

	/**
	 * Returns an npc with its id or null if it wasnt found
	 * @param id the id of the npc
	 * @return the npc, or null
	 */
	public INpc getNpc(String id) {
		// Ids are matched case-sensitively, as they are plain HashMap keys.
		return this.npcs.get(id);
	}

	/**
	 * Shortcut method that allows for despawning all npcs in the world and/or
	 *  clearing all the data from the npc map too. True includes both actions.
	 * @param clear
	 */
	public void butcher(boolean clear) {
		// Despawns every npc whether or not clear is set, so false leaves entries that can be
		// spawned again.
		for (INpc npc : this.npcs.values()) {
			npc.despawn();
		}
		// Clearing only after the loop avoids changing the map while iterating over it.
		if (clear) {
			this.npcs.clear();
		}
	}

}
