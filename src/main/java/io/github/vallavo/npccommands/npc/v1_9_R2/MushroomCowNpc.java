/*
 * Mushroom cow NPC built on AgeableNpc that adds no data of its own. Its initDatawatcher only
 * defers to the parent, so the registered watcher entries and the NpcData handling are those of
 * AgeableNpc and the classes above it.
 */
package io.github.vallavo.npccommands.npc.v1_9_R2;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * A class used for handling MushroomCow NPCs.
 *
 */
public class MushroomCowNpc extends AgeableNpc {

	public MushroomCowNpc(World world, NpcType npcType, Location location) {
		super(world, npcType, location);
	}

	public MushroomCowNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}
	
	@Override
	protected void initDatawatcher() {
		super.initDatawatcher();
	}
}
