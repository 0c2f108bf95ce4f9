package io.github.vallavo.npccommands.npc.v1_8_R3;

import io.github.vallavo.npccommands.NpcCommandsPlugin;
import io.github.vallavo.npccommands.npc.INpc;
import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcEquipment;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;
import io.github.vallavo.npccommands.npc.v1_8_R3.navigation.PathfinderGoalWalkToLocation;
import io.github.vallavo.npccommands.utils.MessageUtil;
import io.github.vallavo.npccommands.utils.ReflectionUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.v1_8_R3.DamageSource;
import net.minecraft.server.v1_8_R3.Entity;
import net.minecraft.server.v1_8_R3.EntityCreature;
import net.minecraft.server.v1_8_R3.EntityHuman;
import net.minecraft.server.v1_8_R3.IAnimal;
import net.minecraft.server.v1_8_R3.NBTTagCompound;
import net.minecraft.server.v1_8_R3.PathfinderGoalSelector;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.util.UnsafeList;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.metadata.FixedMetadataValue;

import us.myles.ViaVersion.api.ViaVersion;

/**
 * Base for all NPC entities on this server version. Subclasses must implement initDatawatcher;
 * both constructors call it, then applyData, after initializeNpc.
 */
public abstract class Npc extends EntityCreature implements IAnimal, INpc {
    /**
     * List to keep track of players that have clicked the NPC once already on their viaversion client (v1.9+)
     */
    private Set<String> canClick;

    /**
     * The NpcType of the NPC
     */
    private NpcType npcType;

    /**
     * List that holds all of the NpcData associated with the NPC
     */
    protected List<NpcData> npcData;

    /**
     * List of all of the commands associated with the NPC
     */
    private List<String> commands;

    /**
     * The name of the NPC
     */
    private String name;

    /**
     * The start location of the NPC
     */
    private Location startLocation;

    /**
     * Whether or not the NPC is invisible
     */
    private boolean invisible;

    /**
     * Whether or not the NPC is glowing
     */
    private final boolean glowing = false;

    /**
     * Whether or not the NPC's death is locked
     */
    private boolean lockDeath;

    /**
     * Whether or not the NPC is currently navigating between waypoints
     */
    private boolean navigating = false;

    /**
     * List of all the waypoints associated with the NPC
     */
    private List<Waypoint> waypoints;

    /**
     * The current waypoint that the NPC is navigating to
     */
    private Waypoint currentWaypoint;
    
    /**
     * The NpcEquipment for the NPC
     */
    private NpcEquipment npcEquipment;

    /**
     * Constructs a new Npc
     * @param world - The World
     * @param npcType - The NpcType
     * @param startLocation - The starting location
     */
    public Npc(World world, NpcType npcType, Location startLocation) {
        // The world must be a CraftWorld, or this cast throws before any field is set.
        super(((CraftWorld) world).getHandle());
        this.npcType = npcType;
        this.startLocation = startLocation;
        npcData = new ArrayList<>();
        commands = new ArrayList<>();
        name = "";
        invisible = false;
        canClick = new HashSet<>();
        waypoints = new ArrayList<>();
        
        // Order matters: initializeNpc reads startLocation, name, invisible and waypoints, so they
        // must be assigned first.
        initializeNpc();
        initDatawatcher();
        applyData();
    }

    public Npc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location startLocation, boolean invisible, boolean glowing) {
        super(((CraftWorld) world).getHandle());
        this.npcType = npcType;
        // The caller's lists are kept as given, not copied, so later changes by the caller show up
        // on this NPC.
        this.npcData = npcData;
        this.commands = commands;
        this.name = name;
        this.startLocation = startLocation;
        this.invisible = invisible;
        canClick = new HashSet<>();
        this.waypoints = waypoints;
        
        initializeNpc();
        initDatawatcher();
        applyData();
    }

    /**
     * Initialize the NPC to its initial state
     */
    @Override
    public void initializeNpc() {
        // Remove from vehicle
        LivingEntity livingEntity = (LivingEntity) getBukkitEntity();
        // The setHealth call below uses getMaxHealth, so health always starts full.
        livingEntity.leaveVehicle();
        
        // Set to not despawn
        livingEntity.setRemoveWhenFarAway(false);

        livingEntity.setHealth(livingEntity.getMaxHealth());

        // startLocation must not be null here, or this line throws.
        this.setPositionRotation(startLocation.getX(), startLocation.getY(), startLocation.getZ(), startLocation.getYaw(), startLocation.getPitch());

        // Apply the invisibility after a small delay, this is to allow time for the spawn packet to go through
        // immediately making the entity invisible would result in it not being visible at all
        Bukkit.getScheduler().scheduleSyncDelayedTask(NpcCommandsPlugin.getInstance(), () -> setNpcInvisible(invisible), 2);

        // Handle the NPC name
        if (name != null && !name.equals("")) {
            // Name handling here mirrors setName; null or empty hides the name tag.
            setCustomNameVisible(true);
            setCustomName(ChatColor.translateAlternateColorCodes('&', name));
        } else {
            setCustomNameVisible(false);
            setCustomName("");
        }

        // Make sure the entity does not catch fire
        this.fireProof = true;

        // Make sure the entity does not pick up items from the ground
        this.canPickUpLoot = false;

        // Clear the entity's Goals and Targets
        UnsafeList goalB = (UnsafeList) (ReflectionUtil.getPrivateField("b", PathfinderGoalSelector.class, this.goalSelector));
        // Fields "b" and "c" are read by name through reflection; if the server renames them,
        // these casts or lookups fail.
        UnsafeList goalC = (UnsafeList) (ReflectionUtil.getPrivateField("c", PathfinderGoalSelector.class, this.goalSelector));
        UnsafeList targetB = (UnsafeList) (ReflectionUtil.getPrivateField("b", PathfinderGoalSelector.class, this.targetSelector));
        UnsafeList targetC = (UnsafeList) (ReflectionUtil.getPrivateField("c", PathfinderGoalSelector.class, this.targetSelector));
        goalB.clear();
        goalC.clear();
        targetB.clear();
        targetC.clear();

        // Body and head yaw are both set so the NPC faces the start yaw and not the default.
        f(startLocation.getYaw());
        g(startLocation.getYaw());

        // Start navigating to waypoints if they exist, beginning with the first
        if (waypoints.size() > 0) {
            navigating = true;
            currentWaypoint = waypoints.get(0);
        }

        // Give them ai
        Bukkit.getScheduler().scheduleSyncDelayedTask(NpcCommandsPlugin.getInstance(),
                () -> this.goalSelector.a(0, new PathfinderGoalWalkToLocation(this)), 1);
    }

    /**
     * Spawn the NPC
     *
     * @return true - if spawned successfully
     */
    @Override
    public boolean spawn() {
        // Set before adding to the world so die() is ignored while the NPC is spawned; despawn
        // clears it.
        lockDeath = true;

        // The chunk is loaded first so addEntity does not place the NPC in an unloaded chunk.
        if (!startLocation.getChunk().isLoaded())
            startLocation.getChunk().load();

        // EntityListener knows npc entities by this metadata.
        getBukkitEntity().setMetadata("npc", new FixedMetadataValue(NpcCommandsPlugin.getInstance(), true));

        return world.addEntity(this, CreatureSpawnEvent.SpawnReason.CUSTOM);
    }

    /**
     * Despawn the NPC
     */
    @Override
    public void despawn() {
        // Cleared first so the removal can go through die() normally.
        lockDeath = false;

        world.removeEntity(this);
    }

    /**
     * Initialize the DataWatcher for the NPC
     */
    protected abstract void initDatawatcher();

    /**
     * Apply the NpcData
     */
    @Override
    public void applyData() {}

    /**
     * Called when the NPC is interacted with
     *
     * @param player - The Player that clicked the NPC
     */
    @Override
    public void onInteract(Player player) {
        // Each command runs under the clicking player's name; an empty list runs nothing.
        MessageUtil.runCommand(player.getName(), commands.toArray(new String[commands.size()]));
    }

    /**
     * Called when the current navigation is completed
     */
    @Override
    public void nextWaypoint() {
        navigating = false;

        // With no waypoints the NPC stops and forgets its target.
        if (waypoints.size() == 0) {
            currentWaypoint = null;
            return;
        }

        Bukkit.getScheduler().runTaskLater(NpcCommandsPlugin.getInstance(), () -> {
            // The waypoints may all have been removed during the delay.
            if (waypoints.size() == 0)
                return;

            // indexOf returns -1 for a null or removed waypoint, so the index becomes 0 and the
            // route restarts at the first waypoint. From the last waypoint of 3, the index 3 wraps
            // to 0.
            int index = waypoints.indexOf(currentWaypoint) + 1;

            if (index >= waypoints.size())
                index = 0;

            currentWaypoint = waypoints.get(index);
            navigating = true;
        }, currentWaypoint.getDelayInTicks());
    }

    /**
     * Called when the NPC is removed
     */
    @Override
    public void die() {
        // While spawned, the NPC cannot die from damage or other removal.
        if (lockDeath)
            return;

        super.die();
    }

    /**
     * Ensure the entity does not despawn
     *
     * @return true - so the entity does not despawn
     */
    public boolean isPersistent() {
        return true;
    }

    /**
     * Always returns false
     *
     * @return false
     */
    public boolean cb() {
        return false;
    }

    /**
     * Called when the Entity is damaged
     *
     * @param damagesource - The source of the damage
     * @param amount - How much the damage is
     */
    public boolean damageEntity(DamageSource damagesource, float amount) {
        Entity entity = damagesource.getEntity();

        if (entity instanceof EntityHuman) {
            // Only human damage sources count as clicks; the cast assumes the entity is a player.
            Player player = ((CraftPlayer) entity.getBukkitEntity());

            // If they have ViaVersion enabled
            if (NpcCommandsPlugin.getInstance().isUsingViaVersion()) {
                // If their client version is 1.9 or above
                if (ViaVersion.getInstance().getPlayerVersion(player) > 47) {
                    // If their client had already clicked the npc once, then they clicked it again with a single click
                    if (canClick.contains(player.getName())) {
                        onInteract(player);

                        // Remove them to allow a second click later
                        canClick.remove(player.getName());
                    }
                    // Else, this is the first click, so allow them to click again later
                    else
                        canClick.add(player.getName());
                }
                // Otherwise just do the click function
                else
                    onInteract(player);
            }
            // If they don't have viaversion, then handle their interaction like normal
            else
                onInteract(player);
        }

        // Always false, so hits never hurt the NPC.
        return false;
    }

    /**
     * Called when an EntityHuman clicks the NPC
     *
     * @param human - The EntityHuman
     */
    public boolean a(EntityHuman human) {
        // Same two-click rule as damageEntity, for right clicks.
        Player player = (CraftPlayer) human.getBukkitEntity();

        // If they have ViaVersion enabled
        if (NpcCommandsPlugin.getInstance().isUsingViaVersion()) {
            // If their client version is 1.9 or above
            if (ViaVersion.getInstance().getPlayerVersion(player) > 47) {
                // If their client had already clicked the npc once, then they clicked it again with a single click
                if (canClick.contains(player.getName())) {
                    onInteract(player);

                    // Remove them to allow a second click later
                    canClick.remove(player.getName());
                }
                // Else, this is the first click, so allow them to click again later
                else
                    canClick.add(player.getName());
            }
            // Otherwise just do the click function
            else
                onInteract(player);
        }
        // If they don't have viaversion, then handle their interaction like normal
        else
            onInteract(player);

        return false;
    }

    /**
     * Set the name of the NPC
     * @param name - The name of the NPC
     */
    @Override
    public void setCustomName(String name) {
        // Only a name equal to the stored name, after colour codes, is applied; any other value is
        // ignored. This means setName must update this.name first. A null stored name compares as
        // empty.
        String ownName = this.name == null ? "" : this.name;
        if (!ChatColor.translateAlternateColorCodes('&', name).equals(ChatColor.translateAlternateColorCodes('&', ownName)))
            return;

        super.setCustomName(ChatColor.translateAlternateColorCodes('&', name));
    }

    /**
     * Overridden for ai navigation, the NPC only moves while navigating
     *
     * @param strafe - Amount to strafe
     * @param forward - Amount to move forward
     */
    @Override
    public void g(float strafe, float forward) {
        // Field S is set to 1 on every movement tick.
        this.S = 1;

        // Without this check the NPC would move whenever the engine applies motion.
        if (navigating)
            super.g(strafe, forward);

    }

    // Ignore the methods below
    protected String bp() { return null; }

    protected String bo() { return null; }

    /**
     * The NBT methods below do nothing, so nothing about this entity is read or written through
     * NBT.
     */
    public void b(NBTTagCompound nbttagcompound) { }

    public boolean c(NBTTagCompound nbttagcompound) { return false; }

    public void a(NBTTagCompound nbttagcompound) { }

    public boolean d(NBTTagCompound nbttagcompound) { return false; }

    public void e(NBTTagCompound nbttagcompound) { }

    /** GETTERS AND SETTERS **/

    @Override
    public List<org.bukkit.entity.Entity> getNearbyEntities() {
        return getBukkitEntity().getNearbyEntities(locX, locY, locZ);
    }
    
    @Override
    public List<String> getNpcDataStrings() {
        List<String> data = new ArrayList<>();
        
        for (NpcData dataType : npcData) {
            data.add(dataType.toString());
        }
        
        return data;
    }

    @Override
    public Location getLocation() {
        // Yaw and pitch come from the last tick, not the current values.
        return new Location(world.getWorld(), locX, locY, locZ, lastYaw, lastPitch);
    }

    @Override
    public void setName(String name) {
        // Must be set before setCustomName, which rejects names that differ from this.name.
        this.name = name;

        // Handle name
        if (name != null && !name.equals("")) {
            setCustomNameVisible(true);
            setCustomName(name);
        } else {
            setCustomNameVisible(false);
            setCustomName("");
        }
    }

    @Override
    public void setLocation(Location location) {
        this.startLocation = location;
        this.setPositionRotation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
        
        f(location.getYaw());
        g(location.getYaw());
    }

    @Override
    public void setNpcInvisible(boolean invisible) {
        this.invisible = invisible;
        // Stored too, so initializeNpc's delayed task and isInvisible keep using this value.
        super.setInvisible(invisible);
    }

    @Override
    public void setGlowing(boolean glowing) {
        // does nothing right now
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
        // Always false, because glowing is never supported on this version.
        return false;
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

    public NpcEquipment getNpcEquipment() {
        return npcEquipment;
    }

    public void setNpcEquipment(NpcEquipment npcEquipment) {
        this.npcEquipment = npcEquipment;
    }
}
