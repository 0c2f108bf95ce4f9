/*
 * Makes a clickable NPC out of a server-side player entity that clients learn about only through
 * packets sent by hand. Both constructors attach a pseudo connection, store the NPC's settings,
 * and then run initializeNpc, initDatawatcher and applyData in that order. spawn adds the entity
 * to the world and sends spawn packets to every online player, respawn repeats those packets for
 * one player, and despawn removes the entity. The lockDeath flag is set by spawn and cleared by
 * despawn, and die is a no-op while it is set. Hits and direct interactions both lead to
 * onInteract, which passes the stored commands and the clicker's name to MessageUtil.runCommand.
 */
package io.github.vallavo.npccommands.npc.v1_8_R3;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import io.github.vallavo.npccommands.NpcCommandsPlugin;
import io.github.vallavo.npccommands.npc.ISkinnableNpc;
import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;
import io.github.vallavo.npccommands.npc.v1_8_R3.network.PseudoNetworkManager;
import io.github.vallavo.npccommands.npc.v1_8_R3.network.PseudoPlayerConnection;
import io.github.vallavo.npccommands.npc.v1_8_R3.network.PseudoSocket;
import io.github.vallavo.npccommands.utils.MessageUtil;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.DamageSource;
import net.minecraft.server.v1_8_R3.Entity;
import net.minecraft.server.v1_8_R3.EntityHuman;
import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.EnumProtocolDirection;
import net.minecraft.server.v1_8_R3.MinecraftServer;
import net.minecraft.server.v1_8_R3.NBTTagCompound;
import net.minecraft.server.v1_8_R3.NetworkManager;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityHeadRotation;
import net.minecraft.server.v1_8_R3.PacketPlayOutNamedEntitySpawn;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerInfo;
import net.minecraft.server.v1_8_R3.PlayerInteractManager;
import net.minecraft.server.v1_8_R3.WorldSettings;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent;

import us.myles.ViaVersion.api.ViaVersion;

public class PlayerNpc extends EntityPlayer implements ISkinnableNpc {

    /**
     * Names of players whose click was held back by the every-second-call toggle. A name is added
     * on one call and removed on the next call, which is the one that runs onInteract.
     */
    private Set<String> canClick;
    private NpcType npcType;
    protected List<NpcData> npcData;
    private List<String> commands;
    private String name;
    private Location startLocation;
    /**
     * Kept here so isInvisible reports the requested state, even before initializeNpc's delayed
     * task has applied it to the entity.
     */
    private boolean invisible;
    private final boolean glowing = false;

    /**
     * True between spawn and despawn. While it is true, die returns without doing anything.
     */
    private boolean lockDeath;

    /**
     * Standard constructor for instantiation with valid data of an NPC
     *
     * @param world the world to associate with this NPC
     * @param npcType the NPC type that this npc will be
     * @param location the location of this NPC
     */
    public PlayerNpc(World world, NpcType npcType, Location location) {
        // Each instance gets its own random UUID under a fixed profile name, so the visible label
        // comes from the custom name, not the profile.
        super(MinecraftServer.getServer(), ((CraftWorld) world).getHandle(), new GameProfile(UUID.randomUUID(), "Player"), new PlayerInteractManager(((CraftWorld) world).getHandle()));

        Socket socket = new PseudoSocket();
        NetworkManager networks = null;
        try {
            // Gives the entity a playerConnection backed by a pseudo network manager instead of a
            // client socket, so code that sends through playerConnection has an object to call.
            networks = new PseudoNetworkManager(EnumProtocolDirection.CLIENTBOUND);

            playerConnection = new PseudoPlayerConnection(this);
            networks.a(playerConnection);
            socket.close();
        }catch(IOException e) {}

        //Initialize everything needed for the NPC
        this.npcType = npcType;
        this.startLocation = location;
        // Starts with empty data, no commands and an empty name, so initializeNpc hides the name
        // tag.
        this.npcData = new ArrayList();
        this.commands = new ArrayList();
        this.name = "";
        this.invisible = false;
        canClick = new HashSet<>();
        // initializeNpc needs startLocation, name and invisible to be set already. applyData runs
        // last, after the watcher setup.
        initializeNpc();
        initDatawatcher();
        applyData();
    }

    /**
     * Constructor for the construction of an Npc that already has valid data applied to it
     * 
     * @param world the world being constructed for
     * @param npcType the player type
     * @param npcData the npc data
     * @param commands the clickable commands
     * @param name the name of the npc
     * @param location the start location
     * @param invisible is it invisible?
     * @param glowing is it glowing?
     */
    public PlayerNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
        super(MinecraftServer.getServer(), ((CraftWorld) world).getHandle(), new GameProfile(UUID.randomUUID(), "Player"), new PlayerInteractManager(((CraftWorld) world).getHandle()));

        Socket socket = new PseudoSocket();
        NetworkManager networks = null;
        try {
            networks = new PseudoNetworkManager(EnumProtocolDirection.CLIENTBOUND);

            playerConnection = new PseudoPlayerConnection(this);
            networks.a(playerConnection);
            socket.close();
        }catch(IOException e) {}

        this.npcType = npcType;
        this.startLocation = location;
        // The lists are stored as given, not copied, so later changes made by the caller show up
        // in this NPC.
        this.npcData = npcData;
        this.commands = commands;
        this.name = name;
        this.invisible = invisible;
        canClick = new HashSet<>();
        initializeNpc();
        initDatawatcher();
        applyData();
    }

    @Override
    public void initializeNpc() {
        LivingEntity bukkitEntity = getBukkitEntity();
        // Takes the entity off any vehicle, stops it being removed when players are far away, and
        // restores full health before placing it at the start location.
        bukkitEntity.leaveVehicle();
        bukkitEntity.setRemoveWhenFarAway(false);
        bukkitEntity.setHealth(bukkitEntity.getMaxHealth());
        setPositionRotation(startLocation.getX(), startLocation.getY(), startLocation.getZ(), startLocation.getYaw(), startLocation.getPitch());

        // Invisibility is applied by a main-thread task two ticks later, not during construction.
        Bukkit.getScheduler().scheduleSyncDelayedTask(NpcCommandsPlugin.getInstance(), () -> {
            setNpcInvisible(invisible);
        }, 2);
        // A null or empty name hides the tag. Otherwise & color codes are translated, so "&aBob"
        // shows as a green Bob.
        if(name == null || name.equals("")) {
            setCustomNameVisible(false);
            setCustomName("");
        }else{
            setCustomNameVisible(true);
            setCustomName(ChatColor.translateAlternateColorCodes('&', name));
        }

        fireProof = true;

        f(startLocation.getYaw()); //Head yaw
        g(startLocation.getYaw()); //Body yaw

        //Set its relative gamemode to creative
        playerInteractManager.b(WorldSettings.EnumGamemode.CREATIVE);
    }

    public void initDatawatcher() {}

    /**
     * Sends one player the same four packets that spawn sends to everyone. The entity is not added
     * to the world again.
     */
    public void respawn(Player player) {
        //Write the packets to the player required to respawn the NPC entity client-side
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER, this));
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(new PacketPlayOutNamedEntitySpawn(this));
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(new PacketPlayOutEntityHeadRotation(this, (byte) ((int)((startLocation.getYaw() / 360.0f) * 256.0f)) ));
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.REMOVE_PLAYER, this));
    }

    public void despawnForPlayer(Player player) {
        //Write the packet to the player to despawn the player NPC client-side
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(new PacketPlayOutEntityDestroy(getBukkitEntity().getEntityId()));
    }

    @Override
    public boolean spawn() {
        // The lock is set before addEntity, so die is blocked from the moment the entity joins the
        // world.
        lockDeath = true;
        
        // Makes sure the chunk at the start location is loaded before the entity is added to it.
        if(!this.startLocation.getChunk().isLoaded()) {
            this.startLocation.getChunk().load();
        }

        // ADD_PLAYER gives each client the profile before the spawn packet refers to it.
        // REMOVE_PLAYER afterwards takes the entry off the player list.
        boolean added = world.addEntity(this, CreatureSpawnEvent.SpawnReason.CUSTOM);

        //Write the packets to all players required to spawn the NPC entity client-side
        for(Player online : Bukkit.getOnlinePlayers()) {
            ((CraftPlayer) online).getHandle().playerConnection.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER, this));
            ((CraftPlayer) online).getHandle().playerConnection.sendPacket(new PacketPlayOutNamedEntitySpawn(this));
            ((CraftPlayer) online).getHandle().playerConnection.sendPacket(new PacketPlayOutEntityHeadRotation(this, (byte) ((int)((startLocation.getYaw() / 360.0f) * 256.0f)) ));
            ((CraftPlayer) online).getHandle().playerConnection.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.REMOVE_PLAYER, this));
        }

        // Returns the world's result. The packets are sent to all players even when addEntity
        // returns false.
        return added;
    }

    @Override
    public void despawn() {
        // Clears the lock first so die can run again once the entity has been removed.
        lockDeath = false;
        world.removeEntity(this); //Remove from the world's tracked entities
    }

    @Override
    public void applyData() {}

    @Override
    public void onInteract(Player clicker) {
        // The commands are passed as an array in their stored order. An empty command list passes
        // an empty array.
        MessageUtil.runCommand(clicker.getName(), commands.toArray(new String[commands.size()]));
    }

    public boolean a(int i, String string) {
        return false;
    }

    @Override
    public void die() { //Death is blocked while the NPC is spawned
        // The NPC can only die after despawn, or after setLockDeath(false), has cleared the lock.
        if(lockDeath) {
            return;
        }
        super.die();
    }

    /**
     * Only damage caused by a human triggers onInteract. Other sources, such as fire or mobs, are
     * ignored.
     */
    public boolean damageEntity(DamageSource damagesource, float value) {
        Entity entity = damagesource.getEntity();
        if(entity instanceof EntityHuman) {
            Player player = (Player) entity.getBukkitEntity();
            if(NpcCommandsPlugin.getInstance().isUsingViaVersion()) {
                if(ViaVersion.getInstance().getPlayerVersion(player) > 47) { //Clients newer than 1.8 only trigger on every second call
                    // A player on a newer client gets no action on the first hit, which only
                    // records their name. The second hit runs onInteract and clears the name, and
                    // the third hit starts the cycle again.
                    if(canClick.contains(player.getName())) {
                        onInteract(player);
                        canClick.remove(player.getName());
                    }else{
                        canClick.add(player.getName());
                    }
                }else{
                    onInteract(player);
                }
            }else{
                onInteract(player);
            }
        }
        // Always returns false and never passes the damage to the superclass, so a hit only
        // triggers the interaction.
        return false;
    }

    /**
     * Converts the Bukkit player to its server handle and uses the same toggle path as a direct
     * interaction.
     */
    public void a(Player player) {
        a(((CraftPlayer) player).getHandle());
    }

    /**
     * Uses the same per-player toggle as damageEntity and shares canClick with it. A hit followed
     * by an interaction from the same newer-client player therefore counts as one pair.
     */
    public boolean a(EntityHuman entityHuman) {
        Player player = (Player) entityHuman.getBukkitEntity();
        if(NpcCommandsPlugin.getInstance().isUsingViaVersion()) {
            if(ViaVersion.getInstance().getPlayerVersion(player) > 47) { //Clients newer than 1.8 only trigger on every second call
                if(canClick.contains(player.getName())) {
                    onInteract(player);
                    canClick.remove(player.getName());
                }else{
                    canClick.add(player.getName());
                }
            }else{
                onInteract(player);
            }
        }else{
            onInteract(player);
        }

        return false;
    }
    
    @Override
    public void setCustomName(String newName) {
        // Because of the check below, callers must put the new value in name before calling this,
        // as setName does. Any other text is ignored without an error.
        String currentName = name == null ? "" : name;
        if(ChatColor.translateAlternateColorCodes('&', newName).equals(ChatColor.translateAlternateColorCodes('&', currentName))) { //Only permit the change when the new name matches the NPC's name
            super.setCustomName(ChatColor.translateAlternateColorCodes('&', newName));
        }
    }

    public void g(float strafe, float forward) {
    }

    protected String bp() {
        return null;
    }

    protected String bo() {
        return null;
    }

    public void b(NBTTagCompound nbtTagCompound) {}
    public boolean c(NBTTagCompound nbtTagCompound) {
        return false;
    }
    public void a(NBTTagCompound nbtTagCompound) {}
    public boolean d(NBTTagCompound nbtTagCompound) {
        return false;
    }

    public void e(NBTTagCompound nbtTagCompound) {}

    @Override
    public List<org.bukkit.entity.Entity> getNearbyEntities() {
        return getBukkitEntity().getNearbyEntities(locX, locY, locZ);
    }

    @Override
    public List<String> getNpcDataStrings() {
        // Builds a new list on each call, using each NpcData value's toString in list order.
        List<String> data = new ArrayList<>();

        for(NpcData dataType : npcData){
            data.add(dataType.toString());
        }

        return data;
    }

    @Override
    public Location getLocation() {
        // Built from the current position and the last yaw and pitch, so it can differ from
        // getStartLocation once the entity has moved.
        return new Location(world.getWorld(), locX, locY, locZ, this.lastYaw, this.lastPitch);
    }

    @Override
    public void setName(String nameString) {
        // name must be assigned before setCustomName is called, because setCustomName only accepts
        // a value equal to the stored name.
        this.name = nameString;
        if(nameString == null || nameString.equals("")) {
            setCustomNameVisible(false);
            setCustomName("");
        }else{
            setCustomNameVisible(true);
            // Passed without translation, because setCustomName translates & codes itself before
            // storing the name.
            setCustomName(nameString);
        }
    }
    
    @Override
    public void setLocation(Location location) {
        // Replacing startLocation also changes the yaw that later spawn and respawn calls send in
        // the head rotation packet.
        this.startLocation = location;
        setPositionRotation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
        f(location.getYaw());
        g(location.getYaw());
    }

    @Override
    public void setNpcInvisible(boolean invisible) {
        this.invisible = invisible;
        // Stores the flag before applying it, so isInvisible matches what was last requested.
        super.setInvisible(invisible);
    }

    @Override
    public void setGlowing(boolean glowing) {}

    @Override
    public void nextWaypoint() {}

    @Override
    public boolean isNavigating() {
        return false;
    }

    @Override
    public List<Waypoint> getWaypoints() {
        // Returns a new empty list on each call. This type keeps no waypoints, and setWaypoints
        // ignores its argument.
        return new ArrayList();
    }

    @Override
    public Waypoint getCurrentWaypoint() {
        return null;
    }

    @Override
    public void setNavigating(boolean navigating) {}

    @Override
    public void setWaypoints(List<Waypoint> waypoints) {}

    @Override
    public void setCurrentWaypoint(Waypoint waypoint) {}

    @Override
    public void setSkin(Property texture) {
        //Add the texture property
        getProfile().getProperties().put("textures", texture);

        // Despawning and spawning again re-sends ADD_PLAYER with the updated profile, so clients
        // receive the new texture. This also adds the entity to the world even if it was not
        // spawned before.
        despawn();
        spawn();
    }

    @Override
    public NpcType getNpcType() {
        return npcType;
    }

    @Override
    public List<NpcData> getNpcData() {
        // Returns the stored list itself, so changes the caller makes to it affect this NPC.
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
        return false;
    }
    
    public boolean isLockDeath() {
        return lockDeath;
    }
    
    public void setLockDeath(boolean lockDeath) {
        // Writing the flag directly overrides spawn and despawn. Clearing it lets die proceed
        // while the NPC is still in the world.
        this.lockDeath = lockDeath;
    }
}
