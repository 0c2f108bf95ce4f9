/*
 * Creeper NPC with three watcher entries: an Integer fuse and two Booleans, powered and ignited.
 * applyData maps NpcData.CHARGED onto POWERED only. FUSE and IGNITED keep the values
 * initDatawatcher gives them, because nothing here sets them later.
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
 * An implementation of a creeper NPC type.
 * 
 */
public class CreeperNpc extends Npc {

	/**
	 * All three keys are static, so every CreeperNpc shares them.
	 */
	private static final DataWatcherObject<Integer> FUSE = DataWatcher.a(CreeperNpc.class, DataWatcherRegistry.b);
	private static final DataWatcherObject<Boolean> POWERED = DataWatcher.a(CreeperNpc.class, DataWatcherRegistry.h);
	private static final DataWatcherObject<Boolean> IGNITED = DataWatcher.a(CreeperNpc.class, DataWatcherRegistry.h);
	
	public CreeperNpc(World world, NpcType npcType, Location location) {
		super(world, npcType, location);
	}
	
	public CreeperNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints,
			String name, Location location, boolean invisible, boolean glowing) {
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}

	@Override
	public void applyData() {
		// If the list lacks NpcData.CHARGED, each call sets POWERED to false, which clears any
		// earlier charge.
		setPowered(this.npcData.contains(NpcData.CHARGED));
	}
	
	/**
	 * Sets whether the creeper is powered or not
	 * 
	 * @param flag
	 */
	private void setPowered(boolean flag) {
		this.datawatcher.set(POWERED, flag);
	}
	
	@Override
	protected void initDatawatcher() {
		// Each key must be registered here before anything can set it. POWERED is the only one
		// that applyData changes.
		this.datawatcher.register(FUSE, -1);
		this.datawatcher.register(POWERED, false);
		this.datawatcher.register(IGNITED, false);
	}
}
