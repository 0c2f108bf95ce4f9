package io.github.vallavo.npccommands.npc;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * Common contract for every npc entity type that NpcManager creates and controls.
 */
public interface INpc {

	// Initialization
	void initializeNpc();

	// Spawn/despawn the Npc from the world
	boolean spawn();
	/**
	 * NpcManager calls this when deleting an npc and for every npc in butcher.
	 */
	void despawn();

	// Apply data to the Npc (size, slime, creeper, etc etc)
    void applyData();

	// Process an interaction with this npc
	void onInteract(Player player);

	// Is the npc navigating?
	boolean isNavigating();

	// Waypoint lists and data
	List<Waypoint> getWaypoints();
	/**
	 * NpcManager sets this to the first waypoint on load when the list is not empty.
	 */
	Waypoint getCurrentWaypoint();

	// Get all entities near this npc.
    List<Entity> getNearbyEntities();

	// Getters
	NpcType getNpcType();
	/**
	 * Entries are expected to come from the type's allowed data list.
	 */
	List<NpcData> getNpcData();
	/**
	 * String forms of the npc data, matching the names used by NpcData.match.
	 */
	List<String> getNpcDataStrings();
	List<String> getCommands();
	String getName();
	Location getStartLocation();
	Location getLocation();
	boolean isInvisible();
	boolean isGlowing();

	// Setters
	void setNavigating(boolean navigating);
	void setWaypoints(List<Waypoint> waypoints);
	void setCurrentWaypoint(Waypoint waypoint);
	/**
	 * Moves the current waypoint on to the next one in the list.
	 */
	void nextWaypoint();
    void setNpcData(List<NpcData> npcData);
	void setCommands(List<String> commands);
	void setName(String name);
	void setLocation(Location location);
	void setNpcInvisible(boolean invisible);
	void setGlowing(boolean glowing);

}
