/*
 * Wraps the server skeleton as a named, still and silent NPC that holds command strings and one
 * optional data flag, WITHER. The full constructor fills the fields and calls initNpc. initNpc
 * places the entity at the stored location, sets the name and invisibility, and clears both the
 * goal selector and the target selector. After the data set is filled, applyData reads WITHER and
 * sets the skeleton type through setNpcWither. The stored location anchors all movement: the
 * overridden setPositionRotation always restores it, while setLocation changes it.
 */
package io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc;

import io.github.vallavo.npccommands.entity.npcs.DataType;
import io.github.vallavo.npccommands.entity.npcs.types.INpc;
import io.github.vallavo.npccommands.entity.npcs.types.ISkeletonNpc;
import io.github.vallavo.npccommands.utils.NmsUtil;
import io.github.vallavo.npccommands.utils.ReflectionUtil;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.v1_9_R1.EntityInsentient;
import net.minecraft.server.v1_9_R1.EntitySkeleton;
import net.minecraft.server.v1_9_R1.IMonster;
import net.minecraft.server.v1_9_R1.PathfinderGoalSelector;
import net.minecraft.server.v1_9_R1.SoundEffect;
import net.minecraft.server.v1_9_R1.World;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_9_R1.CraftWorld;
import org.bukkit.entity.LivingEntity;

public class SkeletonNpc extends EntitySkeleton implements ISkeletonNpc, IMonster {

    private final String entityName = "Skeleton";
    private final int entityId = 51;

    private String uniqueId;
    /**
     * Kept with '&' codes intact; the translated form lives only in the entity's custom name.
     */
    private String name;
    private List<String> commands;
    /**
     * Starts empty and is returned by reference. Entries added through getDataTypes take effect
     * only when applyData is called.
     */
    private Set<DataType> data;
    /**
     * Read by initNpc, setLocation and the overridden setPositionRotation; it must be non-null
     * before any of them runs.
     */
    private Location location;
    private boolean invisible;
    private boolean runCmdThroughPlayer;

    /**
     * Leaves every NPC field null and does not call initNpc. location, name and data are only
     * filled by the other constructor.
     */
    public SkeletonNpc(World world) {
        super(world);
    }

    public SkeletonNpc(org.bukkit.World bukkitWorld, String uniqueId, String name, List<String> commands, Location location,
                       boolean invisible, boolean commandThroughPlayer) {
        super(((CraftWorld) bukkitWorld).getHandle());
        this.uniqueId = uniqueId;
        this.name = name;
        this.commands = commands;
        this.data = new HashSet<>();
        this.location = location;
        this.invisible = invisible;
        this.runCmdThroughPlayer = commandThroughPlayer;

        // Called after all assignments because it dereferences location and name and reads
        // invisible.
        initNpc();
    }

    /**
     * Registration repeats on each call before the entity is added to its world. It returns this.
     */
    @Override
    public INpc spawn() {
        // Register the entity and spawn into the world
        NmsUtil.registerEntity1_9_R1(entityName, entityId, EntityInsentient.class, SkeletonNpc.class);
        this.world.addEntity(this);
        return this;
    }

    @Override
    public void despawn() {
        // Despawn from the World
        this.world.removeEntity(this);
    }

    /**
     * Throws a NullPointerException if location or name is null, after the vehicle and health
     * steps have already run.
     */
    @Override
    public void initNpc() {
        // Leave any vehicle and keep the entity loaded at full health
        LivingEntity livingEntity = (LivingEntity) this.getBukkitEntity();
        livingEntity.leaveVehicle();
        livingEntity.setRemoveWhenFarAway(false);
        livingEntity.setHealth(livingEntity.getMaxHealth());

        // Setup Location
        super.setPositionRotation(
                this.location.getX(),
                this.location.getY(),
                this.location.getZ(),
                this.location.getYaw(),
                this.location.getPitch()
        );
        // Set Invisible
        this.setInvisible(this.invisible);

        // Immune to fire and unable to pick up items
        this.fireProof = true;
        this.canPickUpLoot = false;

        // Set custom name
        this.setCustomNameVisible(!this.name.equals(""));
        // An empty name gives an invisible tag. Otherwise '&' colour codes are converted before
        // the name is set.
        this.setCustomName(ChatColor.translateAlternateColorCodes('&', this.name));

        // Get all AI behaviours so we can remove them from the Entity
        LinkedHashSet goalB = (LinkedHashSet)ReflectionUtil.getPrivateField("b", PathfinderGoalSelector.class, this.goalSelector);
        LinkedHashSet goalC = (LinkedHashSet)ReflectionUtil.getPrivateField("c", PathfinderGoalSelector.class, this.goalSelector);
        LinkedHashSet targetB = (LinkedHashSet)ReflectionUtil.getPrivateField("b", PathfinderGoalSelector.class, this.targetSelector);
        LinkedHashSet targetC = (LinkedHashSet)ReflectionUtil.getPrivateField("c", PathfinderGoalSelector.class, this.targetSelector);

        // Clears the four sets taken from both selectors so none of their entries stay on the
        // entity.
        goalB.clear();
        goalC.clear();
        targetB.clear();
        targetC.clear();

        // Set the rotation and looking
        this.h(this.location.getYaw());
        this.i(this.location.getYaw());
    }

    /**
     * Only WITHER is checked. If it is present the type is 1; if it is absent the type is 0.
     * Removing WITHER and calling again therefore puts the type back to 0.
     */
    @Override
    public void applyData() {
        this.setNpcWither(this.data.contains(DataType.WITHER));
    }

    /**
     * Maps true to 1 and false to 0. No other type value can be reached through this method.
     */
    @Override
    public void setNpcWither(boolean isWither) {
        this.setSkeletonType(isWither ? 1 : 0);
    }

    /**
     * Discards the requested coordinates and angles and reapplies the stored location. A push or
     * teleport through this path snaps back to the anchor.
     */
    @Override
    public void setPositionRotation(double x, double y, double z, float yaw, float pitch) {
        // Block any movements
        super.setPositionRotation(
                this.location.getX(),
                this.location.getY(),
                this.location.getZ(),
                this.location.getYaw(),
                this.location.getPitch()
        );
    }

    /**
     * Does nothing with either value and does not call the parent.
     */
    public void g(float f, float f1) {
        // Block movement input
    }

    protected SoundEffect G() {
        // No sound
        return null;
    }

    protected SoundEffect bS() {
        // No sound
        return null;
    }

    protected SoundEffect bR() {
        // No sound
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
        // Gives out the same list the constructor received, not a copy.
        return this.commands;
    }

    @Override
    public Set<DataType> getDataTypes() {
        return this.data;
    }

    @Override
    public Location getLocation() {
        return this.location;
    }

    @Override
    public boolean isInvisible() {
        return this.invisible;
    }

    @Override
    public boolean shouldRunCommandThroughPlayer() {
        return this.runCmdThroughPlayer;
    }

    /**
     * A null argument is assigned and then throws at equals, so the field changes but the entity
     * does not.
     */
    @Override
    public void setName(String name) {
        this.name = name;
        this.setCustomNameVisible(!name.equals(""));
        this.setCustomName(ChatColor.translateAlternateColorCodes('&', this.name));
    }

    /**
     * Replaces the anchor first so the blocking override keeps the entity at the new place from
     * then on.
     */
    @Override
    public void setLocation(Location location) {
        this.location = location;
        super.setPositionRotation(
                this.location.getX(),
                this.location.getY(),
                this.location.getZ(),
                this.location.getYaw(),
                this.location.getPitch()
        );
    }

    /**
     * Stores the flag and applies it to the entity in the same call.
     */
    @Override
    public void setNpcInvisible(boolean invis) {
        this.invisible = invis;
        this.setInvisible(this.invisible);
    }

    /**
     * Only recorded for shouldRunCommandThroughPlayer to return.
     */
    @Override
    public void setRunCommandThroughPlayer(boolean runThroughPlayer) {
        this.runCmdThroughPlayer = runThroughPlayer;
    }

}
