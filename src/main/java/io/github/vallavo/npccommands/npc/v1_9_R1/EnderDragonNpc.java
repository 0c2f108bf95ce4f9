/*
 * Ender dragon NPC that registers no watcher entries and has no data handling of its own, so it
 * relies fully on Npc.
 */
package io.github.vallavo.npccommands.npc.v1_9_R1;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * An implementation of an ender dragon NPC type.
 * 
 */
public class EnderDragonNpc extends Npc {

	public EnderDragonNpc(World world, NpcType npcType, Location location) {
		super(world, npcType, location);
	}
	
	/**
	 * Forwards the data list, commands, waypoints, name, location and the invisible and glowing
	 * flags to Npc without change.
	 */
	public EnderDragonNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints,
			String name, Location location, boolean invisible, boolean glowing) {
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}

	@Override
	protected void initDatawatcher() {
		//No extra datawatcher entries are registered for this NPC type
	}
}
