package io.github.vallavo.npccommands;

import io.github.vallavo.npccommands.commands.CommandManager;
import io.github.vallavo.npccommands.listeners.EntityListener;
import io.github.vallavo.npccommands.npc.NpcManager;
import io.github.vallavo.npccommands.storage.Config;
import io.github.vallavo.npccommands.storage.NpcFile;

import java.io.File;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The main plugin class for Npc Commands. Loads in configuration files, creates instances and listeners,
 * handles commands, etc.
 * 
 * @see Config
 * @see NpcManager
 */
public class NpcCommandsPlugin extends JavaPlugin {
	
	/**
	 * Set in onEnable, so getInstance() returns null before the plugin is enabled.
	 */
	private static NpcCommandsPlugin instance;
	
	private NpcManager npcManager;
	private EntityListener entityListener;
	
	private NpcFile npcFile;
	
	private boolean usingViaVersion;
	private boolean usingChestCommands;
	private boolean usingDeluxeCommands;
	
	/**
	 * Saves the provided config file to disk if there isn't already one.
	 */
	@Override
	public void onLoad() {
		// Runs before onEnable so that Config.reloadValues() there finds a config file on disk.
		this.saveDefaultConfig();
	}
	
	/**
	 * Loads in everything needed for the plugin and initializes what needs to be.
	 */
	@Override
	public void onEnable() {
		// Assigned first because the managers, commands and listener created below may reach the
		// plugin through getInstance().
		instance = this;
		
		//Make sure the Config values is loading correctly
		Config.reloadValues();
		
		// Soft-dependency checks: each flag is true only when that plugin is already loaded at
		// enable time.
		usingViaVersion = this.getServer().getPluginManager().getPlugin("ViaVersion") != null;
		usingChestCommands = this.getServer().getPluginManager().getPlugin("ChestCommands") != null;
		usingDeluxeCommands = this.getServer().getPluginManager().getPlugin("DeluxeCommands") != null;
		
		// Needed before any plugin message is sent on the BungeeCord channel.
		this.getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
		
		npcManager = new NpcManager();
		
		// The file object is created after the manager because loadNpcs fills that manager from
		// this file.
		npcFile = new NpcFile( new File( this.getDataFolder(), "npc.yml" ) );
		
		//Register the Npc command
		this.getCommand("npc").setExecutor(new CommandManager());
		
		//Instantiate our listener and register our listener
		this.getServer().getPluginManager().registerEvents(entityListener = new EntityListener(), this);
		
		// Runs after the listener is registered, so NPCs spawned by loading are already covered by
		// it.
		this.loadNpcs();
		
		this.getLogger().info("Loaded " + npcManager.getNpcs().size() + " npc's");
	}
	
	/**
	 * Saves all the Npc's stored in memory to file and cleans up all the Npc information used on runtime.
	 */
	@Override
	public void onDisable() {
		// Saves before butcher, since butcher clears what getNpcMap() would return.
		npcFile.saveNpcs(npcManager.getNpcMap());
		npcManager.butcher(true);
	}
	
	/**
	 * Loads all the Npc's from file and stores the data in memory.
	 */
	public void loadNpcs() {
		npcFile.loadNpcs(npcManager);
	}
	
	/*
	 * Getters
	 */
	
	public static NpcCommandsPlugin getInstance() {
		return instance;
	}
	
	public NpcManager getNpcManager() {
		return npcManager;
	}
	
	public EntityListener getEntityListener() {
		return entityListener;
	}
	
	public NpcFile getNpcFile() {
		return npcFile;
	}
	
	public boolean isUsingViaVersion() {
		return usingViaVersion;
	}
	
	public boolean isUsingChestCommands() {
		return usingChestCommands;
	}
	
	public boolean isUsingDeluxeCommands() {
		return usingDeluxeCommands;
	}
	
}
