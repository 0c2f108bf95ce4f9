/*
 * Turns the SHIELD data flag into a wither's shielded state, stored as 1 or 0 in an integer data
 * watcher entry, and adjusts the NPC's health to match. initDatawatcher registers three target
 * entries and the shield entry, all starting at 0. applyData only touches the shield entry.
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
 * This represents Bukkit's Wither, for 1.9 servers.
 */
public class WitherNpc extends Npc {

    /**
     * The three target entries are created in the same order they are registered in
     * initDatawatcher, ahead of SHIELDED.
     */
    private static final DataWatcherObject<Integer> TARGET_1
            = DataWatcher.a(WitherNpc.class, DataWatcherRegistry.b);
    private static final DataWatcherObject<Integer> TARGET_2
            = DataWatcher.a(WitherNpc.class, DataWatcherRegistry.b);
    private static final DataWatcherObject<Integer> TARGET_3
            = DataWatcher.a(WitherNpc.class, DataWatcherRegistry.b);
    
    private static final DataWatcherObject<Integer> SHIELDED
            = DataWatcher.a(WitherNpc.class, DataWatcherRegistry.b);
    
    public WitherNpc(World world, NpcType npcType, Location location) {
        super(world, npcType, location);
    }

    public WitherNpc(World world, NpcType npcType, List<NpcData> npcData,
                     List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
        super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
    }

    @Override
    public void applyData() {
        setShielded(npcData.contains(NpcData.SHIELD));
    }

    private void setShielded(boolean flag) {
        // The shield flag and the health are set in the same call, so a shielded wither always
        // gets 150 health and an unshielded one 300.
        this.datawatcher.set(SHIELDED, flag ? 1 : 0);
        setHealth(flag ? 150 : 300); //Shielded withers get half the health
    }
    
    @Override
    protected void initDatawatcher() {
        this.datawatcher.register(TARGET_1, 0);
        this.datawatcher.register(TARGET_2, 0);
        this.datawatcher.register(TARGET_3, 0);
        
        this.datawatcher.register(SHIELDED, 0);
    }
}
