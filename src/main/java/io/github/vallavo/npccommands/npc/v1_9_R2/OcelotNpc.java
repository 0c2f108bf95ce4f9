/*
 * Ocelot NPC that picks a skin type from its NpcData and stores it in one integer watcher entry.
 * initDatawatcher registers the entry with 1, and applyData, which the Npc constructor runs
 * afterwards, overwrites it.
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
 * A class used for handling Ocelot NPCs. 
 *
 */
public class OcelotNpc extends TameableNpc {
	
	private static final DataWatcherObject<Integer> TYPE = DataWatcher.a(OcelotNpc.class, DataWatcherRegistry.b);
	
	public OcelotNpc(World world, NpcType npcType, Location location) {
		super(world, npcType, location);
	}
	
	public OcelotNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}

	@Override
	public void applyData() {
		super.applyData();
		
		// First match wins in the order wild, Siamese, red, giving 0, 3 and 2; with none of these
		// listed the type is 1, the same as the registered default.
		this.setType(
				this.npcData.contains(NpcData.OCELOT_WILD) ? 0 :
				this.npcData.contains(NpcData.OCELOT_SIAMESE) ? 3 :
				this.npcData.contains(NpcData.OCELOT_RED) ? 2 : 1);
	}

	private void setType(int type) {
		this.datawatcher.set(TYPE, type);
	}
	
	@Override
	protected void initDatawatcher() {
		super.initDatawatcher();
		
		this.datawatcher.register(TYPE, 1);
	}
	
}
