/*
 * Builds a witch NPC with no data of its own. Both constructors forward to Npc unchanged,
 * applyData is inherited, and initDatawatcher adds no entries.
 */
package io.github.vallavo.npccommands.npc.v1_10_R1;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

public class WitchNpc extends Npc {

	/*
	 * Witches have no data to change, so we don't need to have anything special in our witch class
	 */
	
	public WitchNpc(World world, NpcType npcType, Location location) {
		super(world, npcType, location);
	}
	
	public WitchNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}

	/**
	 * Left empty since no key of this class is ever set later.
	 */
	@Override
	protected void initDatawatcher() {
		// Nothing to register
	}
}
