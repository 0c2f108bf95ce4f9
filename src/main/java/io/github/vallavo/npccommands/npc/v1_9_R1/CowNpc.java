/*
 * Cow NPC that adds nothing beyond the baby flag handled by AgeableNpc.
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
public class CowNpc extends AgeableNpc {

	public CowNpc(World world, NpcType npcType, Location location) {
		super(world, npcType, location);
	}
	
	public CowNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints,
			String name, Location location, boolean invisible, boolean glowing) {
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}

	@Override
	protected void initDatawatcher() {
		// Keep this call. The inherited applyData sets BABY, and the entry only exists because
		// AgeableNpc registers it here.
		super.initDatawatcher();
		//All datawatcher initialization for this NPC type takes place in the super (AgeableNpc)
	}
}
