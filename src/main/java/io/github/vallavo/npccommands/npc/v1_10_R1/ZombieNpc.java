/*
 * Builds a zombie NPC that can be shown with a villager profession. applyData lets AgeableNpc
 * apply its data, then writes the ordinal of a Villager.Profession into one integer data watcher
 * entry registered at 0.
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
import org.bukkit.entity.Villager;

public class ZombieNpc extends AgeableNpc {

	/*
	 * All the objects that are set, and NMS version specific.
	 */
	private static final DataWatcherObject<Integer> VILLAGER_PROFESSION = DataWatcher.a(ZombieNpc.class, DataWatcherRegistry.b);
	
	public ZombieNpc(World world, NpcType npcType, Location location) {
		super(world, npcType, location);
	}

	public ZombieNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}
	
	@Override
	public void applyData() {
		super.applyData();
	
		// Zombies might have a villager profession. However, since there's only one option (Villager/None), we can simplify this to just check Normal or Librarian
		setProfession(npcData.contains(NpcData.VILLAGER) ? Villager.Profession.LIBRARIAN : Villager.Profession.NORMAL);
	}
	
	/**
	 * VILLAGER maps to LIBRARIAN, and anything else, including an empty list, maps to NORMAL.
	 * Because the ordinal is stored, the written number follows the enum's declaration order.
	 */
	private void setProfession(Villager.Profession profession) {
		datawatcher.set(VILLAGER_PROFESSION, profession.ordinal());
	}
	
	@Override
	protected void initDatawatcher() {
		super.initDatawatcher();
		// Registered after AgeableNpc's keys, so the parent's entries exist first.
		datawatcher.register(VILLAGER_PROFESSION, 0);
	}

}
