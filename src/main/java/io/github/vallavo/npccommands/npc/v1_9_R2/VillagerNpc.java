/*
 * Sets a villager NPC's profession as an integer in one watcher slot. initDatawatcher registers it
 * with 0, and applyData runs the inherited step and then writes the number chosen from the data
 * flags.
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

public class VillagerNpc extends AgeableNpc
{
	private static final DataWatcherObject<Integer> PROFESSION =
			DataWatcher.a(VillagerNpc.class, DataWatcherRegistry.b);

	public VillagerNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing)
	{
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}

	public VillagerNpc(World world, NpcType npcType, Location location)
	{
		super(world, npcType, location);
	}

	@Override
	public void applyData()
	{
		super.applyData();

		// Flags are tested in the order BUTCHER 4, BLACKSMITH 3, PRIEST 2, LIBRARIAN 1, otherwise
		// 0, and the first match wins. A list holding both PRIEST and LIBRARIAN gives 2.
		int profession = npcData.contains(NpcData.BUTCHER) ? 4 : npcData.contains(NpcData.BLACKSMITH) ? 3 : npcData.contains(NpcData.PRIEST) ? 2 : npcData.contains(NpcData.LIBRARIAN) ? 1 : 0;
		setProfession(profession);
	}

	private void setProfession(int profession)
	{
		this.datawatcher.set(PROFESSION, profession);
	}

	@Override
	protected void initDatawatcher()
	{
		super.initDatawatcher();

		// The default of 0 matches the value used when no profession flag is present.
		this.datawatcher.register(PROFESSION, 0);
	}
}
