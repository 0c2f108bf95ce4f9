package io.github.vallavo.npccommands.listeners;

import io.github.vallavo.npccommands.NpcCommandsPlugin;
import io.github.vallavo.npccommands.npc.INpc;
import io.github.vallavo.npccommands.npc.NpcManager;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityCombustEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.world.ChunkUnloadEvent;

/**
 * Finds NPCs by their "npc" metadata and keeps them loaded, unhurt and unburnt, and runs their
 * commands when a player hits or right-clicks one.
 */
public class EntityListener implements Listener {
	
	private NpcManager manager = NpcCommandsPlugin.getInstance().getNpcManager();
	
	/**
	 * This keeps chunks containing NPCs from unloading.
	 */
	@EventHandler
	public void onChunkUnload(ChunkUnloadEvent event) {
		// A single entity with NPC metadata is enough to keep the whole chunk loaded.
		for(final Entity entity : event.getChunk().getEntities()) {
			if(entity.hasMetadata("npc")) {
				event.setCancelled(true);
			}
		}
	}
	
	/**
	 * This prevents NPCs from taking any damage.
	 */
	@EventHandler
	public void onEntityDamageEvent(final EntityDamageEvent event) {
		if(event.getEntity().hasMetadata("npc")) {
			event.setCancelled(true);
		}
	}
	
	/**
	 * This listener is primarily for executing NPC commands!
	 */
	@EventHandler
	public void onEntityDamageByEntity(final EntityDamageByEntityEvent event) {
		Entity entity = event.getEntity();
		
		// Only a direct hit from a player runs commands; other damage to the NPC is still stopped
		// by onEntityDamageEvent.
		if(!(event.getDamager() instanceof Player)) return; // Only run if damager is a player
		if(!entity.hasMetadata("npc")) return; // Only run if entity has "npc" metadata
		
        Player player = (Player) event.getDamager();
        
        for(INpc npc : manager.getNpcs()) {
        	if(entity != null) {
	            // The clicked entity is matched to an NPC by exact location, so the first NPC
	            // found at the same spot wins and only its commands run.
	            if(entity.getLocation().equals(npc.getLocation())) {
	            	event.setCancelled(true);
	            	npc.onInteract(player);
	            	break;
	            }
        	}
        }
	}
	
	/**
	 * This executes an NPC's commands when a player right clicks it.
	 */
	@EventHandler
	public void onPlayerInteractEntity(PlayerInteractEntityEvent event) {
		Entity entity = event.getRightClicked();
		Player player = event.getPlayer();
		
		if(!entity.hasMetadata("npc")) return;
		
        for(INpc npc : manager.getNpcs()) {
        	if(entity != null) {
	            if(entity.getLocation().equals(npc.getLocation())) {
	            	event.setCancelled(true);
	            	npc.onInteract(player);
	            	break;
	            }
        	}
        }
	}
	
	/**
	 * This prevents the npc from burning in the sunlight
	 */
	@EventHandler
	public void onEntityCombust(EntityCombustEvent event) {
		if(event.getEntity().hasMetadata("npc")) {
			event.setCancelled(true);
		}
	}
}
