package io.github.vallavo.npccommands.entity;

import java.util.Arrays;
import java.util.List;

/**
 * Each constant pairs a display name used for lookup with an optional data value and the Craft
 * class names it applies to. The display name, not the constant name, is what users type and what
 * toString returns.
 */
public enum DataType {

    /**
     * Used to make the npc fiery
     * CraftBlaze
     */
    FIRE("Fire", null, "CraftBlaze"),

    /**
     * Used to make the npc charged
     * CraftCreeper
     */
    CHARGED("Charged", null, "CraftCreeper"),

    /**
     * Used to make the entity scream
     * CraftEnderman
     */
    SCREEMING("Screeming", null, "CraftEnderman"),

    /**
     * Used to make the guardian an elder guardian
     * CraftGuardian
     */
    ELDER("Elder", null, "CraftGuardian"),

    /**
     * Used to make an interactable entity contain chests to be interacted with
     * CraftHorse
     */
    CHESTED("Chested", null, "CraftHorse"),

    /**
     * Used to make a horse a donkey
     * CraftHorse
     */
    DONKEY("Donkey", null, "CraftHorse"),

    /**
     * Used to make the horse a mule
     * CraftHorse
     */
    MULE("Mule", null, "CraftHorse"),

    /**
     * Used to make the horse a skeleton
     * CraftHorse
     */
    SKELETON("Skeleton", null, "CraftHorse"),

    /**
     * Used to make the horse a zombie
     * CraftHorse
     */
    UNDEAD("Undead", null, "CraftHorse"),

    /**
     * Used to make the horse color white
     * CraftHorse
     */
    HORSE_WHITE("HorseWhite", null, "CraftHorse"),

    /**
     * Used to make a horse color creamy
     * CraftHorse
     */
    CREAMY("Creamy", null, "CraftHorse"),

    /**
     * Used to make a horse color chesnut
     * CraftHorse
     */
    CHESTNUT("Chestnut", null, "CraftHorse"),

    /**
     * Used to make a horse color brown
     * CraftHorse
     */
    HORSE_BROWN("HorseBrown", null, "CraftHorse"),

    /**
     * Used to make a horse color dark brown
     * CraftHorse
     */
    HORSE_DARKBROWN("HorseDarkBrown", null, "CraftHorse"),

    /**
     * Used to make a horse color black
     * CraftHorse
     */
    HORSE_BLACK("HorseBlack", null, "CraftHorse"),

    /**
     * Used to make a horse color gray
     * CraftHorse
     */
    HORSE_GRAY("HorseGray", null, "CraftHorse"),

    /**
     * Used to make the horse have socks on its feet
     * CraftHorse
     */
    SOCKS("Socks", null, "CraftHorse"),

    /**
     * Used to make the horse have a white patch on its body
     * CraftHorse
     */
    WHITE_PATCH("WhitePatch", null, "CraftHorse"),

    /**
     * Used to make the horse have a white spots on it body
     * CraftHorse
     */
    WHITE_SPOTS("WhiteSpots", null, "CraftHorse"),

    /**
     * Used to make the horse have black spots on its body
     * CraftHorse
     */
    BLACK_SPOTS("BlackSpot", null, "CraftHorse"),

    /**
     * Used to give the horse an iron armor
     * CraftHorse
     */
    HORSE_IRON("HorseIron", null, "CraftHorse"),

    /**
     * Used to give the horse a gold armor
     * CraftHorse
     */
    HORSE_GOLD("HorseGold", null, "CraftHorse"),

    /**
     * Used to give the horse a diamond armor
     * CraftHorse
     */
    HORSE_DIAMOND("HorseDiamond", null, "CraftHorse"),

    /**
     * Used to make the npc as small as possible
     * CraftSlime/CraftMagmaCube
     */
    SMALLEST("Smallest", 1, "CraftMagmaCube", "CraftSlime"),

    /**
     * Used to make the npc extra small
     * CraftSlime/CraftMagmaCube
     */
    EXTRA_SMALL("ExtraSmall", 12, "CraftMagmaCube", "CraftSlime"),

    /**
     * Used to make the npc smaller than average
     * CraftSlime/CraftMagmaCube
     */
    VERY_SMALL("VerySmall", 23, "CraftMagmaCube", "CraftSlime"),

    /**
     * Used to make the npc small
     * CraftSlime/CraftMagmaCube
     */
    SMALLER("Smaller", 34, "CraftMagmaCube", "CraftSlime"),

    /**
     * Used to make the npc small
     * CraftSlime/CraftMagmaCube
     */
    SMALL("Small", 45, "CraftMagmaCube", "CraftSlime"),

    /**
     * Used to make the npc average size
     * CraftSlime/CraftMagmaCube
     */
    MEDIUM("Medium", 56, "CraftMagmaCube", "CraftSlime"),

    /**
     * Used to make the npc big
     * CraftSlime/CraftMagmaCube
     */
    BIG("Big", 67, "CraftMagmaCube", "CraftSlime"),

    /**
     * Used to make the npc big
     * CraftSlime/CraftMagmaCube
     */
    BIGGER("Bigger", 78, "CraftMagmaCube", "CraftSlime"),

    /**
     * Used to make the npc very big
     * CraftSlime/CraftMagmaCube
     */
    VERY_BIG("VeryBig", 89, "CraftMagmaCube", "CraftSlime"),

    /**
     * Used to make the npc extra big
     * CraftSlime/CraftMagmaCube
     */
    EXTRA_BIG("ExtraBig", 111, "CraftMagmaCube", "CraftSlime"),

    /**
     * Used to make the npc as big as possible
     * CraftSlime/CraftMagmaCube
     */
    GODZILLA("Godzilla", 127, "CraftMagmaCube", "CraftSlime"),

    /**
     * Used to make the cat color black
     * CraftOcelot
     */
    OCELOT_BLACK("OcelotBlack", null, "CraftOcelot"),

    /**
     * Used to make the cat color red
     * CraftOcelot
     */
    OCELOT_RED("OcelotRed", null, "CraftOcelot"),

    /**
     * Used to make the cat color siamese
     * CraftOcelot
     */
    OCELOT_SIAMESE("OcelotSiamese", null, "CraftOcelot"),

    /**
     * Used to make the cat a wild ocelot
     * CraftOcelot
     */
    OCELOT_WILD("OcelotWild", null, "CraftOcelot"),

    /**
     * Used to make the rabbit color brown
     * CraftRabbit
     */
    RABBIT_BROWN("RabbitBrown", null, "CraftRabbit"),

    /**
     * Used to make the rabbit color white
     * CraftRabbit
     */
    RABBIT_WHITE("RabbitWhite", null, "CraftRabbit"),

    /**
     * Used to make the rabbit color black
     * CraftRabbit
     */
    RABBIT_BLACK("RabbitBlack", null, "CraftRabbit"),

    /**
     * Used to make the rabbit color white and black
     * CraftRabbit
     */
    RABBIT_BLACK_AND_WHITE("RabbitBlackAndWhite", null, "CraftRabbit"),

    /**
     * Used to make the rabbit color salt and pepper
     * CraftRabbit
     */
    RABBIT_SALT_AND_PEPPER("RabbitSaltAndPepper", null, "CraftRabbit"),

    /**
     * Used to make the rabbit the killer bunny
     * CraftRabbit
     */
    RABBIT_THE_KILLER_BUNNY("RabbitTheKillerBunny", null, "CraftRabbit"),

    /**
     * Used to make the rabbit color gold
     * CraftRabbit
     */
    RABBIT_GOLD("RabbitGold", null, "CraftRabbit"),

    /**
     * Used to shear a sheep
     * CraftSheep
     */
    SHEARED("Sheared", null, "CraftSheep"),

    /**
     * Used to make the skeleton a wither skeleton
     * CraftSkeleton
     */
    WITHER("Wither", null, "CraftSkeleton"),

    /**
     * Used to give the wither a shield
     * CraftWither
     */
    SHIELD("Shield", null, "CraftWither"),

    /**
     * Used to make the entity aggresive
     * CraftWolf
     * CraftPigZombie
     */
    ANGRY("Angry", null, "CraftWolf", "CraftPigZombie"),

    /**
     * Used to make a villager a farmer
     * CraftVillager
     */
    FARMER("Farmer", 0, "CraftVillager"),

    /**
     * Used to make a villager a librarian
     * CraftVillager
     */
    LIBRARIAN("Librarian", 1, "CraftVillager"),

    /**
     * Used to make a villager a priest
     * CraftVillager
     */
    PRIEST("Priest", 2, "CraftVillager"),

    /**
     * Used to make a villager a blacksmith
     * CraftVillager
     */
    BLACKSMITH("Blacksmith", 3, "CraftVillager"),

    /**
     * Used to make a villager a butcher
     * CraftVillager
     */
    BUTCHER("Butcher", 4, "CraftVillager"),

    /**
     * Used to give a zombie villager a villager type
     * CraftZombie
     */
    VILLAGER("Villager", null, "CraftZombie"),

    /**
     * Used to make a sheep/wolf a black color
     * CraftWolf
     * CraftSheep
     */
    BLACK("Black", "0x0", "CraftWolf", "CraftSheep"),

    /**
     * Used to make a sheep/wolf a red color
     * CraftWolf
     * CraftSheep
     */
    RED("Red", "0x1", "CraftWolf", "CraftSheep"),

    /**
     * Used to make a sheep/wolf a green color
     * CraftWolf
     * CraftSheep
     */
    GREEN("Green", "0x2", "CraftWolf", "CraftSheep"),

    /**
     * Used to make a sheep/wolf a brown color
     * CraftWolf
     * CraftSheep
     */
    BROWN("Brown", "0x3", "CraftWolf", "CraftSheep"),

    /**
     * Used to make a sheep/wolf a blue color
     * CraftWolf
     * CraftSheep
     */
    BLUE("Blue", "0x4", "CraftWolf", "CraftSheep"),

    /**
     * Used to make a sheep/wolf a purple color
     * CraftWolf
     * CraftSheep
     */
    PURPLE("Purple", "0x5", "CraftWolf", "CraftSheep"),

    /**
     * Used to make a sheep/wolf a cyan color
     * CraftWolf
     * CraftSheep
     */
    CYAN("Cyan", "0x6", "CraftWolf", "CraftSheep"),

    /**
     * Used to make a sheep/wolf a silver color
     * CraftWolf
     * CraftSheep
     */
    SILVER("Silver", "0x7", "CraftWolf", "CraftSheep"),

    /**
     * Used to make a sheep/wolf a gray color
     * CraftWolf
     * CraftSheep
     */
    GRAY("Gray", "0x8", "CraftWolf", "CraftSheep"),

    /**
     * Used to make a sheep/wolf a pink color
     * CraftWolf
     * CraftSheep
     */
    PINK("Pink", "0x9", "CraftWolf", "CraftSheep"),

    /**
     * Used to make a sheep/wolf a lime color
     * CraftWolf
     * CraftSheep
     */
    LIME("Lime", "0x10", "CraftWolf", "CraftSheep"),

    /**
     * Used to make a sheep/wolf a yellow color
     * CraftWolf
     * CraftSheep
     */
    YELLOW("Yellow", "0x11", "CraftWolf", "CraftSheep"),

    /**
     * Used to make a sheep/wolf a light blue color
     * CraftWolf
     * CraftSheep
     */
    LIGHT_BLue("LightBlue", "0x12", "CraftWolf", "CraftSheep"),

    /**
     * Used to make a sheep/wolf a magenta color
     * CraftWolf
     * CraftSheep
     */
    MAGENTA("Magenta", "0x13", "CraftWolf", "CraftSheep"),

    /**
     * Used to make a sheep/wolf a orange color
     * CraftWolf
     * CraftSheep
     */
    ORANGE("Orange", "0x14", "CraftWolf", "CraftSheep"),

    /**
     * Used to make a sheep/wolf a white color
     * CraftWolf
     * CraftSheep
     */
    WHITE("White", "0x15", "CraftWolf", "CraftSheep"),

    /**
     * Used to make an entity baby type
     * CraftChicken
     * CraftHorse
     * CraftMushroomCow
     * CraftOcelot
     * CraftPig
     * CraftPigZombie
     * CraftRabbit
     * CraftSheep
     * CraftVillager
     * CraftZombie
     */
    BABY("Baby", null, "CraftChicken", "CraftHorse", "CraftMushroomCow", "CraftOcelot", "CraftPig", "CraftPigZombie", "CraftRabbit", "CraftSheep", "CraftVillager", "CraftZombie"),

    /**
     * Used to give the entity a saddle
     * CraftPig
     * CraftHorse
     */
    SADDLE("Saddle", null, "CraftPig", "CraftHorse"),

    /**
     * Used to make an entity sit down like a pet
     * CraftWolf
     * CraftOcelot
     */
    SITTING("Sitting", null, "CraftWolf", "CraftOcelot");

    private String name;
    /**
     * The data value has no single type. Slime sizes are Integers from 1 to 127, villager
     * professions are Integers from 0 to 4, sheep and wolf colours are Strings such as "0x4", and
     * every other constant holds null. Callers must check for null and for the runtime type before
     * casting.
     */
    private Object data;
    /**
     * Entries are simple Craft class names, not full class paths. A constant may list several
     * classes, such as BABY, and several constants may share one class, such as the many
     * CraftHorse entries.
     */
    private String[] entities;

    /**
     * The varargs array is stored as given. Adding a constant with no class names leaves it
     * supporting no entities.
     */
    @SafeVarargs
    DataType(String name, Object data, String... entities){
        this.name = name;
        this.data = data;
        this.entities = entities;
    }

    /**
     * This returns the display name, such as "HorseWhite", which differs from the constant name
     * HORSE_WHITE. Lookups by user input should go through match rather than valueOf.
     */
    public String getName() { return name; }

    /**
     * This may return null, an Integer or a String depending on the constant. For example, SMALL
     * gives 45, BLUE gives "0x4" and SADDLE gives null.
     */
    public Object getData(){ return data; }

    /**
     * Arrays.asList returns a fixed-size view backed by the constant's own array. Adding or
     * removing entries throws, and setting an entry changes that constant's supported list for
     * every caller.
     */
    public List<String> getSupportedEntities(){ return Arrays.asList(entities); }

    /**
     * Looks up a constant by its display name, ignoring case, so "horsewhite" and "HorseWhite"
     * both give HORSE_WHITE. A null name throws a NullPointerException at the first comparison.
     */
    public static DataType match(String name){
        for(DataType data : values()){
            // Both sides are lowered with the default locale before comparing. The first constant
            // in declaration order wins, so display names must stay unique for a lookup to reach a
            // later constant.
            if(data.getName().toLowerCase().equals(name.toLowerCase())){ return data; }
        }
        // This returns null, not an exception, when no display name matches, so callers must
        // handle a null result.
        return null;
    }

    /**
     * This returns the display name, so DataType.valueOf(x.toString()) fails for constants such as
     * HORSE_WHITE. Use match for the reverse lookup.
     */
    @Override
    public String toString(){ return name;}

}
