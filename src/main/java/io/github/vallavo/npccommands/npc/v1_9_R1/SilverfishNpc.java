/*
 * Silverfish NPC for 1.9 servers built entirely on the base Npc: each constructor forwards its
 * arguments to the matching Npc constructor, and no npcData flag is interpreted here.
 */
package io.github.vallavo.npccommands.npc.v1_9_R1;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * This represents Bukkit's Silverfish, for 1.9 servers.
 */
public class SilverfishNpc extends Npc {

    public SilverfishNpc(World world, NpcType npcType, Location location) {
        super(world, npcType, location);
    }

    public SilverfishNpc(World world, NpcType npcType, List<NpcData> npcData,
                         List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
        super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
    }

    /**
     * Empty, so the silverfish contributes no data watcher entries of its own.
     */
    @Override
    protected void initDatawatcher() {
    }
    
}
