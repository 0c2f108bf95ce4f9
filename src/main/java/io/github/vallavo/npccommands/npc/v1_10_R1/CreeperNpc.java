/*
 * Creeper NPC with three keys: an integer state registered as -1, and two Booleans registered as
 * false. applyData touches only the powered flag, which it sets from NpcData.CHARGED. The state
 * and ignition keys therefore keep their start values.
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

public class CreeperNpc extends Npc {

    private static final DataWatcherObject<Integer> STATE = DataWatcher.a(CreeperNpc.class, DataWatcherRegistry.b);
    private static final DataWatcherObject<Boolean> POWERED = DataWatcher.a(CreeperNpc.class, DataWatcherRegistry.h);
    /**
     * This key is only registered and never written in this class, so it stays false.
     */
    private static final DataWatcherObject<Boolean> IGNITED = DataWatcher.a(CreeperNpc.class, DataWatcherRegistry.h);

    public CreeperNpc(World world, NpcType type, Location loc) {
        super(world, type, loc);
    }
    public CreeperNpc(World world, NpcType type, List<NpcData> data, List<String> cmds, List<Waypoint> waypoints, String name, Location loc, boolean invisible, boolean glowing) {
        super(world, type, data, cmds, waypoints, name, loc, invisible, glowing);
    }

    @Override
    public void applyData() {
        // If CHARGED is absent, the flag is written as false, so applying again after removing the
        // option turns the charge off.
        this.setPowered(npcData.contains(NpcData.CHARGED));
    }

    private void setPowered(boolean flag) {
        this.datawatcher.set(POWERED, flag);
    }

    @Override
    protected void initDatawatcher() {
        this.datawatcher.register(STATE, -1);
        this.datawatcher.register(POWERED, false);
        this.datawatcher.register(IGNITED, false);
    }
}
