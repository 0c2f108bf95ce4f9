/*
 * Turns a plain server creature into an npc that runs stored commands for players, ignores death
 * while spawned and rejects renaming. Both constructors set the fields, then call initializeNpc,
 * initDatawatcher and applyData in that order, so subclasses register their datawatcher entries
 * before npc data is written into them. initializeNpc strips the built-in AI and, a tick later,
 * installs a single walk goal that moves the npc only while navigating is true. nextWaypoint
 * clears that flag, waits the current waypoint's delay, advances to the next waypoint and sets the
 * flag again. Hits and main-hand clicks from players both end in onInteract.
 */
package io.github.vallavo.npccommands.npc.v1_10_R1;

import io.github.vallavo.npccommands.NpcCommandsPlugin;
import io.github.vallavo.npccommands.npc.INpc;
import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;
import io.github.vallavo.npccommands.npc.v1_10_R1.navigation.PathfinderGoalWalkToLocation;
import io.github.vallavo.npccommands.utils.MessageUtil;
import io.github.vallavo.npccommands.utils.ReflectionUtil;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.server.v1_10_R1.DamageSource;
import net.minecraft.server.v1_10_R1.Entity;
import net.minecraft.server.v1_10_R1.EntityCreature;
import net.minecraft.server.v1_10_R1.EntityHuman;
import net.minecraft.server.v1_10_R1.EnumHand;
import net.minecraft.server.v1_10_R1.IAnimal;
import net.minecraft.server.v1_10_R1.ItemStack;
import net.minecraft.server.v1_10_R1.NBTTagCompound;
import net.minecraft.server.v1_10_R1.PathfinderGoalSelector;
import net.minecraft.server.v1_10_R1.SoundEffect;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_10_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.metadata.FixedMetadataValue;

/**
 * @Function - This class is meant to handle Npcs generically so that they can be interacted with without extensive methods
 * and are simple to edit and save to file
 */
public abstract class Npc extends EntityCreature implements IAnimal, INpc {
	
	/**
	 * Only handed back by getNpcType; nothing in this class branches on it.
	 */
	private NpcType npcType;
	/**
	 * Protected so subclasses can read it in applyData, where each entry picks a look such as a
	 * colour or variant.
	 */
	protected List<NpcData> npcData;
	/**
	 * Passed whole to MessageUtil.runCommand each time a player interacts.
	 */
	private List<String> commands;
	// This will be the name that shows in the list and the name of the entity
	private String name;
	/**
	 * Where spawn loads the chunk and places the entity; setLocation replaces it, and the live
	 * position is read through getLocation instead.
	 */
	private Location startLocation;
	private boolean invisible, glowing;
	/**
	 * True from spawn until despawn or setLockDeath(false); while it is true, die() returns
	 * without doing anything.
	 */
	private boolean lockDeath;
	
	// Just assume that if there are 0 waypoints, then there's no navigating
	private boolean navigating = false;
	// All of the waypoints the npc walks
	private List<Waypoint> waypoints;
	// The current waypoint to navigate to
	private Waypoint currentWaypoint;
	
	/**
	 * The constructor for the npc. 
	 * @param location - The location to spawn the npc at
	 */
	public Npc(World world, NpcType npcType, Location location) {
		// The world must be a CraftWorld, because its handle is what the entity is built on. This
		// constructor starts with empty lists and no name, so there are no waypoints and
		// navigating stays false.
		super(((CraftWorld) world).getHandle());
		this.npcType = npcType;
		this.startLocation = location;
		this.npcData = new ArrayList<>();
		this.commands = new ArrayList<>();
		this.name = "";
		this.invisible = false;
		this.glowing = false;
		
		this.waypoints = new ArrayList<>();
		
		// Order matters: initializeNpc needs the fields set above, and applyData writes
		// datawatcher entries that initDatawatcher has to register first.
		initializeNpc();
		initDatawatcher();
		applyData();
	}
	
	/**
	 * @Function - This constructor is used for loading npcs that are stored in the plugins data file
	 * @param world
	 * @param npcType
	 * @param npcData
	 * @param commands
	 * @param waypoints
	 * @param name
	 * @param location
	 * @param invisible
	 * @param glowing
	 */
	public Npc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints,
			String name, Location location, boolean invisible, boolean glowing) {
		// The given lists are stored as they are, not copied, so the caller and this npc share
		// them.
		super(((CraftWorld) world).getHandle());
		this.npcType = npcType;
		this.npcData = npcData;
		this.commands = commands;
		this.name = name;
		this.startLocation = location;
		this.invisible = invisible;
		this.glowing = glowing;
		
		this.waypoints = waypoints;
		
		initializeNpc();
		initDatawatcher();
		applyData();
	}
	
	/**
	 * @Function - This sets all of the properties and field of each entity that SHOULD be set for ALL entities
	 */
	@Override
	public void initializeNpc() {
		// The Bukkit wrapper of this same entity, so the settings below act on the npc itself.
		LivingEntity living = (LivingEntity) getBukkitEntity();
		// Remove from vehicle so that they cannot be mounted onto anything
		living.leaveVehicle();
		// Because we don't want the entities despawning randomly
		living.setRemoveWhenFarAway(false);
		living.setHealth(living.getMaxHealth());
		
		living.setGlowing(glowing);
		
		// Set the first position
		this.setPositionRotation(startLocation.getX(), startLocation.getY(), startLocation.getZ(), startLocation.getYaw(),
				startLocation.getPitch());
		// Apply the invisibility two ticks later
		Bukkit.getScheduler().scheduleSyncDelayedTask(NpcCommandsPlugin.getInstance(), () -> setNpcInvisible(invisible), 2L);
		// Set name
		if(name == null || name.equals("")) { // Doesn't have a name
			// With an empty name, the blank custom name still gets through the setCustomName
			// override below, because that override compares against this.name.
			setCustomNameVisible(false);
			setCustomName("");
		} else { // Has name
			setCustomNameVisible(true);
			// Colour codes written with & are translated before the name is shown, and the
			// override translates them again when it compares.
			setCustomName(ChatColor.translateAlternateColorCodes('&', name));
		}
		// Fire immune
		this.fireProof = true;
		// Can't pick up items regardless
		this.canPickUpLoot = false;
		// Clear all goals and targets so the default AI doesn't run
		LinkedHashSet<?> goalB = (LinkedHashSet<?>) ReflectionUtil.getPrivateField("b", PathfinderGoalSelector.class,
				this.goalSelector);
		// Reflection reaches the private sets b and c of both goalSelector and targetSelector and
		// empties them, so only goals added afterwards run. The cast assumes each of these fields
		// is a LinkedHashSet.
		LinkedHashSet<?> goalC = (LinkedHashSet<?>) ReflectionUtil.getPrivateField("c", PathfinderGoalSelector.class,
				this.goalSelector);
		LinkedHashSet<?> targetB = (LinkedHashSet<?>) ReflectionUtil.getPrivateField("b", PathfinderGoalSelector.class,
				this.targetSelector);
		LinkedHashSet<?> targetC = (LinkedHashSet<?>) ReflectionUtil.getPrivateField("c", PathfinderGoalSelector.class,
				this.targetSelector);
		goalB.clear();
		goalC.clear();
		targetB.clear();
		targetC.clear();
		// Face the actual rotation
		h(startLocation.getYaw());
		// setLocation makes the same pair of h and i calls with the yaw; keep the two in step.
		i(startLocation.getYaw());
		
		// Start total movable control
		if(waypoints.size() > 0) {
			// With no waypoints navigating stays false, so g() skips ground movement and the npc
			// stands still.
			navigating = true;
			currentWaypoint = waypoints.get(0);
		}
		
		// Add the walking goal a tick later
		Bukkit.getScheduler().scheduleSyncDelayedTask(NpcCommandsPlugin.getInstance(), () -> {
			// The walk goal is bound to this npc at priority 0. It is added one tick after the
			// selectors were emptied, and the delayed invisibility lands one tick after it.
			goalSelector.a(0, new PathfinderGoalWalkToLocation(this));
		}, 1L);
	}
	
	/**
	 * @Function - This will spawn the npc at its start location
	 * @return - Whether or not the attempt to spawn was successful
	 */
	@Override
	public boolean spawn() {
		// Don't want it dying on itself
		this.lockDeath = true;
		// The chunk is loaded first so that addEntity has somewhere to put the entity.
		if(!startLocation.getChunk().isLoaded()) {
			startLocation.getChunk().load();
		}
		// EntityListener knows npc entities by this metadata.
		getBukkitEntity().setMetadata("npc", new FixedMetadataValue(NpcCommandsPlugin.getInstance(), true));
		// lockDeath is already true here, so a die() call during or after spawning is ignored. The
		// return value is addEntity's own result.
		return world.addEntity(this, CreatureSpawnEvent.SpawnReason.CUSTOM);
	}
	
	/**
	 * @Function - This will despawn the entity and remove it from the world
	 */
	@Override
	public void despawn() {
		// Unlocked before removal so that die() is not blocked while the entity leaves the world.
		this.lockDeath = false;
		world.removeEntity(this);
	}
	
	/**
	 * This initializes the data variable that all of the extending entities will share
	 */
	protected abstract void initDatawatcher();
	
	/**
	 * @Function - All of the extending entities that have a datawatcher will have an applyData function modified by them, it has to be
	 * overridden in order to chain down all of the extensions' applyData functions
	 */
	@Override
	public void applyData() {
		// Base, does nothing
	}
	
	/**
	 * @Function - Once the entity is interacted with, this will be called, takes the npc commands and runs them
	 * @param player - The player who interacted with the npc
	 */
	@Override
	public void onInteract(Player player) {
		// The list is copied into an array of its own size; an empty list passes an empty array.
		MessageUtil.runCommand(player.getName(), commands.toArray(new String[commands.size()]));
	}
	
	/**
	 * Pauses movement, waits the current waypoint's delay in ticks, then moves to the next
	 * waypoint in list order and resumes. With three waypoints, the one at index 2 gives index 3,
	 * which wraps to 0. indexOf finds the first equal entry, so with duplicates the walk carries
	 * on after the first copy. A current waypoint that is no longer in the list gives -1, so the
	 * walk restarts at index 0.
	 */
	@Override
	public void nextWaypoint() {
		// Turn off the AI moving while we set
		navigating = false;
		// Just in case there aren't waypoints, we don't wanna run setup if there aren't any
		if(waypoints.size() == 0) {
			// With an empty list the current waypoint is cleared, navigating is left false and
			// nothing is scheduled.
			currentWaypoint = null;
			return;
		}
		// Start the actual delayed thing
		Bukkit.getScheduler().runTaskLater(NpcCommandsPlugin.getInstance(), () -> {
			// The waypoints may all have been removed while it waited
			if(waypoints.size() == 0) {
				return;
			}
			// Set the next waypoint
			int index = waypoints.indexOf(currentWaypoint) + 1;
			// If it's at the end, restart them
			if(index >= waypoints.size()) {
				index = 0;
			}
			// So that it knows where to go to
			currentWaypoint = waypoints.get(index);
			// Turn the AI back on to continue path
			navigating = true;
		}, currentWaypoint.getDelayInTicks());
	}
	
	/**
	 * @Function - This is fired straight before the entity should die
	 */
	@Override
	public void die() {
		// Only kill if they're allowed to (Can't kill them accidentally)
		if(lockDeath) {
			return;
		}
		super.die();
	}
	
	/**
	 * Always persistent so that the npcs never despawn.
	 */
	public boolean isPersistent() {
		return true;
	}
	
	
	public boolean a(EntityHuman entityHuman) {
		return false;
	}
    
	/**
	 * Any damage from a human counts as an interaction. The superclass is never called, so no hit
	 * reduces health, and damage from other sources is dropped the same way. The cast assumes the
	 * human is a player.
	 */
	public boolean damageEntity(DamageSource source, float f) {
    	Entity entity =  source.getEntity();
    	if(entity instanceof EntityHuman) {
    		onInteract((CraftPlayer) entity.getBukkitEntity());
    	}
        return false;
    }
    
    /**
     * Only the main-hand call runs the commands, so a click that arrives once per hand fires them
     * only once; every call returns false.
     */
    public boolean a(EntityHuman entityHuman, EnumHand enumHand, @Nullable ItemStack stack) {
        if (enumHand.equals(EnumHand.MAIN_HAND)) {
            onInteract((CraftPlayer) entityHuman.getBukkitEntity());
        }
        return false;
    }
	
	/**
	 * @Function - Just overriding the name changer so that the player can't change the entity name using a name tag on them
	 */
	@Override
	public void setCustomName(String name) {
		// Rejects any name that differs from the stored name after & colour translation, such as
		// one from a name tag. To rename, update this.name first, as setName does. A null stored
		// name compares as empty.
		String ownName = this.name == null ? "" : this.name;
		if(!ChatColor.translateAlternateColorCodes('&', name).equals(ChatColor.translateAlternateColorCodes('&', ownName))) {
			return;
		}
		super.setCustomName(ChatColor.translateAlternateColorCodes('&', name));
	}
	
	/**
	 * @Function - This is where you can handle the ground movement
	 */
	@Override
	public void g(float sideMot, float forMot) {
		this.P = 1F;
		
		// Only move while navigating
		if(!navigating) {
			// Skipping super.g means no ground movement is processed on this call. nextWaypoint
			// relies on this to hold the npc at a waypoint for its delay.
			return;
		} else { // Start walking to the blocks
			super.g(sideMot, forMot);
		}
	}

	protected SoundEffect G() {
		return null;
	}
	
	protected SoundEffect bV() {
		return null;
	}
	
	protected SoundEffect bW() {
		return null;
	}
	
	/**
	 * These methods control the saving/loading of the npc data in NBT, they do nothing for npcs
	 */
	public void a(NBTTagCompound nbttagcompound) {
		
	}
	
	public void b(NBTTagCompound nbttagcompound) {
		
	}
	
	public boolean c(NBTTagCompound nbttagcompound) {
		return false;
	}

	public boolean d(NBTTagCompound nbttagcompound) {
		return false;
	}

	public NBTTagCompound e(NBTTagCompound nbttagcompound) {
		return nbttagcompound;
	}

	public void f(NBTTagCompound nbttagcompound) {
		
	}
	
	@Override
	public List<org.bukkit.entity.Entity> getNearbyEntities() {
		return getBukkitEntity().getNearbyEntities(locX, locY, locZ);
	}
	
	@Override
	public List<String> getNpcDataStrings() {
		// Builds a new list from each entry's toString and skips null entries.
		List<String> data = new ArrayList<>();
		for(NpcData dataType : npcData) {
			if(dataType != null) {
				data.add(dataType.toString());
			}
		}
		return data;
	}
	/**
	 * @Function - Returns the current location of the npc
	 * @return - The current location of the npc
	 */
	@Override
	public Location getLocation() {
		// Built from the live position and the last rotation, so it follows the npc as it walks,
		// unlike getStartLocation.
		return new Location(world.getWorld(), locX, locY, locZ, lastYaw, lastPitch);
	}

	@Override
	public void setName(String name) {
		// Stored before setCustomName runs, so the guard in that override accepts the new name.
		this.name = name;
		// Set name
		if(name == null || name.equals("")) { // Doesn't have a name
			setCustomNameVisible(false);
			setCustomName("");
		} else { // Has name
			setCustomNameVisible(true);
			setCustomName(name);
		}
	}

	@Override
	public void setLocation(Location location) {
		// The new location also becomes the start location, so later spawns use it.
		this.startLocation = location;
		// Set the position
		this.setPositionRotation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
		// Face the actual rotation
		h(location.getYaw());
		i(location.getYaw());
	}

	@Override
	public void setNpcInvisible(boolean invisible) {
		this.invisible = invisible;
		setInvisible(invisible);
	}

	@Override
	public void setGlowing(boolean glowing) {
		this.glowing = glowing;
		// VERSION SPECIFIC METHOD
		this.g(glowing);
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
		// Only swaps the list. applyData is not called here, so the entity keeps its current look
		// until applyData runs again.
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
	
	/**
	 * Setting this to false lets die() go through while the npc is spawned.
	 */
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
		// currentWaypoint is kept. If it is not in the new list, indexOf in nextWaypoint gives -1
		// and the walk restarts at index 0.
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
