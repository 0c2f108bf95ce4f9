/*
 * A mushroom cow NPC on top of AgeableNpc that adds no data watcher keys and no data handling of
 * its own.
 */
package io.github.vallavo.npccommands.npc.v1_9_R1;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * NMS class for handling MushroomCow-related NPCs
 */
public class MushroomCowNpc extends AgeableNpc {

    public MushroomCowNpc(World world, NpcType npcType, Location location) {
        super(world, npcType, location);
    }

    public MushroomCowNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
        super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
    }

    /**
     * Only calls super, so the registered keys are exactly AgeableNpc's; any key specific to this
     * type would be registered after that call.
     */
    @Override
    protected void initDatawatcher() {
        super.initDatawatcher();
    }

}
