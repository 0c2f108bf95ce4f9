/*
 * Pig NPC whose only extra data is a saddle flag held in one boolean watcher entry.
 * initDatawatcher registers it as false, and applyData, called after it by the Npc constructor,
 * sets it from whether NpcData contains SADDLE.
 */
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
 * A class used for handling Pig NPCs.
 *
 */
public class PigNpc extends AgeableNpc {

	private static final DataWatcherObject<Boolean> SADDLE = DataWatcher.a(PigNpc.class, DataWatcherRegistry.h);
	
	public PigNpc(World world, NpcType npcType, Location location) {
		super(world, npcType, location);
	}
	
	public PigNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}
	
	@Override
	public void applyData() {
		super.applyData();
		
		// Written on every applyData call, so removing SADDLE from the list and applying again
		// clears the saddle.
		this.setSaddle(this.npcData.contains(NpcData.SADDLE));
	}
	
	private void setSaddle(boolean flag) {
		this.datawatcher.set(SADDLE, flag);
	}
	
	@Override
	protected void initDatawatcher() {
		super.initDatawatcher();
		
		this.datawatcher.register(SADDLE, false);
	}

}
