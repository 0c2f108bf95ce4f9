package io.github.vallavo.npccommands.npc.v1_9_R2;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import net.minecraft.server.v1_9_R2.DataWatcher;
import net.minecraft.server.v1_9_R2.DataWatcherObject;
import net.minecraft.server.v1_9_R2.DataWatcherRegistry;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * Base for NPCs with a baby flag taken from NpcData.BABY.
 */
public abstract class AgeableNpc extends Npc {

	private static final DataWatcherObject<Boolean> BABY = DataWatcher.a(AgeableNpc.class, DataWatcherRegistry.h);

	/**
	 * The constructor.
	 * 
	 * @param world the world the NPC is in
	 * @param npcType the type of NPC
	 * @param location the location the NPC will spawn at
	 */
	public AgeableNpc(World world, NpcType npcType, Location location) {
		
		super(world, npcType, location);
	
	}

	/**
	 * The constructor for other plugins.
	 * 
	 * @param world the world the NPC is in
	 * @param npcType the type of NPC
	 * @param npcData the data for the NPC
	 * @param commands the commands that the NPC will perform when right clicked
	 * @param waypoints the NPC's waypoints
	 * @param customName the NPC's custom name
	 * @param location the location the NPC will spawn at
	 * @param invisible show the NPC as invisible
	 * @param glowing show the NPC as glowing
	 */
	public AgeableNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String customName, Location location, boolean invisible, boolean glowing) {
	
		super(world, npcType, npcData, commands, waypoints, customName, location, invisible, glowing);
	
	}

	@Override
	public void applyData() {
		
		// Does not call super.applyData, so only the baby flag is applied here.
		setBaby(npcData.contains(NpcData.BABY));
	
	}

	@SuppressWarnings("unchecked")
	private void setBaby(boolean flag) {
		
		this.datawatcher.set(BABY, flag);
	
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void initDatawatcher() {
		
		// Subclasses must call super.initDatawatcher to register the baby key before it is set.
		this.datawatcher.register(BABY, false);
	
	}
	
}
