/*
 * Stores a skeleton NPC's variant as the enum ordinal in an integer watcher slot. It also equips
 * the main hand with an item chosen by variant. initDatawatcher registers the slot, and applyData
 * picks the variant from the data flags and passes it to setType.
 */
package io.github.vallavo.npccommands.npc.v1_9_R2;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import net.minecraft.server.v1_9_R2.DataWatcher;
import net.minecraft.server.v1_9_R2.DataWatcherObject;
import net.minecraft.server.v1_9_R2.DataWatcherRegistry;
import net.minecraft.server.v1_9_R2.EnumItemSlot;
import net.minecraft.server.v1_9_R2.Item;
import net.minecraft.server.v1_9_R2.ItemStack;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Skeleton;

public class SkeletonNpc extends Npc
{
	private static final DataWatcherObject<Integer> TYPE =
			DataWatcher.a(SkeletonNpc.class, DataWatcherRegistry.b);

	public SkeletonNpc(World world, NpcType npcType, Location location)
	{
		super(world, npcType, location);
	}

	public SkeletonNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing)
	{
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}

	@Override
	public void applyData()
	{
		// WITHER is checked before STRAY, so a list with both gives WITHER. With neither flag the
		// type is NORMAL.
		Skeleton.SkeletonType type = null;
		if (npcData.contains(NpcData.WITHER))
			type = Skeleton.SkeletonType.WITHER;
		else if (npcData.contains(NpcData.STRAY))
			type = Skeleton.SkeletonType.STRAY;
		else
			type = Skeleton.SkeletonType.NORMAL;

		setType(type);
	}

	private void setType(Skeleton.SkeletonType type)
	{
		// Writes the ordinal, so the order of the SkeletonType constants decides the stored
		// number.
		this.datawatcher.set(TYPE, type.ordinal());
		// The WITHER type gets one registry item id in the main hand and every other type gets the
		// other, so changing the type also changes the held item.
		if (type.equals(Skeleton.SkeletonType.WITHER))
			setEquipment(EnumItemSlot.MAINHAND, new ItemStack(Item.REGISTRY.getId(272)));
		else
			setEquipment(EnumItemSlot.MAINHAND, new ItemStack(Item.REGISTRY.getId(261)));
	}

	@Override
	protected void initDatawatcher()
	{
		// Registers only TYPE with 0 and does not call the superclass version.
		this.datawatcher.register(TYPE, 0);
	}
}
