/*
 * Pig zombie npc that adds nothing of its own: it keeps the parent's applyData and registers no
 * extra datawatcher entries.
 */
package io.github.vallavo.npccommands.npc.v1_10_R1;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

public class PigZombieNpc extends AgeableNpc {
	
	public PigZombieNpc(World world, NpcType npcType, Location location) {
		super(world, npcType, location);
	}
	
	/**
	 * This constructor is used for loading npcs that are stored in the plugins data file
	 * @param world
	 * @param npcType
	 * @param npcData
	 * @param commands
	 * @param name
	 * @param location
	 * @param invisible
	 * @param glowing
	 */
	public PigZombieNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints,
			String name, Location location, boolean invisible, boolean glowing) {
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}
    
    @Override
    protected void initDatawatcher() {
        // Only delegates, so the registered entries are exactly the parent's and any npc data is
        // handled there.
        super.initDatawatcher();
    }
}
