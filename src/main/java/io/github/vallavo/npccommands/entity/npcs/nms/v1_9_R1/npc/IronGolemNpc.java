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
import net.minecraft.server.v1_9_R1.EntityIronGolem;
import net.minecraft.server.v1_9_R1.IAnimal;
import net.minecraft.server.v1_9_R1.PathfinderGoalSelector;
import net.minecraft.server.v1_9_R1.SoundEffect;
import net.minecraft.server.v1_9_R1.World;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_9_R1.CraftWorld;
import org.bukkit.entity.LivingEntity;

/**
 * Purpose: Iron golem NPC that stands still and has its AI goals removed
 */
public class IronGolemNpc extends EntityIronGolem implements INpc, IAnimal {

    private final String entityName = "VillagerGolem";
    private final int entityId = 99;


    private String uniqueId, name;
    private List<String> commands;
    private Set<DataType> data;
    private Location location;
    private boolean invisible, runCmdThroughPlayer;

    public IronGolemNpc(World world) {
        super(world);
    }

    public IronGolemNpc(org.bukkit.World world, String uniqueId, String name, List<String> commands,
                     Location location, boolean invisible, boolean runCmdThroughPlayer) {
        // Only CraftBukkit worlds pass this cast.
        super(((CraftWorld) world).getHandle());
        this.uniqueId = uniqueId;
        this.name = name;
        this.commands = commands;
        // Stays unused by applyData, since golems read no data.
        this.data = new HashSet<>();
        this.location = location;
        this.invisible = invisible;
        this.runCmdThroughPlayer = runCmdThroughPlayer;
        // Name and location must already be set, as initNpc dereferences both.
        initNpc();
    }

    /**
     * Register and spawn the NPC
     */
    @Override
    public INpc spawn() {
        //Register the entity into the NMS profile
        NmsUtil.registerEntity1_9_R1(this.entityName, this.entityId, EntityInsentient.class, IronGolemNpc.class);

        //And finally, spawn the NPC into the world
        this.world.addEntity(this);
        // Registration repeats on each spawn call.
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
        this.fireProof = true;
        this.canPickUpLoot = false;
        //Only show the custom name if there is one (an empty string means no name)
        setCustomNameVisible(!this.name.equals(""));
        // Color codes with '&' are translated; an empty name still sets an empty custom name.
        setCustomName(ChatColor.translateAlternateColorCodes('&', this.name));

        //Lets clear out the goal and target selectors
        LinkedHashSet goalB = (LinkedHashSet) ReflectionUtil.getPrivateField("b", PathfinderGoalSelector.class, goalSelector); //listB
        // The private selector sets are read by the names b and c and must be LinkedHashSets.
        LinkedHashSet goalC = (LinkedHashSet) ReflectionUtil.getPrivateField("c", PathfinderGoalSelector.class, goalSelector); //listC
        LinkedHashSet targetB = (LinkedHashSet) ReflectionUtil.getPrivateField("b", PathfinderGoalSelector.class, targetSelector); //listB
        LinkedHashSet targetC = (LinkedHashSet) ReflectionUtil.getPrivateField("c", PathfinderGoalSelector.class, targetSelector); //listC
        // Clearing every goal and target set stops the golem from moving and attacking.
        goalB.clear();
        goalC.clear();
        targetB.clear();
        targetC.clear();

        //Set the yaw and look direction
        h(this.location.getYaw());
        // Same yaw to both calls so the golem keeps the saved facing.
        i(this.location.getYaw());
    }

    @Override
    public void applyData() {
        //Iron golems have no extra data to apply
    }

    @Override
    public void setPositionRotation(double x, double y, double z, float yaw, float pitch) {
        // The arguments are ignored and the stored location reapplied; move the golem through
        // setLocation.
        super.setPositionRotation(this.location.getX(), this.location.getY(), this.location.getZ(), this.location.getYaw(), this.location.getPitch());
    }

    /**
     * Empty so the golem never moves itself.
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
     * Null sound hooks keep the golem silent.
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
        // Must be stored before repositioning, since the override reads this field.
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
}
