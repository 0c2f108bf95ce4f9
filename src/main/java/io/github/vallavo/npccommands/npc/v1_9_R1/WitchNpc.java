/*
 * Witch NPC for 1.9 servers with no witch-specific state: the constructors forward all arguments
 * to Npc, and nothing in npcData is read here.
 */
package io.github.vallavo.npccommands.npc.v1_9_R1;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * This represents Bukkit's Witch, for 1.9 servers.
 */
public class WitchNpc extends Npc {

    public WitchNpc(World world, NpcType npcType, Location location) {
        super(world, npcType, location);
    }

    public WitchNpc(World world, NpcType npcType, List<NpcData> npcData,
                    List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
        super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
    }

    /**
     * No entries are registered, so the data watcher holds only what is set up outside this class.
     */
    @Override
    protected void initDatawatcher() {
    }
    
}
