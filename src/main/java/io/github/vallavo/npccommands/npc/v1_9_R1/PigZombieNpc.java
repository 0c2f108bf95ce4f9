/*
 * A pig zombie NPC on top of AgeableNpc; it registers only the keys AgeableNpc does and applies
 * only the data AgeableNpc reads.
 */
package io.github.vallavo.npccommands.npc.v1_9_R1;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * NMS class for handling Pig Zombie related NPCs
 */
public class PigZombieNpc extends AgeableNpc {

    public PigZombieNpc(World world, NpcType npcType, Location location) {
        super(world, npcType, location);
    }

    public PigZombieNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
        super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
    }

    /**
     * Delegating to super keeps the parent's keys registered, which the constructor needs before
     * applyData runs.
     */
    @Override
    protected void initDatawatcher() {
        super.initDatawatcher();
    }

}
