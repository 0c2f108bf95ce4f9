/*
 * Magma cube NPC that only forwards both constructors to SlimeNpc, so its entity data and its
 * handling of NpcData come entirely from that class. The saved-data constructor passes the loaded
 * lists and flags straight through.
 */
package io.github.vallavo.npccommands.npc.v1_9_R2;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * A class used for handling MagmaCube NPCs.
 *
 */
public class MagmaCubeNpc extends SlimeNpc {

	public MagmaCubeNpc(World world, NpcType npcType, Location location) {
		super(world, npcType, location);
	}
	
	public MagmaCubeNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}

}
