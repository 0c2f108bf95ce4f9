/*
 * Builds a wolf NPC on top of TameableNpc, sharing its flag byte and adding bit 2 for angry.
 * applyData runs the tameable data, sets anger, then chooses a collar color; a color makes the
 * wolf tamed and writes the collar, while no color leaves it untamed. setAngry and setTamed never
 * leave both flags on, because turning one on clears the other. Each only calls the other with
 * false, so the calls never recurse further. setCollarColor writes only while tamed, so it must
 * follow setTamed(true).
 */
package io.github.vallavo.npccommands.npc.v1_10_R1;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import net.minecraft.server.v1_10_R1.DataWatcher;
import net.minecraft.server.v1_10_R1.DataWatcherObject;
import net.minecraft.server.v1_10_R1.DataWatcherRegistry;
import net.minecraft.server.v1_10_R1.EnumColor;

import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.World;

public class WolfNpc extends TameableNpc {

	/*
	 * All the objects that are set, and NMS version specific.
	 * 
	 * Note that this class is set to extend TameableNpc instead of AgeableNpc, as Wolf instances in Minecraft are Tameable
	 */
	private static final DataWatcherObject<Float> DATA_HEALTH = DataWatcher.a(WolfNpc.class, DataWatcherRegistry.c);
	/**
	 * Boolean entry that is registered as false and never changed in this class.
	 */
	private static final DataWatcherObject<Boolean> FLAG = DataWatcher.a(WolfNpc.class, DataWatcherRegistry.h);
	private static final DataWatcherObject<Integer> COLLAR_COLOR = DataWatcher.a(WolfNpc.class, DataWatcherRegistry.b);
	
	public WolfNpc(World world, NpcType npcType, Location location) {
		super(world, npcType, location);
	}

	public WolfNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}
	
	@Override
	public void applyData() {
		super.applyData();
		
		// Anger is applied before the collar. A list with ANGRY and a color therefore ends tamed
		// and not angry, because setTamed(true) below clears bit 2.
		setAngry(npcData.contains(NpcData.ANGRY));
		
		// The first color found in the chain below wins, so BLACK beats WHITE when both are
		// present.
		DyeColor color = null;
		// Determines the color. Stays untamed (No collar) if none of these
		// This is going to be a ton of if-statements
		
		if (npcData.contains(NpcData.BLACK)) {
			color = DyeColor.BLACK;
		} else if (npcData.contains(NpcData.BLUE)) {
			color = DyeColor.BLUE;
		} else if (npcData.contains(NpcData.BROWN)) {
			color = DyeColor.BROWN;
		} else if (npcData.contains(NpcData.CYAN)) {
			color = DyeColor.CYAN;
		} else if (npcData.contains(NpcData.GRAY)) {
			color = DyeColor.GRAY;
		} else if (npcData.contains(NpcData.GREEN)) {
			color = DyeColor.GREEN;
		} else if (npcData.contains(NpcData.LIGHT_BLUE)) {
			color = DyeColor.LIGHT_BLUE;
		} else if (npcData.contains(NpcData.LIME)) {
			color = DyeColor.LIME;
		} else if (npcData.contains(NpcData.MAGENTA)) {
			color = DyeColor.MAGENTA;
		} else if (npcData.contains(NpcData.ORANGE)) {
			color = DyeColor.ORANGE;
		} else if (npcData.contains(NpcData.PINK)) {
			color = DyeColor.PINK;
		} else if (npcData.contains(NpcData.PURPLE)) {
			color = DyeColor.PURPLE;
		} else if (npcData.contains(NpcData.RED)) {
			color = DyeColor.RED;
		} else if (npcData.contains(NpcData.SILVER)) {
			color = DyeColor.SILVER;
		} else if (npcData.contains(NpcData.YELLOW)) {
			color = DyeColor.YELLOW;
		} else if (npcData.contains(NpcData.WHITE)) {
			color = DyeColor.WHITE;
		}
		
		// Order matters here, because setCollarColor skips the write unless the tamed bit is
		// already on.
		if (color != null) {
			setTamed(true);
			setCollarColor(color);
		} else {
			setTamed(false);
		}
	}
	
	/**
	 * Set whether or not the Npc is angry
	 * 
	 * @param flag true to make the Npc angry
	 */
	private void setAngry(boolean flag) {
		// Turning anger on clears tamed first. setTamed(false) cannot call back here, because it
		// only acts on anger when its flag is true.
		if (isTamed() && flag) {
			setTamed(false);
		}
		
		byte flags = datawatcher.get(TAMED_SITTING);
		if (flag) {
			datawatcher.set(TAMED_SITTING, (byte) (flags | 2));
		} else {
			// -3 clears only bit 2, so flags 6 become 4 while the tamed bit stays.
			datawatcher.set(TAMED_SITTING, (byte) (flags & -3));
		}
	}
	
	@Override
	protected void setTamed(boolean flag) {
		// Mirrors setAngry: becoming tamed drops anger first, and then TameableNpc sets bit 4.
		if (isAngry() && flag) {
			setAngry(false);
		}
		
		super.setTamed(flag);
	}
	
	public boolean isAngry() {
		if ((datawatcher.get(TAMED_SITTING) & 0x02) != 0) {
			return true;
		}
		return false;
	}
	
	public void setCollarColor(DyeColor dc) {
		if (isTamed()) {
			// Converts the Bukkit wool data value to the NMS color and stores that color's
			// inventory index.
			datawatcher.set(COLLAR_COLOR, EnumColor.fromColorIndex(dc.getWoolData()).getInvColorIndex());
		}
	}
	
	@Override
	protected void initDatawatcher() {
		super.initDatawatcher();
		
		// Registered after TameableNpc's keys. The health entry starts from the current getHealth
		// value and the collar starts from red's index.
		datawatcher.register(DATA_HEALTH, this.getHealth());
		datawatcher.register(FLAG, false);
		datawatcher.register(COLLAR_COLOR, EnumColor.RED.getInvColorIndex());
	}
}
