/*
 * Snow golem NPC for 1.9 servers with no data of its own: both constructors forward every argument
 * to Npc unchanged, and applyData is not overridden here.
 */
package io.github.vallavo.npccommands.npc.v1_9_R1;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * This represents Bukkit's Snow Golem, for 1.9 servers.
 */
public class SnowmanNpc extends Npc {

    public SnowmanNpc(World world, NpcType npcType, Location location) {
        super(world, npcType, location);
    }

    public SnowmanNpc(World world, NpcType npcType, List<NpcData> npcData,
                      List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
        super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
    }

    /**
     * Left empty, so no snowman-specific entry is added to the data watcher.
     */
    @Override
    protected void initDatawatcher() {
    }
    
}
