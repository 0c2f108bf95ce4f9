/*
 * Wraps the server's shulker entity as a persistent NPC with a name, a command list, a location
 * and two flags, and with no type-specific data. The data constructor stores the fields and calls
 * initNpc, which places the entity, sets its label and empties private sets in both selectors.
 * spawn registers the class and adds the entity to the world, and despawn removes it. Position
 * always follows the stored location, which only setLocation replaces.
 */
package io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc;

import io.github.vallavo.npccommands.entity.npcs.DataType;
import io.github.vallavo.npccommands.entity.npcs.types.IMonsterNpc;
import io.github.vallavo.npccommands.entity.npcs.types.INpc;
import io.github.vallavo.npccommands.utils.NmsUtil;
import io.github.vallavo.npccommands.utils.ReflectionUtil;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.v1_9_R1.EntityInsentient;
import net.minecraft.server.v1_9_R1.EntityShulker;
import net.minecraft.server.v1_9_R1.IMonster;
import net.minecraft.server.v1_9_R1.PathfinderGoalSelector;
import net.minecraft.server.v1_9_R1.SoundEffect;
import net.minecraft.server.v1_9_R1.World;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_9_R1.CraftWorld;
import org.bukkit.entity.LivingEntity;

public class ShulkerNpc extends EntityShulker implements IMonsterNpc, IMonster {

    private final String entityName = "Shulker";
    /**
     * Passed to registration together with entityName on every spawn.
     */
    private final int entityId = 69;

    private String uniqueId;
    private String name;
    private List<String> commands;
    private Set<DataType> data;
    private Location location;
    private boolean invisible, runCmdThroughPlayer;

    /**
     * Leaves the NPC fields null and skips initNpc.
     */
    public ShulkerNpc(World world) {

        super(world);

    }

    /**
     * Needs a CraftWorld for the handle cast and a non-null name for initNpc.
     */
    public ShulkerNpc(org.bukkit.World world, String uniqueId, String name, List<String> commands, Location location, boolean invisible, boolean runCmdThroughPlayer) {
        super(((CraftWorld) world).getHandle());

        this.uniqueId = uniqueId;
        this.name = name;
        this.commands = commands;
        this.data = new HashSet<>();
        this.location = location;
        this.invisible = invisible;
        this.runCmdThroughPlayer = runCmdThroughPlayer;

        // Comes last, after every field initNpc reads has been set.
        this.initNpc();

    }

    @Override
    public INpc spawn() {
        // Runs before addEntity, on each spawn call.
        NmsUtil.registerEntity1_9_R1(entityName, entityId, EntityInsentient.class, ShulkerNpc.class);

        world.addEntity(this);

        return this;
    }

    @Override
    public void despawn() {

        world.removeEntity(this);

    }

    @Override
    public void initNpc() {
        LivingEntity livingEntity = (LivingEntity) this.getBukkitEntity();

        livingEntity.leaveVehicle();
        // Kept when far away, and health starts at its maximum.
        livingEntity.setRemoveWhenFarAway(false);
        livingEntity.setHealth(livingEntity.getMaxHealth());

        super.setPositionRotation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
        this.setInvisible(invisible);
        this.fireProof = true;
        this.canPickUpLoot = false;
        // An empty name hides the label. '&' codes are translated first.
        this.setCustomNameVisible(!this.name.equals(""));
        this.setCustomName(ChatColor.translateAlternateColorCodes('&', name));

        // Reflection reads the private fields b and c of both selectors. Each cast assumes a
        // LinkedHashSet.
        LinkedHashSet goalB = (LinkedHashSet) ReflectionUtil.getPrivateField("b", PathfinderGoalSelector.class, this.goalSelector);
        LinkedHashSet goalC = (LinkedHashSet) ReflectionUtil.getPrivateField("c", PathfinderGoalSelector.class, this.goalSelector);
        LinkedHashSet targetB = (LinkedHashSet) ReflectionUtil.getPrivateField("b", PathfinderGoalSelector.class, this.targetSelector);
        LinkedHashSet targetC = (LinkedHashSet) ReflectionUtil.getPrivateField("c", PathfinderGoalSelector.class, this.targetSelector);

        // All four sets are emptied.
        goalB.clear();
        goalC.clear();
        targetB.clear();
        targetC.clear();

        // h and i both receive the stored yaw.
        this.h(location.getYaw());
        this.i(location.getYaw());
    }

    /**
     * Does nothing, so entries in the DataType set have no effect on this entity.
     */
    @Override
    public void applyData() {

    }

    /**
     * Ignores its arguments and always snaps back to the stored location.
     */
    @Override
    public void setPositionRotation(double x, double y, double z, float yaw, float pitch) {
        super.setPositionRotation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
    }

    /**
     * Empty override that drops both arguments.
     */
    public void g(float sideways, float forward) {}

    /**
     * G, bS and bR each return null in place of a SoundEffect.
     */
    protected SoundEffect G() {
        return null;
    }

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
        return this.entityName;
    }

    @Override
    public int getEntityId() {
        return this.entityId;
    }

    @Override
    public String getUniqueId() {
        return this.uniqueId;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public List<String> getCommands() {
        return this.commands;
    }

    /**
     * Returns the live set rather than a copy.
     */
    @Override
    public Set<DataType> getDataTypes() {
        return this.data;
    }

    @Override
    public Location getLocation() {
        return this.location;
    }

    @Override
    public boolean isInvisible() { return this.invisible; }

    @Override
    public boolean shouldRunCommandThroughPlayer() {
        return this.runCmdThroughPlayer;
    }

    /** SETTERS **/

    @Override
    public void setName(String name) {

        // A null name throws on equals. An empty one hides the label.
        this.name = name;
        this.setCustomNameVisible(!name.equals(""));
        this.setCustomName(ChatColor.translateAlternateColorCodes('&', name));
    }

    @Override
    public void setLocation(Location location) {
        // Stores the location first, so the overridden setPositionRotation keeps the new spot.
        this.location = location;

        super.setPositionRotation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
    }

    @Override
    public void setNpcInvisible(boolean invisible) {

        // Keeps the flag for isInvisible and applies it to the entity.
        this.invisible = invisible;
        this.setInvisible(invisible);
    }

    @Override
    public void setRunCommandThroughPlayer(boolean runCommandThroughPlayer) {
        this.runCmdThroughPlayer = runCommandThroughPlayer;
    }

}
