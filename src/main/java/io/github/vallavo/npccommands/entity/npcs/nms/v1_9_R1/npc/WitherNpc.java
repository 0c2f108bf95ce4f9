package io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc;

import io.github.vallavo.npccommands.entity.npcs.DataType;
import io.github.vallavo.npccommands.entity.npcs.types.INpc;
import io.github.vallavo.npccommands.entity.npcs.types.IWitherNpc;
import io.github.vallavo.npccommands.utils.NmsUtil;
import io.github.vallavo.npccommands.utils.ReflectionUtil;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.v1_9_R1.EntityInsentient;
import net.minecraft.server.v1_9_R1.EntityWither;
import net.minecraft.server.v1_9_R1.IMonster;
import net.minecraft.server.v1_9_R1.PathfinderGoalSelector;
import net.minecraft.server.v1_9_R1.SoundEffect;
import net.minecraft.server.v1_9_R1.World;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_9_R1.CraftWorld;
import org.bukkit.entity.LivingEntity;

/**
 * Wither NPC that keeps its stored location, makes no sounds and is never removed for distance;
 * its click commands and flags are held here, not in the entity.
 */
public class WitherNpc extends EntityWither implements IWitherNpc, IMonster {

	//CONSTANTS
	private final String entityName = "WitherBoss";
	/**
	 * Passed with entityName to the entity registration in spawn, so both must stay paired for
	 * this class.
	 */
	private final int entityId = 64;
	
	//FIELDS
	private String uniqueId;
	private String name;
	private List<String> commands;
	private Set<DataType> data;
	private Location location;
	private boolean invisible;
	private boolean runCmdThroughPlayer;
	
	/**
	 * World-only constructor leaves every NPC field null, so initNpc and the location-based
	 * overrides must not run until the full constructor has set them.
	 */
	public WitherNpc(World world) {
		super(world);
	}

	/**
	 * Constructs a brand new WitherNpc object with the specified information
	 * @param world - the world for the npc
	 * @param uniqueId - the unique id for the npc
	 * @param name - the name of the npc
	 * @param commands - the commands that are run when the npc is clicked
	 * @param location - the location for the npc
	 * @param invisible - whether the npc is invisible or not
	 * @param runCmdThroughPlayer - whether the command is to be run through the player
	 */
	public WitherNpc(org.bukkit.World world, String uniqueId, String name, List<String> commands, Location location, boolean invisible, boolean runCmdThroughPlayer) {
		// The Bukkit world must be a CraftWorld, or this cast throws before any field is set.
		super(((CraftWorld) world).getHandle());
		this.uniqueId = uniqueId;
		this.name = name;
		this.commands = commands;
		// Data starts empty, so applyData leaves the shield off until DataType.SHIELD is added.
		this.data = new HashSet<DataType>();
		this.location = location;
		this.invisible = invisible;
		this.runCmdThroughPlayer = runCmdThroughPlayer;
		// Must stay last: initNpc reads location, name and invisible, which are null or false
		// before the assignments above.
		initNpc();
	}
	
	@Override
	public INpc spawn() {
		// Registration happens on every spawn call, before the entity is added to the world.
		NmsUtil.registerEntity1_9_R1(entityName, entityId, EntityInsentient.class, WitherNpc.class);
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
		//Ensures that it is not riding anything
		living.leaveVehicle();
		//Ensures that it does not despawn when nobody is near it
		living.setRemoveWhenFarAway(false);
		//Ensures it has full health on spawn
		living.setHealth(living.getMaxHealth());
		// Calls super directly because the override below ignores its arguments and reads the
		// stored location.
		super.setPositionRotation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
		setInvisible(invisible);
		//Prevents from burning
		this.fireProof = true;
		canPickUpLoot = false;
		// An empty name hides the name tag; a null name throws here.
		setCustomNameVisible(name.equals("") ? false : true);
		setCustomName(ChatColor.translateAlternateColorCodes('&', name));
		//Custom Goal selectors removed
		LinkedHashSet goalB = (LinkedHashSet) ReflectionUtil.getPrivateField("b", PathfinderGoalSelector.class, goalSelector);
		LinkedHashSet goalC = (LinkedHashSet) ReflectionUtil.getPrivateField("c", PathfinderGoalSelector.class, goalSelector);
		LinkedHashSet targetB = (LinkedHashSet) ReflectionUtil.getPrivateField("b", PathfinderGoalSelector.class, targetSelector);
		LinkedHashSet targetC = (LinkedHashSet) ReflectionUtil.getPrivateField("c", PathfinderGoalSelector.class, targetSelector);
		goalB.clear();
		goalC.clear();
		targetB.clear();
		targetC.clear();
		//Set rotation
		h(location.getYaw());
		//Rotate body along with head
		i(location.getYaw());
	}

	@Override
	public void applyData() {
		// Shield is on only while DataType.SHIELD is in the data set.
		this.setNpcShield(data.contains(DataType.SHIELD));
	}

	@Override
	public void setNpcShield(boolean shield) {
		// Half of max health gives the shield; full health removes it.
		setHealth(shield ? (getMaxHealth() / 2) : getMaxHealth());
	}
	
	/**
	 * Sets the position/rotation
	 */
	@Override
	public void setPositionRotation(double x, double y, double z, float yaw, float pitch) {
		// Arguments are ignored, so any move the server requests snaps back to the stored
		// location; use setLocation to really move the NPC.
		super.setPositionRotation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
	}
	
	/**
	 * Ensures that the npc does not move
	 */
	@Override
	public void g(float forward, float strafe) {}
	
	@Override
	protected SoundEffect G() {
		// Returning null for these sound hooks leaves the NPC silent.
		return null;
	}
	
	@Override
	protected SoundEffect bS() {
		return null;
	}
	
	@Override
	protected SoundEffect bR() {
		return null;
	}
	
	@Override
	public boolean isPersistent() {
		// Always persistent, so the server keeps the NPC saved and loaded.
		return true;
	}

	/*
	 * GETTERS AND SETTERS
	 */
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

	@Override
	public void setName(String name) {
		this.name = name;
		setCustomNameVisible(!name.equals(""));
		setCustomName(ChatColor.translateAlternateColorCodes('&', name));
	}

	@Override
	public void setLocation(Location location) {
		this.location = location;
		// Stores the location first, since every later position update falls back to it.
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
