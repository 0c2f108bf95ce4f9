/*
 * Chicken NPC whose only extra state is the baby flag it inherits from AgeableNpc.
 */
package io.github.vallavo.npccommands.npc.v1_9_R1;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * An implementation of an ageable NPC type.
 * 
 */
public class ChickenNpc extends AgeableNpc {

	public ChickenNpc(World world, NpcType npcType, Location location) {
		super(world, npcType, location);
	}
	
	public ChickenNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints,
			String name, Location location, boolean invisible, boolean glowing) {
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}

	@Override
	protected void initDatawatcher() {
		// Without this call BABY would be unregistered while the inherited applyData still sets
		// it. Any entries this type adds later belong after this call.
		super.initDatawatcher();
		//All datawatcher initialization for this NPC type takes place in the super (AgeableNpc)
	}
}
