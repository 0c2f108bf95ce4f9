/*
 * Describes each entity type an npc can be built from: the server entity class name and numeric id
 * that NpcManager hands to NmsUtil.registerEntity and ReflectionUtil, a second npc name, a version
 * tag, and which NpcData variants it accepts. Constants are fixed at class load and expose their
 * data through getters, while match maps user text onto a constant.
 */
package io.github.vallavo.npccommands.npc;

import io.github.vallavo.npccommands.NmsVersion;

import java.util.ArrayList;
import java.util.List;

public enum NpcType {

	/**
	 * Ids are not in declaration order (BAT's 65 follows GUARDIAN's 68, SHULKER's 69 comes near
	 * the end), so the id must come from getEntityId, never from the ordinal. Most types are
	 * tagged V1_8_R3; only SHULKER has V1_9_R1 and POLAR_BEAR V1_10_R1. Types listed without
	 * NpcData, such as SPIDER or GHAST, accept no variants, and SHEEP and WOLF list the same
	 * sixteen colour constants and so share their bytes.
	 */
	CREEPER("EntityCreeper", "CreeperNpc", 50, NmsVersion.V1_8_R3,
			NpcData.CHARGED), SKELETON("EntitySkeleton", "SkeletonNpc", 51, NmsVersion.V1_8_R3, NpcData.WITHER, NpcData.STRAY), SPIDER(
					"EntitySpider", "SpiderNpc", 52, NmsVersion.V1_8_R3), ZOMBIE(
							"EntityZombie", "ZombieNpc", 54, NmsVersion.V1_8_R3, NpcData.BABY, NpcData.VILLAGER), SLIME(
									"EntitySlime", "SlimeNpc", 55, NmsVersion.V1_8_R3, NpcData.SMALL, NpcData.MEDIUM, NpcData.LARGE), GHAST(
											"EntityGhast", "GhastNpc", 56, NmsVersion.V1_8_R3), ZOMBIE_PIGMAN(
													"EntityPigZombie", "PigZombieNpc", 57, NmsVersion.V1_8_R3, NpcData.BABY, NpcData.VILLAGER), ENDERMAN(
															"EntityEnderman", "EndermanNpc", 58, NmsVersion.V1_8_R3, NpcData.SCREAMING), CAVE_SPIDER(
																	"EntityCaveSpider", "CaveSpiderNpc", 59, NmsVersion.V1_8_R3), SILVERFISH(
																			"EntitySilverfish", "SilverfishNpc", 60, NmsVersion.V1_8_R3), BLAZE(
																					"EntityBlaze", "BlazeNpc", 61, NmsVersion.V1_8_R3, NpcData.FIRE), MAGMA_CUBE(
																							"EntityMagmaCube", "MagmaCubeNpc", 62, NmsVersion.V1_8_R3, NpcData.SMALL, NpcData.MEDIUM, NpcData.LARGE), ENDER_DRAGON(
																									"EntityEnderDragon", "EnderDragonNpc",
																									63, NmsVersion.V1_8_R3), WITHER(
																											"EntityWither", "WitherNpc", 64, NmsVersion.V1_8_R3,
																											NpcData.SHIELD), WITCH(
																													"EntityWitch", "WitchNpc", 66, NmsVersion.V1_8_R3), ENDERMITE(
																															"EntityEndermite", "EndermiteNpc", 67, NmsVersion.V1_8_R3), GUARDIAN(
																																	"EntityGuardian", "GuardianNpc", 68,
																																	NmsVersion.V1_8_R3, NpcData.ELDER), BAT(
																																			"EntityBat", "BatNpc", 65, NmsVersion.V1_8_R3), PIG(
																																					"EntityPig", "PigNpc", 90, NmsVersion.V1_8_R3, NpcData.BABY, NpcData.SADDLE), SHEEP(
																																							"EntitySheep", "SheepNpc", 91, NmsVersion.V1_8_R3, NpcData.BABY, NpcData.SHEARED,
																																							NpcData.BLACK, NpcData.RED, NpcData.GREEN, NpcData.BROWN, NpcData.BLUE, NpcData.PURPLE,
																																							NpcData.CYAN, NpcData.SILVER, NpcData.GRAY, NpcData.PINK, NpcData.LIME, NpcData.YELLOW,
																																							NpcData.LIGHT_BLUE, NpcData.MAGENTA, NpcData.ORANGE, NpcData.WHITE), COW("EntityCow",
																																									"CowNpc", 92, NmsVersion.V1_8_R3, NpcData.BABY), CHICKEN("EntityChicken", "ChickenNpc",
																																											93, NmsVersion.V1_8_R3, NpcData.BABY), SQUID("EntitySquid", "SquidNpc", 94, NmsVersion.V1_8_R3), WOLF(
																																													"EntityWolf", "WolfNpc", 95, NmsVersion.V1_8_R3,
																																													NpcData.SITTING, NpcData.ANGRY,
																																													NpcData.BLACK, NpcData.RED, NpcData.GREEN,
																																													NpcData.BROWN, NpcData.BLUE, NpcData.PURPLE,
																																													NpcData.CYAN, NpcData.SILVER, NpcData.GRAY,
																																													NpcData.PINK, NpcData.LIME, NpcData.YELLOW,
																																													NpcData.LIGHT_BLUE, NpcData.MAGENTA, NpcData.ORANGE,
																																													NpcData.WHITE), MOOSHROOM(
																																															"EntityMushroomCow", "MushroomCowNpc",
																																															96, NmsVersion.V1_8_R3,
																																															NpcData.BABY), SNOW_GOLEM("EntitySnowman", "SnowmanNpc",
																																																	97, NmsVersion.V1_8_R3), OCELOT(
																																																			"EntityOcelot", "OcelotNpc", 98, NmsVersion.V1_8_R3,
																																																			NpcData.BABY,
																																																			NpcData.SITTING,
																																																			NpcData.OCELOT_BLACK,
																																																			NpcData.OCELOT_RED,
																																																			NpcData.OCELOT_SIAMESE,
																																																			NpcData.OCELOT_WILD), IRON_GOLEM(
																																																					"EntityIronGolem",
																																																					"IronGolemNpc",
																																																					99,
																																																					NmsVersion.V1_8_R3), HORSE(
																																																							"EntityHorse", "HorseNpc", 100,
																																																							NmsVersion.V1_8_R3, NpcData.BABY, NpcData.SADDLE, NpcData.DONKEY, NpcData.MULE,
																																																							NpcData.UNDEAD, NpcData.SKELETON, NpcData.HORSE_WHITE, NpcData.HORSE_CREAMY,
																																																							NpcData.HORSE_CHESTNUT, NpcData.HORSE_BROWN, NpcData.HORSE_BLACK, NpcData.HORSE_GRAY,
																																																							NpcData.HORSE_DARKBROWN, NpcData.SOCKS, NpcData.WHITE_PATCH, NpcData.WHITE_DOTS,
																																																							NpcData.BLACK_DOTS, NpcData.HORSE_IRON, NpcData.HORSE_GOLD, NpcData.HORSE_DIAMOND), RABBIT(
																																																									"EntityRabbit", "RabbitNpc", 101,
																																																									NmsVersion.V1_8_R3, NpcData.BABY,
																																																									NpcData.RABBIT_BROWN,
																																																									NpcData.RABBIT_WHITE,
																																																									NpcData.RABBIT_BLACK,
																																																									NpcData.RABBIT_BLACK_AND_WHITE,
																																																									NpcData.RABBIT_GOLD,
																																																									NpcData.RABBIT_SALT_AND_PEPPER,
																																																									NpcData.RABBIT_THE_KILLER_BUNNY), VILLAGER(
																																																											"EntityVillager", "VillagerNpc",
																																																											120, NmsVersion.V1_8_R3,
																																																											NpcData.BABY,
																																																											NpcData.BLACKSMITH,
																																																											NpcData.BUTCHER,
																																																											NpcData.FARMER,
																																																											NpcData.LIBRARIAN,
																																																											NpcData.PRIEST), SHULKER(
																																																													"EntityShulker", "ShulkerNpc", 69,
																																																													NmsVersion.V1_9_R1), POLAR_BEAR(
																																																															"EntityPolarBear", "PolarBearNpc",
																																																															102, NmsVersion.V1_10_R1, NpcData.BABY);

	/**
	 * Server entity class name, e.g. "EntityCreeper"; NpcManager uses it both to look up the class
	 * through ReflectionUtil.getEntityClass and as the registration name.
	 */
	private String entityTypeName;
	/**
	 * Paired name, e.g. "CreeperNpc" for CREEPER, returned as is by getNpcName.
	 */
	private String npcName;
	/**
	 * Passed with entityTypeName to both registerEntity calls in NpcManager: first mapping the id
	 * to the npc class, then back to the plain entity class after the npc is spawned.
	 */
	private int entityId;

	/**
	 * Version tag returned by getNmsVersion; not consulted inside this enum.
	 */
	private NmsVersion nmsVersion;
	/**
	 * The varargs array given to the constructor, empty when a constant lists no NpcData; it is
	 * never handed out directly.
	 */
	private NpcData[] allowedNpcData;

	/**
	 * The trailing varargs let each constant list any number of allowed variants, including none.
	 */
	NpcType(String entityTypeName, String npcName, int entityId, NmsVersion nmsVersion, NpcData... allowedNpcData) {
		this.entityTypeName = entityTypeName;
		this.npcName = npcName;
		this.entityId = entityId;
		this.nmsVersion = nmsVersion;
		this.allowedNpcData = allowedNpcData;
	}

	public String getEntityTypeName() {
		return entityTypeName;
	}

	public String getNpcName() {
		return npcName;
	}

	public int getEntityId() {
		return entityId;
	}

	public NmsVersion getNmsVersion() {
		return nmsVersion;
	}

	/**
	 * Copies the array into a new ArrayList on every call, so a caller may add or remove entries
	 * without changing the type's allowed set. SHEEP yields 18 entries (BABY, SHEARED and the
	 * sixteen colours); SPIDER yields an empty list.
	 */
	public List<NpcData> getAllowedNpcData() {
		List<NpcData> data = new ArrayList<>();
		for (NpcData npcData : this.allowedNpcData) {
			data.add(npcData);
		}
		return data;
	}

	/**
	 * Matches the constant name ignoring case, either as written or with underscores removed:
	 * "zombie_pigman", "ZombiePigman" and "zombiepigman" all give ZOMBIE_PIGMAN, while "zombie
	 * pigman", the class name "EntityPigZombie" and null give null.
	 */
	public static NpcType match(String input) {
		// No two constant names coincide once underscores are dropped (CAVE_SPIDER becomes
		// CAVESPIDER, distinct from SPIDER), so at most one constant can match and declaration
		// order does not change the result.
		for (NpcType type : values()) {
			// toString is not overridden here, so it yields the constant name.
			String typeString = type.toString();
			if (typeString.equalsIgnoreCase(input) || typeString.replace("_", "").equalsIgnoreCase(input)) {
				return type;
			}
		}

		return null;
	}

}
