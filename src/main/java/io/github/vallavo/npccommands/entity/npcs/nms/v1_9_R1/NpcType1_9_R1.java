/*
 * Maps each supported mob kind to a fixed name, an integer id, the server's own entity class from
 * the version-specific net.minecraft.server package and a replacement NPC class from this plugin.
 * Each constant carries these four values, set once by the private constructor and exposed through
 * plain getters. Two static lookups resolve a constant from outside input: getValueByName first
 * tries a short list of friendly aliases and then the stored names, ignoring case; getValueById
 * scans for the matching id. Both return null rather than throwing when nothing matches.
 */
package io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1;

import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.BatNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.BlazeNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.CaveSpiderNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.ChickenNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.CowNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.CreeperNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.EnderDragonNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.EndermanNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.EndermiteNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.GhastNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.GuardianNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.HorseNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.IronGolemNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.MagmaCubeNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.MooshroomNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.OcelotNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.PigNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.RabbitNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.SheepNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.ShulkerNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.SilverfishNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.SkeletonNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.SlimeNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.SnowGolemNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.SpiderNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.SquidNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.VillagerNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.WitchNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.WitherNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.WolfNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.ZombieNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.ZombiePigmanNpc;

import net.minecraft.server.v1_9_R1.EntityBat;
import net.minecraft.server.v1_9_R1.EntityBlaze;
import net.minecraft.server.v1_9_R1.EntityCaveSpider;
import net.minecraft.server.v1_9_R1.EntityChicken;
import net.minecraft.server.v1_9_R1.EntityCow;
import net.minecraft.server.v1_9_R1.EntityCreeper;
import net.minecraft.server.v1_9_R1.EntityEnderDragon;
import net.minecraft.server.v1_9_R1.EntityEnderman;
import net.minecraft.server.v1_9_R1.EntityEndermite;
import net.minecraft.server.v1_9_R1.EntityGhast;
import net.minecraft.server.v1_9_R1.EntityGuardian;
import net.minecraft.server.v1_9_R1.EntityHorse;
import net.minecraft.server.v1_9_R1.EntityInsentient;
import net.minecraft.server.v1_9_R1.EntityIronGolem;
import net.minecraft.server.v1_9_R1.EntityMagmaCube;
import net.minecraft.server.v1_9_R1.EntityMushroomCow;
import net.minecraft.server.v1_9_R1.EntityOcelot;
import net.minecraft.server.v1_9_R1.EntityPig;
import net.minecraft.server.v1_9_R1.EntityPigZombie;
import net.minecraft.server.v1_9_R1.EntityRabbit;
import net.minecraft.server.v1_9_R1.EntitySheep;
import net.minecraft.server.v1_9_R1.EntityShulker;
import net.minecraft.server.v1_9_R1.EntitySilverfish;
import net.minecraft.server.v1_9_R1.EntitySkeleton;
import net.minecraft.server.v1_9_R1.EntitySlime;
import net.minecraft.server.v1_9_R1.EntitySnowman;
import net.minecraft.server.v1_9_R1.EntitySpider;
import net.minecraft.server.v1_9_R1.EntitySquid;
import net.minecraft.server.v1_9_R1.EntityVillager;
import net.minecraft.server.v1_9_R1.EntityWitch;
import net.minecraft.server.v1_9_R1.EntityWither;
import net.minecraft.server.v1_9_R1.EntityWolf;
import net.minecraft.server.v1_9_R1.EntityZombie;

//This is where we wrap the entity classes
public enum NpcType1_9_R1 {
	/**
	 * Constructor arguments run in order: stored name, id, server entity class, replacement class;
	 * the stored name is what getValueByName matches, not the constant's own identifier.
	 */
	CREEPER("Creeper", 50, EntityCreeper.class, CreeperNpc.class),
	SKELETON("Skeleton", 51, EntitySkeleton.class, SkeletonNpc.class),
	SPIDER("Spider", 52, EntitySpider.class, SpiderNpc.class),
	ZOMBIE("Zombie", 54, EntityZombie.class, ZombieNpc.class),
	SLIME("Slime", 55, EntitySlime.class, SlimeNpc.class),
	GHAST("Ghast", 56, EntityGhast.class, GhastNpc.class),
	ZOMBIE_PIGMAN("PigZombie", 57, EntityPigZombie.class, ZombiePigmanNpc.class),
	ENDERMAN("Enderman", 58, EntityEnderman.class, EndermanNpc.class),
	CAVE_SPIDER("CaveSpider", 59, EntityCaveSpider.class, CaveSpiderNpc.class),
	SILVERFISH("Silverfish", 60, EntitySilverfish.class, SilverfishNpc.class),
	BLAZE("Blaze", 61, EntityBlaze.class, BlazeNpc.class),
	MAGMA_CUBE("LavaSlime", 62, EntityMagmaCube.class, MagmaCubeNpc.class),
	ENDER_DRAGON("EnderDragon", 63, EntityEnderDragon.class, EnderDragonNpc.class),
	WITHER("WitherBoss", 64, EntityWither.class, WitherNpc.class),
	WITCH("Witch", 66, EntityWitch.class, WitchNpc.class),
	ENDERMITE("Endermite", 67, EntityEndermite.class, EndermiteNpc.class),
	GUARDIAN("Guardian", 68, EntityGuardian.class, GuardianNpc.class),
	SHULKER("Shulker", 69, EntityShulker.class, ShulkerNpc.class),
	
	/**
	 * BAT sits out of id order among the other constants, but both lookups scan every value, so
	 * its position only affects the order values() reports.
	 */
	BAT("Bat", 65, EntityBat.class, BatNpc.class),
	PIG("Pig", 90, EntityPig.class, PigNpc.class),
	SHEEP("Sheep", 91, EntitySheep.class, SheepNpc.class),
	COW("Cow", 92, EntityCow.class, CowNpc.class),
	CHICKEN("Chicken", 93, EntityChicken.class, ChickenNpc.class),
	SQUID("Squid", 94, EntitySquid.class, SquidNpc.class),
	WOLF("Wolf", 95, EntityWolf.class, WolfNpc.class),
	MOOSHROOM("MushroomCow", 96, EntityMushroomCow.class, MooshroomNpc.class),
	SNOW_GOLEM("SnowMan", 97, EntitySnowman.class, SnowGolemNpc.class),
	OCELOT("Ozelot", 98, EntityOcelot.class, OcelotNpc.class),
	IRON_GOLEM("VillageGolem", 99, EntityIronGolem.class, IronGolemNpc.class),
	HORSE("EntityHorse", 100, EntityHorse.class, HorseNpc.class),
	RABBIT("Rabbit", 101, EntityRabbit.class, RabbitNpc.class),
	VILLAGER("Villager", 120, EntityVillager.class, VillagerNpc.class);
	
	/**
	 * Matched by getValueByName ignoring case, so "creeper" and "CREEPER" both resolve to CREEPER;
	 * several of these differ from the constant identifier, such as "Ozelot" for OCELOT and
	 * "LavaSlime" for MAGMA_CUBE.
	 */
	private String name;
	/**
	 * Every constant has a distinct id, so getValueById finds at most one match and the scan order
	 * cannot change its answer.
	 */
	private int id;
	/**
	 * Bounded by EntityInsentient, so only subclasses of that server type can be stored here.
	 */
	private Class<? extends EntityInsentient> nmsClass;
	/**
	 * Same bound as nmsClass; this is the plugin's own class paired with the server class above
	 * it.
	 */
	private Class<? extends EntityInsentient> customClass;
	
	private NpcType1_9_R1(String name, int id, Class<? extends EntityInsentient> nmsClass, Class<? extends EntityInsentient> customClass) {
		this.name = name;
		this.id = id;
		this.nmsClass = nmsClass;
		this.customClass = customClass;
	}
	
	public String getName() {
		return name;
	}
	
	public int getId() {
		return id;
	}
	
	public Class<? extends EntityInsentient> getNmsClass() {
		return nmsClass;
	}
	
	public Class<? extends EntityInsentient> getCustomClass() {
		return customClass;
	}
	
	/**
	 * Calls equalsIgnoreCase on the argument, so a null name throws NullPointerException before
	 * any lookup runs; any other unknown text falls through to the null return.
	 */
	public static NpcType1_9_R1 getValueByName(String name) {
		//Friendly aliases for types whose internal entity name differs
		if(name.equalsIgnoreCase("ocelot")) { 
			return NpcType1_9_R1.OCELOT; 
		}
		if(name.equalsIgnoreCase("irongolem")) { 
			return NpcType1_9_R1.IRON_GOLEM; 
		}
		// Either "wither" here or the stored name "WitherBoss" in the later loop resolves to
		// WITHER.
		if(name.equalsIgnoreCase("wither")) {
			return NpcType1_9_R1.WITHER;
		}
		if(name.equalsIgnoreCase("horse")) {
			return NpcType1_9_R1.HORSE;
		}
		
		// Aliases are single words with no separators, so "snow_golem" or "snow golem" miss this
		// check and, failing the loop too, return null.
		if(name.equalsIgnoreCase("snowgolem") ) {
			return NpcType1_9_R1.SNOW_GOLEM;
		}
		if(name.equalsIgnoreCase("mooshroom")) {
			return NpcType1_9_R1.MOOSHROOM;
		}
		if(name.equalsIgnoreCase("magmacube")) {
			return NpcType1_9_R1.MAGMA_CUBE;
		}
		// Constant identifiers are never compared, so "zombie_pigman" returns null; only
		// "zombiepigman" or the stored "PigZombie" reach ZOMBIE_PIGMAN.
		if(name.equalsIgnoreCase("zombiepigman")) {
			return NpcType1_9_R1.ZOMBIE_PIGMAN;
		}
		
		//Otherwise match the internal entity name, ignoring case
		for(NpcType1_9_R1 type : NpcType1_9_R1.values()) {
			// A full-string comparison, so "spider" returns SPIDER and never CAVE_SPIDER despite
			// the shared suffix.
			if(type.getName().equalsIgnoreCase(name)) { 
				return type; 
			}
		}
		
		// Callers must check for null; an empty string also ends here because no alias or stored
		// name is empty.
		return null;
	}
	
	/**
	 * Scans all constants linearly; for example 65 returns BAT, while 53, 0 or any negative id
	 * returns null.
	 */
	public static NpcType1_9_R1 getValueById(int id) {
		for(NpcType1_9_R1 type : NpcType1_9_R1.values()) {
			if(type.getId() == id) { 
				return type; 
			}
		}
		
		return null;
	}
}
