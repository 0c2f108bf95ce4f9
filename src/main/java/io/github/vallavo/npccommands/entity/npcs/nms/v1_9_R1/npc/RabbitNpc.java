/*
 * Wraps the server's rabbit entity as a persistent NPC holding an id, a name, a list of command
 * strings, a location and two flags. The data constructor stores these and then calls initNpc,
 * which places the entity at the stored location, sets its label and empties private sets inside
 * both selectors; spawn then registers the class and adds the entity to the world, and despawn
 * removes it. The stored location decides position: the overridden setPositionRotation always
 * snaps back to it, and setLocation replaces it. applyData reads the DataType set, which starts
 * empty and is handed out live by getDataTypes, to choose baby state and coat type.
 */
package io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc;

import io.github.vallavo.npccommands.entity.npcs.DataType;
import io.github.vallavo.npccommands.entity.npcs.types.INpc;
import io.github.vallavo.npccommands.entity.npcs.types.IRabbitNpc;
import io.github.vallavo.npccommands.utils.NmsUtil;
import io.github.vallavo.npccommands.utils.ReflectionUtil;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.v1_9_R1.EntityInsentient;
import net.minecraft.server.v1_9_R1.EntityRabbit;
import net.minecraft.server.v1_9_R1.IAnimal;
import net.minecraft.server.v1_9_R1.PathfinderGoalSelector;
import net.minecraft.server.v1_9_R1.SoundEffect;
import net.minecraft.server.v1_9_R1.World;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_9_R1.CraftWorld;
import org.bukkit.entity.Ageable;
import org.bukkit.entity.LivingEntity;

public class RabbitNpc extends EntityRabbit implements IRabbitNpc, IAnimal {

    /**
     * spawn passes this name and this id to registration, and the getters return them unchanged.
     */
    private final String entityName = "Rabbit";
    private final int entityId = 101;

    private String uniqueId;
    private String name;
    private List<String> commands;
    private Set<DataType> data;
    private Location location;
    private boolean invisible, runCmdThroughPlayer;

    /**
     * Sets none of the NPC fields and skips initNpc, so location, name and data stay null.
     */
    public RabbitNpc(World world) {

        super(world);

    }

    /**
     * The Bukkit world must be a CraftWorld because its handle is taken by a cast. The name must
     * not be null, since initNpc calls equals on it.
     */
    public RabbitNpc(org.bukkit.World world, String uniqueId, String name, List<String> commands, Location location, boolean invisible, boolean runCmdThroughPlayer) {
        super(((CraftWorld) world).getHandle());

        this.uniqueId = uniqueId;
        this.name = name;
        this.commands = commands;
        // Starts empty. The only way entries reach it is through the set returned by getDataTypes.
        this.data = new HashSet<>();
        this.location = location;
        this.invisible = invisible;
        this.runCmdThroughPlayer = runCmdThroughPlayer;

        // Runs last so that location, name and invisible are already assigned when initNpc reads
        // them.
        this.initNpc();

    }

    @Override
    public INpc spawn() {
        // Registers this class under the name and id held in entityName and entityId.
        NmsUtil.registerEntity1_9_R1(entityName, entityId, EntityInsentient.class, RabbitNpc.class);

        // Registration runs on every spawn call and always comes before the entity is added to the
        // world.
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
        // Stops the entity from being removed when far away and starts it at full health.
        livingEntity.setRemoveWhenFarAway(false);
        livingEntity.setHealth(livingEntity.getMaxHealth());

        // Calls the superclass version directly, with the stored location's coordinates and
        // angles.
        super.setPositionRotation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
        this.setInvisible(invisible);
        this.fireProof = true;
        this.canPickUpLoot = false;
        // An empty name hides the label. Any '&' colour codes in the name are turned into Bukkit
        // colour codes before the name is set.
        this.setCustomNameVisible(!this.name.equals(""));
        this.setCustomName(ChatColor.translateAlternateColorCodes('&', name));

        // Reflection reads the private fields b and c of both the goal selector and the target
        // selector. Each cast assumes the field holds a LinkedHashSet.
        LinkedHashSet goalB = (LinkedHashSet) ReflectionUtil.getPrivateField("b", PathfinderGoalSelector.class, this.goalSelector);
        LinkedHashSet goalC = (LinkedHashSet) ReflectionUtil.getPrivateField("c", PathfinderGoalSelector.class, this.goalSelector);
        LinkedHashSet targetB = (LinkedHashSet) ReflectionUtil.getPrivateField("b", PathfinderGoalSelector.class, this.targetSelector);
        LinkedHashSet targetC = (LinkedHashSet) ReflectionUtil.getPrivateField("c", PathfinderGoalSelector.class, this.targetSelector);

        // Empties all four sets of whatever they held after the superclass constructor ran.
        goalB.clear();
        goalC.clear();
        targetB.clear();
        targetC.clear();

        // h and i both get the stored yaw, the same angle used for the position above.
        this.h(location.getYaw());
        this.i(location.getYaw());
    }

    @Override
    public void applyData() {

        this.setNpcBaby(data.contains(DataType.BABY));

        // Takes the first type found, testing brown, white, black, black and white, gold, salt and
        // pepper, then killer bunny; if none is present it uses white. For example, a set with
        // both RABBIT_GOLD and RABBIT_BLACK gives the black value, because black is tested first.
        this.setNpcRabbitType(
                data.contains(DataType.RABBIT_BROWN) ? (int) DataType.RABBIT_BROWN.getData() :
                data.contains(DataType.RABBIT_WHITE) ? (int)DataType.RABBIT_WHITE.getData() :
                data.contains(DataType.RABBIT_BLACK) ? (int)DataType.RABBIT_BLACK.getData() :
                data.contains(DataType.RABBIT_BLACK_AND_WHITE) ? (int)DataType.RABBIT_BLACK_AND_WHITE.getData() :
                data.contains(DataType.RABBIT_GOLD) ? (int)DataType.RABBIT_GOLD.getData() :
                data.contains(DataType.RABBIT_SALT_AND_PEPPER) ? (int)DataType.RABBIT_SALT_AND_PEPPER.getData() :
                data.contains(DataType.RABBIT_THE_KILLER_BUNNY) ? (int)DataType.RABBIT_THE_KILLER_BUNNY.getData() :
                        (int) DataType.RABBIT_WHITE.getData()

        );

    }

    @Override
    public void setNpcBaby(boolean isBaby) {
        Ageable ageable = (Ageable) this.getBukkitEntity();
        // The age lock is set before the switch to baby or adult, so the chosen age stays fixed.
        ageable.setAgeLock(true);

        if (isBaby)
            ageable.setBaby();
        else
            ageable.setAdult();
    }

    @Override
    public void setNpcRabbitType(int type) {
        this.setRabbitType(type);
    }

    /**
     * Ignores all five arguments and puts the entity back at the stored location, so only
     * setLocation can change where it stands.
     */
    @Override
    public void setPositionRotation(double x, double y, double z, float yaw, float pitch) {
        super.setPositionRotation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
    }

    /**
     * Empty override: both float arguments are dropped.
     */
    public void g(float sideways, float forward) {}

    /**
     * G, bS and bR each return null instead of a SoundEffect.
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
     * Returns the live set, not a copy, so entries a caller adds are what the next applyData
     * reads.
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

        // Uses the same label rules as initNpc. A null name throws on equals.
        this.name = name;
        this.setCustomNameVisible(!name.equals(""));
        this.setCustomName(ChatColor.translateAlternateColorCodes('&', name));
    }

    @Override
    public void setLocation(Location location) {
        // Stores the new location first, so later calls to the overridden setPositionRotation keep
        // the entity here.
        this.location = location;

        super.setPositionRotation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
    }

    @Override
    public void setNpcInvisible(boolean invisible) {

        // Keeps the flag for isInvisible and also applies it to the entity.
        this.invisible = invisible;
        this.setInvisible(invisible);
    }

    @Override
    public void setRunCommandThroughPlayer(boolean runCommandThroughPlayer) {
        // Only stored here. It is read back only through shouldRunCommandThroughPlayer.
        this.runCmdThroughPlayer = runCommandThroughPlayer;
    }

}
