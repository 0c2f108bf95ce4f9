package io.github.vallavo.npccommands.entity;

import io.github.vallavo.npccommands.NpcCommandsPlugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class NpcManager {

    /**
     * Keyed by npc id. Adding an npc whose id already exists replaces the earlier entry without
     * despawning it.
     */
    private HashMap<String, Npc> npcList;

    /**
     * Creates a new instance of the NpcManager
     */
    public NpcManager(){
        npcList = new HashMap<>();
    }

    /**
     * Adds a new Npc to the Manager
     * @param npc Npc to add
     */
    public void addNpc(Npc npc){
        npcList.put(npc.getId(), npc);
    }

    /**
     * Deletes an npc from the manager
     * @param id The id of the npc to delete
     */
    public void deleteNpc(String id){ npcList.remove(id).despawn(); }

    /**
     * Gets a List of all the Npcs in the manager
     * @return List of npcs
     */
    public List<Npc> getNpcs(){
        List<Npc> npcs = new ArrayList<>();
        for(String i : npcList.keySet()){ npcs.add(npcList.get(i)); }
        return npcs;
    }

    /**
     * Gets an npc based on the id
     * @return Npc from the id
     */
    public Npc getNpc(String id){ return npcList.get(id); }

    /**
     * Gets the the next id for the npc based on id conflicts, defaults 0
     * @return the new id
     */
    public int nextId(){
        int id = 0;
        // The id is taken from the saved npc file, not from the in-memory map, so npcs that are
        // added but not yet saved are not counted.
        FileConfiguration config = YamlConfiguration.loadConfiguration(NpcCommandsPlugin.getInstance().getNpcFile());

        if(!config.contains("Npc")){ return 0; }

        // The numeric keys are sorted first, as they may be stored in any order. A non-numeric key
        // throws a NumberFormatException.
        List<Integer> keys = new ArrayList<>();
        for(String key: config.getConfigurationSection("Npc").getKeys(false)){ keys.add(Integer.parseInt(key)); }
        Collections.sort(keys);
        for(int num : keys){
            // This returns the first gap in the sequence. Keys 0, 1, 3 give 2, and keys 1, 2 give
            // 0.
            if(id++ == num){  }
            else{ return id - 1; }
        }
        // The post-decrement still returns the count, so keys 0, 1, 2 give 3.
        return id--;
    }
}
