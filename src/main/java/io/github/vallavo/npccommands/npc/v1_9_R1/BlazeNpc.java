/*
 * Blaze NPC whose FIRE Byte entry is a bit field: applyData sets or clears its lowest bit
 * according to NpcData.FIRE. setOnFire reads the current value first, so FIRE must already be
 * registered by initDatawatcher when it runs.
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

/**
 * An implementation of a blaze NPC type.
 * 
 */
public class BlazeNpc extends Npc {

	private static final DataWatcherObject<Byte> FIRE = DataWatcher.a(BlazeNpc.class, DataWatcherRegistry.a);

	public BlazeNpc(World world, NpcType npcType, Location location) {
		super(world, npcType, location);
	}
	
	public BlazeNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints,
			String name, Location location, boolean invisible, boolean glowing) {
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}

	@Override
	public void applyData() {
		this.setOnFire(this.npcData.contains(NpcData.FIRE));
	}
	
	/**
	 * Sets the blaze on fire
	 * 
	 * @param flag
	 */
	private void setOnFire(boolean flag) {
		// Reading the value first keeps the other bits. For example, 0x02 becomes 0x03 when flag
		// is true and stays 0x02 when flag is false.
		byte flags = this.datawatcher.get(FIRE);
		
		if(flag) {
			flags |= 0x00000001;
		} else {
			// The compound assignment narrows the int result back to a byte on its own, so no cast
			// is needed.
			flags &= ~0x00000001;
		}
		
		this.datawatcher.set(FIRE, flags);
	}

	@Override
	protected void initDatawatcher() {
		this.datawatcher.register(FIRE, (byte) 0);
	}
}
