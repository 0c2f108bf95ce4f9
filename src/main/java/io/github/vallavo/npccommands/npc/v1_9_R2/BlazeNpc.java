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
 * Blaze NPC whose fire look follows NpcData.FIRE.
 */
public class BlazeNpc extends Npc {

	private static final DataWatcherObject<Byte> FIRE = DataWatcher.a(BlazeNpc.class, DataWatcherRegistry.a);

	/**
	 * The constructor.
	 * 
	 * @param world the world the NPC is in
	 * @param npcType the type of NPC
	 * @param location the location the NPC will spawn at
	 */
	public BlazeNpc(World world, NpcType npcType, Location location) {
		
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
	public BlazeNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String customName, Location location, boolean invisible, boolean glowing) {
	
		super(world, npcType, npcData, commands, waypoints, customName, location, invisible, glowing);
	
	}

	@Override
	public void applyData() {
		
		setOnFire(this.npcData.contains(NpcData.FIRE));
	
	}

	@SuppressWarnings("unchecked")
	private void setOnFire(boolean flag) {
		
		// Read-modify-write keeps every bit except bit 0, which carries the fire state.
		byte flags = this.datawatcher.get(FIRE);
		
		if(flag) {
		
			flags |= (1 << 0);
		
		} else {
			
			flags &= ~(1 << 0);
		
		}
		
		// Written back even when unchanged; the value is whole byte flags.
		this.datawatcher.set(FIRE, flags);
	
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void initDatawatcher() {
		
		this.datawatcher.register(FIRE, (byte) 0x00);
	
	}

}
