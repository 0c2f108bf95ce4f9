/*
 * Maps the rabbit flags in an NPC's data list to one Rabbit.Type and writes that type's ordinal
 * into an integer data watcher entry. initDatawatcher registers the entry with 0 after the ageable
 * entries. applyData runs the ageable logic before choosing the type, so the entry must already be
 * registered when applyData reaches setType.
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
import org.bukkit.entity.Rabbit;

/**
 * This represents Bukkit's Rabbit, for 1.9 servers.
 */
public class RabbitNpc extends AgeableNpc {

    /**
     * Integer entry holding the chosen Rabbit.Type ordinal; it starts at 0 until applyData
     * replaces it.
     */
    private static final DataWatcherObject<Integer> TYPE
            = DataWatcher.a(RabbitNpc.class, DataWatcherRegistry.b);
    
    public RabbitNpc(World world, NpcType npcType, Location location) {
        super(world, npcType, location);
    }

    public RabbitNpc(World world, NpcType npcType, List<NpcData> npcData,
                     List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
        super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
    }

    @Override
    public void applyData() {
        super.applyData();
        
        // Flags are tested in a fixed order and the first match wins, so a list holding both
        // RABBIT_GOLD and RABBIT_BLACK yields GOLD. With no rabbit flag at all the type falls back
        // to WHITE.
        Rabbit.Type type = null;
        
        if(npcData.contains(NpcData.RABBIT_THE_KILLER_BUNNY))
            type = Rabbit.Type.THE_KILLER_BUNNY;
        else if(npcData.contains(NpcData.RABBIT_SALT_AND_PEPPER))
            type = Rabbit.Type.SALT_AND_PEPPER;
        else if(npcData.contains(NpcData.RABBIT_GOLD))
            type = Rabbit.Type.GOLD;
        else if(npcData.contains(NpcData.RABBIT_BROWN))
            type = Rabbit.Type.BROWN;
        else if(npcData.contains(NpcData.RABBIT_BLACK_AND_WHITE))
            type = Rabbit.Type.BLACK_AND_WHITE;
        else if(npcData.contains(NpcData.RABBIT_BLACK))
            type = Rabbit.Type.BLACK;
        else type = Rabbit.Type.WHITE;
        
        setType(type);
    }
    
    private void setType(Rabbit.Type type) {
        // The killer bunny is 99; every other type stores its enum ordinal, so the number written
        // follows the declaration order of Rabbit.Type.
        this.datawatcher.set(TYPE, type == Rabbit.Type.THE_KILLER_BUNNY ? 99 : type.ordinal());
    }

    @Override
    protected void initDatawatcher() {
        super.initDatawatcher();
        
        this.datawatcher.register(TYPE, 0);
    }
}
