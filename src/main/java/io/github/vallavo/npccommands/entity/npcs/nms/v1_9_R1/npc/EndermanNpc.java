/*
 * Turns a server-side enderman into a stationary command NPC that keeps an id, name, command list,
 * data flags, location, visibility and run-through-player flag. The seven-argument constructor
 * stores these and calls initNpc to heal the entity, pin it to the location, set its name tag and
 * clear its goal and target selector sets. Data flags take effect in two steps: callers add
 * DataType entries to the set from getDataTypes, then applyData writes the screaming flag to the
 * entity's data watcher. spawn adds the entity to its world without a registration call, and
 * setPositionRotation always snaps back to the stored location.
 */
package io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc;

import io.github.vallavo.npccommands.entity.npcs.DataType;
import io.github.vallavo.npccommands.entity.npcs.types.IEndermanNpc;
import io.github.vallavo.npccommands.entity.npcs.types.IMonsterNpc;
import io.github.vallavo.npccommands.entity.npcs.types.INpc;
import io.github.vallavo.npccommands.utils.ReflectionUtil;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.v1_9_R1.DataWatcherObject;
import net.minecraft.server.v1_9_R1.DataWatcherRegistry;
import net.minecraft.server.v1_9_R1.EntityEnderman;
import net.minecraft.server.v1_9_R1.PathfinderGoalSelector;
import net.minecraft.server.v1_9_R1.SoundEffect;
import net.minecraft.server.v1_9_R1.World;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_9_R1.CraftWorld;
import org.bukkit.entity.LivingEntity;

public class EndermanNpc extends EntityEnderman implements IEndermanNpc, IMonsterNpc {

    /**
     * getEntityName and getEntityId return this name and number as they stand.
     */
    private final String entityName = "Enderman";
    private final int entityId = 58;

    private String uniqueId;
    private String name;
    /**
     * The caller's list is kept by reference, so edits made through getCommands show up here.
     */
    private List<String> commands;
    /**
     * This is the set that applyData checks for SCREEMING; it is empty until a caller adds to it
     * through getDataTypes.
     */
    private Set<DataType> data;
    /**
     * The single source of position: initNpc, setLocation and the setPositionRotation override all
     * read it, so it must be set before initNpc runs.
     */
    private Location location;
    private boolean invisible;
    private boolean runCmdThroughPlayer;

    /**
     * Builds only the inherited entity; the NPC fields remain null because initNpc is not called.
     */
    public EndermanNpc(World world) {
        super(world);
    }

    /**
     * bukkitWorld must be a CraftWorld because of the cast. Fields are filled before initNpc runs,
     * since it reads location, name and invisible.
     */
    public EndermanNpc(org.bukkit.World bukkitWorld, String uniqueId, String name, List<String> commands, Location location, boolean invisible, boolean runCommandThroughPlayer) {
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
        // Adds this instance to the world given at construction and returns it as the INpc.
        this.world.addEntity(this);
        return this;
    }

    @Override
    public void despawn() {
        this.world.removeEntity(this);
    }

    @Override
    public void initNpc() {
        // Through the Bukkit view the entity leaves any vehicle, stays when players are far away,
        // and is set to its maximum health.
        LivingEntity entity = (LivingEntity) this.getBukkitEntity();
        entity.leaveVehicle();
        entity.setRemoveWhenFarAway(false);
        entity.setHealth(entity.getMaxHealth());
        super.setPositionRotation(this.location.getX(), this.location.getY(), this.location.getZ(), this.location.getYaw(), this.location.getPitch());
        this.setInvisible(this.invisible);
        this.fireProof = true;
        this.canPickUpLoot = false;
        // Shows the tag only for a non-empty name; '&' codes are translated first, so "&eShop"
        // renders yellow "Shop". A null name throws here.
        this.setCustomNameVisible(!this.name.equals(""));
        this.setCustomName(ChatColor.translateAlternateColorCodes('&', this.name));
        // Fields b and c of both goalSelector and targetSelector are fetched by reflection and
        // cleared; each must hold a LinkedHashSet or the cast fails.
        LinkedHashSet bGoal = (LinkedHashSet) ReflectionUtil.getPrivateField("b", PathfinderGoalSelector.class, goalSelector);
        LinkedHashSet cGoal = (LinkedHashSet) ReflectionUtil.getPrivateField("c", PathfinderGoalSelector.class, goalSelector);
        LinkedHashSet bTarget = (LinkedHashSet) ReflectionUtil.getPrivateField("b", PathfinderGoalSelector.class, targetSelector);
        LinkedHashSet cTarget = (LinkedHashSet) ReflectionUtil.getPrivateField("c", PathfinderGoalSelector.class, targetSelector);
        bGoal.clear();
        cGoal.clear();
        bTarget.clear();
        cTarget.clear();
        // The stored yaw goes to h and then i once the selectors are empty.
        this.h(this.location.getYaw());
        this.i(this.location.getYaw());
    }

    /**
     * With an empty data set this writes false, turning screaming off.
     */
    @Override
    public void applyData() {
        this.setNpcScreeming(this.data.contains(DataType.SCREEMING));
    }

    /**
     * Writes straight to the data watcher without touching the data set, so a later applyData
     * overwrites this value with whatever the set holds.
     */
    @Override
    public void setNpcScreeming(boolean screeming) {
        // Slot 12 holds the screaming flag as a boolean.
        this.getDataWatcher().set(new DataWatcherObject(12, DataWatcherRegistry.h), screeming);
    }

    /**
     * All arguments are discarded and the stored location is reapplied, so any move requested
     * through this method is undone.
     */
    @Override
    public void setPositionRotation(double d0, double d1, double d2, float f, float f1) {
        super.setPositionRotation(this.location.getX(), this.location.getY(), this.location.getZ(), this.location.getYaw(), this.location.getPitch());
    }

    /**
     * The empty body means calls to g have no effect here.
     */
    public void g(float f, float f1) {}

    /**
     * G, bS and bR return null rather than a SoundEffect.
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
     * Always reports true.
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
     * Keeps the untranslated name and reapplies the tag rules used in initNpc.
     */
    @Override
    public void setName(String name) {
        this.name = name;
        this.setCustomNameVisible(!name.equals(""));
        this.setCustomName(ChatColor.translateAlternateColorCodes('&', name));
    }

    /**
     * Assigning first matters: the setPositionRotation override reads this field, so the entity
     * now stays at the new spot.
     */
    @Override
    public void setLocation(Location location) {
        this.location = location;
        super.setPositionRotation(this.location.getX(), this.location.getY(), this.location.getZ(), this.location.getYaw(), this.location.getPitch());
    }

    /**
     * Keeps the stored flag and the live entity state in step.
     */
    @Override
    public void setNpcInvisible(boolean invisible) {
        this.invisible = invisible;
        this.setInvisible(invisible);
    }

    /**
     * Only stored; shouldRunCommandThroughPlayer returns it.
     */
    @Override
    public void setRunCommandThroughPlayer(boolean runCommandThroughPlayer) {
        this.runCmdThroughPlayer = runCommandThroughPlayer;
    }
}
