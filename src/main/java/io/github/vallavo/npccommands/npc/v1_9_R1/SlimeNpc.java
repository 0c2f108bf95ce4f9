/*
 * Derives a slime's size from the NPC's data flags and stores it in an integer data watcher entry
 * that is registered with size 1.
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
 * This represents Bukkit's Slime, for 1.9 servers.
 */
public class SlimeNpc extends Npc {

    private static final DataWatcherObject<Integer> SIZE
            = DataWatcher.a(SlimeNpc.class, DataWatcherRegistry.b);
    
    public SlimeNpc(World world, NpcType npcType, Location location) {
        super(world, npcType, location);
    }

    public SlimeNpc(World world, NpcType npcType, List<NpcData> npcData,
                    List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
        super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
    }

    @Override
    public void applyData() {
        // LARGE is tested first, so it wins over MEDIUM when both are present. The sizes run 4, 2,
        // then 1 when neither flag is set, which matches the registered value, so an NPC with no
        // size flag keeps its starting size.
        int size = npcData.contains(NpcData.LARGE) ? 4
                : npcData.contains(NpcData.MEDIUM) ? 2 : 1;
        
        setSize(size);
    }
    
    private void setSize(int size) {
        this.datawatcher.set(SIZE, size);
    }

    @Override
    protected void initDatawatcher() {
        this.datawatcher.register(SIZE, 1);
    }
}
