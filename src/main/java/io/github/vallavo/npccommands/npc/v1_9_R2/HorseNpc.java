/*
 * Turns a horse NPC's NpcData flags into server-side horse data: variant, coat colour, markings,
 * armour, chest and saddle. The Npc constructor calls initDatawatcher before applyData, so the
 * four watcher keys are registered with defaults before applyData writes to them. Colour and style
 * share one packed integer, and saddle and chest share one flag byte, so each setter reads the
 * current value and changes only its own part.
 */
package io.github.vallavo.npccommands.npc.v1_9_R2;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import net.minecraft.server.v1_9_R2.DataWatcher;
import net.minecraft.server.v1_9_R2.DataWatcherObject;
import net.minecraft.server.v1_9_R2.DataWatcherRegistry;
import net.minecraft.server.v1_9_R2.EnumHorseArmor;
import net.minecraft.server.v1_9_R2.EnumHorseType;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Horse;

/**
 * A class used for handling Horse NPCs.
 *
 */
public class HorseNpc extends AgeableNpc {
	
	// Specific enum for the 4 types of armour
	protected enum HorseArmor {
		/**
		 * setArmour picks the server armour value by this constant's position, not by its id, so
		 * reordering these constants changes which armour is shown.
		 */
		NONE(Integer.MIN_VALUE), IRON(1), GOLD(2), DIAMOND(3);
		
		private int id;
		
		HorseArmor(int id) {
			this.id = id;
		}
		
		public int getId() { return this.id; }
	}
	
	/**
	 * Keys for a flag byte holding the saddle and chest bits, then integers for variant, packed
	 * colour and style, and armour.
	 */
	private static final DataWatcherObject<Byte> VISUAL = DataWatcher.a(HorseNpc.class, DataWatcherRegistry.a);
	private static final DataWatcherObject<Integer> TYPE = DataWatcher.a(HorseNpc.class, DataWatcherRegistry.b);
	private static final DataWatcherObject<Integer> STYLE = DataWatcher.a(HorseNpc.class, DataWatcherRegistry.b);
	private static final DataWatcherObject<Integer> ARMOR = DataWatcher.a(HorseNpc.class, DataWatcherRegistry.b);
	
	public HorseNpc(World world, NpcType npcType, Location location) {
		super(world, npcType, location);
	}
	
	public HorseNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}

	@Override
	public void applyData() {
		super.applyData();
		
		Horse.Variant variant = null;
		Horse.Color color = null;
		Horse.Style style = null;
		HorseArmor armor = null;
		
		// Saddle and chest are independent flags; in each group below the first match wins, so a
		// list holding both DONKEY and MULE gives a donkey.
		boolean saddle = this.npcData.contains(NpcData.SADDLE);
		boolean chested = this.npcData.contains(NpcData.CHESTED);
		
		// Get the type of the horse
		if (this.npcData.contains(NpcData.DONKEY)) {
			variant = Horse.Variant.DONKEY;
		} else if (this.npcData.contains(NpcData.MULE)) {
			variant = Horse.Variant.MULE;
		} else if (this.npcData.contains(NpcData.UNDEAD)) {
			variant = Horse.Variant.UNDEAD_HORSE;
		} else if (this.npcData.contains(NpcData.SKELETON)) {
			variant = Horse.Variant.SKELETON_HORSE;
		} else {
			variant = Horse.Variant.HORSE;
		}
		
		// Get the colour of the horse
		if (this.npcData.contains(NpcData.HORSE_BLACK)) {
			color = Horse.Color.BLACK;
		} else if (this.npcData.contains(NpcData.HORSE_BROWN)) {
			color = Horse.Color.BROWN;
		} else if (this.npcData.contains(NpcData.HORSE_CHESTNUT)) {
			color = Horse.Color.CHESTNUT;
		} else if (this.npcData.contains(NpcData.HORSE_CREAMY)) {
			color = Horse.Color.CREAMY;
		} else if (this.npcData.contains(NpcData.HORSE_DARKBROWN)) {
			color = Horse.Color.DARK_BROWN;
		} else if (this.npcData.contains(NpcData.HORSE_GRAY)) {
			color = Horse.Color.GRAY;
		} else {
			color = Horse.Color.WHITE;
		}
		
		// Get the style of the horse
		if (this.npcData.contains(NpcData.BLACK_DOTS)) {
			style = Horse.Style.BLACK_DOTS;
		} else if (this.npcData.contains(NpcData.WHITE_DOTS)) {
			style = Horse.Style.WHITE_DOTS;
		} else if (this.npcData.contains(NpcData.WHITE_PATCH)) {
			style = Horse.Style.WHITEFIELD;
		} else if (this.npcData.contains(NpcData.SOCKS)) {
			style = Horse.Style.WHITE;
		} else {
			style = Horse.Style.NONE;
		}
		
		// Get the armour for the horse
		if (this.npcData.contains(NpcData.HORSE_DIAMOND)) {
			armor = HorseArmor.DIAMOND;
		} else if (this.npcData.contains(NpcData.HORSE_IRON)) {
			armor = HorseArmor.IRON;
		} else if (this.npcData.contains(NpcData.HORSE_GOLD)) {
			armor = HorseArmor.GOLD;
		} else {
			armor = HorseArmor.NONE;
		}
		
		// Armour is written before the variant because setVariant resets it to NONE for any
		// non-horse variant; in the reverse order a mule would keep its armour.
		this.setArmour(armor);
		this.setVariant(variant);
		this.setColor(color);
		this.setStyle(style);
		this.setChested(chested);
		// Bit 4 of the flag byte is the saddle and bit 8 (see setChested) the chest, so both set
		// gives 12.
		this.setHorseVisual(4, saddle);
	}
	
	/*
	 * Setters
	 */
	
	private void setArmour(HorseArmor armor) {
		this.datawatcher.set(ARMOR, EnumHorseArmor.values()[armor.ordinal()].a());
	}
	
	private void setVariant(Horse.Variant variant) {
		// Only plain horses keep their armour
		if (variant != Horse.Variant.HORSE) {
			this.setArmour(HorseArmor.NONE);
		}
		
		// Picks the server type by the Bukkit variant's position, so both enums must list the
		// variants in the same order.
		this.datawatcher.set(TYPE, EnumHorseType.values()[variant.ordinal()].k());
	}
	
	// Colour is kept in the low byte, style in the bits above it
	private void setColor(Horse.Color color) {
		this.datawatcher.set(STYLE, (color.ordinal() & 0xFF) | (this.getStyle().ordinal() << 8));
	}
	
	private void setStyle(Horse.Style style) {
		// With colour ordinal 2 and style ordinal 3 the stored value is 2 | 3 << 8 = 770; getColor
		// then reads 770 & 0xFF = 2 and getStyle reads 770 >>> 8 = 3.
		this.datawatcher.set(STYLE, (this.getColor().ordinal() & 0xFF) | (style.ordinal() << 8));
	}
	
	private void setChested(boolean flag) {
		this.setHorseVisual(8, flag);
	}
	
	private void setHorseVisual(int bit, boolean flag) {
	      // Other bits survive: with flags 12, clearing bit 4 gives 12 & ~4 = 8, so the chest
	      // stays.
	      byte flags = this.datawatcher.get(VISUAL);

	      if (flag) {
	    	  this.datawatcher.set(VISUAL, (byte) (flags | bit));
	      } else {
	    	  this.datawatcher.set(VISUAL, (byte) (flags & ~bit));
	      }
	}
	
	/*
	 * Getters
	 */
	
	private int getColorAndStyle() {
		// Returns the packed colour and style value, not the variant.
		return this.datawatcher.get(STYLE);
	}
	
	private Horse.Style getStyle() {
		return Horse.Style.values()[getColorAndStyle() >>> 8];
	}
	
	private Horse.Color getColor() {
		return Horse.Color.values()[getColorAndStyle() & 0xFF];
	}
	
	@Override
	protected void initDatawatcher() {
		super.initDatawatcher();
		
		this.datawatcher.register(VISUAL, (byte) 0);
		this.datawatcher.register(TYPE, EnumHorseType.HORSE.k());
		this.datawatcher.register(STYLE, 0);
		this.datawatcher.register(ARMOR, EnumHorseArmor.NONE.a());
	}

}
