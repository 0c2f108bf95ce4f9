/*
 * Builds a spider NPC that relies entirely on Npc. Both constructors only forward their arguments,
 * applyData is inherited unchanged, and initDatawatcher adds no entries.
 */
package io.github.vallavo.npccommands.npc.v1_10_R1;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

public class SpiderNpc extends Npc {

	/*
	 * Spiders have no data to change, so we don't need to have anything special in our spider class
	 */
	
	public SpiderNpc(World world, NpcType npcType, Location location) {
		super(world, npcType, location);
	}
	
	public SpiderNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}
	
	/**
	 * Empty because this class never reads or writes a data watcher key of its own.
	 */
	@Override
	protected void initDatawatcher() {
		// Nothing to register
	}

}
