/*
 * Blaze NPC whose on-fire look is a byte at data watcher index 16, set to 1 when the FIRE flag is
 * present and 0 otherwise.
 */
package io.github.vallavo.npccommands.npc.v1_8_R3;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

public class BlazeNpc extends Npc {

	public BlazeNpc(World world, NpcType npcType, Location location) {
		super(world, npcType, location);
	}

	public BlazeNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints,
			String name, Location location, boolean invisible, boolean glowing) {
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}
	
	@Override
	public void applyData() {
		setFire(npcData.contains(NpcData.FIRE));
	}
	
	private void setFire(boolean flag) {
		// Overwrites the whole byte rather than a single bit, so any other value held at index 16
		// is lost.
		datawatcher.watch(16, (byte)(flag ? 1 : 0));
	}
	
	@Override
	protected void initDatawatcher() {
		datawatcher.a(16, new Byte((byte) 0));
	}
}
