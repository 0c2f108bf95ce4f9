/*
 * Builds a squid NPC that passes through blocks. Each constructor forwards to Npc and then turns
 * on noclip. No data watcher keys are registered.
 */
package io.github.vallavo.npccommands.npc.v1_10_R1;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

public class SquidNpc extends Npc {

	/*
	 * Squids have no data to change, so we don't need to have anything special in our squid class. However, Squids can swim in
	 * 3-dimensional space, so we need to go against normal movement code, and let them ignore objects
	 * 
	 * We enable the variable 'noclip', which allows this Npc to ignore blocks entirely
	 */
	
	public SquidNpc(World world, NpcType npcType, Location location) {
		super(world, npcType, location);
		// Set after super returns, so it holds from construction onward. Each constructor sets it
		// separately because neither calls the other.
		noclip = true;
	}
	
	public SquidNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
		noclip = true;
	}
	
	/**
	 * Empty because no data watcher entry of this class is ever set, so nothing has to exist
	 * beforehand.
	 */
	@Override
	protected void initDatawatcher() {
		// We don't register anything here since we don't use the Datawatcher for anything
	}

}
