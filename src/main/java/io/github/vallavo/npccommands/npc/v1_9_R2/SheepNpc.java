/*
 * Turns a sheep NPC's data flags into one byte watcher slot shared by wool colour and the sheared
 * state. applyData chooses the colour, then sets the sheared bit. Both setters read the current
 * byte and change only their own bits, so neither undoes the other.
 */
package io.github.vallavo.npccommands.npc.v1_9_R2;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import net.minecraft.server.v1_9_R2.DataWatcher;
import net.minecraft.server.v1_9_R2.DataWatcherObject;
import net.minecraft.server.v1_9_R2.DataWatcherRegistry;

import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.World;

public class SheepNpc extends AgeableNpc
{
	/**
	 * One byte holds two fields: bits 0–3 hold the colour ordinal and bit 4 (value 16) marks the
	 * sheep as sheared.
	 */
	private static final DataWatcherObject<Byte> COLOR_SHEARED =
			DataWatcher.a(SheepNpc.class, DataWatcherRegistry.a);

	public SheepNpc(World world, NpcType npcType, Location location)
	{
		super(world, npcType, location);
	}

	public SheepNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing)
	{
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}

	@Override
	public void applyData()
	{
		super.applyData();

		DyeColor color = null;
		// The first matching colour flag wins, checked in the order below. With no colour flag the
		// sheep is WHITE.
		if (npcData.contains(NpcData.BLACK))
			color = DyeColor.BLACK;
		else if (npcData.contains(NpcData.BLUE))
			color = DyeColor.BLUE;
		else if (npcData.contains(NpcData.BROWN))
			color = DyeColor.BROWN;
		else if (npcData.contains(NpcData.CYAN))
			color = DyeColor.CYAN;
		else if (npcData.contains(NpcData.GRAY))
			color = DyeColor.GRAY;
		else if (npcData.contains(NpcData.GREEN))
			color = DyeColor.GREEN;
		else if (npcData.contains(NpcData.LIGHT_BLUE))
			color = DyeColor.LIGHT_BLUE;
		else if (npcData.contains(NpcData.LIME))
			color = DyeColor.LIME;
		else if (npcData.contains(NpcData.MAGENTA))
			color = DyeColor.MAGENTA;
		else if (npcData.contains(NpcData.ORANGE))
			color = DyeColor.ORANGE;
		else if (npcData.contains(NpcData.PINK))
			color = DyeColor.PINK;
		else if (npcData.contains(NpcData.PURPLE))
			color = DyeColor.PURPLE;
		else if (npcData.contains(NpcData.RED))
			color = DyeColor.RED;
		else if (npcData.contains(NpcData.SILVER))
			color = DyeColor.SILVER;
		else if (npcData.contains(NpcData.YELLOW))
			color = DyeColor.YELLOW;
		else
			color = DyeColor.WHITE;

		setColor(color);
		setSheared(npcData.contains(NpcData.SHEARED));
	}

	private void setColor(DyeColor color)
	{
		// Keeps the high four bits (240 is 0xF0) and replaces the low four with the ordinal masked
		// to 15. For example, a stored 16 with ordinal 14 gives 16 | 14 = 30, so the sheared bit
		// survives.
		byte value = this.datawatcher.get(COLOR_SHEARED);
		this.datawatcher.set(COLOR_SHEARED, (byte) ((value & 240) | (color.ordinal() & 15)));
	}

	private void setSheared(boolean flag)
	{
		// Setting ORs in 16. Clearing ANDs with -17, which has every bit set except 16, so 30
		// becomes 14 and the colour bits stay as they were.
		byte value = this.datawatcher.get(COLOR_SHEARED);

		if (flag)
			this.datawatcher.set(COLOR_SHEARED, (byte) (value | 16));
		else
			this.datawatcher.set(COLOR_SHEARED, (byte) (value & -17));
	}

	@Override
	protected void initDatawatcher()
	{
		super.initDatawatcher();

		// Starts at 0, so until applyData runs the colour ordinal is 0 and the sheep is not
		// sheared.
		this.datawatcher.register(COLOR_SHEARED, (byte) 0);
	}
}
