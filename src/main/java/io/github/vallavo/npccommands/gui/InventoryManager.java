/*
 * Builds one 27-slot editing inventory per npc registered in the NpcManager, keyed by the npc
 * object; the set is filled only at construction, so npcs created later have no entry.
 */
package io.github.vallavo.npccommands.gui;

import io.github.vallavo.npccommands.NpcCommandsPlugin;
import io.github.vallavo.npccommands.npc.INpc;
import io.github.vallavo.npccommands.npc.NpcManager;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InventoryManager {

    private Map<INpc, Inventory> inventories = new HashMap<>();
    private NpcManager npcManager = NpcCommandsPlugin.getInstance().getNpcManager();

    /**
     * Creates a new InventoryManager, initializing it with
     * an Inventory for every Npc in the NpcManager
     */
    public InventoryManager() {
        for (String id : this.npcManager.getNpcMap().keySet()) {
            INpc npc = this.npcManager.getNpc(id);
            // The title carries the id the npc is stored under; 27 slots is three chest rows.
            this.inventories.put(npc, Bukkit.createInventory(null, 27, "Editing Npc: " + id));
        }
    }

    public void open(INpc npc, Player player) {
    }

}
