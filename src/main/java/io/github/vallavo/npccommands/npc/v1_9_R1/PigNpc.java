/*
 * Adds a boolean saddle key to the AgeableNpc data and sets it from the SADDLE flag each time
 * applyData runs.
 */
package io.github.vallavo.npccommands.npc.v1_9_R1;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import net.minecraft.server.v1_9_R1.DataWatcher;
import net.minecraft.server.v1_9_R1.DataWatcherObject;
import net.minecraft.server.v1_9_R1.DataWatcherRegistry;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * NMS class for handling Pig-related NPCs
 */
public class PigNpc extends AgeableNpc {

    /**
     * Registered as false in initDatawatcher; because the parent constructor registers keys before
     * applying data, setSaddle always finds the key.
     */
    private static final DataWatcherObject<Boolean> SADDLE = DataWatcher.a(PigNpc.class, DataWatcherRegistry.h);

    public PigNpc(World world, NpcType npcType, Location location) {
        super(world, npcType, location);
    }

    public PigNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
        super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
    }

    @Override
    public void applyData() {
        super.applyData();
        // super.applyData runs first, so the parent's data is applied before the saddle; a missing
        // SADDLE flag writes false and clears any earlier saddle.
        this.setSaddle(this.npcData.contains(NpcData.SADDLE));
    }

    private void setSaddle(boolean flag) {
        this.datawatcher.set(SADDLE, flag);
    }

    @Override
    protected void initDatawatcher() {
        super.initDatawatcher();
        this.datawatcher.register(SADDLE, false);
    }

}
