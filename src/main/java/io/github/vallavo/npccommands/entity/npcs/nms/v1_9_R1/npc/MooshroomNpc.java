/*
 * Builds a mushroom cow NPC on the 1.9 server entity classes, kept at one stored location with a
 * name, command list and data set. Construction stores these and runs initNpc, which sets health,
 * position, invisibility and name tag and clears the goal and target selector sets by reflection.
 * spawn registers the class through NmsUtil before adding it to the world, and despawn removes it.
 */
package io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc;

import io.github.vallavo.npccommands.entity.npcs.DataType;
import io.github.vallavo.npccommands.entity.npcs.types.INpc;
import io.github.vallavo.npccommands.utils.NmsUtil;
import io.github.vallavo.npccommands.utils.ReflectionUtil;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.v1_9_R1.EntityInsentient;
import net.minecraft.server.v1_9_R1.EntityMushroomCow;
import net.minecraft.server.v1_9_R1.IAnimal;
import net.minecraft.server.v1_9_R1.PathfinderGoalSelector;
import net.minecraft.server.v1_9_R1.SoundEffect;
import net.minecraft.server.v1_9_R1.World;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_9_R1.CraftWorld;
import org.bukkit.entity.LivingEntity;

public class MooshroomNpc extends EntityMushroomCow implements INpc, IAnimal {
    /**
     * Registration name, paired with entityId when spawn registers the class.
     */
    private final String entityName = "MushroomCow";
    private final int entityId = 96;
    private String uniqueId;
    private String name;
    private List<String> commands;
    private Set<DataType> data;
    private Location location;
    private boolean invisible;
    private boolean runCmdThroughPlayer;

    /**
     * Leaves every NPC field unset and never calls initNpc.
     */
    public MooshroomNpc(World world) {
        super(world);
    }

    public MooshroomNpc(org.bukkit.World mcWorld, String uniqueId, String npcName, List<String> npcCommands, Location npcLocation, boolean isNpcInvisible, boolean runCommandThroughPlayer) {
        // Throws ClassCastException if mcWorld is not a CraftWorld, before any field is assigned.
        super(((CraftWorld) mcWorld).getHandle());

        this.uniqueId = uniqueId;
        name = npcName;
        commands = npcCommands;
        data = new HashSet<>();
        location = npcLocation;
        invisible = isNpcInvisible;
        runCmdThroughPlayer = runCommandThroughPlayer;

        // Must follow the assignments, since initNpc reads location, invisible and name.
        initNpc();
    }

    @Override
    public INpc spawn() {
        // Registers before addEntity, and registers again each time spawn is called.
        NmsUtil.registerEntity1_9_R1(entityName, entityId, EntityInsentient.class, MooshroomNpc.class);

        //Spawn npc in world
        world.addEntity(this);

        return this;
    }

    @Override
    public void despawn() {
        //Remove the npc from the world
        world.removeEntity(this);
    }

    @Override
    public void initNpc() {
        final LivingEntity bukkitEntity = (LivingEntity) this.getBukkitEntity();
        bukkitEntity.leaveVehicle();
        bukkitEntity.setRemoveWhenFarAway(false);
        bukkitEntity.setHealth(bukkitEntity.getMaxHealth());

        // Parent call used directly; the override below would reread location anyway.
        super.setPositionRotation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());

        setInvisible(invisible);

        // No fire damage and no loot pickup for this NPC.
        this.fireProof = true;
        this.canPickUpLoot = false;

        //Setup the custom name for the NPC
        setCustomNameVisible(!name.equals(""));
        // Translates '&' colour codes; an empty name keeps the tag hidden, and a null one throws
        // at equals above.
        setCustomName(ChatColor.translateAlternateColorCodes('&', name));

        // ReflectionUtil fetches private fields b and c from goalSelector and targetSelector; each
        // is cast to a raw LinkedHashSet.
        final LinkedHashSet goalB = (LinkedHashSet) ReflectionUtil.getPrivateField("b", PathfinderGoalSelector.class, goalSelector);
        final LinkedHashSet goalC = (LinkedHashSet) ReflectionUtil.getPrivateField("c", PathfinderGoalSelector.class, goalSelector);
        final LinkedHashSet tagetB = (LinkedHashSet) ReflectionUtil.getPrivateField("b", PathfinderGoalSelector.class, targetSelector);
        final LinkedHashSet targetC = (LinkedHashSet) ReflectionUtil.getPrivateField("c", PathfinderGoalSelector.class, targetSelector);

        //Clear all pathfinders for this npc since we want to prevent their AI from working
        goalB.clear();
        goalC.clear();
        tagetB.clear();
        targetC.clear();

        h(location.getYaw());
        i(location.getYaw());
    }

    @Override
    public void applyData() {
        //There is no data for a mooshroom, it is just a cow, but with red texture
    }

    @Override
    public void setPositionRotation(double x, double y, double z, float yaw, float pitch) {
        // Drops the given coordinates and angles and reuses location, so any move through this
        // method returns the entity to where setLocation last put it.
        super.setPositionRotation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
    }

    //Used to prevent mooshroom from walking
    public void g(float f, float f1) {

    }

    //Used to prevent mooshroom sounds
    protected SoundEffect G() {
        return null;
    }

    /**
     * Another parent SoundEffect getter, also made to return null.
     */
    protected SoundEffect bS() {
        return null;
    }

    protected SoundEffect bR() {
        return null;
    }

    public boolean isPersistent() {
        return true;
    }

    public String getEntityName() {
        return entityName;
    }

    @Override
    public int getEntityId() {
        return entityId;
    }

    @Override
    public String getUniqueId() {
        return uniqueId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<String> getCommands() {
        return commands;
    }

    @Override
    public Set<DataType> getDataTypes() {
        // Returns the live set, so callers can add entries to it directly.
        return data;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public boolean isInvisible() {
        return invisible;
    }

    @Override
    public boolean shouldRunCommandThroughPlayer() {
        return runCmdThroughPlayer;
    }

    @Override
    public void setName(String name) {
        // The field is updated before the tag; a null name is stored, then throws at equals.
        this.name = name;
        setCustomNameVisible(!name.equals(""));
        setCustomName(ChatColor.translateAlternateColorCodes('&', name));
    }

    @Override
    public void setLocation(Location location) {
        // Stored first so the position override keeps using this location from now on.
        this.location = location;
        super.setPositionRotation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
    }

    @Override
    public void setNpcInvisible(boolean invisible) {
        this.invisible = invisible;
        setInvisible(invisible);
    }

    @Override
    public void setRunCommandThroughPlayer(boolean runCommandThroughPlayer) {
        this.runCmdThroughPlayer = runCommandThroughPlayer;
    }
}
