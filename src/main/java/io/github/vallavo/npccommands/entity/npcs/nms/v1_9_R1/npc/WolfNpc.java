package io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc;

import io.github.vallavo.npccommands.entity.npcs.DataType;
import io.github.vallavo.npccommands.entity.npcs.types.IAgeableNpc;
import io.github.vallavo.npccommands.entity.npcs.types.IColorNpc;
import io.github.vallavo.npccommands.entity.npcs.types.INpc;
import io.github.vallavo.npccommands.utils.NmsUtil;
import io.github.vallavo.npccommands.utils.ReflectionUtil;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.v1_9_R1.EntityInsentient;
import net.minecraft.server.v1_9_R1.EntityWolf;
import net.minecraft.server.v1_9_R1.IAnimal;
import net.minecraft.server.v1_9_R1.PathfinderGoalSelector;
import net.minecraft.server.v1_9_R1.SoundEffect;
import net.minecraft.server.v1_9_R1.World;

import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_9_R1.CraftWorld;
import org.bukkit.entity.Ageable;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Wolf;

/**
 * Wolf NPC that stands still at its stored location, is tamed so it wears a collar, and keeps its
 * age and collar color fixed from its data.
 */
public class WolfNpc extends EntityWolf implements IAgeableNpc, IColorNpc, IAnimal {
	
	//CONSTANTS
	private final String entityName = "Wolf";
	/**
	 * Kept in step with entityName for the registration in spawn.
	 */
	private final int entityId = 95;
	
	//FIELDS
	private String uniqueId;
	private String name;
	private List<String> commands;
	private Set<DataType> data;
	private Location location;
	private boolean invisible;
	private boolean runCmdThroughPlayer;
	
	/**
	 * Leaves the NPC fields null, so nothing that reads location or name may run on an instance
	 * made this way.
	 */
	public WolfNpc(World world) {
		super(world);
	}

	/**
	 * Constructs a brand new WolfNpc object with the specified information
	 * @param world - the world for the npc
	 * @param uniqueId - the unique id for the npc
	 * @param name - the name of the npc
	 * @param commands - the commands that are run when the npc is clicked
	 * @param location - the location for the npc
	 * @param invisible - whether the npc is invisible or not
	 * @param runCmdThroughPlayer - whether the command is to be run through the player
	 */
	public WolfNpc(org.bukkit.World world, String uniqueId, String name, List<String> commands, Location location, boolean invisible, boolean runCmdThroughPlayer) {
		super(((CraftWorld) world).getHandle());
		this.uniqueId = uniqueId;
		this.name = name;
		this.commands = commands;
		this.data = new HashSet<DataType>();
		this.location = location;
		this.invisible = invisible;
		this.runCmdThroughPlayer = runCmdThroughPlayer;
		// Must follow the field assignments because initNpc reads location, name and invisible.
		initNpc();
	}
	
	@Override
	public INpc spawn() {
		NmsUtil.registerEntity1_9_R1(entityName, entityId, EntityInsentient.class, WolfNpc.class);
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
		// Uses super because the override ignores its arguments and always reapplies the stored
		// location.
		super.setPositionRotation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
		setInvisible(invisible);
		//Prevents from burning
		this.fireProof = true;
		canPickUpLoot = false;
		// Blank names show no tag; a null name throws.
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
		// Age is applied before the collar color; setNpcColor ends by restoring full health.
		this.setNpcBaby(data.contains(DataType.BABY));
		this.setNpcColor();
	}

	@Override
	public void setNpcBaby(boolean isBaby) {
		Ageable ageable = (Ageable) this.getBukkitEntity();
		// Age lock stops the baby or adult state from changing over time.
		ageable.setAgeLock(true);
		if(isBaby) {
			ageable.setBaby();
		} else {
			ageable.setAdult();
		}
	}

	@Override
	public void setNpcColor() {
		Wolf wolf = (Wolf) this.getBukkitEntity();
		boolean setColor = false;
		// Taming is set first so the collar is shown.
		wolf.setTamed(true);
		// Only the first String data value containing "0x" sets the color; later matches are
		// skipped.
		for(DataType d : data) {
			//If it isn't a string, the data has no chance of being the color
			if(!(d.getData() instanceof String)) {
				continue;
			}
			//Converts the data to a string
			String str = (String) d.getData();
			//If it contains 0x, it is a DyeColor byte value
			if(str.contains("0x")) {
				// Byte.valueOf parses the text after removing "0x" as base ten, so "0x14" becomes
				// 14; text that is not a number in byte range throws NumberFormatException.
				wolf.setCollarColor(DyeColor.getByDyeData(Byte.valueOf(str.replace("0x", ""))));
				setColor = true;
				break;
			}
		}
		
		// With no usable color entry the collar falls back to white.
		if(!setColor) {
			wolf.setCollarColor(DyeColor.WHITE);
		}
		setHealth(getMaxHealth());
	}
	
	/**
	 * Sets the position/rotation
	 */
	@Override
	public void setPositionRotation(double x, double y, double z, float yaw, float pitch) {
		// Ignores its arguments and pins the wolf to the stored location; setLocation is the way
		// to move it.
		super.setPositionRotation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
	}
	
	/**
	 * Ensures that the npc does not move
	 */
	@Override
	public void g(float forward, float strafe) {}
	
	@Override
	protected SoundEffect G() {
		// These sound hooks return null, so the wolf makes no sounds.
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
		// Always persistent, so the wolf is kept saved and loaded.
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
		// The field must change before the move, since later position updates reuse it.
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
