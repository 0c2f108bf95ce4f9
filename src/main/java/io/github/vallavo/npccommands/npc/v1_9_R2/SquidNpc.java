/*
 * Forwards both constructors to Npc and turns noclip on in each of them. It registers no watcher
 * data.
 */
package io.github.vallavo.npccommands.npc.v1_9_R2;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

public class SquidNpc extends Npc
{
	public SquidNpc(World world, NpcType npcType, Location location)
	{
		super(world, npcType, location);
		// Assigned after the superclass call in both constructors, so noclip is on whichever
		// constructor builds the NPC.
		this.noclip = true;
	}

	public SquidNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing)
	{
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
		this.noclip = true;
	}

	/**
	 * Empty with no superclass call, so nothing is registered here.
	 */
	@Override
	protected void initDatawatcher()
	{

	}
}
