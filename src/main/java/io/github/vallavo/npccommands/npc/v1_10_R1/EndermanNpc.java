/*
 * Enderman NPC with two keys: a carried-block key that starts empty and a Boolean screaming key.
 * applyData sets only screaming, from NpcData.SCREAMING, so the carried block stays absent.
 */
package io.github.vallavo.npccommands.npc.v1_10_R1;

import com.google.common.base.Optional;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import net.minecraft.server.v1_10_R1.DataWatcher;
import net.minecraft.server.v1_10_R1.DataWatcherObject;
import net.minecraft.server.v1_10_R1.DataWatcherRegistry;
import net.minecraft.server.v1_10_R1.IBlockData;

import org.bukkit.Location;
import org.bukkit.World;

public class EndermanNpc extends Npc {

    /**
     * This is Guava's Optional, as imported, not java.util.Optional. Optional.absent() in
     * initDatawatcher has to match this type.
     */
    private static final DataWatcherObject<Optional<IBlockData>> BLOCK = DataWatcher.a(EndermanNpc.class, DataWatcherRegistry.g);
    private static final DataWatcherObject<Boolean> SCREAMING = DataWatcher.a(EndermanNpc.class, DataWatcherRegistry.h);

    public EndermanNpc(World world, NpcType type, Location loc) {
        super(world, type, loc);
    }
    public EndermanNpc(World world, NpcType type, List<NpcData> data, List<String> cmds, List<Waypoint> waypoints, String name, Location loc, boolean invisible, boolean glowing) {
        super(world, type, data, cmds, waypoints, name, loc, invisible, glowing);
    }

    @Override
    public void applyData() {
        // The flag follows the current contents of npcData and is written as false whenever
        // SCREAMING is missing.
        this.setScreeming(npcData.contains(NpcData.SCREAMING));
    }

    private void setScreeming(boolean flag) {
        this.datawatcher.set(SCREAMING, flag);
    }

    @Override
    protected void initDatawatcher() {
        this.datawatcher.register(BLOCK, Optional.absent());
        this.datawatcher.register(SCREAMING, false);
    }
}
