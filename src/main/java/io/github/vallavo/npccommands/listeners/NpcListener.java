package io.github.vallavo.npccommands.listeners;

import io.github.vallavo.npccommands.NpcCommandsPlugin;
import io.github.vallavo.npccommands.compat.bungee.BungeeCompat;
import io.github.vallavo.npccommands.compat.chestcommands.ChestCommandsCompat;
import io.github.vallavo.npccommands.entity.npcs.INpcManager;
import io.github.vallavo.npccommands.entity.npcs.types.INpc;

import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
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
public class NpcListener implements Listener {
	
	private NpcCommandsPlugin plugin;
	private INpcManager manager;
	/**
	 * Maps player name to the time in ms that player last ran NPC commands, for the
	 * CommandRunDelay wait.
	 */
	private HashMap<String, Long> timeSinceLastCommandRun;
	
	public NpcListener(NpcCommandsPlugin plugin) {
		this.plugin = plugin;
		this.manager = plugin.getManager();
		this.timeSinceLastCommandRun = new HashMap<>();
	}
	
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
	            if(entity.getLocation().equals(((Entity) npc.getBukkitEntity()).getLocation())) {
	            	event.setCancelled(true);
	            	runCommands(npc.getCommands(), player, npc.shouldRunCommandThroughPlayer());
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
	            if(entity.getLocation().equals(((Entity) npc.getBukkitEntity()).getLocation())) {
	            	event.setCancelled(true);
	            	runCommands(npc.getCommands(), player, npc.shouldRunCommandThroughPlayer());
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
	
	/**
	 * Runs all the given {@code cmds} for the player provided, or uses ChestCommands if the feature is enabled. Also handles the time between command executions in the config.
	 * 
	 * @param cmds - The command(s) to run
	 * @param player - The {@link Player} running the command(s)
	 * @param runAsPlayer - Whether the command(s) are run by the player instead of the console
	 */
	private void runCommands(List<String> cmds, Player player, boolean runAsPlayer) {
		// The first ever click only records the time and runs nothing, so a new player's commands
		// run on their second click.
		if(!this.timeSinceLastCommandRun.containsKey(player.getName())) {
			this.timeSinceLastCommandRun.put(player.getName(), System.currentTimeMillis());
		} else if(System.currentTimeMillis() - this.timeSinceLastCommandRun.get(player.getName()) >= this.plugin.getConfig().getLong("CommandRunDelay")) {
			this.timeSinceLastCommandRun.put(player.getName(), System.currentTimeMillis());
			
			for(String cmd : cmds) {
				// Bungee "server" commands come first and skip the ChestCommands and normal
				// command paths.
				if(checkBungeeCommand(cmd, player)) {
					continue;
				} else if(this.plugin.isChestCommandsFound() && ChestCommandsCompat.getFileString(cmd) != null) {
					Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "chestcommands open " + ChestCommandsCompat.getFileString(cmd) + " " + player.getName());
				} else {
					if(runAsPlayer) {
						// The command runs as the player when a leading slash is added; %player%
						// becomes the clicking player's name in both cases.
						player.chat("/" + cmd.replace("%player%", player.getName()));
					} else {
						Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), cmd.replace("%player%", player.getName()));
					}
				}
			}
		}
	}
	
	private boolean checkBungeeCommand(String command, Player player) {
		// A command whose first word is "server" in any case sends the player to the server named
		// in the second word, e.g. "server lobby" goes to lobby; with no second word the split
		// throws.
		if(command.split(" ")[0].equalsIgnoreCase("server")) {
			BungeeCompat.sendPlayerToServer(player, command.split(" ")[1]);
			return true;
		}
		
		return false;
	}
}
