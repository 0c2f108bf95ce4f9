/*
 * Ocelot npc that registers one integer datawatcher entry for its variant and fills it from the
 * npc data list when applyData runs.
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

public class OcelotNpc extends TameableNpc {
	
	public OcelotNpc(World world, NpcType npcType, Location location) {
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
	public OcelotNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints,
			String name, Location location, boolean invisible, boolean glowing) {
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}

	/**
	 * A static key created once for the class; initDatawatcher registers it with 1 and applyData
	 * overwrites it.
	 */
	private static final DataWatcherObject<Integer> TYPE = DataWatcher.a(OcelotNpc.class, DataWatcherRegistry.b);
    
    /**
     * @Function - Used to apply all npc data to the entity
     */
    @Override
    public void applyData() {
    	// The parent's data is applied first. The variant is then picked in the order wild,
    	// siamese, red, else 1: with both OCELOT_RED and OCELOT_SIAMESE present, siamese is
    	// checked first and 3 is written.
    	super.applyData();
    	// Set the type
    	setType(npcData.contains(NpcData.OCELOT_WILD) ? 0 : (npcData.contains(NpcData.OCELOT_SIAMESE) ? 3 : 
    		(npcData.contains(NpcData.OCELOT_RED) ? 2 : 1)));
    	
    }

    /**
     * @Function - Sets the type of ocelot
     * @param type - 0 = wild, 1 = tuxedo, 2 = red, 3 = siamese
     */
    private void setType(int type) {
        datawatcher.set(TYPE, type);
    }
    
	@Override
    protected void initDatawatcher() {
    	super.initDatawatcher();
    	// Registered after the parent's entries, with 1, the same value an npc with no variant
    	// data ends up with.
    	datawatcher.register(TYPE, 1);
    }
}
