/*
 * Ghast NPC with no extra data watcher entries. Each of its constructors turns on noclip.
 */
package io.github.vallavo.npccommands.npc.v1_8_R3;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

public class GhastNpc extends Npc {
	
	public GhastNpc(World world, NpcType npcType, Location location) {
		super(world, npcType, location);
		// Set after super returns, so it overrides whatever the base constructor left in noclip.
		noclip = true;
	}

	public GhastNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands,
			List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
		// Repeated here so that the second constructor also turns noclip on.
		noclip = true;
	}
	
	/**
	 * Empty on purpose: the only type-specific setting is the noclip flag in the constructors.
	 */
	@Override
	protected void initDatawatcher() {
		
	}
}
