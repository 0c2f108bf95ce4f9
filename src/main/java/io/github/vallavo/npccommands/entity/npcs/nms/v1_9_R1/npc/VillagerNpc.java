/*
 * Adapts the server's villager entity into a command-carrying NPC pinned to a stored Location,
 * with age and profession driven by its DataType set. The full constructor stores its settings and
 * calls initNpc. initNpc heals, positions and names the entity and empties both pathfinder
 * selectors' sets. Callers fill the live set from getDataTypes and then call applyData, which sets
 * the profession and then the baby state. spawn registers the type and adds the entity to its
 * world, and despawn removes it. setPositionRotation is overridden to re-read the location field,
 * so only setLocation moves the NPC.
 */
package io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc;

import io.github.vallavo.npccommands.entity.npcs.DataType;
import io.github.vallavo.npccommands.entity.npcs.types.INpc;
import io.github.vallavo.npccommands.entity.npcs.types.IVillagerNpc;
import io.github.vallavo.npccommands.utils.NmsUtil;
import io.github.vallavo.npccommands.utils.ReflectionUtil;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.server.v1_9_R1.EntityInsentient;
import net.minecraft.server.v1_9_R1.EntityVillager;
import net.minecraft.server.v1_9_R1.IAnimal;
import net.minecraft.server.v1_9_R1.PathfinderGoalSelector;
import net.minecraft.server.v1_9_R1.SoundEffect;
import net.minecraft.server.v1_9_R1.World;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_9_R1.CraftWorld;
import org.bukkit.entity.Ageable;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Villager;

public class VillagerNpc extends EntityVillager implements IVillagerNpc, IAnimal {
    private final String entityName = "Villager";
    /**
     * Used with entityName only by the registration in spawn.
     */
    private final int entityId = 120;

    private String uniqueId,
            name;

    /**
     * The caller's list itself is kept and returned by getCommands.
     */
    private List<String> commands;
    /**
     * Empty until callers add DataTypes through getDataTypes; applyData reads it.
     */
    private Set<DataType> data;

    private Location location;

    private boolean invisible,
            runCmdThroughPlayer;

    /**
     * Constructs the bare villager without NPC settings and without initNpc.
     */
    public VillagerNpc(World world) { super(world); }

    public VillagerNpc(org.bukkit.World bukkitWorld, String id, String name, List<String> commands,
                       Location location, boolean invisible, boolean runCommandThroughPlayer) {
        // Throws ClassCastException unless bukkitWorld is a CraftWorld.
        super(((CraftWorld) bukkitWorld).getHandle());

        this.uniqueId = id;
        this.name = name;
        this.commands = commands;
        this.data = new HashSet<>();
        this.location = location;
        this.invisible = invisible;
        this.runCmdThroughPlayer = runCommandThroughPlayer;

        // Called after every field is set, because it reads location, name and invisible.
        initNpc();
    }

    @Override
    public INpc spawn() {
        // Registration precedes addEntity on each spawn.
        NmsUtil.registerEntity1_9_R1(getEntityName(), getEntityId(), EntityInsentient.class, VillagerNpc.class);
        world.addEntity(this);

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
        // Stops the server removing the villager when it is far from players.
        entity.setRemoveWhenFarAway(false);
        entity.setHealth(entity.getMaxHealth());

        // The stored location supplies position, yaw and pitch.
        super.setPositionRotation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());

        // Set properties
        this.setInvisible(invisible);

        this.fireProof = true;
        this.canPickUpLoot = false;

        // The tag is visible only for a non-empty name; null throws NullPointerException.
        this.setCustomNameVisible(!name.equals(""));
        // For example, "&aBob" shows Bob in green.
        this.setCustomName(ChatColor.translateAlternateColorCodes('&', name));

        // Clear pathfinder goals and targets
        LinkedHashSet goalB = (LinkedHashSet) ReflectionUtil.getPrivateField("b", PathfinderGoalSelector.class, this.goalSelector);
        // Each selector has its b and c sets read by reflection and cast to LinkedHashSet.
        LinkedHashSet goalC = (LinkedHashSet) ReflectionUtil.getPrivateField("c", PathfinderGoalSelector.class, this.goalSelector);

        LinkedHashSet targetB = (LinkedHashSet) ReflectionUtil.getPrivateField("b", PathfinderGoalSelector.class, this.targetSelector);
        LinkedHashSet targetC = (LinkedHashSet) ReflectionUtil.getPrivateField("c", PathfinderGoalSelector.class, this.targetSelector);

        goalB.clear();
        goalC.clear();
        targetB.clear();
        // Clearing all four leaves both selectors with empty sets.
        targetC.clear();

        // Set rotation
        this.h(location.getYaw());
        // The stored yaw is passed to both h and i.
        this.i(location.getYaw());
    }

    @Override
    public void applyData() {
        // The profession is set first; the baby flag follows from whether BABY is in the data.
        this.setNpcProfession();
        this.setNpcBaby(data.contains(DataType.BABY));
    }

    @Override
    public void setNpcBaby(boolean isBaby) {
        // The Bukkit view of this entity is cast to Ageable to control age.
        Ageable ageable = (Ageable) this.getBukkitEntity();

        // Age lock keeps the chosen age from changing as time passes.
        ageable.setAgeLock(true);

        if (isBaby) {
            ageable.setBaby();
        }
        else {
            ageable.setAdult();
        }
    }

    /**
     * The DataTypes are checked in a fixed order: FARMER, LIBRARIAN, PRIEST, BLACKSMITH, BUTCHER.
     * The first one present wins, so data holding both PRIEST and BUTCHER gives PRIEST. With none
     * present, nextInt(5) picks an id from 0 to 4, so calling applyData again can change the
     * profession.
     */
    @Override
    public void setNpcProfession() {
        // Without a profession in the data, a random one is picked
        this.setProfession(
                data.contains(DataType.FARMER) ? Villager.Profession.FARMER.getId() :
                        data.contains(DataType.LIBRARIAN) ? Villager.Profession.LIBRARIAN.getId() :
                                data.contains(DataType.PRIEST) ? Villager.Profession.PRIEST.getId() :
                                        data.contains(DataType.BLACKSMITH) ? Villager.Profession.BLACKSMITH.getId() :
                                                data.contains(DataType.BUTCHER) ? Villager.Profession.BUTCHER.getId() :
                                                        new Random().nextInt(5)
        );
    }

    @Override
    public void setPositionRotation(double x, double y, double z, float yaw, float pitch) {
        // The arguments go unused, so the villager is always reset to the stored location.
        super.setPositionRotation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
    }

    /**
     * The empty body means the superclass g does nothing here.
     */
    public void g(float strafe, float forward) {}

    /**
     * This and the two methods below return null rather than a SoundEffect.
     */
    protected SoundEffect G() { return null; }

    protected SoundEffect bS() { return null; }

    protected SoundEffect bR() { return null; }

    /**
     * Always reports the entity as persistent.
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
        // Stores the name, then updates the tag visibility and the colour-translated custom name.
        this.name = name;
        this.setCustomNameVisible(!name.equals(""));
        this.setCustomName(ChatColor.translateAlternateColorCodes('&', name));
    }

    @Override
    public void setLocation(Location location) { this.location = location; super.setPositionRotation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch()); }

    @Override
    public void setNpcInvisible(boolean invisible) {
        this.invisible = invisible;
        // Updates the field and the entity in one step.
        this.setInvisible(invisible);
    }

    @Override
    public void setRunCommandThroughPlayer(boolean runCommandThroughPlayer) { this.runCmdThroughPlayer = runCommandThroughPlayer; }
}
