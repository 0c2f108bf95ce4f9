/*
 * Polar bear npc with no extra state: the parent's applyData is inherited and no datawatcher entry
 * of its own is added.
 */
package io.github.vallavo.npccommands.npc.v1_10_R1;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

public class PolarBearNpc extends AgeableNpc {
	
	public PolarBearNpc(World world, NpcType npcType, Location location) {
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
	public PolarBearNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints,
			String name, Location location, boolean invisible, boolean glowing) {
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}
    
    @Override
    protected void initDatawatcher() {
        // Delegation alone, so registration and data handling stay entirely with the parent class.
        super.initDatawatcher();
    }
}
