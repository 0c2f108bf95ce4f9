/*
 * Base for NPC types that can be a baby. The baby state is one byte at data watcher index 12,
 * registered as 0 and set from whether the BABY flag is present.
 */
package io.github.vallavo.npccommands.npc.v1_8_R3;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

public class AgeableNpc extends Npc {
	
	public AgeableNpc(World world, NpcType npcType, Location location) {
		super(world, npcType, location);
	}
	
	public AgeableNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}
	
	@Override
	public void applyData() {
		setBaby(npcData.contains(NpcData.BABY));
	}
	
	private void setBaby(boolean baby) {
		if(baby) {
			// Baby is stored as byte -1 and adult as 0.
			datawatcher.watch(12, (byte)-1);
		}else {
			datawatcher.watch(12, (byte)0);
		}
	}
	
	@Override
	protected void initDatawatcher() {
		// Registers index 12 as a Byte, so the byte writes in setBaby match its type.
		datawatcher.a(12, new Byte((byte) 0));
	}
}
