/*
 * Registers four integer watcher slots for a wither NPC: three head targets and a shield flag.
 * Only the shield flag is ever changed. applyData reads the SHIELD data flag and passes it to
 * setShielded, which writes the slot and sets the health to match.
 */
package io.github.vallavo.npccommands.npc.v1_9_R2;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import net.minecraft.server.v1_9_R2.DataWatcher;
import net.minecraft.server.v1_9_R2.DataWatcherObject;
import net.minecraft.server.v1_9_R2.DataWatcherRegistry;

import org.bukkit.Location;
import org.bukkit.World;

public class WitherNpc extends Npc
{
	/**
	 * The three head-target slots are registered with 0 and never written again in this class.
	 */
	private static final DataWatcherObject<Integer> HEAD_TARGET_1 =
			DataWatcher.a(WitherNpc.class, DataWatcherRegistry.b);
	private static final DataWatcherObject<Integer> HEAD_TARGET_2 =
			DataWatcher.a(WitherNpc.class, DataWatcherRegistry.b);
	private static final DataWatcherObject<Integer> HEAD_TARGET_3 =
			DataWatcher.a(WitherNpc.class, DataWatcherRegistry.b);
	private static final DataWatcherObject<Integer> SHIELDED =
			DataWatcher.a(WitherNpc.class, DataWatcherRegistry.b);

	public WitherNpc(World world, NpcType npcType, Location location)
	{
		super(world, npcType, location);
	}

	public WitherNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing)
	{
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}

	@Override
	public void applyData()
	{
		// Sets only the shield state and does not call the superclass applyData.
		setShielded(npcData.contains(NpcData.SHIELD));
	}

	private void setShielded(boolean flag)
	{
		// Stores 1 or 0 rather than a boolean, because the slot is declared as Integer.
		this.datawatcher.set(SHIELDED, flag ? 1 : 0);
		// Sets the health, 150 if it's shielded.
		setHealth(flag ? 150 : 300);
	}

	@Override
	protected void initDatawatcher()
	{
		// All four slots start at 0, so a wither that never runs applyData reads as unshielded.
		this.datawatcher.register(HEAD_TARGET_1, 0);
		this.datawatcher.register(HEAD_TARGET_2, 0);
		this.datawatcher.register(HEAD_TARGET_3, 0);
		this.datawatcher.register(SHIELDED, 0);
	}
}
