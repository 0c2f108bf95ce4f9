/*
 * Rabbit npc that keeps its variant in one integer datawatcher entry; applyData chooses the
 * variant from the npc data list and setType writes it.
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
import org.bukkit.entity.Rabbit;

public class RabbitNpc extends AgeableNpc {
	
	public RabbitNpc(World world, NpcType npcType, Location location) {
		super(world, npcType, location);
	}
	
	/**
	 * This constructor is used for loading npcs that are stored in the plugins data file
	 * @param world
	 * @param npcType
	 * @param npcData
	 * @param commands
	 * @param name
	 * @param location
	 * @param invisible
	 * @param glowing
	 */
	public RabbitNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints,
			String name, Location location, boolean invisible, boolean glowing) {
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}

	/**
	 * An integer key registered with 0 in initDatawatcher and overwritten in applyData.
	 */
	private static final DataWatcherObject<Integer> RABBIT_TYPE = DataWatcher.a(RabbitNpc.class, DataWatcherRegistry.b);
    
    /**
     * @Function - Used to apply all npc data to the entity
     */
    @Override
    public void applyData() {
    	super.applyData();
    	// Set the type of rabbit based on the npcData added
    	Rabbit.Type type = null;
    			// The checks run top to bottom and the first match wins, so a list with both
    			// RABBIT_GOLD and RABBIT_BROWN gives GOLD. With none of these entries the type is
    			// WHITE, so type is never null when setType runs.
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
    		else // This is the default
    				type = Rabbit.Type.WHITE;
    	setType(type);
    }

    /**
     * @Function - Sets the type of rabbit
     * @param type
     */
    private void setType(Rabbit.Type type) {
    	// The killer bunny is written as 99 instead of its ordinal. Every other type writes its
    	// Bukkit enum ordinal unchanged, so those numbers follow the enum's declaration order.
    	if(type.equals(Rabbit.Type.THE_KILLER_BUNNY)) {
    		datawatcher.set(RABBIT_TYPE, 99);
    	} else {
    		// Just sets it
    		datawatcher.set(RABBIT_TYPE, type.ordinal());
    	}
    }
    
    @Override
    protected void initDatawatcher() {
        super.initDatawatcher();
        // Registered after the parent's entries; applyData always replaces the 0.
        datawatcher.register(RABBIT_TYPE, 0);
    }
}
