/*
 * Pig npc with a saddle flag held in its own boolean datawatcher entry, registered as false and
 * then set from the npc data.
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

public class PigNpc extends AgeableNpc {
	
	public PigNpc(World world, NpcType npcType, Location location) {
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
	public PigNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints,
			String name, Location location, boolean invisible, boolean glowing) {
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
		
	}

	/**
	 * A boolean key bound to PigNpc; initDatawatcher must register it before setSaddle can write
	 * it.
	 */
	private static final DataWatcherObject<Boolean> SADDLE = DataWatcher.a(PigNpc.class, DataWatcherRegistry.h);
    
    /**
     * @Function - Used to apply all npc data to the entity
     */
    @Override
    public void applyData() {
    	// The parent's data goes first. The saddle then follows whether SADDLE is in the list, so
    	// removing SADDLE and running applyData again takes the saddle off.
    	super.applyData();
    	// Set the saddle
    	setSaddle(npcData.contains(NpcData.SADDLE));
    }

    /**
     * @Function - Toggles if the pig has a saddle or not
     * @param flag
     */
    private void setSaddle(boolean flag) {
        datawatcher.set(SADDLE, flag);
    }
    
    @Override
    protected void initDatawatcher() {
        super.initDatawatcher();
        // Registered after the parent's entries, with no saddle as the starting value.
        datawatcher.register(SADDLE, false);
    }
}
