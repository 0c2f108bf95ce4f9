/*
 * Adds nothing of its own to AgeableNpc: both constructors hand every argument on unchanged, so
 * setup, watcher slots and data handling for this NPC all come from AgeableNpc and the classes
 * above it.
 */
package io.github.vallavo.npccommands.npc.v1_8_R3;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

public class MushroomCowNpc extends AgeableNpc {
    public MushroomCowNpc(World world, NpcType npcType, Location startLocation) {
        super(world, npcType, startLocation);
    }

    public MushroomCowNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location startLocation, boolean invisible, boolean glowing) {
        super(world, npcType, npcData, commands, waypoints, name, startLocation, invisible, glowing);
    }
}
