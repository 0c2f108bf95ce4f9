/*
 * Adds a baby flag to mobs that can be young. A Boolean key is registered as false in
 * initDatawatcher, and applyData sets it to whether npcData contains NpcData.BABY. Subclasses that
 * override either method call the super version, so this key stays registered and the flag is
 * still applied.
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

public abstract class AgeableNpc extends Npc {

    /**
     * A static key, so every ageable NPC instance writes the same slot of its own datawatcher.
     */
    private static final DataWatcherObject<Boolean> BABY = DataWatcher.a(AgeableNpc.class, DataWatcherRegistry.h);

    public AgeableNpc(World world, NpcType type, Location loc) {
        super(world, type, loc);
    }
    public AgeableNpc(World world, NpcType type, List<NpcData> data, List<String> cmds, List<Waypoint> waypoints, String name, Location loc, boolean invisible, boolean glowing) {
        super(world, type, data, cmds, waypoints, name, loc, invisible, glowing);
    }

    @Override
    public void applyData() {
        // This is re-evaluated on each call, so removing BABY from npcData and applying again
        // turns the flag back to false.
        this.setBaby(npcData.contains(NpcData.BABY));
    }

    private void setBaby(boolean flag) {
        this.datawatcher.set(BABY, flag);
    }

    @Override
    protected void initDatawatcher() {
        this.datawatcher.register(BABY, false);
    }
}
