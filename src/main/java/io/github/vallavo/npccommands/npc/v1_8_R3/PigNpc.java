/*
 * Extends AgeableNpc's setup with one watcher slot, 16, registered as 0 and then set to 1 or 0
 * depending on whether the stored NpcData contains SADDLE.
 */
package io.github.vallavo.npccommands.npc.v1_8_R3;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

public class PigNpc extends AgeableNpc {

    public PigNpc(World world, NpcType npcType, Location startLocation) {
        super(world, npcType, startLocation);
    }

    public PigNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location startLocation, boolean invisible, boolean glowing) {
        super(world, npcType, npcData, commands, waypoints, name, startLocation, invisible, glowing);
    }

    /**
     * Apply NpcData
     */
    @Override
    public void applyData() {
        // Superclass data is applied first, so the saddle byte is written after whatever
        // AgeableNpc sets.
        super.applyData();

        setSaddled(npcData.contains(NpcData.SADDLE));
    }

    /**
     * Set whether or not the Pig is saddled
     * @param flag - Whether or not is saddled
     */
    private void setSaddled(boolean flag) {
        if (flag) {
            datawatcher.watch(16, (byte)1);
        } else {
            datawatcher.watch(16, (byte)0);
        }
    }

    /**
     * Initialize the DataWatcher
     */
    @Override
    protected void initDatawatcher() {
        super.initDatawatcher();

        // Slot 16 has to exist before setSaddled calls watch on it, so it is registered here with
        // the unsaddled value.
        datawatcher.a(16, (byte)0);
    }
}
