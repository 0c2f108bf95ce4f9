/*
 * Shulker NPC for 1.9 servers that relies entirely on the shared Npc behaviour: both constructors
 * pass their arguments straight to Npc, and no shulker-specific flag is read from npcData.
 */
package io.github.vallavo.npccommands.npc.v1_9_R1;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * This represents Bukkit's Shulker, for 1.9 servers.
 */
public class ShulkerNpc extends Npc {

    public ShulkerNpc(World world, NpcType npcType, Location location) {
        super(world, npcType, location);
    }

    public ShulkerNpc(World world, NpcType npcType, List<NpcData> npcData,
                      List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
        super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
    }

    /**
     * Registers no data watcher entries of its own, so the shulker carries no extra synced state.
     */
    @Override
    protected void initDatawatcher() {
    }
    
}
