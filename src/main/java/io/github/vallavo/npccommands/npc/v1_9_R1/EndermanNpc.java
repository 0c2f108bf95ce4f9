/*
 * Enderman NPC with two watcher entries: an Optional block-data value and a Boolean screaming
 * flag. applyData sets SCREAMING from NpcData.SCREAMING on each call. BLOCK stays at the empty
 * Guava Optional it is registered with, because nothing here changes it.
 */
package io.github.vallavo.npccommands.npc.v1_9_R1;

import com.google.common.base.Optional;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import net.minecraft.server.v1_9_R1.DataWatcher;
import net.minecraft.server.v1_9_R1.DataWatcherObject;
import net.minecraft.server.v1_9_R1.DataWatcherRegistry;
import net.minecraft.server.v1_9_R1.IBlockData;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * An implementation of an enderman NPC type.
 * 
 */
public class EndermanNpc extends Npc {

	/**
	 * Uses Guava's Optional, which matches the Optional.absent() default registered below.
	 */
	private static final DataWatcherObject<Optional<IBlockData>> BLOCK = DataWatcher.a(EndermanNpc.class, DataWatcherRegistry.g);
	private static final DataWatcherObject<Boolean> SCREAMING = DataWatcher.a(EndermanNpc.class, DataWatcherRegistry.h);
	
	public EndermanNpc(World world, NpcType npcType, Location location) {
		super(world, npcType, location);
	}
	
	public EndermanNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints,
			String name, Location location, boolean invisible, boolean glowing) {
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}

	@Override
	public void applyData() {
		// A list without NpcData.SCREAMING sets the flag back to false.
		setScreeming(this.npcData.contains(NpcData.SCREAMING));
	}
	
	/**
	 * Sets the screeming flag
	 * 
	 * @param flag
	 */
	private void setScreeming(boolean flag) {
		this.datawatcher.set(SCREAMING, flag);	
	}

	@Override
	protected void initDatawatcher() {
		// Both keys are registered here, so the set call in setScreeming has an existing entry to
		// update.
		this.datawatcher.register(BLOCK, Optional.absent());
		this.datawatcher.register(SCREAMING, false);
	}
}
