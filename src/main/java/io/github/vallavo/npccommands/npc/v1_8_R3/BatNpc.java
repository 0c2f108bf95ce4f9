/*
 * Bat NPC that registers data watcher index 16 as a byte. On applying data, it clears only the
 * lowest bit of that byte.
 */
package io.github.vallavo.npccommands.npc.v1_8_R3;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

public class BatNpc extends Npc {

	public BatNpc(World world, NpcType npcType, Location location) {
		super(world, npcType, location);
	}

	public BatNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints,
			String name, Location location, boolean invisible, boolean glowing) {
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}
	
	@Override
	public void applyData() {
		byte flags = datawatcher.getByte(16);
		// Masking with -2 clears bit 0 and keeps the others, e.g. flags 3 becomes 2.
		datawatcher.watch(16, (byte) (flags & -2));
	}
	
	@Override
	protected void initDatawatcher() {
		// Index 16 must be registered as a Byte because applyData reads it with getByte.
		datawatcher.a(16, new Byte((byte) 0));
	}
}
