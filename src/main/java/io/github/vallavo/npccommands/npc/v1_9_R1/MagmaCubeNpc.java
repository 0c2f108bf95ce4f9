/*
 * A magma cube NPC that adds nothing beyond SlimeNpc: both constructors pass every argument
 * straight to it, so data watcher registration and data application are whatever SlimeNpc defines.
 */
package io.github.vallavo.npccommands.npc.v1_9_R1;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * NMS class for handling MagmaCube-related NPCs. Note that the magma-cube does not register DataWatcher objects by this sub-class
 */
public class MagmaCubeNpc extends SlimeNpc {

    public MagmaCubeNpc(World world, NpcType npcType, Location location) {
        super(world, npcType, location);
    }

    /**
     * The full form, for when every saved setting, including commands, waypoints, name and flags,
     * is already known.
     */
    public MagmaCubeNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
        super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
    }

}
