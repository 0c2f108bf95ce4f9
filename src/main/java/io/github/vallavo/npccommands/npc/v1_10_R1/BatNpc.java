/*
 * Bat NPC that registers one byte key with value 0 and otherwise takes its behaviour from the base
 * Npc.
 */
package io.github.vallavo.npccommands.npc.v1_10_R1;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import net.minecraft.server.v1_10_R1.DataWatcher;
import net.minecraft.server.v1_10_R1.DataWatcherObject;
import net.minecraft.server.v1_10_R1.DataWatcherRegistry;

import org.bukkit.Location;
import org.bukkit.World;

public class BatNpc extends Npc {

    /**
     * Byte key for the hanging state. This class does not override applyData, so nothing here
     * writes the key after it is registered.
     */
    private static final DataWatcherObject<Byte> HANGING = DataWatcher.a(BatNpc.class, DataWatcherRegistry.a);

    public BatNpc(World world, NpcType type, Location loc) {
        super(world, type, loc);
    }
    public BatNpc(World world, NpcType type, List<NpcData> data, List<String> cmds, List<Waypoint> waypoints, String name, Location loc, boolean invisible, boolean glowing) {
        super(world, type, data, cmds, waypoints, name, loc, invisible, glowing);
    }

    @Override
    protected void initDatawatcher() {
        // The (byte) cast is needed because the key is typed Byte, and a bare 0 would box to
        // Integer.
        this.datawatcher.register(HANGING, (byte) 0);
    }
}
