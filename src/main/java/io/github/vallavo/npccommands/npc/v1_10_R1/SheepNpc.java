/*
 * Sheep npc whose colour and sheared flag share one byte datawatcher entry. applyData picks a
 * colour from the npc data list, then sets the sheared bit. Each setter reads the current byte and
 * changes only its own bits, so the two calls leave each other's value intact.
 */
package io.github.vallavo.npccommands.npc.v1_10_R1;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import net.minecraft.server.v1_10_R1.DataWatcher;
import net.minecraft.server.v1_10_R1.DataWatcherObject;
import net.minecraft.server.v1_10_R1.DataWatcherRegistry;

import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.World;

public class SheepNpc extends AgeableNpc {
	
	public SheepNpc(World world, NpcType npcType, Location location) {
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
	public SheepNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints,
			String name, Location location, boolean invisible, boolean glowing) {
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}

	/**
	 * A byte key registered as 0 in initDatawatcher, meaning no colour bits and no sheared bit
	 * until applyData writes them.
	 */
	private static final DataWatcherObject<Byte> COLOR_SHEARED = DataWatcher.a(SheepNpc.class, DataWatcherRegistry.a);
    
    /**
     * @Function - Used to apply all npc data to the entity
     */
    @Override
    public void applyData() {
    	super.applyData();
    	// Set the color
    	DyeColor color = null;
    			// The first match in this order wins, so a list with RED and BLUE gives BLUE; with
    			// no colour entry the colour is WHITE.
    			if(npcData.contains(NpcData.BLACK)) 
    				color = DyeColor.BLACK;
    		else if(npcData.contains(NpcData.BLUE)) 
    				color = DyeColor.BLUE;
    		else if(npcData.contains(NpcData.BROWN)) 
				color = DyeColor.BROWN;
    		else if(npcData.contains(NpcData.CYAN)) 
				color = DyeColor.CYAN;
    		else if(npcData.contains(NpcData.GRAY)) 
				color = DyeColor.GRAY;
    		else if(npcData.contains(NpcData.GREEN)) 
				color = DyeColor.GREEN;
    		else if(npcData.contains(NpcData.LIGHT_BLUE)) 
				color = DyeColor.LIGHT_BLUE;
    		else if(npcData.contains(NpcData.LIME)) 
				color = DyeColor.LIME;
    		else if(npcData.contains(NpcData.MAGENTA)) 
				color = DyeColor.MAGENTA;
    		else if(npcData.contains(NpcData.ORANGE)) 
				color = DyeColor.ORANGE;
    		else if(npcData.contains(NpcData.PINK)) 
				color = DyeColor.PINK;
    		else if(npcData.contains(NpcData.PURPLE)) 
				color = DyeColor.PURPLE;
    		else if(npcData.contains(NpcData.RED)) 
				color = DyeColor.RED;
    		else if(npcData.contains(NpcData.SILVER)) 
				color = DyeColor.SILVER;
    		else if(npcData.contains(NpcData.YELLOW)) 
				color = DyeColor.YELLOW;
    		else // This is the default
				color = DyeColor.WHITE;
    	setColor(color);
    	// Set the sheared item
    	setSheared(npcData.contains(NpcData.SHEARED));
    }

    /**
     * @Function - The lower four bits of the shared byte hold the color, the fifth bit holds the sheared flag
     * @param color
     */
    private void setColor(DyeColor color) {
    	// & binds tighter than |, so masking with 240 keeps the upper four bits, including the
    	// sheared bit 16, while the ordinal is cut to its low four bits. For example, byte 16 with
    	// an ordinal of 5 becomes 16 | 5 = 21.
    	byte data = datawatcher.get(COLOR_SHEARED);
        datawatcher.set(COLOR_SHEARED, (byte)((data & 240) | color.ordinal() & 15));
    }
    
    /**
     * @Function - Toggles whether or not the sheep has been sheared, same bitwise trick applied
     * @param flag
     */
    private void setSheared(boolean flag) {
    	byte data = this.datawatcher.get(COLOR_SHEARED);
        if(flag) {
            // OR with 16 sets only that bit, so 5 becomes 21.
            this.datawatcher.set(COLOR_SHEARED, (byte)(data | 16));
        } else {
            // -17 has every bit set except 16, so the AND clears just the sheared bit: 21 becomes
            // 5.
            this.datawatcher.set(COLOR_SHEARED, (byte)(data & -17));
        }
    }
    
	@Override
    protected void initDatawatcher() {
        super.initDatawatcher();
        datawatcher.register(COLOR_SHEARED, (byte) 0);
    }
}
