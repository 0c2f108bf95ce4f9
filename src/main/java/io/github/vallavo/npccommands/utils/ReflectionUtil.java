package io.github.vallavo.npccommands.utils;

import io.github.vallavo.npccommands.npc.INpc;
import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.lang.reflect.Field;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * Reaches the classes of the running server version and the npc classes written for it.
 */
public class ReflectionUtil {
	
	/**
	 * The server's class of that name, such as net.minecraft.server.v1_10_R1.EntityCreeper.
	 */
	public static Class<?> getEntityClass(String name) throws ClassNotFoundException {
		return Class.forName("net.minecraft.server." + NmsUtil.getVersionPackage() + "." + name);
	}
	
	/**
	 * The npc class of the type for the running version, such as
	 * io.github.vallavo.npccommands.npc.v1_10_R1.CreeperNpc.
	 */
	public static Class<?> getNpcClass(NpcType npcType) throws ClassNotFoundException {
		return Class.forName("io.github.vallavo.npccommands.npc." + NmsUtil.getVersionPackage() + "." + npcType.getNpcName());
	}
	
	public static INpc getNewNpc(World world, NpcType npcType, Location location) throws ClassNotFoundException {
		try {
			return (INpc) getNpcClass(npcType).getConstructor(World.class, NpcType.class, Location.class)
					.newInstance(world, npcType, location);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Could not create npc " + npcType, e);
		}
	}
	
	public static INpc getNewNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands,
			List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) throws ClassNotFoundException {
		try {
			return (INpc) getNpcClass(npcType).getConstructor(World.class, NpcType.class, List.class, List.class, List.class,
					String.class, Location.class, boolean.class, boolean.class)
					.newInstance(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Could not create npc " + npcType, e);
		}
	}
	
	/**
	 * Reads a field that the class declares, whatever its access; a null object reads a static
	 * field.
	 */
	public static Object getPrivateField(String fieldName, Class<?> clazz, Object object) {
		try {
			Field field = clazz.getDeclaredField(fieldName);
			field.setAccessible(true);
			return field.get(object);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Could not read field " + fieldName + " of " + clazz.getName(), e);
		}
	}
	
}
