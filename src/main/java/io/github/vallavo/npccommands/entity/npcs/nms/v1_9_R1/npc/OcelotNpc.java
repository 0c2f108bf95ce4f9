/*
 * Builds an ocelot NPC on the 1.9 server entity classes that stays at a stored location and
 * carries a name, command list and data set. The full constructor stores these and calls initNpc,
 * which prepares health, position, invisibility and name tag and empties the goal and target
 * selector sets by reflection. spawn registers the class through NmsUtil and adds it to the world,
 * and despawn removes it. applyData reads the data set to choose baby or adult and a cat type,
 * passing each through its own setter.
 */
package io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc;

import io.github.vallavo.npccommands.entity.npcs.DataType;
import io.github.vallavo.npccommands.entity.npcs.types.INpc;
import io.github.vallavo.npccommands.entity.npcs.types.IOcelotNpc;
import io.github.vallavo.npccommands.utils.NmsUtil;
import io.github.vallavo.npccommands.utils.ReflectionUtil;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.v1_9_R1.EntityInsentient;
import net.minecraft.server.v1_9_R1.EntityOcelot;
import net.minecraft.server.v1_9_R1.IAnimal;
import net.minecraft.server.v1_9_R1.PathfinderGoalSelector;
import net.minecraft.server.v1_9_R1.SoundEffect;
import net.minecraft.server.v1_9_R1.World;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_9_R1.CraftWorld;
import org.bukkit.entity.Ageable;
import org.bukkit.entity.LivingEntity;

public class OcelotNpc extends EntityOcelot implements IOcelotNpc, IAnimal {
    /**
     * Registration name given to NmsUtil together with entityId.
     */
    private final String entityName = "Ozelot";
    private final int entityId = 98;
    private String uniqueId;
    private String name;
    private List<String> commands;
    private Set<DataType> data;
    private Location location;
    private boolean invisible;
    private boolean runCmdThroughPlayer;

    /**
     * Sets no NPC fields and skips initNpc, leaving them null.
     */
    public OcelotNpc(World world) {
        super(world);
    }

    public OcelotNpc(org.bukkit.World mcWorld, String uniqueId, String npcName, List<String> npcCommands, Location npcLocation, boolean isNpcInvisible, boolean runCommandThroughPlayer) {
        // mcWorld has to be a CraftWorld for this cast to succeed.
        super(((CraftWorld) mcWorld).getHandle());

        this.uniqueId = uniqueId;
        name = npcName;
        commands = npcCommands;
        data = new HashSet<>();
        location = npcLocation;
        invisible = isNpcInvisible;
        runCmdThroughPlayer = runCommandThroughPlayer;

        // Called last, since it reads location, invisible and name assigned above.
        initNpc();
    }

    @Override
    public INpc spawn() {
        // Runs before addEntity on every spawn call.
        NmsUtil.registerEntity1_9_R1(entityName, entityId, EntityInsentient.class, OcelotNpc.class);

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
        // The Bukkit wrapper is cast to LivingEntity, and health is then set to its maximum.
        final LivingEntity bukkitEntity = (LivingEntity) this.getBukkitEntity();
        bukkitEntity.leaveVehicle();
        bukkitEntity.setRemoveWhenFarAway(false);
        bukkitEntity.setHealth(bukkitEntity.getMaxHealth());

        // Direct parent call; the override below would give the same position.
        super.setPositionRotation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());

        setInvisible(invisible);

        this.fireProof = true;
        this.canPickUpLoot = false;

        //Setup the custom name for the NPC
        setCustomNameVisible(!name.equals(""));
        // An empty name hides the tag; other names show with '&' codes turned into colours.
        setCustomName(ChatColor.translateAlternateColorCodes('&', name));

        // Private fields b and c of both selectors, fetched by ReflectionUtil and cast to raw
        // LinkedHashSet.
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
        // True only when BABY is in the set; otherwise the ocelot becomes an adult.
        boolean isBaby = data.contains(DataType.BABY);
        setNpcBaby(isBaby);

        // Checked in the order WILD, BLACK, RED, SIAMESE, and the first match wins. With no type
        // in the set, it defaults to WILD.
        int type = data.contains(DataType.OCELOT_WILD) ? (int) DataType.OCELOT_WILD.getData() : data.contains(DataType.OCELOT_BLACK) ? (int) DataType.OCELOT_BLACK.getData() : data.contains(DataType.OCELOT_RED) ? (int) DataType.OCELOT_RED.getData() : data.contains(DataType.OCELOT_SIAMESE) ? (int) DataType.OCELOT_SIAMESE.getData() : (int) DataType.OCELOT_WILD.getData();
        // Example: a set with OCELOT_RED and OCELOT_BLACK gives the BLACK value, because BLACK is
        // checked first.
        setNpcCatType(type);
    }

    @Override
    public void setNpcBaby(boolean isBaby) {
        Ageable ageable = (Ageable) getBukkitEntity();
        // The age lock is set before the baby or adult state, so the chosen age stays fixed
        // afterwards.
        ageable.setAgeLock(true);

        if (isBaby) {
            ageable.setBaby();
        } else {
            ageable.setAdult();
        }
    }

    @Override
    public void setNpcCatType(int catType) {
        // Passes the value to the parent's setCatType unchanged.
        setCatType(catType);
    }

    @Override
    public void setPositionRotation(double x, double y, double z, float yaw, float pitch) {
        // Ignores its arguments and reuses the stored location, so only setLocation moves the
        // entity for good.
        super.setPositionRotation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
    }

    //Used to prevent ocelot from walking
    public void g(float f, float f1) {

    }

    //Used to prevent ocelot sounds
    protected SoundEffect G() {
        return null;
    }

    protected SoundEffect bS() {
        // One more parent SoundEffect getter returning null.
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

    /**
     * Returns the live set, which applyData reads on each call.
     */
    @Override
    public Set<DataType> getDataTypes() {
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
        // Stored before the tag update; a null name throws at equals.
        this.name = name;
        setCustomNameVisible(!name.equals(""));
        setCustomName(ChatColor.translateAlternateColorCodes('&', name));
    }

    @Override
    public void setLocation(Location location) {
        // Stored first so the override above keeps using the new location.
        this.location = location;
        super.setPositionRotation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
    }

    @Override
    public void setNpcInvisible(boolean invisible) {
        // The field and the entity flag are updated together.
        this.invisible = invisible;
        setInvisible(invisible);
    }

    @Override
    public void setRunCommandThroughPlayer(boolean runCommandThroughPlayer) {
        this.runCmdThroughPlayer = runCommandThroughPlayer;
    }
}
