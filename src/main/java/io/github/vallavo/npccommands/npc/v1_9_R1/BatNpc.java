/*
 * Bat NPC that adds a single Byte watcher entry, HANGING, with the starting value 0. It does not
 * override applyData, so the NPC's data list never changes HANGING in this class.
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
 * An implementation of a bat NPC type.
 * 
 */
public class BatNpc extends Npc {

	/**
	 * A Byte-typed key, created once and shared by every BatNpc.
	 */
	private static final DataWatcherObject<Byte> HANGING = DataWatcher.a(BatNpc.class, DataWatcherRegistry.a);
	
	public BatNpc(World world, NpcType npcType, Location location) {
		super(world, npcType, location);
	}
	
	public BatNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints,
			String name, Location location, boolean invisible, boolean glowing) {
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}

	@Override
	protected void initDatawatcher() {
		// Registering only gives HANGING its starting value; no code here sets it afterwards.
		this.datawatcher.register(HANGING, (byte) 0);
	}
}
