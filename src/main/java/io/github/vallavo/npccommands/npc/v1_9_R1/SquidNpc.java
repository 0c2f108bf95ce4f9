/*
 * Squid NPC for 1.9 servers that differs from the base Npc only by switching noclip on in both
 * constructors, so the flag is set whichever constructor builds the NPC.
 */
package io.github.vallavo.npccommands.npc.v1_9_R1;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * This represents Bukkit's Squid, for 1.9 servers.
 */
public class SquidNpc extends Npc {

    public SquidNpc(World world, NpcType npcType, Location location) {
        super(world, npcType, location);
        
        // Set after super() returns, so it replaces whatever value the Npc constructor left in
        // noclip.
        this.noclip = true;
    }

    public SquidNpc(World world, NpcType npcType, List<NpcData> npcData,
                    List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
        super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
        
        this.noclip = true;
    }

    @Override
    protected void initDatawatcher() {
    }
    
}
