/*
 * Builds a slime NPC whose size comes from its NpcData list and is kept in one integer data
 * watcher entry. That entry is registered with 1, and applyData picks a size that setSize writes
 * over the default.
 */
package io.github.vallavo.npccommands.npc.v1_10_R1;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import net.minecraft.server.v1_10_R1.DataWatcher;
import net.minecraft.server.v1_10_R1.DataWatcherObject;
import net.minecraft.server.v1_10_R1.DataWatcherRegistry;

import org.bukkit.Location;
import org.bukkit.World;

public class SlimeNpc extends Npc {

	/*
	 * All the objects that are set, and NMS version specific.
	 */
	private static final DataWatcherObject<Integer> SIZE = DataWatcher.a(SlimeNpc.class, DataWatcherRegistry.b);
	
	public SlimeNpc(World world, NpcType npcType, Location location) {
		super(world, npcType, location);
	}
	
	public SlimeNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}
	
	@Override
	public void applyData() {
		// LARGE is checked before MEDIUM, so a list holding both gives 4. A list with neither
		// gives 1, which matches the registered default.
		int size  = npcData.contains(NpcData.LARGE) ? 4 : npcData.contains(NpcData.MEDIUM) ? 2 : 1;
		setSize(size);
	}
	
	private void setSize(int size) {
		datawatcher.set(SIZE, size);
	}
	
	@Override
	protected void initDatawatcher() {
		// The registered default of 1 is what the entry shows until applyData writes a size.
		datawatcher.register(SIZE, 1);
	}
}
