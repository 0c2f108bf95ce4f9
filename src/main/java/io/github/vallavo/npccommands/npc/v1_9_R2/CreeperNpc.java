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
 * Creeper NPC whose charged look follows NpcData.CHARGED.
 */
public class CreeperNpc extends Npc {

	/**
	 * Declared order fixes slot order; registration below must match.
	 */
	private static final DataWatcherObject<Integer> FUSE_TIME = DataWatcher.a(CreeperNpc.class, DataWatcherRegistry.b);
	private static final DataWatcherObject<Boolean> POWERED = DataWatcher.a(CreeperNpc.class, DataWatcherRegistry.h);
	private static final DataWatcherObject<Boolean> IGNITED = DataWatcher.a(CreeperNpc.class, DataWatcherRegistry.h);

	/**
	 * The constructor.
	 * 
	 * @param world the world the NPC is in
	 * @param npcType the type of NPC
	 * @param location the location the NPC will spawn at
	 */
	public CreeperNpc(World world, NpcType npcType, Location location) {
		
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
	public CreeperNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String customName, Location location, boolean invisible, boolean glowing) {
	
		super(world, npcType, npcData, commands, waypoints, customName, location, invisible, glowing);
	
	}

	@Override
	public void applyData() {
		
		setPowered(this.npcData.contains(NpcData.CHARGED));
	
	}

	@SuppressWarnings("unchecked")
	private void setPowered(boolean flag) {

		// Only powered is ever changed; fuse and ignited keep their defaults.
		this.datawatcher.set(POWERED, flag);

	}

	@SuppressWarnings("unchecked")
	@Override
	protected void initDatawatcher() {
		
		// Fuse starts at -1 and ignited false, and applyData never changes them.
		this.datawatcher.register(FUSE_TIME, -1);
		this.datawatcher.register(POWERED, false);
		this.datawatcher.register(IGNITED, false);
			
	}
	
}
