/*
 * An NPC built directly on Npc with no type-specific data: it keeps Npc's empty applyData and
 * registers no data watcher keys of its own.
 */
package io.github.vallavo.npccommands.npc.v1_9_R1;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * NMS class for handling Iron Golem-related NPCs. Note that the iron golem does not register DataWatcher objects by this sub-class
 */
public class IronGolemNpc extends Npc {

    public IronGolemNpc(World world, NpcType npcType, Location location) {
        super(world, npcType, location);
    }

    public IronGolemNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
        super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
    }

    /**
     * Npc declares initDatawatcher abstract, so this empty body is what makes the class concrete,
     * and there is no parent implementation to call.
     */
    @Override
    protected void initDatawatcher() {
        // Do nothing
    }

}
