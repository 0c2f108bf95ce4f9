/*
 * Iron golem NPC with no data of its own: it fills Npc's abstract initDatawatcher with an empty
 * body and keeps Npc's applyData, which does nothing.
 */
package io.github.vallavo.npccommands.npc.v1_9_R2;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

public class IronGolemNpc extends Npc {

	public IronGolemNpc(World world, NpcType npcType, Location location) {
		super(world, npcType, location);
	}
	
	public IronGolemNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}

	@Override
	protected void initDatawatcher() {
		/*
		 * No options!
		 */
	}

}
