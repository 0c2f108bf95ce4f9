/*
 * Turns a horse into a fixed, goal-free NPC that holds a command list and a set of DataType flags.
 * The full constructor stores its arguments and then runs initNpc, which reads the location and
 * name, so both must be set first. spawn registers the class under entityName and entityId before
 * adding the entity to the world. applyData turns the flags into the baby state, the horse type
 * and a variant number, so it must run after the set from getDataTypes, the live field itself, has
 * been filled. The setPositionRotation override pins the horse to the stored location.
 */
package io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc;

import io.github.vallavo.npccommands.entity.npcs.DataType;
import io.github.vallavo.npccommands.entity.npcs.types.IHorseNpc;
import io.github.vallavo.npccommands.entity.npcs.types.INpc;
import io.github.vallavo.npccommands.utils.NmsUtil;
import io.github.vallavo.npccommands.utils.ReflectionUtil;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.v1_9_R1.EntityHorse;
import net.minecraft.server.v1_9_R1.EntityInsentient;
import net.minecraft.server.v1_9_R1.EnumHorseType;
import net.minecraft.server.v1_9_R1.IAnimal;
import net.minecraft.server.v1_9_R1.PathfinderGoalSelector;
import net.minecraft.server.v1_9_R1.SoundEffect;
import net.minecraft.server.v1_9_R1.World;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_9_R1.CraftWorld;
import org.bukkit.entity.Ageable;
import org.bukkit.entity.LivingEntity;

/**
 * Purpose: Horse NPC that stands still and has its AI goals removed
 */
public class HorseNpc extends EntityHorse implements IHorseNpc, IAnimal {

    /**
     * Name and id are passed together to NmsUtil.registerEntity1_9_R1 on every spawn.
     */
    private final String entityName = "Horse";
    private final int entityId = 100;


    private String uniqueId, name;
    private List<String> commands;
    /**
     * Starts as an empty HashSet in the full constructor and is read only by applyData and
     * setNpcHorseVariantType.
     */
    private Set<DataType> data;
    private Location location;
    private boolean invisible, runCmdThroughPlayer;

    /**
     * Builds only the superclass: every NPC field stays null or false, and initNpc does not run.
     */
    public HorseNpc(World world) {
        super(world);
    }

    public HorseNpc(org.bukkit.World world, String uniqueId, String name, List<String> commands,
                     Location location, boolean invisible, boolean runCmdThroughPlayer) {
        super(((CraftWorld) world).getHandle());
        this.uniqueId = uniqueId;
        this.name = name;
        this.commands = commands;
        this.data = new HashSet<>();
        this.location = location;
        this.invisible = invisible;
        this.runCmdThroughPlayer = runCmdThroughPlayer;
        // Runs last because it reads location and name; a null name would fail at name.equals.
        initNpc();
    }

    /**
     * Register and spawn the NPC
     */
    @Override
    public INpc spawn() {
        //Register the entity into the NMS profile
        NmsUtil.registerEntity1_9_R1(this.entityName, this.entityId, EntityInsentient.class, HorseNpc.class);

        //And finally, spawn the NPC into the world
        this.world.addEntity(this);
        // Returns the same instance so the caller can keep using it as an INpc.
        return this;
    }

    @Override
    public void despawn() {
        this.world.removeEntity(this);
    }

    @Override
    public void initNpc() {
        // Health is set to the maximum from the Bukkit view so the NPC starts at full health
        // whatever the defaults were.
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
        setCustomName(ChatColor.translateAlternateColorCodes('&', this.name));

        //Lets clear out the goal and target selectors
        LinkedHashSet goalB = (LinkedHashSet) ReflectionUtil.getPrivateField("b", PathfinderGoalSelector.class, goalSelector); //listB
        // Both private sets, b and c, are read through reflection and cast to LinkedHashSet, so
        // these casts depend on the field names and types in PathfinderGoalSelector.
        LinkedHashSet goalC = (LinkedHashSet) ReflectionUtil.getPrivateField("c", PathfinderGoalSelector.class, goalSelector); //listC
        LinkedHashSet targetB = (LinkedHashSet) ReflectionUtil.getPrivateField("b", PathfinderGoalSelector.class, targetSelector); //listB
        LinkedHashSet targetC = (LinkedHashSet) ReflectionUtil.getPrivateField("c", PathfinderGoalSelector.class, targetSelector); //listC
        goalB.clear();
        goalC.clear();
        targetB.clear();
        // Clearing both sets of goalSelector and of targetSelector empties the goal and target
        // sets this entity was built with.
        targetC.clear();

        //Set the yaw and look direction
        h(this.location.getYaw());
        i(this.location.getYaw());
    }

    @Override
    public void applyData() {
        //Apply all of the set data
        setNpcBaby(this.data.contains(DataType.BABY));
        //Default type is normal (0)
        int horseType = 0;
        // First match wins: SKELETON beats UNDEAD, then MULE, then DONKEY. With {MULE, DONKEY},
        // MULE's getData value is used; with none of them, 0 is kept.
        if(this.data.contains(DataType.SKELETON))
            horseType = (int) DataType.SKELETON.getData();
        else if(this.data.contains(DataType.UNDEAD))
            horseType = (int) DataType.UNDEAD.getData();
        else if(this.data.contains(DataType.MULE))
            horseType = (int) DataType.MULE.getData();
        else if(this.data.contains(DataType.DONKEY))
            horseType = (int) DataType.DONKEY.getData();
        // Baby state is set before the type, and the type before the variant.
        setNpcHorseType(horseType);
        // Base colour uses the same first-match order, from HORSE_WHITE down to HORSE_DARKBROWN,
        // with 0 when no colour flag is present.
        int variantType = 0;
        if(this.data.contains(DataType.HORSE_WHITE))
            variantType = (int) DataType.HORSE_WHITE.getData();
        else if(this.data.contains(DataType.HORSE_CREAMY))
            variantType = (int) DataType.HORSE_CREAMY.getData();
        else if(this.data.contains(DataType.HORSE_CHESTNUT))
            variantType = (int) DataType.HORSE_CHESTNUT.getData();
        else if(this.data.contains(DataType.HORSE_BROWN))
            variantType = (int) DataType.HORSE_BROWN.getData();
        else if(this.data.contains(DataType.HORSE_BLACK))
            variantType = (int) DataType.HORSE_BLACK.getData();
        else if(this.data.contains(DataType.HORSE_GRAY))
            variantType = (int) DataType.HORSE_GRAY.getData();
        else if(this.data.contains(DataType.HORSE_DARKBROWN))
            variantType = (int) DataType.HORSE_DARKBROWN.getData();
        // The colour number is only a base: setNpcHorseVariantType adds a marking offset read
        // again from data, giving colour value plus marking value.
        setNpcHorseVariantType(variantType);
    }

    @Override
    public void setPositionRotation(double x, double y, double z, float yaw, float pitch) {
        // Ignores every argument and reapplies the stored location, so the horse cannot be moved
        // by a call to this method; setLocation changes the field first.
        super.setPositionRotation(this.location.getX(), this.location.getY(), this.location.getZ(), this.location.getYaw(), this.location.getPitch());
    }

    /**
     * Empty override: no motion is applied.
     */
    public void g(float sideMot, float forMot) {
        //Don't give this a mother-loving thing, we want it to be still
        return;
    }

    /**
     * Always true.
     */
    public boolean isPersistent() {
        //Determine whether or not the entity will persistently spawn if the chunk reloads
        return true;
    }

    /**
     * This hook and the next two return null instead of a SoundEffect.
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
        // Same rule as initNpc: an empty name hides the tag. The field keeps the raw '&' codes and
        // only the shown name is translated.
        setCustomNameVisible(!name.equals(""));
        setCustomName(ChatColor.translateAlternateColorCodes('&', name));
    }

    @Override
    public void setLocation(Location location) {
        // Assigned before the move so later calls to the overridden setPositionRotation pin the
        // horse to the new spot.
        this.location = location;
        //Update the location
        super.setPositionRotation(this.location.getX(), this.location.getY(), this.location.getZ(), this.location.getYaw(), this.location.getPitch());
    }

    @Override
    public void setNpcInvisible(boolean invisible) {
        this.invisible = invisible;
        // Field is kept so isInvisible reports the NPC setting.
        setInvisible(invisible);
    }

    @Override
    public void setRunCommandThroughPlayer(boolean runCommandThroughPlayer) {
        // Only stored; shouldRunCommandThroughPlayer returns it.
        this.runCmdThroughPlayer = runCommandThroughPlayer;
    }

    @Override
    public void setNpcBaby(boolean baby) {
        Ageable entity = (Ageable) getBukkitEntity();
        // Locking age before setBaby or setAdult keeps the chosen age.
        entity.setAgeLock(true);
        if(baby)
            entity.setBaby();
        else
            entity.setAdult();
    }

    @Override
    public void setNpcHorseType(int type) {
        // The int picked in applyData goes through EnumHorseType.a before setType.
        setType(EnumHorseType.a(type));
    }

    /**
     * Marking offset is first match among BLACK_SPOTS, WHITE_SPOTS, WHITE_PATCH and SOCKS, added
     * to variantType; with none of them, variantType is used unchanged.
     */
    @Override
    public void setNpcHorseVariantType(int variantType) {
        //Spotted variants
        if(this.data.contains(DataType.BLACK_SPOTS))
            setVariant(variantType + (int) DataType.BLACK_SPOTS.getData());
        else if(this.data.contains(DataType.WHITE_SPOTS))
            setVariant(variantType + (int) DataType.WHITE_SPOTS.getData());
        //Non-spotted variants
        else if(this.data.contains(DataType.WHITE_PATCH))
            setVariant(variantType + (int) DataType.WHITE_PATCH.getData());
        else if(this.data.contains(DataType.SOCKS))
            setVariant(variantType + (int) DataType.SOCKS.getData());
        //Just plain ol' no variant
        //0 will only be used if all of the data is excluded from the NPC
        else
            setVariant(variantType + 0);
    }
}
