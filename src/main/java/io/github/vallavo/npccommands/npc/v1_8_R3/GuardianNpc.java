/*
 * Guardian NPC that registers integers at data watcher indices 16 and 17. The ELDER flag switches
 * bit 4 of index 16 on or off and leaves the other bits alone.
 */
package io.github.vallavo.npccommands.npc.v1_8_R3;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

public class GuardianNpc extends Npc {

	public GuardianNpc(World world, NpcType npcType, Location location) {
		super(world, npcType, location);
	}

	public GuardianNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands,
			List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}
	
	@Override
	public void applyData() {
		setElder(npcData.contains(NpcData.ELDER));
	}
	
	private void setElder(boolean flag) {
		// Bit value 4 is the elder bit within the flag integer at index 16.
		int mask = 4;
		// Reads the current flags first, so only the elder bit changes, e.g. setting turns 1 into
		// 5 and clearing turns 5 back into 1.
		int flags = datawatcher.getInt(16);
		if(flag) {
			datawatcher.watch(16, flags | mask);
		}else {
			datawatcher.watch(16, flags & ~mask);
		}
	}

	@Override
	protected void initDatawatcher() {
		// Both entries are Integers, because setElder reads index 16 with getInt and writes int
		// values.
		datawatcher.a(16, new Integer(0));
		datawatcher.a(17, new Integer(0));
	}
}
