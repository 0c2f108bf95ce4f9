/*
 * Base for every NPC entity: each constructor stores the settings and then calls initializeNpc,
 * initDatawatcher and applyData, in that order, so subclasses register data watcher keys before
 * writing flags into them. initializeNpc empties the goal sets by reflection and places the
 * entity. It also schedules the invisibility flag and the walk-to-location goal for later ticks.
 * Players reach onInteract, which runs the stored commands, by hitting the NPC or clicking it with
 * the main hand. Damage is always refused, and death is refused while lockDeath is set. Movement
 * only proceeds while navigating is true, which nextWaypoint clears and later sets again.
 */
package io.github.vallavo.npccommands.npc.v1_9_R1;

import io.github.vallavo.npccommands.NpcCommandsPlugin;
import io.github.vallavo.npccommands.npc.INpc;
import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;
import io.github.vallavo.npccommands.npc.v1_9_R1.navigation.PathfinderGoalWalkToLocation;
import io.github.vallavo.npccommands.utils.MessageUtil;
import io.github.vallavo.npccommands.utils.ReflectionUtil;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.server.v1_9_R1.DamageSource;
import net.minecraft.server.v1_9_R1.Entity;
import net.minecraft.server.v1_9_R1.EntityCreature;
import net.minecraft.server.v1_9_R1.EntityHuman;
import net.minecraft.server.v1_9_R1.EnumHand;
import net.minecraft.server.v1_9_R1.IAnimal;
import net.minecraft.server.v1_9_R1.ItemStack;
import net.minecraft.server.v1_9_R1.NBTTagCompound;
import net.minecraft.server.v1_9_R1.PathfinderGoalSelector;
import net.minecraft.server.v1_9_R1.SoundEffect;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_9_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.metadata.FixedMetadataValue;

/**
 * Abstract class for handling basic NPC functionality
 * All NPC classes should extend this in some way (or extend a sub-class of this)
 */
public abstract class Npc extends EntityCreature implements IAnimal, INpc {

    private NpcType npcType;
    /**
     * Read by the applyData overrides in subclasses, which is why it is protected; setNpcData
     * replaces it rather than copying.
     */
    protected List<NpcData> npcData;
    private List<String> commands;
    private String name;
    private Location startLocation;
    private boolean invisible;
    private boolean glowing;
    /**
     * While true, die() returns without calling super; spawn sets it and despawn clears it.
     */
    private boolean lockDeath;
    /**
     * Gates the override of g, so the entity only moves while this is true.
     */
    private boolean navigating;
    private List<Waypoint> waypoints;
    /**
     * The waypoint being walked to; nextWaypoint finds the following one by this waypoint's
     * position in waypoints.
     */
    private Waypoint currentWaypoint;

    /**
     * Starts with empty lists and an empty name, not invisible and not glowing; with no waypoints,
     * navigating stays false.
     */
    public Npc(World world, NpcType npcType, Location location) {
        super(((CraftWorld)world).getHandle());
        this.navigating = false;
        this.npcType = npcType;
        this.startLocation = location;
        this.npcData = new ArrayList<>();
        this.commands = new ArrayList<>();
        this.name = "";
        this.invisible = false;
        this.glowing = false;
        this.waypoints = new ArrayList<>();

        // initializeNpc reads startLocation, name and waypoints, so they must be set first, and
        // initDatawatcher must register keys before applyData writes them.
        this.initializeNpc();
        this.initDatawatcher();
        this.applyData();
    }

    /**
     * Keeps the caller's lists as given, without copying, so later changes to them show up in this
     * NPC; waypoints must be non-null because initializeNpc reads its size, and navigating keeps
     * its default false until then.
     */
    public Npc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
        super(((CraftWorld)world).getHandle());
        this.npcType = npcType;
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

    /**
     * Applies the Npc and Bukkit Entity settings and values
     */
    @Override
    public void initializeNpc() {
        // Get the Bukkit version of this entity
        LivingEntity living = (LivingEntity)this.getBukkitEntity();

        // Set basic NPC variables
        living.leaveVehicle(); //Make sure we aren't riding anything
        living.setRemoveWhenFarAway(false); //Don't despawn when players are far away
        living.setHealth(living.getMaxHealth()); //Make sure we are set to full health
        living.setGlowing(this.glowing); //Apply glowing
        // Places the entity at the start location; spawn later adds it to the world at this
        // position.
        this.setPositionRotation(this.startLocation.getX(), this.startLocation.getY(), this.startLocation.getZ(), this.startLocation.getYaw(), this.startLocation.getPitch());

        // Call the setNpcInvisible() method in a delayed task
        Bukkit.getScheduler().scheduleSyncDelayedTask(NpcCommandsPlugin.getInstance(), () -> this.setNpcInvisible(this.invisible), 2);

        // Show NPC custom name
        if (this.name != null && !this.name.equals("")) {
            // The name is translated here, and setCustomName translates again and compares with
            // the translated stored name, so "&aBob" becomes "§aBob" and still passes that check.
            this.setCustomNameVisible(true);
            this.setCustomName(ChatColor.translateAlternateColorCodes('&', this.name));
        } else {
            this.setCustomNameVisible(false);
            // The empty name passes the setCustomName override only because the stored name is
            // empty or null in this branch.
            this.setCustomName("");
        }

        this.fireProof = true; //Don't catch on fire
        this.canPickUpLoot = false; //Can't pick up loot on the ground

        // Reflected NMS fields
        LinkedHashSet<?> goalB = (LinkedHashSet<?>)ReflectionUtil.getPrivateField("b", PathfinderGoalSelector.class, this.goalSelector);
        // Fields "b" and "c" are read as LinkedHashSets for both goalSelector and targetSelector,
        // and clearing all four leaves neither selector with entries before the walk goal is
        // added.
        LinkedHashSet<?> goalC = (LinkedHashSet<?>)ReflectionUtil.getPrivateField("c", PathfinderGoalSelector.class, this.goalSelector);
        LinkedHashSet<?> targetB = (LinkedHashSet<?>)ReflectionUtil.getPrivateField("b", PathfinderGoalSelector.class, this.targetSelector);
        LinkedHashSet<?> targetC = (LinkedHashSet<?>)ReflectionUtil.getPrivateField("c", PathfinderGoalSelector.class, this.targetSelector);

        // Clear out the default goals and target goals
        goalB.clear();
        goalC.clear();
        targetB.clear();
        targetC.clear();

        // Set the rotations
        this.h(this.startLocation.getYaw());
        this.i(this.startLocation.getYaw());

        // Set navigating
        if (this.waypoints.size() > 0) {
            // Non-empty waypoints let movement start as soon as the walk goal is added one tick
            // later; otherwise g never calls super and the NPC stays still.
            this.navigating = true;
            this.currentWaypoint = this.waypoints.get(0);
        }

        // Set our pathfinder. 0 is the priority; lower numbers get executed first (and are more important)
        Bukkit.getScheduler().scheduleSyncDelayedTask(NpcCommandsPlugin.getInstance(), () -> this.goalSelector.a(0, new PathfinderGoalWalkToLocation(this)), 1);
    }

    /**
     * Spawns the Npc in
     * @return boolean - Whether the Npc was added to the world
     */
    @Override
    public boolean spawn() {
        // Set before the entity is added, so die() is refused from the moment it exists in the
        // world.
        this.lockDeath = true; //Spawning = lock death

        //Load the chunk if it's not already loaded
        if (!this.startLocation.getChunk().isLoaded()) {
            // The chunk holding the start location is loaded first, so the entity is added into a
            // loaded chunk.
            this.startLocation.getChunk().load();
        }

        // EntityListener knows npc entities by this metadata.
        getBukkitEntity().setMetadata("npc", new FixedMetadataValue(NpcCommandsPlugin.getInstance(), true));

        // Returns whatever addEntity reports, with SpawnReason.CUSTOM passed along.
        return this.world.addEntity(this, CreatureSpawnEvent.SpawnReason.CUSTOM);
    }

    /**
     * Despawns the Npc
     */
    @Override
    public void despawn() {
        // Cleared first so that die() calls reach super again once the NPC is removed.
        this.lockDeath = false;
        this.world.removeEntity(this);
    }

    /**
     * Initializes datawatcher for the NPC
     */
    protected abstract void initDatawatcher();

    /**
     * Apply NPC data from spawned data
     */
    @Override
    public void applyData() {} //To be overridden by sub-classes

    /**
     * Handles Npc-clicking
     * @param player - Player - Player that is interacting with this NPC
     */
    @Override
    public void onInteract(Player player) {
        // Converts the command list to an array in the same order and runs it under the player's
        // name; an empty list passes an empty array.
        MessageUtil.runCommand(player.getName(), this.commands.toArray(new String[this.commands.size()]));
    }

    @Override
    public void nextWaypoint() {
        // Movement stops at once for the length of the delay, and only the delayed task turns it
        // back on.
        this.navigating = false;

        // With no waypoints the NPC stays stopped and drops its target.
        if (this.waypoints.size() == 0) {
            this.currentWaypoint = null;
            return;
        }

        // The delay comes from the waypoint just reached and is read now, so currentWaypoint must
        // be set whenever the list is non-empty; the next index is computed only when the task
        // runs, against the list at that time.
        Bukkit.getScheduler().runTaskLater(NpcCommandsPlugin.getInstance(), () -> {
            // The waypoints may all have been removed during the delay.
            if (this.waypoints.size() == 0) {
                return;
            }
            // indexOf + 1 wraps at the end: with three waypoints and the current one at index 2,
            // index becomes 3 and resets to 0; a waypoint missing from the list gives -1 + 1 = 0.
            int index = this.waypoints.indexOf(this.currentWaypoint) + 1;
            if (index >= this.waypoints.size()) {
                index = 0;
            }
            this.currentWaypoint = this.waypoints.get(index);
            this.navigating = true;
        }, this.currentWaypoint.getDelayInTicks());
    }

    /* <Misc Functionality> */
    /**
     * Overrides NMS core method of death
     */
    @Override
    public void die() {
        // We shouldn't die if lockDeath is true
        if (this.lockDeath) {
            // Every death attempt is dropped while locked, whatever its cause.
            return;
        }
        super.die();
    }

    /**
     * Sets this entity to be persistent
     */
    @Override
    public boolean isPersistent() {
        return true; //We always want to be persistent
    }
    /* </Misc Functionality> */

    /* <Interactable Methods> */
    @Override
    public boolean a(EntityHuman human) {
        return false;
    }

    /**
     * Override damaging of Npcs
     * @param damagesource - DamageSource
     * @param amount - Amount
     * @return false
     */
    @Override
    public boolean damageEntity(DamageSource damagesource, float amount) {
        Entity entity = damagesource.getEntity();
        // Any damage whose source entity is a player counts as an interaction; super is never
        // called, so no source damages the NPC.
        if (entity instanceof EntityHuman) {
            this.onInteract((CraftPlayer)entity.getBukkitEntity());
        }
        return false;
    }

    /**
     * Override right-clicking of Npcs
     * @param human - EntityHuman
     * @param hand - EnumHand
     * @param item - ItemStack
     * @return false
     */
    @Override
    public boolean a(EntityHuman human, EnumHand hand, @Nullable ItemStack item) {
        // Only the main hand triggers onInteract, so a click that is also reported for the off
        // hand runs the commands once.
        if (hand.equals(EnumHand.MAIN_HAND)) {
            this.onInteract((CraftPlayer)human.getBukkitEntity());
        }
        return false;
    }
    /* </Interactable Methods> */

    /* <Custom Name Override> */
    /**
     * Override parent method of setCustomName. Only the NPC's own name can be applied
     * @param name - String
     */
    @Override
    public void setCustomName(String name) {
        // A null stored name compares as empty.
        String ownName = this.name == null ? "" : this.name;
        // A name whose translated form differs from the translated stored name is ignored, so
        // this.name must be updated before calling, as setName does.
        if (!ChatColor.translateAlternateColorCodes('&', name).equals(ChatColor.translateAlternateColorCodes('&', ownName))) {
            return;
        }
        super.setCustomName(ChatColor.translateAlternateColorCodes('&', name));
    }
    /* </Custom Name Override> */

    /* <Custom Movement Methods> */
    @Override
    public void g(float strafe, float forward) {
        // .P is our movement control scalar - basically, how fast we should accelerate
        this.P = 1.0F;

        // Disable the super of this to disable all movement really quickly
        if (this.navigating) {
            // super.g runs only while navigating, and P is forced to 1.0F on every call
            // regardless.
            super.g(strafe, forward);
        }
    }
    /* </Custom Movement Methods> */

    /* <Custom Sound Methods> */
    @Override
    protected SoundEffect G() {
        // This and the next two sound hooks return null instead of a SoundEffect.
        return null;
    }

    @Override
    protected SoundEffect bS() {
        return null;
    }

    @Override
    protected SoundEffect bR() {
        return null;
    }
    /* </Custom Sound Methods> */

    /* <NBT Overrides> */
    // Disable reading and writing of NBT
    @Override
    public void a(NBTTagCompound nbt) {
        // Do nothing
    }

    /**
     * All NBT hooks here are empty or return false, so these methods neither read nor write any
     * NBT.
     */
    @Override
    public void b(NBTTagCompound nbt) {
        // Do nothing
    }

    @Override
    public boolean c(NBTTagCompound nbt) {
        return false;
    }

    @Override
    public boolean d(NBTTagCompound nbt) {
        return false;
    }

    @Override
    public void e(NBTTagCompound nbt) {
        // Do nothing
    }

    @Override
    public void f(NBTTagCompound nbt) {
        // Do nothing
    }
    /* </NBT Overrides> */

    @Override
    public List<org.bukkit.entity.Entity> getNearbyEntities() {
        return this.getBukkitEntity().getNearbyEntities(this.locX, this.locY, this.locZ);
    }

    /*
     * NPC Getters and Setters
     */

    @Override
    public List<String> getNpcDataStrings() {
        List<String> data = new ArrayList<>();
        // Null entries are skipped, so the result can be shorter than npcData.
        for (NpcData dataType : this.npcData) {
            if (dataType != null) {
                data.add(dataType.toString());
            }
        }
        return data;
    }

    @Override
    public Location getLocation() {
        // Builds a new Location from the current position with lastYaw and lastPitch, unlike
        // getStartLocation, which returns the stored start.
        return new Location(this.world.getWorld(), this.locX, this.locY, this.locZ, this.lastYaw, this.lastPitch);
    }

    @Override
    public void setName(String name) {
        // Stored before setCustomName so that its equality check matches; the name is passed
        // untranslated and the override translates it.
        this.name = name;
        if (name != null && !name.equals("")) {
            this.setCustomNameVisible(true);
            this.setCustomName(name);
        } else {
            this.setCustomNameVisible(false);
            this.setCustomName("");
        }
    }

    @Override
    public void setLocation(Location location) {
        // Updates the saved start as well as the live position, so a later spawn loads the chunk
        // at the new place.
        this.startLocation = location;
        this.setPositionRotation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
        this.h(location.getYaw());
        this.i(location.getYaw());
    }

    @Override
    public void setNpcInvisible(boolean invisible) {
        // Keeps the stored flag in step with the entity, so isInvisible reports the value
        // requested here and initializeNpc's delayed task reapplies the same value.
        this.invisible = invisible;

        this.setInvisible(invisible);
    }

    @Override
    public void setGlowing(boolean glowing) {
        this.glowing = glowing;

        this.f(glowing);
    }

    @Override
    public NpcType getNpcType() {
        return this.npcType;
    }

    @Override
    public List<NpcData> getNpcData() {
        // Returns the live list, not a copy, so changes to it affect the next applyData.
        return this.npcData;
    }

    @Override
    public void setNpcData(List<NpcData> npcData) {
        this.npcData = npcData;
    }

    @Override
    public List<String> getCommands() {
        return this.commands;
    }

    @Override
    public void setCommands(List<String> commands) {
        this.commands = commands;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Location getStartLocation() {
        return this.startLocation;
    }

    @Override
    public boolean isInvisible() {
        return this.invisible;
    }

    @Override
    public boolean isGlowing() {
        return this.glowing;
    }

    public boolean isLockDeath() {
        return this.lockDeath;
    }

    public void setLockDeath(boolean lockDeath) {
        this.lockDeath = lockDeath;
    }

    @Override
    public boolean isNavigating() {
        return this.navigating;
    }

    @Override
    public void setNavigating(boolean navigating) {
        // A pending nextWaypoint task can still set this back to true when it runs.
        this.navigating = navigating;
    }

    @Override
    public List<Waypoint> getWaypoints() {
        return this.waypoints;
    }

    @Override
    public void setWaypoints(List<Waypoint> waypoints) {
        // Replaces the list without resetting currentWaypoint or navigating; nextWaypoint then
        // looks up currentWaypoint in the new list and gets index 0 if it is absent.
        this.waypoints = waypoints;
    }

    @Override
    public Waypoint getCurrentWaypoint() {
        return this.currentWaypoint;
    }

    @Override
    public void setCurrentWaypoint(Waypoint currentWaypoint) {
        this.currentWaypoint = currentWaypoint;
    }

}
