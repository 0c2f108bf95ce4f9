/*
 * Puts a Chicken in the world as a fixed NPC that holds a name, a command list and a set of
 * DataType flags, starts at full health and has its goal and target selector sets emptied. The
 * full constructor stores these values and calls initNpc, which reads location and name, so both
 * must be non-null. spawn registers the type through NmsUtil and then adds the entity, and despawn
 * removes it. applyData maps the BABY flag to a locked age, and position updates always go to the
 * stored location.
 */
package io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc;

import io.github.vallavo.npccommands.entity.npcs.DataType;
import io.github.vallavo.npccommands.entity.npcs.types.IAgeableNpc;
import io.github.vallavo.npccommands.entity.npcs.types.INpc;
import io.github.vallavo.npccommands.utils.NmsUtil;
import io.github.vallavo.npccommands.utils.ReflectionUtil;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.v1_9_R1.EntityChicken;
import net.minecraft.server.v1_9_R1.EntityInsentient;
import net.minecraft.server.v1_9_R1.IAnimal;
import net.minecraft.server.v1_9_R1.PathfinderGoalSelector;
import net.minecraft.server.v1_9_R1.SoundEffect;
import net.minecraft.server.v1_9_R1.World;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_9_R1.CraftWorld;
import org.bukkit.entity.Ageable;
import org.bukkit.entity.LivingEntity;

public class ChickenNpc extends EntityChicken implements IAgeableNpc, IAnimal {

    // The following are variables to store which Entity we are registering this as
    private final String entityName = "Chicken";
    /**
     * Handed to NmsUtil.registerEntity1_9_R1 together with entityName whenever spawn runs.
     */
    private final int entityId = 93;

    // NpcClass variables
    private String uniqueId;
    private String name;
    private List<String> commands;
    /**
     * Created empty; getDataTypes exposes this same set, and applyData reads BABY from it.
     */
    private Set<DataType> data;

    // MisC class variables
    private Location location;
    private boolean invisible;
    private boolean runCmdThroughPlayer;

    /**
     * Builds only the world-level entity; uniqueId, name, commands, data and location remain null.
     */
    public ChickenNpc(World world)
    {
        super(world);
    }

     public ChickenNpc(org.bukkit.World world, String uniqueId, String name, List<String> commands, Location location, boolean invisible, boolean runCmdThroughPlayer)
    {
        // Init NMS Entity class
        super(((CraftWorld) world).getHandle());

        // Init NpcClass Data
        this.uniqueId = uniqueId;
        this.name = name;
        this.commands = commands;
        this.data = new HashSet<>();

        // MiscClass variables
        this.location = location;
        this.invisible = invisible;
        this.runCmdThroughPlayer = runCmdThroughPlayer;

         initNpc();
    }

    @Override
    public INpc spawn()
    {
        // We first need to register this entity type with the Minecraft EntityRegistry
        NmsUtil.registerEntity1_9_R1(entityName, entityId, EntityInsentient.class, ChickenNpc.class);

        // Then we add it to the world
        this.world.addEntity(this);
        return this;
    }

    @Override
    public void despawn()
    {
        this.world.removeEntity(this);
    }

    @Override
    public void initNpc()
    {
        // This helps remove the NPC from any vehicles we might be riding
        ((LivingEntity) this.getBukkitEntity()).leaveVehicle();

        ((LivingEntity) this.getBukkitEntity()).setRemoveWhenFarAway(false);
        ((LivingEntity) this.getBukkitEntity()).setHealth(((LivingEntity) this.getBukkitEntity()).getMaxHealth());

        // This method needs location to be set before being run!
        super.setPositionRotation(
                this.location.getX(),
                this.location.getY(),
                this.location.getZ(),
                this.location.getYaw(),
                this.location.getPitch()
        );

        this.setInvisible(this.invisible);
        this.fireProof = true;
        this.canPickUpLoot = false;

        // The following turns on the custom name flag of the npc based on whether we have a custom name
        // Then set the name of the NPC
        this.setCustomNameVisible(!this.name.equals(""));
        // '&' codes are turned into colors, e.g. "&eHen" to "§eHen" in yellow; an empty name keeps
        // the tag hidden by the line above.
        this.setCustomName(ChatColor.translateAlternateColorCodes('&', this.name));

        // These are the lines of code associated with remove all AI
        // This cleans up all the associated goals/targets from a non-player entity
        LinkedHashSet goalB = (LinkedHashSet) ReflectionUtil.getPrivateField( "b", PathfinderGoalSelector.class, this.goalSelector);
        LinkedHashSet goalC = (LinkedHashSet) ReflectionUtil.getPrivateField( "c", PathfinderGoalSelector.class, this.goalSelector);
        LinkedHashSet targetB = (LinkedHashSet) ReflectionUtil.getPrivateField( "b", PathfinderGoalSelector.class, this.targetSelector);
        LinkedHashSet targetC = (LinkedHashSet) ReflectionUtil.getPrivateField( "c", PathfinderGoalSelector.class, this.targetSelector);

        // A null from getPrivateField would make these clear calls throw NullPointerException.
        goalB.clear();
        goalC.clear();
        targetB.clear();
        targetC.clear();

        // Sets the rotation of the entity from the location's yaw
        this.h(this.location.getYaw());
        this.i(this.location.getYaw());
    }

    @Override
    public void applyData()
    {
        // Data {BABY} gives setNpcBaby(true); the empty set from the constructor gives an adult.
        this.setNpcBaby(this.data.contains(DataType.BABY));
    }

    @Override
    public void setNpcBaby(boolean isBaby)
    {
        // Casts the Bukkit view to Ageable and locks age first for both branches, so a baby set
        // here stays a baby and an adult stays adult instead of aging.
        Ageable ageable = (Ageable)this.getBukkitEntity();
        ageable.setAgeLock(true);

        if (isBaby)
        {
            ageable.setBaby();
        }
        else
        {
            ageable.setAdult();
        }
    }

    /**
     * Discards the given coordinates and angles and reuses location: a request for y = 80 with
     * location.getY() at 64 leaves the entity at y = 64. setLocation is the way to move it.
     */
    @Override
    public void setPositionRotation(double x, double y, double z, float yaw, float pitch)
    {
        super.setPositionRotation(
                this.location.getX(),
                this.location.getY(),
                this.location.getZ(),
                this.location.getYaw(),
                this.location.getPitch()
        );
    }

    public void g(float f, float s) { }

    protected SoundEffect G() { return null; }

    protected SoundEffect bS() { return null; }

    protected SoundEffect bR() { return null; }

    /**
     * Returns true in every case, alongside setRemoveWhenFarAway(false) from initNpc.
     */
    public boolean isPersistent() { return true; }

    public String getEntityName() { return this.entityName; }

    @Override
    public int getEntityId() { return this.entityId; }

    @Override
    public String getUniqueId() { return this.uniqueId; }

    @Override
    public String getName() { return this.name; }

    @Override
    public List<String> getCommands() { return this.commands; }

    /**
     * Returns the live set, not a copy; adding DataType.BABY here and calling applyData turns the
     * NPC into a baby.
     */
    @Override
    public Set<DataType> getDataTypes() { return this.data; }

    @Override
    public Location getLocation() { return this.location; }

    @Override
    public boolean isInvisible() { return this.invisible; }

    @Override
    public boolean shouldRunCommandThroughPlayer() { return this.runCmdThroughPlayer; }

    @Override
    public void setName(String name)
    {
        // Stores the raw text and repeats initNpc's naming steps, so a later rename to "" hides
        // the tag.
        this.name = name;
        this.setCustomNameVisible(!name.equals(""));
        this.setCustomName(ChatColor.translateAlternateColorCodes('&', name));
    }

    @Override
    public void setLocation(Location location) {
        // Updated first because both this method and the setPositionRotation override read the
        // field; after this, server position updates snap to the new spot.
        this.location = location;

        super.setPositionRotation(
                this.location.getX(),
                this.location.getY(),
                this.location.getZ(),
                this.location.getYaw(),
                this.location.getPitch()
        );
    }

    @Override
    public void setNpcInvisible(boolean invisible)
    {
        // Field and entity flag are set together so isInvisible reports the entity's state.
        this.invisible = invisible;
        this.setInvisible(invisible);
    }

    @Override
    public void setRunCommandThroughPlayer(boolean runCommandThroughPlayer)
    {
        // Only stored; this class reads it back solely through shouldRunCommandThroughPlayer.
        this.runCmdThroughPlayer = runCommandThroughPlayer;
    }
}
