/*
 * Guardian NPC whose ELDER Byte entry is a bit field. applyData turns NpcData.ELDER into bit 0x4
 * of it and leaves the other bits as they were. The entry starts at 0 from initDatawatcher.
 */
package io.github.vallavo.npccommands.npc.v1_9_R1;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import net.minecraft.server.v1_9_R1.DataWatcher;
import net.minecraft.server.v1_9_R1.DataWatcherObject;
import net.minecraft.server.v1_9_R1.DataWatcherRegistry;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * An implementation of a guardian NPC type.
 * 
 */
public class GuardianNpc extends Npc {

	private static final DataWatcherObject<Byte> ELDER = DataWatcher.a(GuardianNpc.class, DataWatcherRegistry.a);
	
	public GuardianNpc(World world, NpcType npcType, Location location) {
		super(world, npcType, location);
	}
	
	public GuardianNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints,
			String name, Location location, boolean invisible, boolean glowing) {
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}

	@Override
	public void applyData() {
		this.setElder(this.npcData.contains(NpcData.ELDER));
	}
	
	/**
	 * Sets the guardian elder flag
	 * 
	 * @param flag
	 */
	private void setElder(boolean flag) {
		// Reads the current byte so that only bit 0x4 changes. This relies on ELDER having been
		// registered first.
		byte flags = this.datawatcher.get(ELDER);
		
		//Bit 0x4 of the flags marks the guardian as an elder
		if(flag) {
			this.datawatcher.set(ELDER, (byte) (flags | 0x4));
		} else {
			// 0xfffffffb is the complement of 0x4, so the mask clears only that bit: flags 0x06
			// becomes 0x02. The cast turns the int back into a byte.
			this.datawatcher.set(ELDER, (byte) (flags & 0xfffffffb));
		}
	}

	@Override
	protected void initDatawatcher() {
		this.datawatcher.register(ELDER, (byte) 0);
	}
}
