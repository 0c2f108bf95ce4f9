/*
 * Turns a server pig zombie into a stationary command NPC holding a name, command list, data
 * flags, location and two option flags. The full constructor stores these values and then runs
 * initNpc, which empties both pathfinder selectors, keeps the entity from despawning, makes it
 * fire proof and places it at the stored location. spawn registers the class, then adds the entity
 * to its world. Position updates through setPositionRotation are redirected to the stored
 * location, so only setLocation moves it.
 */
package io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc;

import io.github.vallavo.npccommands.entity.npcs.DataType;
import io.github.vallavo.npccommands.entity.npcs.types.IAgeableNpc;
import io.github.vallavo.npccommands.entity.npcs.types.IMonsterNpc;
import io.github.vallavo.npccommands.entity.npcs.types.INpc;
import io.github.vallavo.npccommands.utils.NmsUtil;
import io.github.vallavo.npccommands.utils.ReflectionUtil;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.v1_9_R1.EntityInsentient;
import net.minecraft.server.v1_9_R1.EntityPigZombie;
import net.minecraft.server.v1_9_R1.IMonster;
import net.minecraft.server.v1_9_R1.PathfinderGoalSelector;
import net.minecraft.server.v1_9_R1.SoundEffect;
import net.minecraft.server.v1_9_R1.World;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_9_R1.CraftWorld;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Zombie;

public class ZombiePigmanNpc extends EntityPigZombie implements IAgeableNpc, IMonsterNpc, IMonster {
	
	/**
	 * The name and id are passed with this class to the registration call in spawn.
	 */
	private final String entityName = "PigZombie";
	private final int entityId = 57;
	
	private String uniqueId, name;
	private List<String> commands;
	private Set<DataType> data;
	private Location location;
	private boolean invisible, runCmdThroughPlayer;
	
	/**
	 * Leaves every NPC field null and skips initNpc, so the getters return null on an entity built
	 * this way.
	 */
	public ZombiePigmanNpc(World world) {
		super(world);
	}
	
	/**
	 * name and location must be non-null because initNpc reads both; data starts empty until
	 * filled through getDataTypes.
	 */
	public ZombiePigmanNpc(final org.bukkit.World world, final String uniqueId, final String name, final List<String> commands, final Location location, final boolean invisible, final boolean runCmdThroughPlayer) {
		super(((CraftWorld) world).getHandle());
		
		this.uniqueId = uniqueId;
		this.name = name;
		this.commands = commands;
		this.data = new HashSet<DataType>();
		this.location = location;
		this.invisible = invisible;
		this.runCmdThroughPlayer = runCmdThroughPlayer;
		
		initNpc();
	}
	
	@Override
	public INpc spawn() {
		// Registration comes before the entity is added and repeats on every spawn call.
		NmsUtil.registerEntity1_9_R1(entityName, entityId, EntityInsentient.class, ZombiePigmanNpc.class);
		world.addEntity(this);
		return this;
	}
	
	@Override
	public void despawn() {
		world.removeEntity(this);
	}
	
	@Override
	public void initNpc() {
		LivingEntity living = (LivingEntity) this.getBukkitEntity();
		
		living.leaveVehicle();
		living.setRemoveWhenFarAway(false);
		living.setHealth(living.getMaxHealth());
		
		// Calls the superclass directly because this class's own setPositionRotation ignores its
		// arguments.
		super.setPositionRotation(this.location.getX(), this.location.getY(), this.location.getZ(), this.location.getYaw(), this.location.getPitch());
		
		this.setInvisible(this.invisible);
		
		this.fireProof = true;
		this.canPickUpLoot = false;
		
		this.setCustomNameVisible(!this.name.equals("")); // Set name visible only if it is not equal to default value of ""
		this.setCustomName(ChatColor.translateAlternateColorCodes('&', this.name));
		
		// Clear existing selectors
		LinkedHashSet<?> goalB = (LinkedHashSet<?>) ReflectionUtil.getPrivateField("b", PathfinderGoalSelector.class, this.goalSelector);
		LinkedHashSet<?> goalC = (LinkedHashSet<?>) ReflectionUtil.getPrivateField("c", PathfinderGoalSelector.class, this.goalSelector);
		
		LinkedHashSet<?> targetB = (LinkedHashSet<?>) ReflectionUtil.getPrivateField("b", PathfinderGoalSelector.class, this.targetSelector);
		LinkedHashSet<?> targetC = (LinkedHashSet<?>) ReflectionUtil.getPrivateField("c", PathfinderGoalSelector.class, this.targetSelector);
		
		goalB.clear();
		goalC.clear();
		
		targetB.clear();
		targetC.clear();
		
		this.h(this.location.getYaw()); // apply the stored yaw
		this.i(this.location.getYaw()); // apply the stored yaw
	}
	
	@Override
	public void applyData() {
		// With BABY absent this passes false, so it also turns a baby back into an adult.
		this.setNpcBaby(this.data.contains(DataType.BABY));
	}
	
	@Override
	public void setNpcBaby(boolean isBaby) {
		// A pig zombie is a Zombie, not an Ageable; its baby flag does not change over time.
		Zombie zombie = (Zombie) getBukkitEntity();
		zombie.setBaby(isBaby);
	}
	
	@Override
	public void setPositionRotation(double x, double y, double z, float yaw, float pitch) {
		// All five arguments are ignored and the stored location is reapplied, so a change made
		// through this method leaves the entity where location says.
		super.setPositionRotation(this.location.getX(), this.location.getY(), this.location.getZ(), this.location.getYaw(), this.location.getPitch());
	}
	
	/**
	 * Overridden with an empty body, so the superclass handling of these two values never runs.
	 */
	public void g(float f, float f1) { } // do nothing
	
	/**
	 * These three sound methods return null instead of a SoundEffect.
	 */
	protected SoundEffect G() { return null; }
	
	protected SoundEffect bS() { return null; }
	
	protected SoundEffect bR() { return null; }
	
	public boolean isPersistent() { return true; }
	
	public String getEntityName() { return entityName; }
	
	@Override
	public int getEntityId() { return entityId; }
	
	@Override
	public String getUniqueId() { return this.uniqueId; }
	
	@Override
	public String getName() { return this.name; }
	
	/**
	 * Returns the constructor's list itself, so edits to it change this NPC's commands.
	 */
	@Override
	public List<String> getCommands() { return this.commands; }
	
	@Override
	public Set<DataType> getDataTypes() { return this.data; }
	
	@Override
	public Location getLocation() { return this.location; }
	
	@Override
	public boolean isInvisible() { return this.invisible; }
	
	@Override
	public boolean shouldRunCommandThroughPlayer() { return this.runCmdThroughPlayer; }
	
	@Override
	public void setName(String name) { 
		this.name = name; 
		// Same rule as initNpc: an empty name hides the tag, and '&' codes become colors.
		this.setCustomNameVisible(!name.equals(""));
		this.setCustomName(ChatColor.translateAlternateColorCodes('&', name));
	}
	
	@Override
	public void setLocation(Location location) { 
		this.location = location;
		// The field is stored first because the overridden setPositionRotation reads it.
		super.setPositionRotation(this.location.getX(), this.location.getY(), this.location.getZ(), this.location.getYaw(), this.location.getPitch());
	}
	
	@Override
	public void setNpcInvisible(boolean invisible) { 
		this.invisible = invisible;
		this.setInvisible(invisible);
	}
	
	@Override
	public void setRunCommandThroughPlayer(boolean runCommandThroughPlayer) { this.runCmdThroughPlayer = runCommandThroughPlayer; }
}
