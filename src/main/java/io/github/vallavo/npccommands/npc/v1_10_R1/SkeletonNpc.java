/*
 * Builds a skeleton NPC whose variant is picked from its NpcData list. applyData reduces the list
 * to one Skeleton.SkeletonType. setType then writes that type into the entity's data watcher and
 * gives the NPC a main-hand item chosen by the type. initDatawatcher registers the TYPE key with
 * 0, and it must run before any set call, because setType only updates an entry that is already
 * registered.
 */
package io.github.vallavo.npccommands.npc.v1_10_R1;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import net.minecraft.server.v1_10_R1.DataWatcher;
import net.minecraft.server.v1_10_R1.DataWatcherObject;
import net.minecraft.server.v1_10_R1.DataWatcherRegistry;
import net.minecraft.server.v1_10_R1.EnumItemSlot;
import net.minecraft.server.v1_10_R1.Item;
import net.minecraft.server.v1_10_R1.ItemStack;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Skeleton;

public class SkeletonNpc extends Npc {

	/*
	 * All the objects that are set, and NMS version specific.
	 */
	private static final DataWatcherObject<Integer> TYPE = DataWatcher.a(SkeletonNpc.class, DataWatcherRegistry.b);
	
	public SkeletonNpc(World world, NpcType npcType, Location location) {
		super(world, npcType, location);
	}
	
	public SkeletonNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}

	@Override
	public void applyData() {
		// Skeleton npcs can have different types. Here we get which type is needed from the NpcData list available to it in the npcData variable
		Skeleton.SkeletonType type = null;
		
		// The checks run in priority order, so a list holding both WITHER and STRAY yields WITHER.
		// A list with neither, including an empty one, yields NORMAL.
		if (npcData.contains(NpcData.WITHER)) {
			type = Skeleton.SkeletonType.WITHER;
		} else if (npcData.contains(NpcData.STRAY)) {
			type = Skeleton.SkeletonType.STRAY;
		} else {
			type = Skeleton.SkeletonType.NORMAL;
		}
		
		setType(type);
	}

	public void setEquipment(boolean wither) {
	}
	
	private void setType(Skeleton.SkeletonType type) {
		// Stores the enum's ordinal in the integer TYPE key, so the written number follows
		// SkeletonType's declaration order.
		datawatcher.set(TYPE, type.ordinal());
		
		// Only WITHER takes the first branch. STRAY and NORMAL both fall to the else branch and
		// get the same item, looked up by numeric id in the item registry.
		if (type.equals(Skeleton.SkeletonType.WITHER)) {
			// Wither Skeletons use stone swords to fight
			setEquipment(EnumItemSlot.MAINHAND, new ItemStack(Item.REGISTRY.getId(272)));
		} else {
			// Normal skeletons use a bow
			setEquipment(EnumItemSlot.MAINHAND, new ItemStack(Item.REGISTRY.getId(261)));
		}
	}

	@Override
	protected void initDatawatcher() {
		datawatcher.register(TYPE, 0);
	}
}
