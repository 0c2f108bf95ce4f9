/*
 * Abstract base that adds a tamed/sitting flag byte and an owner slot on top of AgeableNpc's
 * watcher data. initDatawatcher registers both after the inherited entries. applyData runs the
 * inherited step and then sets only the sitting bit from the SITTING flag. Subclasses can use
 * setTamed, isTamed and isSitting on the same byte.
 */
package io.github.vallavo.npccommands.npc.v1_9_R2;

import com.google.common.base.Optional;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;
import java.util.UUID;

import net.minecraft.server.v1_9_R2.DataWatcher;
import net.minecraft.server.v1_9_R2.DataWatcherObject;
import net.minecraft.server.v1_9_R2.DataWatcherRegistry;

import org.bukkit.Location;
import org.bukkit.World;

public abstract class TameableNpc extends AgeableNpc
{
	/**
	 * Bit 0 (value 1) marks sitting and bit 2 (value 4) marks tamed. The setters change one bit
	 * each and keep the rest.
	 */
	protected static final DataWatcherObject<Byte> TAMED_SITTING =
			DataWatcher.a(TameableNpc.class, DataWatcherRegistry.a);
	/**
	 * Optional owner id. It is registered empty, and this class never writes it.
	 */
	protected static final DataWatcherObject<Optional<UUID>> OWNER =
			DataWatcher.a(TameableNpc.class, DataWatcherRegistry.m);

	public TameableNpc(World world, NpcType npcType, Location location)
	{
		super(world, npcType, location);
	}

	public TameableNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing)
	{
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}

	@Override
	public void applyData()
	{
		super.applyData();

		setSitting(npcData.contains(NpcData.SITTING));
	}

	protected void setTamed(boolean flag)
	{
		// ORs in 4 to set the bit, or ANDs with -5 (every bit except 4) to clear it. A stored 1
		// becomes 5 when tamed, and 5 goes back to 1 when untamed.
		int value = this.datawatcher.get(TAMED_SITTING);
		if (flag)
			this.datawatcher.set(TAMED_SITTING, (byte) (value | 4));
		else
			this.datawatcher.set(TAMED_SITTING, (byte) (value & -5));
	}

	protected void setSitting(boolean flag)
	{
		// Same pattern with mask 1 and its complement -2. For example, 5 becomes 4 when sitting is
		// cleared, so the tamed bit survives.
		int value = this.datawatcher.get(TAMED_SITTING);
		if (flag)
			this.datawatcher.set(TAMED_SITTING, (byte) (value | 1));
		else
			this.datawatcher.set(TAMED_SITTING, (byte) (value & -2));
	}

	protected boolean isTamed()
	{
		// True only when bit 2 is set, whatever the other bits hold.
		if ((this.datawatcher.get(TAMED_SITTING) & 4) != 0)
			return true;

		return false;
	}

	protected boolean isSitting()
	{
		if ((this.datawatcher.get(TAMED_SITTING) & 1) != 0)
			return true;

		return false;
	}

	@Override
	protected void initDatawatcher()
	{
		super.initDatawatcher();

		this.datawatcher.register(TAMED_SITTING, (byte) 0);
		this.datawatcher.register(OWNER, Optional.absent());
	}

}
