/*
 * Enderman NPC that registers a short at data watcher index 16 and bytes at 17 and 18. Index 18 is
 * set to 1 when the SCREAMING flag is present and 0 otherwise, and only that index is written.
 */
package io.github.vallavo.npccommands.npc.v1_8_R3;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

public class EndermanNpc extends Npc {

	public EndermanNpc(World world, NpcType npcType, Location location) {
		super(world, npcType, location);
	}

	public EndermanNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands,
			List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}
	
	@Override
	public void applyData() {
		setScreaming(npcData.contains(NpcData.SCREAMING));
	}
	
	private void setScreaming(boolean flag) {
		// Overwrites the byte at index 18 with 1 or 0; indices 16 and 17 keep their registered
		// zeros.
		datawatcher.watch(18, (byte)(flag ? 1 : 0));
	}
	
	@Override
	protected void initDatawatcher() {
		// Index 16 is a Short while 17 and 18 are Bytes, and later writes must use the matching
		// type.
		datawatcher.a(16, new Short((short)0));
		datawatcher.a(17, new Byte((byte)0));
		datawatcher.a(18, new Byte((byte)0));
	}	
}
