/*
 * Endermite NPC that uses the base NPC as it is and registers no extra data watcher entries.
 */
package io.github.vallavo.npccommands.npc.v1_8_R3;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

public class EndermiteNpc extends Npc {
	
	public EndermiteNpc(World world, NpcType npcType, Location location) {
		super(world, npcType, location);
	}

	public EndermiteNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands,
			List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}
	
	/**
	 * Empty on purpose: no type-specific indices are registered, and applyData is not overridden
	 * here.
	 */
	@Override
	protected void initDatawatcher() {
		
	}
}
