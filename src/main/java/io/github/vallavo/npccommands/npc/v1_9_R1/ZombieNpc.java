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
import org.bukkit.entity.Villager;

/**
 * Zombie NPC; the villager flag gives it a fixed profession value, otherwise it is reset to 0.
 */
public class ZombieNpc extends Npc {

	/**
	 * Key order sets slot order; registration below follows the same order.
	 */
	private static final DataWatcherObject<Boolean> BABY = DataWatcher.a(ZombieNpc.class, DataWatcherRegistry.h);
	private static final DataWatcherObject<Integer> VILLAGER_PROFESSION = DataWatcher.a(ZombieNpc.class, DataWatcherRegistry.b);

	/**
	 * The constructor.
	 * 
	 * @param world the world the NPC is in
	 * @param npcType the type of NPC
	 * @param location the location the NPC will spawn at
	 */
	public ZombieNpc(World world, NpcType npcType, Location location) {
		
		super(world, npcType, location);
	
	}

	/**
	 * The constructor for other plugins.
	 * 
	 * @param world the world the NPC is in
	 * @param npcType the type of NPC
	 * @param npcData the data for the NPC
	 * @param commands the commands that the NPC will perform when right clicked
	 * @param waypoints the NPC's waypoints
	 * @param customName the NPC's custom name
	 * @param location the location the NPC will spawn at
	 * @param invisible show the NPC as invisible
	 * @param glowing show the NPC as glowing
	 */
	public ZombieNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String customName, Location location, boolean invisible, boolean glowing) {
	
		super(world, npcType, npcData, commands, waypoints, customName, location, invisible, glowing);
	
	}

	@Override
	public void applyData() {
		
		super.applyData();
		
		this.datawatcher.set(BABY, this.npcData.contains(NpcData.BABY));
		
		if(this.npcData.contains(NpcData.VILLAGER)) {
			
			// Any villager zombie always gets the librarian profession; no other profession is
			// chosen from data.
			setProfession(Villager.Profession.LIBRARIAN);
		
		} else {
			
			// Resets to 0 so removing the villager flag and reapplying undoes an earlier
			// profession.
			this.datawatcher.set(VILLAGER_PROFESSION, 0);
		
		}
	
	}

	@SuppressWarnings("unchecked")
	private void setProfession(Villager.Profession profession) {
		
		// Stores the enum ordinal plus one, as 0 is the plain zombie; the value depends on
		// Profession's constant order.
		this.datawatcher.set(VILLAGER_PROFESSION, profession.ordinal() + 1);
	
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void initDatawatcher() {
		
		// Parent keys are not registered here, unlike WolfNpc which calls super first.
		this.datawatcher.register(BABY, false);
		this.datawatcher.register(VILLAGER_PROFESSION, 0);
	
	}
	
}
