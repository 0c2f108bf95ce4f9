package io.github.vallavo.npccommands.npc.v1_9_R2;

import io.github.vallavo.npccommands.NpcCommandsPlugin;
import io.github.vallavo.npccommands.npc.INpc;
import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;
import io.github.vallavo.npccommands.npc.v1_9_R2.navigation.PathfinderGoalWalkToLocation;
import io.github.vallavo.npccommands.utils.MessageUtil;
import io.github.vallavo.npccommands.utils.ReflectionUtil;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.server.v1_9_R2.DamageSource;
import net.minecraft.server.v1_9_R2.Entity;
import net.minecraft.server.v1_9_R2.EntityCreature;
import net.minecraft.server.v1_9_R2.EntityHuman;
import net.minecraft.server.v1_9_R2.EnumHand;
import net.minecraft.server.v1_9_R2.IAnimal;
import net.minecraft.server.v1_9_R2.ItemStack;
import net.minecraft.server.v1_9_R2.NBTTagCompound;
import net.minecraft.server.v1_9_R2.PathfinderGoalSelector;
import net.minecraft.server.v1_9_R2.SoundEffect;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_9_R2.CraftWorld;
import org.bukkit.craftbukkit.v1_9_R2.entity.CraftPlayer;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.metadata.FixedMetadataValue;

/**
 * An abstract class used to define overarching functionality for NPCs. It overrides some of the methods used in the {@link EntityCreature} class.
 *
 */
public abstract class Npc extends EntityCreature implements IAnimal, INpc {

	private NpcType npcType;
	protected List<NpcData> npcData;
	private List<String> commands;
	private String name;
	private Location startLocation;
	private boolean invisible;
	private boolean glowing;
	private boolean lockDeath;
	
	private boolean navigating = false;
	private List<Waypoint> waypoints;
	private Waypoint currentWaypoint;
	
	/**
	 * Creates an NPC object using a world object, a type and a location at which to spawn the entity. When this constructor is called it immediately calls three methods which finish off the
	 * initialization procedure.
	 * 
	 * @param world The world object
	 * @param npcType The type of NPC
	 * @param location The location at which to spawn the NPC
	 */
	public Npc(World world, NpcType npcType, Location location) {
		// Bukkit World must be a CraftWorld so the server world handle can be reached.
		super(((CraftWorld) world).getHandle());
		
		this.npcType = npcType;
		this.startLocation = location;
		this.npcData = new ArrayList<>();
		this.commands = new ArrayList<>();
		this.name = "";
		this.invisible = false;
		this.glowing = false;
		this.waypoints = new ArrayList<>();
		
		// Order matters: base setup first, then the subclass registers its watcher keys, and only
		// then can applyData set them.
		this.initializeNpc(); // Initialize the "base"
		this.initDatawatcher(); // Initialize the subclass
		this.applyData(); // Apply any data taken from the saving procedure or given on command creation
	}
	
	/**
	 * Creates an NPC object with previously saved data.
	 * 
	 * @param world The world object
	 * @param npcType The NpcType for the NPC
	 * @param npcData The list of NpcData saved in the file
	 * @param commands The list of commands for the NPC
	 * @param waypoints The list of waypoints for the NPC
	 * @param name The custom name for the entity
	 * @param location The spawning location (originally)
	 * @param invisible Whether or not the entity should be invisible
	 * @param glowing Whether or not the entity should be glowing
	 */
	public Npc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
		super(((CraftWorld) world).getHandle());
		this.npcType = npcType;
		// The saved lists are kept as given, not copied, so later changes to them are seen by this
		// NPC.
		this.npcData = npcData;
		this.commands = commands;
		this.name = name;
		this.startLocation = location;
		this.invisible = invisible;
		this.glowing = glowing;
		this.waypoints = waypoints;
		
		this.initializeNpc();
		this.initDatawatcher();
		this.applyData();
	}
	
	@Override
	public void initializeNpc() {
		// LivingEntity super class instance
		LivingEntity living = (LivingEntity) this.getBukkitEntity();
		
		// Making sure the entity doesn't become a passenger upon spawn
		living.leaveVehicle();
		
		// Preventing it from despawning
		living.setRemoveWhenFarAway(false);
		
		// Setting the health to max
		living.setHealth(living.getMaxHealth());
		
		// Setting the entity to be glowing
		living.setGlowing(this.glowing);
		
		// Setting the location
		this.setPositionRotation(this.startLocation.getX(), this.startLocation.getY(), this.startLocation.getZ(), this.startLocation.getYaw(), this.startLocation.getPitch());
		
		// Setting the entity to be invisible
		Bukkit.getScheduler().scheduleSyncDelayedTask(NpcCommandsPlugin.getInstance(), () -> {
			// Invisibility is applied two ticks later, presumably after the entity has been added
			// to the world.
			this.setNpcInvisible(this.invisible);
		}, 2);
		
		// Apply a custom name if given one
		if (this.name != null && !this.name.equals("")) {
			this.setCustomNameVisible(true);
			// setCustomName is overridden below and only accepts a value that matches this.name
			// once colour codes are translated.
			this.setCustomName(ChatColor.translateAlternateColorCodes('&', this.name));
		} else {
			this.setCustomNameVisible(false);
			this.setCustomName("");
		}
		
		// Setting the entity to fire proof
		this.fireProof = true;
		
		// Preventing it from picking up items
		this.canPickUpLoot = false;
		
		// Wiping the target selectors and goal selector to start off fresh
        LinkedHashSet<?> goalB = (LinkedHashSet<?>) ReflectionUtil.getPrivateField("b", PathfinderGoalSelector.class, goalSelector);
        // Clearing the selector's internal sets by reflection removes all vanilla AI goals; these
        // field names are tied to this server version.
        LinkedHashSet<?> goalC = (LinkedHashSet<?>) ReflectionUtil.getPrivateField("c", PathfinderGoalSelector.class, goalSelector);
        
        LinkedHashSet<?> targetB = (LinkedHashSet<?>) ReflectionUtil.getPrivateField("b", PathfinderGoalSelector.class, targetSelector);
        LinkedHashSet<?> targetC = (LinkedHashSet<?>) ReflectionUtil.getPrivateField("c", PathfinderGoalSelector.class, targetSelector);
        
        goalB.clear();
        goalC.clear();
        targetB.clear();
        targetC.clear();
        
        // Making sure the NPC is facing the correct way
        h(this.startLocation.getYaw());
        // Body and head yaw are both set so the NPC faces the direction it was saved with.
        i(this.startLocation.getYaw());
        
        // If it has waypoints, start off as navigating
        if (this.waypoints.size() > 0) {
        	this.navigating = true;
        	this.currentWaypoint = this.waypoints.get(0);
        }
        
        // Giving the NPC its go to location pathfinder goal
        Bukkit.getScheduler().scheduleSyncDelayedTask(NpcCommandsPlugin.getInstance(), () -> {
        	// The walking goal is added a tick later, after the sets above have been cleared, and
        	// at priority 0.
        	goalSelector.a(0, new PathfinderGoalWalkToLocation(this));
        }, 1);
	}
	
	@Override
	public boolean spawn() {
		// Set before the entity is added so it cannot be killed while spawned; despawn clears it
		// first so removal can go through.
		this.lockDeath = true;
		
		// If the chunk is not already loaded...
		if (!this.startLocation.getChunk().isLoaded()) {
			// Load it!
			this.startLocation.getChunk().load();
		}
		
		// EntityListener knows npc entities by this metadata.
		getBukkitEntity().setMetadata("npc", new FixedMetadataValue(NpcCommandsPlugin.getInstance(), true));
		return this.world.addEntity(this, CreatureSpawnEvent.SpawnReason.CUSTOM);
	}
	
	@Override
	public void despawn() {
		this.lockDeath = false;
		this.world.removeEntity(this);
	}
	
	/**
	 * Initialize the data watcher for the NPC.
	 */
	protected abstract void initDatawatcher();
	
	/**
	 * Apply all NpcData, be it from user input or from reading the NPC files.
	 */
	@Override
	public void applyData() {}
	
	/**
	 * Used for when a player interacts with an NPC; runs the NPC's commands for that player.
	 * 
	 * @param player The player who interacted
	 */
	@Override
	public void onInteract(Player player) {
		MessageUtil.runCommand(player.getName(), this.commands.toArray(new String[this.commands.size()]));
	}
	
	/**
	 * Changes the {@link #currentWaypoint} to the next in the {@link #waypoints} list. The delay of the current waypoint is waited out prior to switching over.
	 */
	@Override
	public void nextWaypoint() {
		// Stopping navigation
		navigating = false;
		
		// But if there is no waypoints at all...
		if (waypoints.size() == 0) {
			// Null the current waypoint...
			currentWaypoint = null;
			// With no waypoints, navigation stays off and no task is scheduled.
			return; // And return
		}
		
		// Running task
		Bukkit.getScheduler().runTaskLater(NpcCommandsPlugin.getInstance(), () -> {
			// If every waypoint was removed during the delay, there is none to go to
			if (waypoints.size() == 0) {
				return;
			}
			
			// Getting the next index
			int index = waypoints.indexOf(currentWaypoint) + 1;
			
			// If it is now out of bounds...
			if (index >= waypoints.size()) {
				index = 0; // Make it back to the starting index!
			}
			
			// Get the next waypoint in list
			currentWaypoint = waypoints.get(index);
			
			// Start navigation again
			navigating = true;
			
		}, currentWaypoint.getDelayInTicks());
	}
	
	@Override
	public void die() {
		// If they can't die...
		if (this.lockDeath) return; // Return
		
		super.die();
	}
	
	/*
	 * Overridden methods
	 */
	public boolean isPersistent() {
		return true;
	}
	
	public boolean a(EntityHuman entityhuman) {
		return false;
	}
	
	public boolean damageEntity(DamageSource damagesource, float f) {
		// Getting the entity that potentially damaged this NPC
		Entity entity = damagesource.getEntity();
				
		// If it was not a player (by checking whether this entity is human)
		if (!(entity instanceof EntityHuman)) {
			// Any damage not caused by a player is ignored. Returning false means no damage is
			// taken.
			return false;
		}
		
		CraftPlayer craftPlayer = (CraftPlayer) entity.getBukkitEntity();
		
		// A player's hit counts as an interaction and runs the commands instead of doing damage.
		onInteract(craftPlayer);
		return false;
	}
	
	/**
	 * A right-click also runs the commands; returning false leaves the default interaction
	 * unhandled.
	 */
	public boolean a(EntityHuman entityhuman, EnumHand enumhand, @Nullable ItemStack itemstack) {
		onInteract((CraftPlayer) entityhuman.getBukkitEntity());
		return false;
	}
	
	// Only accepts the name the NPC was given
	@Override
	public void setCustomName(String s) {
		// Calls from the server that would rename the entity are dropped; an empty name is only
		// accepted when this.name is empty or null.
		String ownName = this.name == null ? "" : this.name;
		if (!ChatColor.translateAlternateColorCodes('&', s).equals(ChatColor.translateAlternateColorCodes('&', ownName))) return;
		
		super.setCustomName(ChatColor.translateAlternateColorCodes('&', s));
	}
	
	@Override
	public void g(float f, float f1) {
		// Step height 1.0 lets the NPC walk up full blocks while pathing.
		this.P = 1.0F;
		
		// Only move while navigating
		if (navigating) {
			super.g(f, f1);
		}
	}
	
	// No sounds
	protected SoundEffect G() {
		return null;
	}
	
	protected SoundEffect bS() {
		return null;
	}
	
	protected SoundEffect bT() {
		return null;
	}
	
	/**
	 * The NBT hooks do nothing, so the server never saves or loads the NPC. The plugin's own data
	 * is the only store.
	 */
	public void a(NBTTagCompound nbttagcompound) {}
	
	public void b(NBTTagCompound nbttagcompound) {}
	
	public boolean c(NBTTagCompound nbttagcompound) {return false;}

	public boolean d(NBTTagCompound nbttagcompound) {return false;}

	public NBTTagCompound e(NBTTagCompound nbttagcompound) {return nbttagcompound;}
	
	public void f(NBTTagCompound nbttagcompound) {}
	
	@Override
	public List<org.bukkit.entity.Entity> getNearbyEntities() {
		return this.getBukkitEntity().getNearbyEntities(this.locX, this.locY, this.locZ);
	}

	@Override
	public List<String> getNpcDataStrings() {
		List<String> data = new ArrayList<>();
		
		// For each NpcData the NPC is loaded with...
		for (NpcData dataType : this.npcData) {
			// Check if the element is not null
			if (dataType != null) {
				// Add the data
				data.add(dataType.toString());
			}
		}
		
		// Return the string format of the data
		return data;
	}
	
	@Override
	public Location getLocation() {
		return new Location(this.world.getWorld(), this.locX, this.locY, this.locZ, this.lastYaw, this.lastPitch);
	}

	/*
	 * Getters and setters
	 */
	
	@Override
	public void setName(String name) {
		this.name = name;
		
		// Apply a custom name if they want it there
		if (name != null && !name.equals("")) {
			this.setCustomNameVisible(true);
			// Set this.name before calling setCustomName, or the override would reject the new
			// name.
			this.setCustomName(name);
		} else {
			this.setCustomNameVisible(false);
			this.setCustomName("");
		}
	}

	@Override
	public void setLocation(Location location) {
		this.startLocation = location;
		this.setPositionRotation(this.startLocation.getX(), this.startLocation.getY(), this.startLocation.getZ(), this.startLocation.getYaw(), this.startLocation.getPitch());
		h(location.getYaw());
        i(location.getYaw());
	}
	
	@Override
	public void setNpcInvisible(boolean invisible) {
		this.invisible = invisible;
		this.setInvisible(this.invisible);
	}
	
	@Override
	public void setGlowing(boolean glowing) {
		this.glowing = glowing;
		this.f(glowing);
	}
	
	@Override
	public NpcType getNpcType() {
		return npcType;
	}

	@Override
	public List<NpcData> getNpcData() {
		return npcData;
	}

	@Override
	public void setNpcData(List<NpcData> npcData) {
		this.npcData = npcData;
	}

	@Override
	public List<String> getCommands() {
		return commands;
	}

	@Override
	public void setCommands(List<String> commands) {
		this.commands = commands;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Location getStartLocation() {
		return startLocation;
	}

	@Override
	public boolean isInvisible() {
		return invisible;
	}

	@Override
	public boolean isGlowing() {
		return glowing;
	}
	
	public boolean isLockDeath() {
		return lockDeath;
	}
	
	public void setLockDeath(boolean lockDeath) {
		this.lockDeath = lockDeath;
	}
	
	@Override
	public boolean isNavigating() {
		return navigating;
	}
	
	@Override
	public void setNavigating(boolean navigating) {
		this.navigating = navigating;
	}
	
	@Override
	public List<Waypoint> getWaypoints() {
		return waypoints;
	}
	
	@Override
	public void setWaypoints(List<Waypoint> waypoints) {
		this.waypoints = waypoints;
	}
	
	@Override
	public Waypoint getCurrentWaypoint() {
		return currentWaypoint;
	}
	
	@Override
	public void setCurrentWaypoint(Waypoint currentWaypoint) {
		this.currentWaypoint = currentWaypoint;
	}

}
