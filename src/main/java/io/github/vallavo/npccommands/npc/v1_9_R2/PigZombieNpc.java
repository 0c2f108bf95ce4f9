/*
 * Pig zombie NPC on AgeableNpc with no data of its own; initDatawatcher only calls the parent, so
 * AgeableNpc's watcher entries are registered before the inherited applyData runs in the Npc
 * constructor.
 */
package io.github.vallavo.npccommands.npc.v1_9_R2;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * A class used for handling PigZombie NPCs.
 *
 */
public class PigZombieNpc extends AgeableNpc {

	public PigZombieNpc(World world, NpcType npcType, Location location) {
		super(world, npcType, location);
	}
	
	public PigZombieNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}

	@Override
	protected void initDatawatcher() {
		super.initDatawatcher();
	}

}
