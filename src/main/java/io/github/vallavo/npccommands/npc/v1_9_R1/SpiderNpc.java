/*
 * Spider NPC for 1.9 servers that adds nothing to the base Npc: both constructors delegate
 * directly, and no npcData flag is interpreted in this class.
 */
package io.github.vallavo.npccommands.npc.v1_9_R1;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * This represents Bukkit's Spider, for 1.9 servers.
 */
public class SpiderNpc extends Npc {

    public SpiderNpc(World world, NpcType npcType, Location location) {
        super(world, npcType, location);
    }

    public SpiderNpc(World world, NpcType npcType, List<NpcData> npcData,
                     List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
        super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
    }

    /**
     * Empty override; the spider registers no extra data watcher entries here.
     */
    @Override
    protected void initDatawatcher() {
    }
    
}
