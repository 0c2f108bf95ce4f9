/*
 * Wraps the server's squid entity as a command-carrying NPC held at a stored Location. It
 * implements INpc and IAnimal rather than the monster interfaces. Construction with full settings
 * calls initNpc, which heals the entity, positions and names it, and clears the sets inside the
 * goal and target selectors by reflection. spawn registers the type and adds the entity to its
 * world, and despawn takes it out. The overridden setPositionRotation always reuses the location
 * field, so position changes must go through setLocation.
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
import net.minecraft.server.v1_9_R1.EntitySquid;
import net.minecraft.server.v1_9_R1.IAnimal;
import net.minecraft.server.v1_9_R1.PathfinderGoalSelector;
import net.minecraft.server.v1_9_R1.SoundEffect;
import net.minecraft.server.v1_9_R1.World;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_9_R1.CraftWorld;
import org.bukkit.entity.LivingEntity;

public class SquidNpc extends EntitySquid implements INpc, IAnimal {
    /**
     * Handed, together with entityId, to NmsUtil when spawning.
     */
    private final String entityName = "Squid";
    private final int entityId = 94;

    private String uniqueId,
            name;

    /**
     * Kept as the caller's list, not a copy.
     */
    private List<String> commands;
    /**
     * An empty HashSet at construction, shared with callers through getDataTypes.
     */
    private Set<DataType> data;

    private Location location;

    private boolean invisible,
            runCmdThroughPlayer;

    /**
     * Only calls the superclass; name, location and the other NPC fields stay null or false.
     */
    public SquidNpc(World world) { super(world); }

    public SquidNpc(org.bukkit.World bukkitWorld, String id, String name, List<String> commands,
                    Location location, boolean invisible, boolean runCommandThroughPlayer) {
        // getHandle on the CraftWorld gives the server world the entity lives in.
        super(((CraftWorld) bukkitWorld).getHandle());

        this.uniqueId = id;
        this.name = name;
        this.commands = commands;
        this.data = new HashSet<>();
        this.location = location;
        this.invisible = invisible;
        this.runCmdThroughPlayer = runCommandThroughPlayer;

        // Must follow the assignments, since initNpc dereferences location and name.
        initNpc();
    }

    @Override
    public INpc spawn() {
        // Registers before world.addEntity so the type is known when the squid is added.
        NmsUtil.registerEntity1_9_R1(getEntityName(), getEntityId(), EntityInsentient.class, SquidNpc.class);
        world.addEntity(this);

        // Returns itself so callers can chain calls.
        return this;
    }

    @Override
    public void despawn() {
        world.removeEntity(this);
    }

    @Override
    public void initNpc() {
        LivingEntity entity = (LivingEntity) this.getBukkitEntity();

        entity.leaveVehicle();
        // Prevents removal when no player is near.
        entity.setRemoveWhenFarAway(false);
        // Starts the squid at full health.
        entity.setHealth(entity.getMaxHealth());

        // Calls the superclass directly with the stored values; the override below would do the
        // same.
        super.setPositionRotation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());

        // Set properties
        this.setInvisible(invisible);

        // fireProof and canPickUpLoot are plain superclass fields set straight.
        this.fireProof = true;
        this.canPickUpLoot = false;

        // An empty name hides the tag; a null name fails here with NullPointerException.
        this.setCustomNameVisible(!name.equals(""));
        this.setCustomName(ChatColor.translateAlternateColorCodes('&', name));

        // Clear pathfinder goals and targets
        LinkedHashSet goalB = (LinkedHashSet) ReflectionUtil.getPrivateField("b", PathfinderGoalSelector.class, this.goalSelector);
        // Reads private fields b and c through ReflectionUtil; both are expected to be
        // LinkedHashSets.
        LinkedHashSet goalC = (LinkedHashSet) ReflectionUtil.getPrivateField("c", PathfinderGoalSelector.class, this.goalSelector);

        LinkedHashSet targetB = (LinkedHashSet) ReflectionUtil.getPrivateField("b", PathfinderGoalSelector.class, this.targetSelector);
        LinkedHashSet targetC = (LinkedHashSet) ReflectionUtil.getPrivateField("c", PathfinderGoalSelector.class, this.targetSelector);

        goalB.clear();
        goalC.clear();
        targetB.clear();
        // All four sets are emptied, for goals and targets alike.
        targetC.clear();

        // Set rotation
        this.h(location.getYaw());
        // The same yaw goes to both h and i.
        this.i(location.getYaw());
    }

    /**
     * Has no body, so the data set has no effect on a squid.
     */
    @Override
    public void applyData() {

    }

    @Override
    public void setPositionRotation(double x, double y, double z, float yaw, float pitch) {
        // Parameters are discarded, so the squid is put back at the stored x, y, z, yaw and pitch
        // each time.
        super.setPositionRotation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
    }

    /**
     * Overridden with nothing, which skips the superclass g.
     */
    public void g(float strafe, float forward) {}

    /**
     * The three sound methods all return null instead of a SoundEffect.
     */
    protected SoundEffect G() { return null; }

    protected SoundEffect bS() { return null; }

    protected SoundEffect bR() { return null; }

    /**
     * Reports the entity as persistent.
     */
    public boolean isPersistent() { return true; }

    // Getters
    public String getEntityName() { return entityName; }
    public int getEntityId() { return entityId; }
    public String getUniqueId() { return uniqueId; }
    public String getName() { return name; }
    public List<String> getCommands() { return commands; }
    public Set<DataType> getDataTypes() { return data; }
    public Location getLocation() { return location; }
    public boolean isInvisible() { return invisible; }
    public boolean shouldRunCommandThroughPlayer() { return runCmdThroughPlayer; }

    // Setters
    @Override
    public void setName(String name) {
        // Updates the stored name and re-applies the tag with colour codes translated.
        this.name = name;
        this.setCustomNameVisible(!name.equals(""));
        this.setCustomName(ChatColor.translateAlternateColorCodes('&', name));
    }

    @Override
    public void setLocation(Location location) { this.location = location; super.setPositionRotation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch()); }

    @Override
    public void setNpcInvisible(boolean invisible) {
        this.invisible = invisible;
        // Mirrors the flag onto the entity.
        this.setInvisible(invisible);
    }

    @Override
    public void setRunCommandThroughPlayer(boolean runCommandThroughPlayer) { this.runCmdThroughPlayer = runCommandThroughPlayer; }
}
