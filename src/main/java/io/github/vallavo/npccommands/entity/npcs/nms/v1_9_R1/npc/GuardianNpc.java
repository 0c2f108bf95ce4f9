package io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc;

import io.github.vallavo.npccommands.entity.npcs.DataType;
import io.github.vallavo.npccommands.entity.npcs.types.IGuardianNpc;
import io.github.vallavo.npccommands.entity.npcs.types.INpc;
import io.github.vallavo.npccommands.utils.NmsUtil;
import io.github.vallavo.npccommands.utils.ReflectionUtil;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.v1_9_R1.EntityGuardian;
import net.minecraft.server.v1_9_R1.EntityInsentient;
import net.minecraft.server.v1_9_R1.IMonster;
import net.minecraft.server.v1_9_R1.PathfinderGoalSelector;
import net.minecraft.server.v1_9_R1.SoundEffect;
import net.minecraft.server.v1_9_R1.World;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_9_R1.CraftWorld;
import org.bukkit.entity.LivingEntity;

/**
 * Purpose: Guardian NPC that stands still and has its AI goals removed
 */
public class GuardianNpc extends EntityGuardian implements IGuardianNpc, IMonster {

    private final String entityName = "Guardian";
    private final int entityId = 68;


    /**
     * Unset when the single-argument constructor is used, so initNpc, applyData and
     * setPositionRotation must only run on instances built with the full constructor.
     */
    private String uniqueId, name;
    private List<String> commands;
    private Set<DataType> data;
    private Location location;
    private boolean invisible, runCmdThroughPlayer;

    /**
     * Only calls the parent constructor; location, name and data stay null here, and
     * setPositionRotation would throw if called before setLocation.
     */
    public GuardianNpc(World world) {
        super(world);
    }

    public GuardianNpc(org.bukkit.World world, String uniqueId, String name, List<String> commands,
                         Location location, boolean invisible, boolean runCmdThroughPlayer) {
        // The cast requires a CraftBukkit world; any other org.bukkit.World implementation throws
        // ClassCastException.
        super(((CraftWorld) world).getHandle());
        this.uniqueId = uniqueId;
        this.name = name;
        this.commands = commands;
        // Starts empty, so applyData clears the elder flag until DataType entries are added
        // through getDataTypes.
        this.data = new HashSet<>();
        this.location = location;
        this.invisible = invisible;
        this.runCmdThroughPlayer = runCmdThroughPlayer;
        // Runs before spawn, so name and location must be non-null here or this constructor
        // throws.
        initNpc();
    }

    /**
     * Register and spawn the NPC
     */
    @Override
    public INpc spawn() {
        //Register the entity into the NMS profile
        NmsUtil.registerEntity1_9_R1(this.entityName, this.entityId, EntityInsentient.class, GuardianNpc.class);

        //And finally, spawn the NPC into the world
        this.world.addEntity(this);

        // Registration happens on every spawn call, not once per class.
        return this;
    }

    @Override
    public void despawn() {
        this.world.removeEntity(this);
    }

    @Override
    public void initNpc() {
        LivingEntity living = (LivingEntity) getBukkitEntity();
        living.leaveVehicle();
        living.setRemoveWhenFarAway(false);
        living.setHealth(living.getMaxHealth());

        //All entities spawn with an AI, so, we'll need to remove that in order for the entity to behave the way we want it to
        //Set the location and look direction
        super.setPositionRotation(this.location.getX(), this.location.getY(), this.location.getZ(), this.location.getYaw(), this.location.getPitch());
        //Set the invisibility of the NPC
        setInvisible(this.invisible);
        // These flags are set on the entity itself, not on its Bukkit wrapper.
        this.fireProof = true;
        this.canPickUpLoot = false;
        //Only show the custom name if there is one (an empty string means no name)
        setCustomNameVisible(!this.name.equals(""));
        // An empty name still becomes an empty custom name; only its visibility depends on the
        // check above.
        setCustomName(ChatColor.translateAlternateColorCodes('&', this.name));

        //Lets clear out the goal and target selectors
        LinkedHashSet goalB = (LinkedHashSet) ReflectionUtil.getPrivateField("b", PathfinderGoalSelector.class, goalSelector); //listB
        // The fields are looked up by their single-letter names, so the casts fail if
        // PathfinderGoalSelector stores them under other names or types.
        LinkedHashSet goalC = (LinkedHashSet) ReflectionUtil.getPrivateField("c", PathfinderGoalSelector.class, goalSelector); //listC
        LinkedHashSet targetB = (LinkedHashSet) ReflectionUtil.getPrivateField("b", PathfinderGoalSelector.class, targetSelector); //listB
        LinkedHashSet targetC = (LinkedHashSet) ReflectionUtil.getPrivateField("c", PathfinderGoalSelector.class, targetSelector); //listC
        // All four sets are emptied so the mob neither runs goals nor picks targets; leaving one
        // filled would let it move or attack.
        goalB.clear();
        goalC.clear();
        targetB.clear();
        targetC.clear();

        //Set the yaw and look direction
        h(this.location.getYaw());
        // Both calls get the same yaw so the entity keeps facing the stored direction.
        i(this.location.getYaw());
    }

    /**
     * Overwrites the elder flag every call, so removing ELDER from the data and reapplying makes
     * the guardian normal again.
     */
    @Override
    public void applyData() {
        //Apply all of the set data
        setNpcElder(this.data.contains(DataType.ELDER));
    }

    @Override
    public void setPositionRotation(double x, double y, double z, float yaw, float pitch) {
        // The passed coordinates are ignored and the stored location is reapplied, so outside
        // moves snap back; use setLocation to move the NPC.
        super.setPositionRotation(this.location.getX(), this.location.getY(), this.location.getZ(), this.location.getYaw(), this.location.getPitch());
    }

    /**
     * Left empty so motion input never moves the entity.
     */
    public void g(float sideMot, float forMot) {
        //Don't give this a mother-loving thing, we want it to be still
        return;
    }

    public boolean isPersistent() {
        //Determine whether or not the entity will persistently spawn if the chunk reloads
        return true;
    }

    /**
     * Returning null for these three sound hooks silences the entity.
     */
    protected SoundEffect G() {
        return null;
    }

    protected SoundEffect bR() {
        return null;
    }

    protected SoundEffect bS() {
        return null;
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

    @Override
    public void setName(String name) {
        this.name = name;
        setCustomNameVisible(!name.equals(""));
        setCustomName(ChatColor.translateAlternateColorCodes('&', name));
    }

    @Override
    public void setLocation(Location location) {
        // The stored location must be updated first, because the overridden setPositionRotation
        // reads it back.
        this.location = location;
        //Update the location
        super.setPositionRotation(this.location.getX(), this.location.getY(), this.location.getZ(), this.location.getYaw(), this.location.getPitch());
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

    @Override
    public void setNpcElder(boolean elder) {
        setElder(elder);
    }
}
