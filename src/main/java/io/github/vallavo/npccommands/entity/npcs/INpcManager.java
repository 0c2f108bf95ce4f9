/*
 * Declares the operations each version-specific NPC manager provides: in-memory registration and
 * lookup of NPCs by id or entity, building a new NPC, and saving or removing it in configuration.
 */
package io.github.vallavo.npccommands.entity.npcs;

import io.github.vallavo.npccommands.entity.npcs.types.INpc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;

public interface INpcManager {

	/**
	 * Interface fields are implicitly public static final, so this is one map reached through the
	 * interface; only the reference is fixed, and the map itself can still be changed.
	 */
	public static HashMap<String, INpc> npcList = new HashMap<>();
	
	public void addNpc(INpc npc);
	public void deleteNpc(String id);
	
	public List<INpc> getNpcs();
	public INpc getNpc(String id);
	public INpc getNpc(Entity entity);
	
	/**
	 * type is an Object so each implementation can cast it to its own kind.
	 */
	public INpc createNpc(Object type, World world, String uniqueId, String name, ArrayList<String> commands, Location location, boolean invisible, boolean runCmdThroughPlayer);
	
	public void saveNpc(INpc npc);
	public void deleteNpcFromConfig(INpc npc);
	
}
