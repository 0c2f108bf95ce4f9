/*
 * Defines the fixed set of named modifiers an NPC can carry. Each constant pairs a name, an
 * optional data value and the entity labels it applies to. Some constants are plain flags with
 * null data, others carry an Integer, and the color group carries a String. match turns a name
 * back into a constant without regard to case, and toString returns that same name, so a saved
 * name can be read back.
 */
package io.github.vallavo.npccommands.entity.npcs;

import java.util.Arrays;
import java.util.List;

/**
 * A basic enum used to create easy data types for each Entity NPC prefix.
 */
public enum DataType {

	/* Blaze */
	FIRE("Fire", null, "CraftBlaze"),
	
	/* Creeper */
	CHARGED("Charged", null, "CraftCreeper"),
	
	/* Enderman */
	SCREEMING("Screeming", null, "CraftEnderman"),
	
	/* Guardian */
	ELDER("Elder", null, "CraftGuardian"),
	
	/* Horse - Overarching */
	CHESTED("Chested", null, "CraftHorse"),
	
	/* Horse - Types */
	DONKEY("Donkey", 1, "CraftHorse"), MULE("Mule", 2, "CraftHorse"), UNDEAD("Undead", 3, "CraftHorse"), SKELETON("Skeleton", 4, "CraftHorse"),
	
	/* Horse - Colors */
	HORSE_WHITE("HorseWhite", 0, "CraftHorse"), HORSE_CREAMY("HorseCreamy", 1, "CraftHorse"), HORSE_CHESTNUT("HorseChestnut", 2, "CraftHorse"), 
	HORSE_BROWN("HorseBrown", 3, "CraftHorse"), HORSE_BLACK("HorseBlack", 4, "CraftHorse"), HORSE_GRAY("HorseGray", 5, "CraftHorse"), HORSE_DARKBROWN("HorseDarkBrown", 6, "CraftHorse"),
	
	/* Horse - Styles */
	SOCKS("Socks", 256, "CraftHorse"), WHITE_PATCH("WhitePatch", 512, "CraftHorse"), WHITE_SPOTS("WhiteSpots", 768, "CraftHorse"), 
	BLACK_SPOTS("BlackSpots", 1024, "CraftHorse"),
	
	/* Horse - Armor */
	HORSE_IRON("HorseIron", null, "CraftHorse"), HORSE_GOLD("HorseGold", null, "CraftHorse"), HORSE_DIAMOND("HorseDiamond", null, "CraftHorse"),
	
	/* Slime - Sizes */
	SMALLEST("Smallest", 1, "CraftMagmaCube", "CraftSlime"), EXTRA_SMALL("ExtraSmall", 12, "CraftMagmaCube", "CraftSlime"), VERY_SMALL("VerySmall", 23, "CraftMagmaCube", "CraftSlime"),
	/**
	 * Each slime size holds an Integer in data and lists both CraftMagmaCube and CraftSlime, so
	 * the same size names serve both kinds.
	 */
	SMALLER("Smaller", 34, "CraftMagmaCube", "CraftSlime"), SMALL("Small", 45, "CraftMagmaCube", "CraftSlime"), MEDIUM("Medium", 56, "CraftMagmaCube", "CraftSlime"),
	BIG("Big", 67, "CraftMagmaCube", "CraftSlime"), BIGGER("Bigger", 78, "CraftMagmaCube", "CraftSlime"), VERY_BIG("VeryBig", 89, "CraftMagmaCube", "CraftSlime"),
	EXTRA_BIG("ExtraBig", 111, "CraftMagmaCube", "CraftSlime"), GODZILLA("Godzilla", 127, "CraftMagmaCube", "CraftSlime"),
	
	/* Ocelot - Types */
	OCELOT_BLACK("OcelotBlack", 1, "CraftOcelot"), OCELOT_RED("OcelotRed", 2, "CraftOcelot"), OCELOT_SIAMESE("OcelotSiamese", 3, "CraftOcelot"), 
	OCELOT_WILD("OcelotWild", 0, "CraftOcelot"),
	
	/* Rabbit - Types */
	RABBIT_BROWN("RabbitBrown", 0, "CraftRabbit"), RABBIT_WHITE("RabbitWhite", 1, "CraftRabbit"), RABBIT_BLACK("RabbitBlack", 2, "CraftRabbit"), 
	RABBIT_BLACK_AND_WHITE("RabbitBlackAndWhite", 3, "CraftRabbit"), RABBIT_GOLD("RabbitGold", 4, "CraftRabbit"), RABBIT_SALT_AND_PEPPER("RabbitSaltAndPepper", 5, "CraftRabbit"), 
	RABBIT_THE_KILLER_BUNNY("RabbitTheKillerBunny", 99, "CraftRabbit"),
	
	/* Sheep - Overarching */
	SHEARED("Sheared", null, "CraftSheep"),
	
	/* Skeleton */
	WITHER("Wither", null, "CraftSkeleton"),
	
	/* Wither */
	SHIELD("Shield", null, "CraftWither"),
	
	/* Wolf */
	ANGRY("Angry", null, "CraftWolf"),
	
	/* Villager - Types */
	FARMER("Farmer", 0, "CraftVillager"), LIBRARIAN("Librarian", 1, "CraftVillager"), PRIEST("Priest", 2, "CraftVillager"), 
	BLACKSMITH("Blacksmith", 3, "CraftVillager"), BUTCHER("Butcher", 4, "CraftVillager"),
	
	/* Zombie */
	VILLAGER("Villager", null, "CraftZombie"),
	
	/* Colors */
	BLACK("Black", "0x0", "CraftWolf", "CraftSheep"), RED("Red", "0x1", "CraftWolf", "CraftSheep"), GREEN("Green", "0x2", "CraftWolf", "CraftSheep"), 
	/**
	 * Color constants store their data as a String and not an Integer, so code that casts getData
	 * to Integer would throw ClassCastException for these.
	 */
	BROWN("Brown", "0x3", "CraftWolf", "CraftSheep"), BLUE("Blue", "0x4", "CraftWolf", "CraftSheep"), PURPLE("Purple", "0x5", "CraftWolf", "CraftSheep"),
	CYAN("Cyan", "0x6", "CraftWolf", "CraftSheep"), SILVER("Silver", "0x7", "CraftWolf", "CraftSheep"), GRAY("Gray", "0x8", "CraftWolf", "CraftSheep"),
	PINK("Pink", "0x9", "CraftWolf", "CraftSheep"), LIME("Lime", "0x10", "CraftWolf", "CraftSheep"), YELLOW("Yellow", "0x11", "CraftWolf", "CraftSheep"), 
	LIGHT_BLue("LightBlue", "0x12", "CraftWolf", "CraftSheep"), MAGENTA("Magenta", "0x13", "CraftWolf", "CraftSheep"), ORANGE("Orange", "0x14", "CraftWolf", "CraftSheep"),
	WHITE("White", "0x15", "CraftWolf", "CraftSheep"),
	
	/* Shared by several entities */
	BABY("Baby", null, "CraftChicken", "CraftHorse", "CraftMushroomCow", "CraftOcelot", "CraftPig", "CraftPigZombie", "CraftRabbit", "CraftSheep", "CraftVillager", "CraftZombie"),
	/**
	 * SADDLE and SITTING, like BABY above, are flags with null data that several entity kinds
	 * share; BABY alone lists ten labels.
	 */
	SADDLE("Saddle", null, "CraftPig", "CraftHorse"),
	SITTING("Sitting", null, "CraftWolf", "CraftOcelot");
	
	private String name;
	/**
	 * Holds an Integer, a String or null depending on the constant; null marks a flag with no
	 * value, such as FIRE, CHARGED or SHEARED.
	 */
	private Object data;
	/**
	 * Entity labels this constant applies to; there is always at least one, and several where the
	 * modifier is shared.
	 */
	private String[] entities;
	
	/**
	 * All arguments after data are gathered into the entities array, which is how one constant can
	 * list one or more labels.
	 */
	@SafeVarargs
	DataType(String name, Object data, String... entities) {
		
		this.name = name;
		this.data = data;
		this.entities = entities;
		
	}
	
	public String getName() {
		return name;
		
	}

	public Object getData() {
		return data;
		
	}
	
	/**
	 * Arrays.asList gives a fixed-size list backed by this constant's own array, so add or remove
	 * on it throws UnsupportedOperationException.
	 */
	public List<String> getSupportedEntities() {
		return Arrays.asList(entities);
		
	}
	
	public static DataType match(String name) {
		
		for (DataType data : DataType.values()) {
			
			// Both sides are lowercased before comparing, so "horsewhite" and "HORSEWHITE" both
			// return HORSE_WHITE; name must be non-null or toLowerCase throws
			// NullPointerException.
			if (data.getName().toLowerCase().equals(name.toLowerCase())) {
				return data;
				
			}
			
		}
		
		// An unknown name gives null and not an exception, so callers must check the result.
		return null;
		
	}
	
	@Override
	public String toString() {
		// Returns the display name and not the constant identifier, e.g. "LightBlue" for
		// LIGHT_BLue, which is the string match accepts.
		return this.name;
		
	}
	
}
