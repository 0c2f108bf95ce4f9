/*
 * Cave spider NPC that adds no watcher entries and no data handling of its own, so all of its
 * behaviour comes from Npc.
 */
package io.github.vallavo.npccommands.npc.v1_9_R1;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * An implementation of a cave spider NPC type.
 * 
 */
public class CaveSpiderNpc extends Npc {

	public CaveSpiderNpc(World world, NpcType npcType, Location location) {
		super(world, npcType, location);
	}
	
	/**
	 * Passes the data list, commands, waypoints, name, location and the invisible and glowing
	 * flags to Npc unchanged.
	 */
	public CaveSpiderNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints,
			String name, Location location, boolean invisible, boolean glowing) {
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}

	@Override
	protected void initDatawatcher() {
		//No extra datawatcher entries are registered for this NPC type
	}
}
