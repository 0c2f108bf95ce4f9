/*
 * Adapts the server slime into a stationary, silent NPC with a name, command strings and a size
 * chosen from the data set. The full constructor assigns its fields and then calls initNpc.
 * initNpc fixes the position, applies the name and invisibility, and clears the goal and target
 * selectors. After callers add size entries through getDataTypes, applyData turns the first
 * matching entry into an int and passes it through setNpcSize to the parent's setSize. The stored
 * location is shared by initNpc, setLocation and the overridden setPositionRotation. That override
 * always puts the entity back at the anchor, so only setLocation relocates it.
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
import net.minecraft.server.v1_9_R1.EntitySlime;
import net.minecraft.server.v1_9_R1.IMonster;
import net.minecraft.server.v1_9_R1.PathfinderGoalSelector;
import net.minecraft.server.v1_9_R1.SoundEffect;
import net.minecraft.server.v1_9_R1.World;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_9_R1.CraftWorld;
import org.bukkit.entity.LivingEntity;

public class SlimeNpc extends EntitySlime implements ISlimeNpc, IMonster {

    private final String entityName = "Slime";
    private final int entityId = 55;

    private String uniqueId;
    /**
     * Stores the name untranslated; colour codes are converted only when written to the custom
     * name.
     */
    private String name;
    private List<String> commands;
    /**
     * The set applyData reads. It is empty after construction, which gives the MEDIUM fallback
     * until entries are added through getDataTypes.
     */
    private Set<DataType> data;
    /**
     * Anchor for all positioning; initNpc and every position call need it non-null.
     */
    private Location location;
    private boolean invisible;
    private boolean runCmdThroughPlayer;

    /**
     * Fills none of the NPC fields and skips initNpc, so the methods that read location, name or
     * data need the other constructor.
     */
    public SlimeNpc(World world) {
        super(world);
    }

    public SlimeNpc(org.bukkit.World bukkitWorld, String uniqueId, String name, List<String> commands, Location location,
                    boolean invisible, boolean commandThroughPlayer) {
        super(((CraftWorld) bukkitWorld).getHandle());
        this.uniqueId = uniqueId;
        this.name = name;
        this.commands = commands;
        this.data = new HashSet<>();
        this.location = location;
        this.invisible = invisible;
        this.runCmdThroughPlayer = commandThroughPlayer;

        // Last step, since initNpc reads location, invisible and name, all set above.
        initNpc();
    }

    /**
     * Registers the class with entityName and entityId on every call, adds the entity to its world
     * and returns this.
     */
    @Override
    public INpc spawn() {
        // Register the entity and spawn into the world
        NmsUtil.registerEntity1_9_R1(entityName, entityId, EntityInsentient.class, SlimeNpc.class);
        this.world.addEntity(this);
        return this;
    }

    @Override
    public void despawn() {
        // Despawn from the World
        this.world.removeEntity(this);
    }

    /**
     * A null location or name throws a NullPointerException here, after the vehicle and health
     * calls have already taken effect.
     */
    @Override
    public void initNpc() {
        // Leave any vehicle and keep the entity loaded at full health
        LivingEntity livingEntity = (LivingEntity) this.getBukkitEntity();
        livingEntity.leaveVehicle();
        livingEntity.setRemoveWhenFarAway(false);
        livingEntity.setHealth(livingEntity.getMaxHealth());

        // Setup Location
        super.setPositionRotation(
                this.location.getX(),
                this.location.getY(),
                this.location.getZ(),
                this.location.getYaw(),
                this.location.getPitch()
        );
        // Set Invisible
        this.setInvisible(this.invisible);

        // Immune to fire and unable to pick up items
        this.fireProof = true;
        this.canPickUpLoot = false;

        // Set custom name
        this.setCustomNameVisible(!this.name.equals(""));
        // An empty name hides the tag. "&cBoss", for example, is shown with '&c' converted to a
        // colour code.
        this.setCustomName(ChatColor.translateAlternateColorCodes('&', this.name));

        // Get all AI behaviours so we can remove them from the Entity
        LinkedHashSet goalB = (LinkedHashSet)ReflectionUtil.getPrivateField("b", PathfinderGoalSelector.class, this.goalSelector);
        LinkedHashSet goalC = (LinkedHashSet)ReflectionUtil.getPrivateField("c", PathfinderGoalSelector.class, this.goalSelector);
        LinkedHashSet targetB = (LinkedHashSet)ReflectionUtil.getPrivateField("b", PathfinderGoalSelector.class, this.targetSelector);
        LinkedHashSet targetC = (LinkedHashSet)ReflectionUtil.getPrivateField("c", PathfinderGoalSelector.class, this.targetSelector);

        // Every one of the four sets read from the two selectors is cleared; none is left filled.
        goalB.clear();
        goalC.clear();
        targetB.clear();
        targetC.clear();

        // Set the rotation and looking
        this.h(this.location.getYaw());
        this.i(this.location.getYaw());
    }

    @Override
    public void applyData() {
        // Tests sizes in order from SMALLEST up to GODZILLA, and the first match wins. A set
        // holding both BIG and SMALL yields SMALL, because SMALL is tested earlier. A set with no
        // size entry, including an empty one, falls back to MEDIUM. The chosen entry's getData
        // value is cast to int.
        this.setNpcSize(this.data.contains(DataType.SMALLEST) ? (int)DataType.SMALLEST.getData()
                : this.data.contains(DataType.EXTRA_SMALL) ? (int)DataType.EXTRA_SMALL.getData()
                : this.data.contains(DataType.VERY_SMALL) ? (int)DataType.VERY_SMALL.getData()
                : this.data.contains(DataType.SMALLER) ? (int)DataType.SMALLER.getData()
                : this.data.contains(DataType.SMALL) ? (int)DataType.SMALL.getData()
                : this.data.contains(DataType.MEDIUM) ? (int)DataType.MEDIUM.getData()
                : this.data.contains(DataType.BIG) ? (int)DataType.BIG.getData()
                : this.data.contains(DataType.BIGGER) ? (int)DataType.BIGGER.getData()
                : this.data.contains(DataType.VERY_BIG) ? (int)DataType.VERY_BIG.getData()
                : this.data.contains(DataType.EXTRA_BIG) ? (int)DataType.EXTRA_BIG.getData()
                : this.data.contains(DataType.GODZILLA) ? (int)DataType.GODZILLA.getData()
                : (int)DataType.MEDIUM.getData()
        );
    }

    /**
     * Passes the value straight to the parent's setSize with no range check, so any int from
     * applyData or a caller is used as given.
     */
    @Override
    public void setNpcSize(int size) {
        super.setSize(size);
    }

    /**
     * Throws away the requested position and reapplies the stored location, so any move through
     * this method leaves the slime where it was.
     */
    @Override
    public void setPositionRotation(double x, double y, double z, float yaw, float pitch) {
        // Block any movements
        super.setPositionRotation(
                this.location.getX(),
                this.location.getY(),
                this.location.getZ(),
                this.location.getYaw(),
                this.location.getPitch()
        );
    }

    /**
     * Empty body: the inputs are discarded and the parent is not called.
     */
    public void g(float f, float f1) {
        // Block movement input
    }

    protected SoundEffect G() {
        // No sound
        return null;
    }

    protected SoundEffect bS() {
        // No sound
        return null;
    }

    protected SoundEffect bR() {
        // No sound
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
        // Returns the list given to the constructor itself.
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
     * Stores the argument before the equals check, so a null name is kept and then throws.
     */
    @Override
    public void setName(String name) {
        this.name = name;
        this.setCustomNameVisible(!name.equals(""));
        this.setCustomName(ChatColor.translateAlternateColorCodes('&', this.name));
    }

    /**
     * Sets the new anchor first, then moves through the parent so the blocking override does not
     * undo the move.
     */
    @Override
    public void setLocation(Location location) {
        this.location = location;
        super.setPositionRotation(
                this.location.getX(),
                this.location.getY(),
                this.location.getZ(),
                this.location.getYaw(),
                this.location.getPitch()
        );
    }

    /**
     * Updates the field and the entity's invisibility together.
     */
    @Override
    public void setNpcInvisible(boolean invisible) {
        this.invisible = invisible;
        this.setInvisible(this.invisible);
    }

    /**
     * Held only for shouldRunCommandThroughPlayer.
     */
    @Override
    public void setRunCommandThroughPlayer(boolean runThroughPlayer) {
        this.runCmdThroughPlayer = runThroughPlayer;
    }

}
