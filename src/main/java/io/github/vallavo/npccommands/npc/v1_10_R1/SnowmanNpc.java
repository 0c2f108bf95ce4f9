/*
 * Builds a snowman NPC with nothing beyond the shared Npc behaviour. Both constructors pass
 * straight to Npc, no applyData override exists, and initDatawatcher registers no keys of its own.
 */
package io.github.vallavo.npccommands.npc.v1_10_R1;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

public class SnowmanNpc extends Npc {

	/*
	 * Snowmen have no data to change, so we don't need to have anything special in our snowman class
	 */
	
	public SnowmanNpc(World world, NpcType npcType, Location location) {
		super(world, npcType, location);
	}
	
	public SnowmanNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}
	
	/**
	 * Left empty because this class adds no data watcher keys that later set calls would depend
	 * on.
	 */
	@Override
	protected void initDatawatcher() {
		// Nothing to register
	}

}
