/*
 * Builds a villager NPC whose profession is held in one integer data watcher entry. applyData
 * first lets AgeableNpc apply its data, then maps the NpcData list to a profession number and
 * writes it.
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

public class VillagerNpc extends AgeableNpc {

	/*
	 * All the objects that are set, and NMS version specific.
	 */
	private static final DataWatcherObject<Integer> PROFESSION = DataWatcher.a(VillagerNpc.class, DataWatcherRegistry.b);
	
	public VillagerNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}

	public VillagerNpc(World world, NpcType npcType, Location location) {
		super(world, npcType, location);
	}
	
	@Override
	public void applyData() {
		super.applyData();
		// The first match wins in the order BUTCHER, BLACKSMITH, PRIEST, LIBRARIAN, so a list with
		// both BLACKSMITH and LIBRARIAN gives 3. A list with none of them gives 0, the registered
		// default.
		int profession = npcData.contains(NpcData.BUTCHER) ? 4 : npcData.contains(NpcData.BLACKSMITH) ? 3 : npcData.contains(NpcData.PRIEST) ? 2 : npcData.contains(NpcData.LIBRARIAN) ? 1 : 0;
		setProfession(profession);
	}
	
	private void setProfession(int profession) {
		datawatcher.set(PROFESSION, profession);
	}
	
	@Override
	protected void initDatawatcher() {
		// AgeableNpc's keys are registered before PROFESSION, so the parent's entries exist before
		// this class adds its own.
		super.initDatawatcher();
		datawatcher.register(PROFESSION, 0);
	}

}
