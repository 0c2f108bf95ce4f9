package io.github.vallavo.npccommands.utils;

import io.github.vallavo.npccommands.NmsVersion;

import java.util.Map;

import org.bukkit.Bukkit;

/**
 * Helpers that depend on the server version the plugin runs on.
 */
public class NmsUtil {
	
	/**
	 * The running server's version, read from the package of its server class, such as
	 * org.bukkit.craftbukkit.v1_10_R1.
	 */
	public static NmsVersion getNmsVersion() {
		return NmsVersion.match(getVersionPackage());
	}
	
	static String getVersionPackage() {
		String serverPackage = Bukkit.getServer().getClass().getPackage().getName();
		return serverPackage.substring(serverPackage.lastIndexOf('.') + 1);
	}
	
	/**
	 * Maps customClass under the entity name and id in the server's entity type registry, so
	 * that entities of that class are known to the server as that type.
	 */
	@SuppressWarnings("unchecked")
	public static void registerEntity(String name, int id, Class<?> entityClass, Class<?> customClass) {
		try {
			Class<?> entityTypes = ReflectionUtil.getEntityClass("EntityTypes");
			((Map<String, Class<?>>) ReflectionUtil.getPrivateField("c", entityTypes, null)).put(name, customClass);
			((Map<Class<?>, String>) ReflectionUtil.getPrivateField("d", entityTypes, null)).put(customClass, name);
			((Map<Integer, Class<?>>) ReflectionUtil.getPrivateField("e", entityTypes, null)).put(id, customClass);
			((Map<Class<?>, Integer>) ReflectionUtil.getPrivateField("f", entityTypes, null)).put(customClass, id);
			((Map<String, Integer>) ReflectionUtil.getPrivateField("g", entityTypes, null)).put(name, id);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}
	
}
