package io.github.vallavo.npccommands.npc.v1_9_R2;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * Ghast NPC with no extra data keys.
 */
public class GhastNpc extends Npc {

	/**
	 * The constructor.
	 * 
	 * @param world the world the NPC is in
	 * @param npcType the type of NPC
	 * @param location the location the NPC will spawn at
	 */
	public GhastNpc(World world, NpcType npcType, Location location) {
		
		super(world, npcType, location);
	
	}

	/**
	 * The constructor for other plugins.
	 * 
	 * @param world the world the NPC is in
	 * @param npcType the type of NPC
	 * @param npcData the data for the NPC
	 * @param commands the commands that the NPC will perform when right clicked
	 * @param waypoints the NPC's waypoints
	 * @param customName the NPC's custom name
	 * @param location the location the NPC will spawn at
	 * @param invisible show the NPC as invisible
	 * @param glowing show the NPC as glowing
	 */
	public GhastNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String customName, Location location, boolean invisible, boolean glowing) {
	
		super(world, npcType, npcData, commands, waypoints, customName, location, invisible, glowing);
	
	}

	// Intentionally blank
	@Override
	protected void initDatawatcher() {
	
	}

}
