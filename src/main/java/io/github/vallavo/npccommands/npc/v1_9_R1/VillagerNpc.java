/*
 * Turns the profession flags in an NPC's data into an integer and stores it in a data watcher
 * entry, which is registered with 0 after the ageable entries. applyData runs the ageable logic
 * first and then picks the profession.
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
 * This represents Bukkit's Villager, for 1.9 servers.
 */
public class VillagerNpc extends AgeableNpc {

    private static final DataWatcherObject<Integer> PROFESSION
            = DataWatcher.a(VillagerNpc.class, DataWatcherRegistry.b);
    
    public VillagerNpc(World world, NpcType npcType, List<NpcData> npcData,
                       List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
        super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
    }

    public VillagerNpc(World world, NpcType npcType, Location location) {
        super(world, npcType, location);
    }

    @Override
    public void applyData() {
        super.applyData();
        
        // BUTCHER, BLACKSMITH, PRIEST and LIBRARIAN map to 4, 3, 2 and 1 and are tested in that
        // order, so BUTCHER wins if several are present. With none of them the value is 0, the
        // same as the registered default.
        int profession = npcData.contains(NpcData.BUTCHER) ? 4
                : npcData.contains(NpcData.BLACKSMITH) ? 3
                : npcData.contains(NpcData.PRIEST) ? 2
                : npcData.contains(NpcData.LIBRARIAN) ? 1
                : 0;
        
        setProfession(profession);
    }
    
    private void setProfession(int profession) {
        // Writes the number as given; no range check is made here.
        this.datawatcher.set(PROFESSION, profession);
    }

    @Override
    protected void initDatawatcher() {
        super.initDatawatcher();
        
        this.datawatcher.register(PROFESSION, 0);
    }
    
    

}
