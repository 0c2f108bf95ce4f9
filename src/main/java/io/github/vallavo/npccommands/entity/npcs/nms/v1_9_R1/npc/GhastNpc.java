/*
 * Makes a server-side ghast into a fixed command NPC that stores an id, name, commands, data
 * flags, location, visibility and run-through-player flag. After the seven-argument constructor
 * assigns these, initNpc heals the entity, places it at the stored location and rotation, applies
 * its name tag and visibility, and clears the sets behind its goal and target selectors. spawn
 * registers the class with NmsUtil and then adds the entity to its world. Since
 * setPositionRotation always reapplies the stored location, setLocation is the only way to move
 * it.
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

import net.minecraft.server.v1_9_R1.EntityGhast;
import net.minecraft.server.v1_9_R1.EntityInsentient;
import net.minecraft.server.v1_9_R1.IMonster;
import net.minecraft.server.v1_9_R1.PathfinderGoalSelector;
import net.minecraft.server.v1_9_R1.SoundEffect;
import net.minecraft.server.v1_9_R1.World;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_9_R1.CraftWorld;
import org.bukkit.entity.LivingEntity;

public class GhastNpc extends EntityGhast implements IMonsterNpc, IMonster {

    /**
     * spawn hands this name and number to NmsUtil.registerEntity1_9_R1, and the getters return
     * them unchanged.
     */
    private final String entityName = "Ghast";
    private final int entityId = 56;

    private String uniqueId;
    private String name;
    /**
     * The list reference from the constructor is kept, so the caller and getCommands share one
     * list.
     */
    private List<String> commands;
    /**
     * Starts empty; getDataTypes returns this set itself, and applyData does not read it for this
     * type.
     */
    private Set<DataType> data;
    /**
     * Every position update reads this field, so it must be set before initNpc runs.
     */
    private Location location;
    private boolean invisible;
    private boolean runCmdThroughPlayer;

    /**
     * Builds only the inherited entity, leaving the NPC fields null and initNpc unrun.
     */
    public GhastNpc(World world) {
        super(world);
    }

    /**
     * A non-CraftWorld fails the cast. All fields are assigned before initNpc because it depends
     * on them.
     */
    public GhastNpc(org.bukkit.World bukkitWorld, String uniqueId, String name, List<String> commands, Location location, boolean invisible, boolean runCommandThroughPlayer) {
        super(((CraftWorld) bukkitWorld).getHandle());
        this.uniqueId = uniqueId;
        this.name = name;
        this.commands = commands;
        this.data = new HashSet<>();
        this.location = location;
        this.invisible = invisible;
        this.runCmdThroughPlayer = runCommandThroughPlayer;
        this.initNpc();
    }

    @Override
    public INpc spawn() {
        // Registration happens on each spawn call, then addEntity places this instance in the
        // world it was built with.
        NmsUtil.registerEntity1_9_R1(entityName, entityId, EntityInsentient.class, GhastNpc.class);
        this.world.addEntity(this);
        return this;
    }

    @Override
    public void despawn() {
        this.world.removeEntity(this);
    }

    @Override
    public void initNpc() {
        // Through the Bukkit entity it leaves any vehicle, stays loaded when players are far away,
        // and is restored to maximum health.
        LivingEntity entity = (LivingEntity) this.getBukkitEntity();
        entity.leaveVehicle();
        entity.setRemoveWhenFarAway(false);
        entity.setHealth(entity.getMaxHealth());
        super.setPositionRotation(this.location.getX(), this.location.getY(), this.location.getZ(), this.location.getYaw(), this.location.getPitch());
        this.setInvisible(this.invisible);
        this.fireProof = true;
        this.canPickUpLoot = false;
        // The tag is visible only for a non-empty name, and "&6Ghast" is shown as gold "Ghast"
        // after '&' codes are translated; a null name throws.
        this.setCustomNameVisible(!this.name.equals(""));
        this.setCustomName(ChatColor.translateAlternateColorCodes('&', this.name));
        // Fields b and c of both selectors are obtained by reflection and emptied; a field that is
        // not a LinkedHashSet fails the cast.
        LinkedHashSet bGoal = (LinkedHashSet) ReflectionUtil.getPrivateField("b", PathfinderGoalSelector.class, goalSelector);
        LinkedHashSet cGoal = (LinkedHashSet) ReflectionUtil.getPrivateField("c", PathfinderGoalSelector.class, goalSelector);
        LinkedHashSet bTarget = (LinkedHashSet) ReflectionUtil.getPrivateField("b", PathfinderGoalSelector.class, targetSelector);
        LinkedHashSet cTarget = (LinkedHashSet) ReflectionUtil.getPrivateField("c", PathfinderGoalSelector.class, targetSelector);
        bGoal.clear();
        cGoal.clear();
        bTarget.clear();
        cTarget.clear();
        // The stored yaw is passed to h and then i once the selectors are clear.
        this.h(this.location.getYaw());
        this.i(this.location.getYaw());
    }

    /**
     * Does nothing, so adding DataType entries has no effect on this type.
     */
    @Override
    public void applyData() {}

    /**
     * The arguments are ignored and the stored location is reapplied, so outside move requests
     * leave the entity in place.
     */
    @Override
    public void setPositionRotation(double d0, double d1, double d2, float f, float f1) {
        super.setPositionRotation(this.location.getX(), this.location.getY(), this.location.getZ(), this.location.getYaw(), this.location.getPitch());
    }

    /**
     * The empty override makes calls to g do nothing.
     */
    public void g(float f, float f1) {}

    /**
     * G, bS and bR return null where a SoundEffect would be returned.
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

    /**
     * Always true.
     */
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
     * The stored name stays untranslated; the tag follows the same rules as in initNpc.
     */
    @Override
    public void setName(String name) {
        this.name = name;
        this.setCustomNameVisible(!name.equals(""));
        this.setCustomName(ChatColor.translateAlternateColorCodes('&', name));
    }

    /**
     * Storing first means the setPositionRotation override now holds the entity at the new spot.
     */
    @Override
    public void setLocation(Location location) {
        this.location = location;
        super.setPositionRotation(this.location.getX(), this.location.getY(), this.location.getZ(), this.location.getYaw(), this.location.getPitch());
    }

    /**
     * Sets both the stored flag and the entity's own invisibility.
     */
    @Override
    public void setNpcInvisible(boolean invisible) {
        this.invisible = invisible;
        this.setInvisible(invisible);
    }

    /**
     * Only stored; shouldRunCommandThroughPlayer reads it back.
     */
    @Override
    public void setRunCommandThroughPlayer(boolean runCommandThroughPlayer) {
        this.runCmdThroughPlayer = runCommandThroughPlayer;
    }
}
