/*
 * Maps a rabbit NPC's data flags onto one integer watcher slot holding its type. initDatawatcher
 * registers the slot with 0, and applyData later runs the inherited data step and then overwrites
 * that slot through setType.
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
import org.bukkit.entity.Rabbit;

public class RabbitNpc extends AgeableNpc
{
	/**
	 * Integer watcher slot for the rabbit type; this class writes it only through setType.
	 */
	private static final DataWatcherObject<Integer> TYPE =
			DataWatcher.a(RabbitNpc.class, DataWatcherRegistry.b);

	public RabbitNpc(World world, NpcType npcType, Location location)
	{
		super(world, npcType, location);
	}

	public RabbitNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing)
	{
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}

	@Override
	public void applyData()
	{
		super.applyData();

		// Flags are checked in a fixed priority order and the first match wins, so a list holding
		// both RABBIT_GOLD and RABBIT_BLACK gives GOLD. An empty list gives WHITE.
		Rabbit.Type type = null;
		if (npcData.contains(NpcData.RABBIT_THE_KILLER_BUNNY))
			type = Rabbit.Type.THE_KILLER_BUNNY;
		else if (npcData.contains(NpcData.RABBIT_SALT_AND_PEPPER))
			type = Rabbit.Type.SALT_AND_PEPPER;
		else if (npcData.contains(NpcData.RABBIT_GOLD))
			type = Rabbit.Type.GOLD;
		else if (npcData.contains(NpcData.RABBIT_BROWN))
			type = Rabbit.Type.BROWN;
		else if (npcData.contains(NpcData.RABBIT_BLACK_AND_WHITE))
			type = Rabbit.Type.BLACK_AND_WHITE;
		else if (npcData.contains(NpcData.RABBIT_BLACK))
			type = Rabbit.Type.BLACK;
		else
			type = Rabbit.Type.WHITE;

		setType(type);
	}

	/**
	 * Stores 99 for the killer bunny and the Bukkit enum ordinal for every other type, so the
	 * Rabbit.Type constant order decides the value written.
	 */
	private void setType(Rabbit.Type type)
	{
		this.datawatcher.set(TYPE, type == Rabbit.Type.THE_KILLER_BUNNY ? 99 : type.ordinal());
	}

	@Override
	protected void initDatawatcher()
	{
		super.initDatawatcher();

		// Starts at 0 until applyData replaces it.
		this.datawatcher.register(TYPE, 0);
	}
}
