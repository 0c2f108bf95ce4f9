/*
 * Ender dragon NPC that adds nothing beyond the base Npc: no keys and no data options.
 */
package io.github.vallavo.npccommands.npc.v1_10_R1;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

public class EnderDragonNpc extends Npc {

    public EnderDragonNpc(World world, NpcType type, Location loc) {
        super(world, type, loc);
    }
    public EnderDragonNpc(World world, NpcType type, List<NpcData> data, List<String> cmds, List<Waypoint> waypoints, String name, Location loc, boolean invisible, boolean glowing) {
        super(world, type, data, cmds, waypoints, name, loc, invisible, glowing);
    }

    /**
     * No extra keys are registered for this type, and applyData keeps the base behaviour.
     */
    @Override
    protected void initDatawatcher() {}
}
