/*
 * Shared base for NPC types that have a baby flag. It registers one Boolean watcher entry and sets
 * it from the NPC's data list. Subclasses such as ChickenNpc and CowNpc call
 * super.initDatawatcher, so the entry is registered before applyData sets it.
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
 * An NPC implementation that includes default
 * values for an ageable NPC type.
 * 
 */
public abstract class AgeableNpc extends Npc {

	/**
	 * The key is static, so every instance of every AgeableNpc subclass shares it.
	 */
	private static final DataWatcherObject<Boolean> BABY = DataWatcher.a(AgeableNpc.class, DataWatcherRegistry.h);
	
	public AgeableNpc(World world, NpcType npcType, Location location) {
		super(world, npcType, location);
	}
	
	public AgeableNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints,
			String name, Location location, boolean invisible, boolean glowing) {
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}

	@Override
	public void applyData() {
		// The flag is worked out from the whole list on each call, so if NpcData.BABY is absent
		// the flag is set back to false.
		setBaby(this.npcData.contains(NpcData.BABY));
	}
	
	/**
	 * Sets the baby variable
	 * 
	 * @param flag
	 */
	private void setBaby(boolean flag) {
		this.datawatcher.set(BABY, flag);
	}
	
	@Override
	protected void initDatawatcher() {
		this.datawatcher.register(BABY, false);
	}
}
