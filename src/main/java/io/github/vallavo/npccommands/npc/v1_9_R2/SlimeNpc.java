/*
 * Gives a slime NPC one of three sizes through an integer watcher slot. initDatawatcher registers
 * the slot with 1, and applyData picks 4, 2 or 1 from the data flags.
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

public class SlimeNpc extends Npc
{
	private static final DataWatcherObject<Integer> SIZE =
			DataWatcher.a(SlimeNpc.class, DataWatcherRegistry.b);

	public SlimeNpc(World world, NpcType npcType, Location location)
	{
		super(world, npcType, location);
	}

	public SlimeNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing)
	{
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}

	@Override
	public void applyData()
	{
		// LARGE is checked before MEDIUM, so a list with both gives 4. A list with neither gives
		// 1.
		int size = npcData.contains(NpcData.LARGE) ? 4
				: npcData.contains(NpcData.MEDIUM) ? 2 : 1;

		setSize(size);
	}

	private void setSize(int size)
	{
		this.datawatcher.set(SIZE, size);
	}

	@Override
	protected void initDatawatcher()
	{
		// The default of 1 equals the size used when no size flag is present.
		this.datawatcher.register(SIZE, 1);
	}
}
