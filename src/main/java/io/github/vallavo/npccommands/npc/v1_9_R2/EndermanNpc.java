package io.github.vallavo.npccommands.npc.v1_9_R2;

import com.google.common.base.Optional;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import net.minecraft.server.v1_9_R2.DataWatcher;
import net.minecraft.server.v1_9_R2.DataWatcherObject;
import net.minecraft.server.v1_9_R2.DataWatcherRegistry;
import net.minecraft.server.v1_9_R2.IBlockData;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * Enderman NPC whose screaming look follows NpcData.SCREAMING.
 */
public class EndermanNpc extends Npc {

	/**
	 * Held block uses an optional value; absent means no block is held.
	 */
	private static final DataWatcherObject<Optional<IBlockData>> BLOCK = DataWatcher.a(EndermanNpc.class, DataWatcherRegistry.g);
	private static final DataWatcherObject<Boolean> SCREAMING = DataWatcher.a(EndermanNpc.class, DataWatcherRegistry.h);
	
	/**
	 * The constructor.
	 * 
	 * @param world the world the NPC is in
	 * @param npcType the type of NPC
	 * @param location the location the NPC will spawn at
	 */
	public EndermanNpc(World world, NpcType npcType, Location location) {
		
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
	public EndermanNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String customName, Location location, boolean invisible, boolean glowing) {
	
		super(world, npcType, npcData, commands, waypoints, customName, location, invisible, glowing);
		
	}
	
	@Override
	public void applyData() {
	
		// Only screaming is driven by data; the held block stays absent.
		setScreeming(this.npcData.contains(NpcData.SCREAMING));
	
	}
	
	@SuppressWarnings("unchecked")
	private void setScreeming(boolean flag) {
		
		this.datawatcher.set(SCREAMING, flag);
	
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void initDatawatcher() {
		
		// Both keys must be registered before applyData writes screaming.
		this.datawatcher.register(BLOCK, Optional.absent());
		this.datawatcher.register(SCREAMING, false);
	
	}
	
}
