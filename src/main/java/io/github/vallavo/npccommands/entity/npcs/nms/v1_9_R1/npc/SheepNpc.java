/*
 * Wraps the server's sheep entity as a persistent NPC with a name, a command list, a location and
 * two flags, and adds baby state and wool colour. Construction stores the fields and calls
 * initNpc, which places the entity at the stored location, sets its label and empties private sets
 * in both selectors. spawn registers the class and adds the entity to the world. applyData sets
 * baby state first and colour second, reading the DataType set, which stays empty until a caller
 * fills the live set returned by getDataTypes.
 */
package io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc;

import io.github.vallavo.npccommands.entity.npcs.DataType;
import io.github.vallavo.npccommands.entity.npcs.types.IAgeableNpc;
import io.github.vallavo.npccommands.entity.npcs.types.IColorNpc;
import io.github.vallavo.npccommands.entity.npcs.types.INpc;
import io.github.vallavo.npccommands.utils.NmsUtil;
import io.github.vallavo.npccommands.utils.ReflectionUtil;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.v1_9_R1.EntityInsentient;
import net.minecraft.server.v1_9_R1.EntitySheep;
import net.minecraft.server.v1_9_R1.IAnimal;
import net.minecraft.server.v1_9_R1.PathfinderGoalSelector;
import net.minecraft.server.v1_9_R1.SoundEffect;
import net.minecraft.server.v1_9_R1.World;

import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_9_R1.CraftWorld;
import org.bukkit.entity.Ageable;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Sheep;

public class SheepNpc extends EntitySheep implements IAgeableNpc, IColorNpc, IAnimal {

    private final String entityName = "Sheep";
    /**
     * spawn passes this id and entityName to registration.
     */
    private final int entityId = 91;

    private String uniqueId;
    private String name;
    private List<String> commands;
    private Set<DataType> data;
    private Location location;
    private boolean invisible, runCmdThroughPlayer;

    /**
     * Leaves every NPC field unset and does not call initNpc.
     */
    public SheepNpc(World world) {
        super(world);

    }

    /**
     * The world must be a CraftWorld for the handle cast, and the name must not be null.
     */
    public SheepNpc(org.bukkit.World world, String uniqueId, String name, List<String> commands, Location location, boolean invisible, boolean runCmdThroughPlayer) {
        super(((CraftWorld) world).getHandle());

        this.uniqueId = uniqueId;
        this.name = name;
        this.commands = commands;
        this.data = new HashSet<>();
        this.location = location;
        this.invisible = invisible;
        this.runCmdThroughPlayer = runCmdThroughPlayer;

        // Called after every field is assigned, because initNpc reads location, name and
        // invisible.
        this.initNpc();

    }

    @Override
    public INpc spawn() {
        // Runs on every spawn, before the entity is added to the world.
        NmsUtil.registerEntity1_9_R1(entityName, entityId, EntityInsentient.class, SheepNpc.class);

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
        // The entity is kept when far away and starts at full health.
        livingEntity.setRemoveWhenFarAway(false);
        livingEntity.setHealth(livingEntity.getMaxHealth());

        // Goes straight to the superclass, with the stored location's values.
        super.setPositionRotation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
        this.setInvisible(invisible);
        this.fireProof = true;
        this.canPickUpLoot = false;
        // An empty name hides the label. '&' codes are translated before the name is set.
        this.setCustomNameVisible(!this.name.equals(""));
        this.setCustomName(ChatColor.translateAlternateColorCodes('&', name));

        // Reads the private fields b and c of both selectors by reflection, each cast to
        // LinkedHashSet.
        LinkedHashSet goalB = (LinkedHashSet) ReflectionUtil.getPrivateField("b", PathfinderGoalSelector.class, this.goalSelector);
        LinkedHashSet goalC = (LinkedHashSet) ReflectionUtil.getPrivateField("c", PathfinderGoalSelector.class, this.goalSelector);
        LinkedHashSet targetB = (LinkedHashSet) ReflectionUtil.getPrivateField("b", PathfinderGoalSelector.class, this.targetSelector);
        LinkedHashSet targetC = (LinkedHashSet) ReflectionUtil.getPrivateField("c", PathfinderGoalSelector.class, this.targetSelector);

        // Clears all four sets of whatever the selectors held after construction.
        goalB.clear();
        goalC.clear();
        targetB.clear();
        targetC.clear();

        // h and i both receive the stored yaw.
        this.h(location.getYaw());
        this.i(location.getYaw());
    }

    @Override
    public void applyData() {

        this.setNpcBaby(this.data.contains(DataType.BABY));
        this.setNpcColor();

    }

    @Override
    public void setNpcBaby(boolean isBaby) {

        Ageable ageable = (Ageable) this.getBukkitEntity();
        // Locks the age before switching, so the baby or adult state is kept.
        ageable.setAgeLock(true);

        if (isBaby)
            ageable.setBaby();
        else
            ageable.setAdult();
    }

    @Override
    public void setNpcColor() { // Color data types carry a String containing "0x" followed by the dye data

        Sheep sheep = (Sheep) this.getBukkitEntity();

        boolean setColor = false;

        // Uses the first String value that contains "0x". A HashSet has no fixed order, so if
        // several such values exist, which one wins is not defined.
        for (DataType type : data) {
            if (type.getData() instanceof String) {

                String d = (String) type.getData();

                if (d.contains("0x")) {

                    // Removes "0x" and parses the rest as a decimal byte: "0x10" becomes 10. A
                    // remainder that is not a whole number from -128 to 127 throws
                    // NumberFormatException.
                    sheep.setColor(DyeColor.getByDyeData(Byte.valueOf(d.replace("0x", ""))));

                    setColor = true;
                    break;
                }

            }

        }


        // Reached when no String value contains "0x", including when the set is empty.
        if (!setColor) { // Default to white
            sheep.setColor(DyeColor.WHITE);
        }

        // Health goes back to maximum after every colour change.
        this.setHealth(this.getMaxHealth());
    }


    @Override
    public void setPositionRotation(double x, double y, double z, float yaw, float pitch) {
        super.setPositionRotation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
    }

    /**
     * Empty override: both arguments are ignored.
     */
    public void g(float sideways, float forward) {}

    /**
     * G, bS and bR each return null rather than a SoundEffect.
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
     * Returns the live set, not a copy, so a caller's additions shape the next applyData.
     */
    @Override
    public Set<DataType> getDataTypes() {
        return this.data;
    }

    @Override
    public Location getLocation() { return this.location; }

    @Override
    public boolean isInvisible() { return this.invisible; }

    @Override
    public boolean shouldRunCommandThroughPlayer() {
        return this.runCmdThroughPlayer;
    }
    /** SETTERS **/

    @Override
    public void setName(String name) {

        // Same label rules as initNpc. A null name throws on equals.
        this.name = name;
        this.setCustomNameVisible(!name.equals(""));
        this.setCustomName(ChatColor.translateAlternateColorCodes('&', name));
    }

    @Override
    public void setLocation(Location location) {
        // Stores the location first, so the overridden setPositionRotation keeps the entity at the
        // new spot.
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
