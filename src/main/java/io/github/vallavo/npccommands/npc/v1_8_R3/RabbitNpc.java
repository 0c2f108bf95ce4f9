/*
 * Sets a rabbit NPC's coat by picking one rabbit type from its data flags and writing it into data
 * watcher index 18. initDatawatcher registers that index with 0, and applyData runs the superclass
 * step before it chooses the type.
 */
package io.github.vallavo.npccommands.npc.v1_8_R3;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Rabbit;

public class RabbitNpc extends AgeableNpc {

    public RabbitNpc(World world, NpcType npcType, Location location) {
        super(world, npcType, location);
    }
    
    public RabbitNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
        super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
    }
    
    @Override
    public void applyData() {
        super.applyData();
        
        Rabbit.Type type = null;
        
        // The flags are checked in a fixed order and the first match wins. Data holding both
        // RABBIT_GOLD and RABBIT_BLACK gives GOLD, and data with no rabbit flag gives WHITE.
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
        else //Default
            type = Rabbit.Type.WHITE;
        
        setType(type);
    }
    
    private void setType(Rabbit.Type type) {
        // THE_KILLER_BUNNY is written as the fixed value 99 instead of its ordinal. Every other
        // type writes its enum ordinal as a byte.
        if(type.equals(Rabbit.Type.THE_KILLER_BUNNY))
            datawatcher.watch(18, (byte)99);
        else
            datawatcher.watch(18, (byte) type.ordinal());
    }
    
    @Override
    protected void initDatawatcher() {
        super.initDatawatcher();
        datawatcher.a(18, (byte) 0); //Type
    }
}
