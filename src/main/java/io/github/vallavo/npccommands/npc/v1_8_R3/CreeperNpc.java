/*
 * Creeper NPC that registers bytes at data watcher indices 17 and 18. It sets index 17 to 1 when
 * the CHARGED flag is present and to 0 otherwise.
 */
package io.github.vallavo.npccommands.npc.v1_8_R3;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

public class CreeperNpc extends Npc{

	public CreeperNpc(World world, NpcType npcType, Location location) {
		super(world, npcType, location);
	}

	public CreeperNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands,
			List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}
	
	@Override
	public void applyData() {
		setPowered(npcData.contains(NpcData.CHARGED));
	}
	
	private void setPowered(boolean flag) {
		// Writes the whole byte at index 17, and index 18 is left at its registered 0.
		datawatcher.watch(17, (byte)(flag ? 1 : 0));
	}

	@Override
	protected void initDatawatcher() {
		// Both entries are Bytes, so the byte write in setPowered matches the type of index 17.
		datawatcher.a(17, (byte) 0);
		datawatcher.a(18, (byte) 0);
	}
}
