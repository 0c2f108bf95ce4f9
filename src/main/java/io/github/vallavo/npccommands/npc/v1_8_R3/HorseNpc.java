/*
 * Horse NPC that turns NPC data flags into horse appearance values in the data watcher. Index 16
 * holds saddle and chest bits, 19 the horse type id, 20 a combined colour and marking id, and 22
 * the armor id. applyData first applies the inherited baby state, then picks one colour, one
 * marking and one type from the flags, each by fixed precedence with a default. It writes the type
 * before the armor, because armor is only stored while the type at index 19 is the normal horse.
 * The nested enums also map to and from the matching Bukkit horse values.
 */
package io.github.vallavo.npccommands.npc.v1_8_R3;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Horse.Color;
import org.bukkit.entity.Horse.Style;
import org.bukkit.entity.Horse.Variant;

public class HorseNpc extends AgeableNpc {
	
	/**
	 * Armor ids stored at data watcher index 22, with NONE as 0.
	 */
	protected enum HorseArmor{
		NONE(0),
		IRON(1),
		GOLD(2),
		DIAMOND(3);
		
		private int id;
		
		private HorseArmor(int id) {
			this.id = id;
		}
		
		public int getId() {
			return id;
		}
	}
	
	/**
	 * Each id is the marking base (0, 256, 512, 768 or 1024) plus the colour's position in the
	 * variants array, e.g. WHITE_SPOTS with CHESTNUT is 768 + 2 = 770.
	 */
	protected enum HorseMarking{
		NONE(Style.NONE,0,1,2,3,4,5,6),
		SOCKS(Style.WHITE, 256,257,258,259,260,261,262),
		WHITE_PATCH(Style.WHITEFIELD, 512,513,514,515,516,517,518),
		WHITE_SPOTS(Style.WHITE_DOTS, 768,769,770,771,772,773,774),
		BLACK_SPOTS(Style.BLACK_DOTS, 1024,1025,1026,1027,1028,1029,1030);
		
		/**
		 * Order must line up with each constant's ids list, because getId uses the same index into
		 * both arrays.
		 */
		private HorseVariant[] variants = {HorseVariant.WHITE, HorseVariant.CREAMY, HorseVariant.CHESTNUT, HorseVariant.BROWN, HorseVariant.BLACK, HorseVariant.GRAY, HorseVariant.DARKBROWN};
		private Integer[] ids;
		private Style bukkitStyle;
		
		private HorseMarking(Style bukkitStyle, Integer... ids) {
			this.bukkitStyle = bukkitStyle;
			this.ids = ids;
		}
		
		public int getId(HorseVariant variant) {
			// Loops over HorseVariant.values().length, which is 7, the same as both arrays. For
			// example, SOCKS with BROWN matches at index 3 and returns 259, while a null variant
			// matches nothing and returns -1.
			for(int i = 0; i < HorseVariant.values().length; i++) {
				if(variants[i] == variant) {
					return ids[i];
				}
			}
			return -1;
		}
		
		public Style getBukkitStyle() {
			return bukkitStyle;
		}
		
		/**
		 * Returns null when no marking maps to the given Bukkit style.
		 */
		public static HorseMarking getForBukkitStyle(Style style) {
			for(HorseMarking marking : HorseMarking.values()) {
				if(marking.getBukkitStyle().equals(style)) {
					return marking;
				}
			}
			return null;
		}
	}
	
	public enum HorseType{
		NORMAL(Variant.HORSE,0),
		DONKEY(Variant.DONKEY,1),
		MULE(Variant.MULE,2),
		ZOMBIE(Variant.UNDEAD_HORSE,3),
		SKELETON(Variant.SKELETON_HORSE,4);
		
		private Variant bukkitVariant;
		private int id;
		
		private HorseType(Variant bukkitVariant, int id) {
			this.bukkitVariant = bukkitVariant;
			this.id = id;
		}
		
		public int getId() {
			return id;
		}
		
		public Variant getBukkitVariant() {
			return bukkitVariant;
		}
		
		/**
		 * Returns null when no type maps to the given Bukkit variant.
		 */
		public static HorseType getForBukkitVariant(Variant variant) {
			for(HorseType type : HorseType.values()) {
				if(type.getBukkitVariant().equals(variant)) {
					return type;
				}
			}
			return null;
		}
	}
	
	public enum HorseVariant{
		WHITE(Color.WHITE),
		CREAMY(Color.CREAMY),
		CHESTNUT(Color.CHESTNUT),
		BROWN(Color.BROWN),
		BLACK(Color.BLACK),
		GRAY(Color.GRAY),
		DARKBROWN(Color.DARK_BROWN);
		
		private Color bukkitColour;
		
		private HorseVariant(Color bukkitColour) {
			this.bukkitColour = bukkitColour;
		}
		
		public Color getBukkitColour() {
			return bukkitColour;
		}
		
		/**
		 * Returns null when no colour maps to the given Bukkit colour.
		 */
		public static HorseVariant getForBukkitColour(Color colour) {
			for(HorseVariant variant : HorseVariant.values()) {
				if(variant.getBukkitColour().equals(colour)) {
					return variant;
				}
			}
			return null;
		}
	}

	public HorseNpc(World world, NpcType npcType, Location location) {
		super(world, npcType, location);
	}

	public HorseNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands,
			List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}
	
	@Override
	public void applyData() {
		// Applies AgeableNpc's baby state at index 12 before the horse-specific values.
		super.applyData();
		HorseVariant variant = null;
		HorseType type = null;
		HorseMarking marking = null;
		
		// The first matching colour flag wins, so a horse flagged both HORSE_BLACK and HORSE_GRAY
		// is black; with no colour flag it is white.
		if(npcData.contains(NpcData.HORSE_BLACK)) {
			variant = HorseVariant.BLACK;
		}else if(npcData.contains(NpcData.HORSE_BROWN)) {
			variant = HorseVariant.BROWN;
		}else if(npcData.contains(NpcData.HORSE_CHESTNUT)) {
			variant = HorseVariant.CHESTNUT;
		}else if(npcData.contains(NpcData.HORSE_CREAMY)) {
			variant = HorseVariant.CREAMY;
		}else if(npcData.contains(NpcData.HORSE_DARKBROWN)) {
			variant = HorseVariant.DARKBROWN;
		}else if(npcData.contains(NpcData.HORSE_GRAY)) {
			variant = HorseVariant.GRAY;
		}else {
			variant = HorseVariant.WHITE;
		}
		
		// Marking precedence is black spots, white spots, white patch, then socks, with NONE when
		// no marking flag is present.
		if(npcData.contains(NpcData.BLACK_DOTS)) {
			marking = HorseMarking.BLACK_SPOTS;
		}else if(npcData.contains(NpcData.WHITE_DOTS)) {
			marking = HorseMarking.WHITE_SPOTS;
		}else if(npcData.contains(NpcData.WHITE_PATCH)) {
			marking = HorseMarking.WHITE_PATCH;
		}else if(npcData.contains(NpcData.SOCKS)) {
			marking = HorseMarking.SOCKS;
		}else {
			marking = HorseMarking.NONE;
		}
		
		// Type precedence is donkey, mule, undead, then skeleton, with NORMAL as the fallback.
		if(npcData.contains(NpcData.DONKEY)) {
			type = HorseType.DONKEY;
		}else if(npcData.contains(NpcData.MULE)) {
			type = HorseType.MULE;
		}else if(npcData.contains(NpcData.UNDEAD)){
			type = HorseType.ZOMBIE;
		}else if(npcData.contains(NpcData.SKELETON)) {
			type = HorseType.SKELETON;
		}else {
			type = HorseType.NORMAL;
		}
		
		// Saddle is bit 4 and chest is bit 8 of the integer at index 16; each call changes only
		// its own bit.
		horseVisual(4, npcData.contains(NpcData.SADDLE));
		horseVisual(8, npcData.contains(NpcData.CHESTED));
		
		// Must come before setArmor, because setArmor checks index 19 and would otherwise test the
		// previous type.
		setType(type);
		setVariant(variant, marking);
		// Diamond wins over iron and iron over gold when several armor flags are set.
		setArmor(npcData.contains(NpcData.HORSE_DIAMOND) ? HorseArmor.DIAMOND : npcData.contains(NpcData.HORSE_IRON) ? HorseArmor.IRON : npcData.contains(NpcData.HORSE_GOLD) ? HorseArmor.GOLD : HorseArmor.NONE);
	}
	
	private void setArmor(HorseArmor armor) {
		// Writes armor only while index 19 holds the normal type id 0; for any other type the old
		// value at index 22 stays.
		if(datawatcher.getByte(19) == Byte.valueOf((byte) HorseType.NORMAL.getId())) {
			datawatcher.watch(22, armor.getId());
		}
	}
	
	private void setType(HorseType type) {
		// A non-normal type first resets armor to NONE while index 19 still holds the old type.
		// That write only happens if the old type was normal.
		if(type != HorseType.NORMAL) {
			setArmor(HorseArmor.NONE);
		}
		// The type id is stored as a byte, matching the Byte registered at index 19.
		datawatcher.watch(19,(byte)type.getId());
	}
	
	private void setVariant(HorseVariant variant, HorseMarking marking) {
		// Stores the combined id, e.g. BLACK_SPOTS with GRAY gives 1029.
		datawatcher.watch(20, marking.getId(variant));
	}
	
	/**
	 * Sets or clears the bits in mask within index 16 and keeps the other bits.
	 */
	private void horseVisual(int mask, boolean flag) {
		// For example, flags 8 with mask 4 set gives 12, and clearing mask 8 from 12 gives 4.
		int flags = datawatcher.getInt(16);
		if(flag) {
			datawatcher.watch(16, flags | mask);
		}else {
			datawatcher.watch(16, flags & ~mask);
		}
	}

	@Override
	protected void initDatawatcher() {
		// Registers AgeableNpc's index 12 before the horse indices.
		super.initDatawatcher();
		datawatcher.a(16, Integer.valueOf(0));
		// The registered types must match later writes: Byte at 19, Integers at 16, 20 and 22, and
		// a String at 21.
		datawatcher.a(19, Byte.valueOf((byte) 0));
		datawatcher.a(20, Integer.valueOf(0));
		datawatcher.a(21, String.valueOf(""));
		datawatcher.a(22, Integer.valueOf(0));
	}
	
}
