/*
 * Forwards both constructors to Npc and adds no watcher data or data-flag handling.
 */
package io.github.vallavo.npccommands.npc.v1_9_R2;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

public class SnowmanNpc extends Npc
{
	public SnowmanNpc(World world, NpcType npcType, Location location)
	{
		super(world, npcType, location);
	}

	public SnowmanNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing)
	{
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}

	/**
	 * Empty with no superclass call, so this class registers no watcher entries.
	 */
	@Override
	protected void initDatawatcher()
	{

	}
}
