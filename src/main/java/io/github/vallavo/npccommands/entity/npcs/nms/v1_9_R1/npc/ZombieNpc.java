package io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc;

import io.github.vallavo.npccommands.entity.npcs.DataType;
import io.github.vallavo.npccommands.entity.npcs.types.INpc;
import io.github.vallavo.npccommands.entity.npcs.types.IZombieNpc;
import io.github.vallavo.npccommands.utils.NmsUtil;
import io.github.vallavo.npccommands.utils.ReflectionUtil;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.v1_9_R1.EntityInsentient;
import net.minecraft.server.v1_9_R1.EntityZombie;
import net.minecraft.server.v1_9_R1.IMonster;
import net.minecraft.server.v1_9_R1.PathfinderGoalSelector;
import net.minecraft.server.v1_9_R1.SoundEffect;
import net.minecraft.server.v1_9_R1.World;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_9_R1.CraftWorld;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Zombie;

/**
 * Zombie NPC fixed at its stored location, silent and without AI; villager and baby forms come
 * from its data set.
 */
public class ZombieNpc extends EntityZombie implements IZombieNpc, IMonster {
	
	//CONSTANTS
	private final String entityName = "Zombie";
	/**
	 * Paired with entityName when registering in spawn.
	 */
	private final int entityId = 54;
	
	//FIELDS
	private String uniqueId;
	private String name;
	private List<String> commands;
	private Set<DataType> data;
	private Location location;
	private boolean invisible;
	private boolean runCmdThroughPlayer;
	
	/**
	 * World-only constructor leaves location and name null, which the position override and
	 * initNpc both need.
	 */
	public ZombieNpc(World world) {
		super(world);
	}

	/**
	 * Constructs a brand new ZombieNpc object with the specified information
	 * @param world - the world for the npc
	 * @param uniqueId - the unique id for the npc
	 * @param name - the name of the npc
	 * @param commands - the commands that are run when the npc is clicked
	 * @param location - the location for the npc
	 * @param invisible - whether the npc is invisible or not
	 * @param runCmdThroughPlayer - whether the command is to be run through the player
	 */
	public ZombieNpc(org.bukkit.World world, String uniqueId, String name, List<String> commands, Location location, boolean invisible, boolean runCmdThroughPlayer) {
		super(((CraftWorld) world).getHandle());
		this.uniqueId = uniqueId;
		this.name = name;
		this.commands = commands;
		this.data = new HashSet<DataType>();
		this.location = location;
		this.invisible = invisible;
		this.runCmdThroughPlayer = runCmdThroughPlayer;
		// Runs last because initNpc needs the fields assigned above.
		initNpc();
	}
	
	@Override
	public INpc spawn() {
		NmsUtil.registerEntity1_9_R1(entityName, entityId, EntityInsentient.class, ZombieNpc.class);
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
		// Uses super, since the override below discards its arguments in favour of the stored
		// location.
		super.setPositionRotation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
		setInvisible(invisible);
		//Prevents from burning in the day
		this.fireProof = true;
		canPickUpLoot = false;
		// An empty name hides the tag; null throws.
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
		// Each flag is on only if its DataType is in the data set, so an empty set gives a normal
		// adult zombie.
		this.setNpcVillager(data.contains(DataType.VILLAGER));
		this.setNpcBaby(data.contains(DataType.BABY));
	}

	@Override
	public void setNpcVillager(boolean villager) {
		if(!villager) {
			clearVillagerType();
		} else {
			// Calling setVillagerType with 1 makes it a villager zombie; clearVillagerType makes
			// it a normal one.
			setVillagerType(1);
		}
	}
	
	@Override
	public void setNpcBaby(boolean isBaby) {
		// A zombie is no Ageable; its baby flag is set on the Zombie itself and does not change.
		Zombie zombie = (Zombie) this.getBukkitEntity();
		zombie.setBaby(isBaby);
	}
	
	/**
	 * Sets the position/rotation
	 */
	@Override
	public void setPositionRotation(double x, double y, double z, float yaw, float pitch) {
		// Ignores its arguments so the zombie stays at the stored location.
		super.setPositionRotation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
	}
	
	/**
	 * Ensures that the npc does not move
	 */
	@Override
	public void g(float forward, float strafe) {}
	
	@Override
	protected SoundEffect G() {
		// These sound hooks return null, so the zombie makes no sounds.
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
		// Always persistent, so the zombie is never dropped as a far-away mob.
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
		// Update the stored location before moving, because the override above reads it.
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
