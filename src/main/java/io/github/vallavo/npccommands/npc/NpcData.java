/*
 * Lists the variants an npc can be given, each with a display name for text lookup; only the
 * sixteen colour constants also carry a byte. NpcType picks which of these each entity type
 * accepts, and match turns text back into a constant.
 */
package io.github.vallavo.npccommands.npc;

public enum NpcData {

	// Entity
	FIRE("Fire"),

	// Creeper
	CHARGED("Charged"),

	// Enderman
	SCREAMING("Screaming"),

	// Guardian
	ELDER("Elder"),

	// Horse
	CHESTED("Chested"), DONKEY("Donkey"), MULE("Mule"), UNDEAD("Undead"), SKELETON("Skeleton"), HORSE_WHITE(
			"HorseWhite"), HORSE_CREAMY("HorseCreamy"), HORSE_CHESTNUT("HorseChestnut"), HORSE_BROWN(
					"HorseBrown"), HORSE_BLACK("HorseBlack"), HORSE_GRAY(
							"HorseGray"), HORSE_DARKBROWN("HorseDarkBrown"), SOCKS("Socks"), WHITE_PATCH(
									"WhitePatch"), WHITE_DOTS("WhiteDots"), BLACK_DOTS("BlackDots"), HORSE_IRON(
											"HorseIron"), HORSE_GOLD("HorseGold"), HORSE_DIAMOND("HorseDiamond"),

	// Magma Cube & Slime
	SMALL("Small"), MEDIUM("Medium"), LARGE("Large"),

	// Ocelot
	OCELOT_BLACK("OcelotBlack"), OCELOT_RED("OcelotRed"), OCELOT_SIAMESE("OcelotSiamese"), OCELOT_WILD(
			"OcelotWild"),

	// Rabbit
	RABBIT_BROWN("RabbitBrown"), RABBIT_WHITE("RabbitWhite"), RABBIT_BLACK("RabbitBlack"), RABBIT_BLACK_AND_WHITE(
			"RabbitBlackAndWhite"), RABBIT_GOLD("RabbitGold"), RABBIT_SALT_AND_PEPPER(
					"RabbitSaltAndPepper"), RABBIT_THE_KILLER_BUNNY("RabbitTheKillerBunny"),

	// Sheep
	SHEARED("Sheared"),

	// Skeleton
	WITHER("Wither"), STRAY("Stray"),

	// Wither
	SHIELD("Shield"),

	// Wolf
	ANGRY("Angry"),

	// Villager
	FARMER("Farmer"), LIBRARIAN("Librarian"), PRIEST("Priest"), BLACKSMITH("Blacksmith"), BUTCHER(
			"Butcher"), VILLAGER("Villager"),

	// Sheep & Wolf Colors
	BLACK("Black", (byte) 0), RED("Red", (byte) 1), GREEN("Green",
			(byte) 2), BROWN("Brown", (byte) 3), BLUE("Blue", (byte) 4), PURPLE("Purple", (byte) 5), CYAN(
					"Cyan", (byte) 6), SILVER("Silver", (byte) 7), GRAY("Gray", (byte) 8), PINK(
							"Pink", (byte) 9), LIME("Lime", (byte) 10), YELLOW("Yellow", (byte) 11), LIGHT_BLUE(
									"LightBlue", (byte) 12), MAGENTA("Magenta", (byte) 13), ORANGE("Orange",
											(byte) 14), WHITE("White", (byte) 15),

	// Ageable
	BABY("Baby"),

	// Pig & Horse
	SADDLE("Saddle"),

	// Wolf & Ocelot
	SITTING("Sitting");

	private String name;
	/**
	 * Null unless a byte was passed; colours run from 0 for BLACK to 15 for WHITE.
	 */
	private Byte data = null;

	/**
	 * Creates a new NpcData type
	 * 
	 * @param name
	 *            The string representation
	 * @param bytes
	 *            Optional data that needs to be stored for use
	 */
	NpcData(String name, byte... bytes) {
		this.name = name;
		// Only the first optional byte is kept; any further ones are dropped.
		if (bytes.length > 0) {
			this.data = bytes[0];
		}
	}

	/**
	 * The display name, for example "HorseDarkBrown"; match compares input against this, not
	 * against the constant name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Boxed so that constants without a byte return null; callers must check before unboxing.
	 */
	public Byte getData() {
		return data;
	}

	/**
	 * Compares ignoring case: "lightblue" finds LIGHT_BLUE but "light_blue" does not. Null or
	 * unknown text returns null.
	 */
	public static NpcData match(String input) {
		// Scans in declaration order; display names are all distinct, so at most one constant can
		// match.
		for (NpcData data : values()) {
			if (data.getName().equalsIgnoreCase(input)) {
				return data;
			}
		}

		return null;
	}

}
