/*
 * Builds a magma cube NPC on the 1.9 server entity classes that stays at its stored location and
 * carries a name, command list and data set. The full constructor stores these and calls initNpc,
 * which sets health, position, invisibility and name tag, then empties the goal and target
 * selector sets by reflection. spawn registers the class through NmsUtil and adds the entity to
 * its world, and despawn removes it. applyData picks one size from the data set.
 */
package io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc;

import io.github.vallavo.npccommands.entity.npcs.DataType;
import io.github.vallavo.npccommands.entity.npcs.types.INpc;
import io.github.vallavo.npccommands.entity.npcs.types.ISlimeNpc;
import io.github.vallavo.npccommands.utils.NmsUtil;
import io.github.vallavo.npccommands.utils.ReflectionUtil;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.v1_9_R1.EntityInsentient;
import net.minecraft.server.v1_9_R1.EntityMagmaCube;
import net.minecraft.server.v1_9_R1.IMonster;
import net.minecraft.server.v1_9_R1.PathfinderGoalSelector;
import net.minecraft.server.v1_9_R1.SoundEffect;
import net.minecraft.server.v1_9_R1.World;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_9_R1.CraftWorld;
import org.bukkit.entity.LivingEntity;

public class MagmaCubeNpc extends EntityMagmaCube implements ISlimeNpc, IMonster {
    /**
     * Passed with entityId to NmsUtil.registerEntity1_9_R1 on every spawn call.
     */
    private final String entityName = "LavaSlime";
    private final int entityId = 62;
    private String uniqueId;
    private String name;
    private List<String> commands;
    private Set<DataType> data;
    private Location location;
    private boolean invisible;
    private boolean runCmdThroughPlayer;

    /**
     * Skips initNpc and sets no NPC fields, so name, location and data stay null on objects built
     * this way.
     */
    public MagmaCubeNpc(World world) {
        super(world);
    }

    /**
     * mcWorld must be a CraftWorld, or the cast throws ClassCastException.
     */
    public MagmaCubeNpc(org.bukkit.World mcWorld, String uniqueId, String npcName, List<String> npcCommands, Location npcLocation, boolean isNpcInvisible, boolean runCommandThroughPlayer) {
        super(((CraftWorld) mcWorld).getHandle());

        this.uniqueId = uniqueId;
        name = npcName;
        commands = npcCommands;
        // Starts empty, so applyData falls back to MEDIUM until entries are added.
        data = new HashSet<>();
        location = npcLocation;
        invisible = isNpcInvisible;
        runCmdThroughPlayer = runCommandThroughPlayer;

        // Runs last because it reads location, invisible and name; a null name throws
        // NullPointerException there.
        initNpc();
    }

    @Override
    public INpc spawn() {
        NmsUtil.registerEntity1_9_R1(entityName, entityId, EntityInsentient.class, MagmaCubeNpc.class);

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

        // Calls the parent directly; the override below ignores its arguments and rereads
        // location, so the result is the same.
        super.setPositionRotation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());

        setInvisible(invisible);

        this.fireProof = true;
        this.canPickUpLoot = false;

        //Setup the custom name for the NPC
        setCustomNameVisible(!name.equals(""));
        // An empty name hides the tag; otherwise '&' codes become colour codes, so "&aShop" shows
        // a green "Shop".
        setCustomName(ChatColor.translateAlternateColorCodes('&', name));

        // Reads private fields b and c of both selectors through ReflectionUtil and casts each to
        // a raw LinkedHashSet, which throws if a field holds another type.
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
        // Checks SMALLEST first and GODZILLA last and takes the first size present, so a set
        // holding both BIG and SMALL gives SMALL; with no size entry it gives MEDIUM.
        int size = data.contains(DataType.SMALLEST) ? (int) DataType.SMALLEST.getData() : data.contains(DataType.EXTRA_SMALL) ? (int) DataType.EXTRA_SMALL.getData() : data.contains(DataType.VERY_SMALL) ? (int) DataType.VERY_SMALL.getData() : data.contains(DataType.SMALLER) ? (int) DataType.SMALLER.getData() : data.contains(DataType.SMALL) ? (int) DataType.SMALL.getData() : data.contains(DataType.MEDIUM) ? (int) DataType.MEDIUM.getData() : data.contains(DataType.BIG) ? (int) DataType.BIG.getData() : data.contains(DataType.BIGGER) ? (int) DataType.BIGGER.getData() : data.contains(DataType.VERY_BIG) ? (int) DataType.VERY_BIG.getData() : data.contains(DataType.EXTRA_BIG) ? (int) DataType.EXTRA_BIG.getData() : data.contains(DataType.GODZILLA) ? (int) DataType.GODZILLA.getData() : (int) DataType.MEDIUM.getData();
        //Setup the size of the NPC
        setNpcSize(size);
    }

    @Override
    public void setNpcSize(int size) {
        setSize(size);
    }

    @Override
    public void setPositionRotation(double x, double y, double z, float yaw, float pitch) {
        // Ignores all five arguments and always puts the entity back at the stored location, so
        // only setLocation changes where it stands.
        super.setPositionRotation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
    }

    //Used to prevent lava slimes from jumping
    public void g(float f, float f1) {

    }

    //Used to prevent lava sounds
    protected SoundEffect G() {
        return null;
    }

    /**
     * Like G, another parent SoundEffect getter that returns null.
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

    /**
     * Same visibility rule as initNpc; a null name is stored and then throws NullPointerException
     * at equals.
     */
    @Override
    public void setName(String name) {
        this.name = name;
        setCustomNameVisible(!name.equals(""));
        setCustomName(ChatColor.translateAlternateColorCodes('&', name));
    }

    @Override
    public void setLocation(Location location) {
        // The field is set first so later calls to the position override keep the entity at this
        // new spot.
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
