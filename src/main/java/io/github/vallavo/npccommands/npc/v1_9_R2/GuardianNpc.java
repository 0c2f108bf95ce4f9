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

/**
 * Guardian NPC whose elder form follows NpcData.ELDER.
 */
public class GuardianNpc extends Npc {

	private static final DataWatcherObject<Byte> ELDER = DataWatcher.a(GuardianNpc.class, DataWatcherRegistry.a);

	/**
	 * The constructor.
	 * 
	 * @param world the world the NPC is in
	 * @param npcType the type of NPC
	 * @param location the location the NPC will spawn at
	 */
	public GuardianNpc(World world, NpcType npcType, Location location) {

		super(world, npcType, location);

	}

	/**
	 * The constructor for other plugins.
	 * 
	 * @param world the world the NPC is in
	 * @param npcType the type of NPC
	 * @param npcData the data for the NPC
	 * @param commands the commands that the NPC will perform when right clicked
	 * @param waypoints the NPC's waypoints
	 * @param customName the NPC's custom name
	 * @param location the location the NPC will spawn at
	 * @param invisible show the NPC as invisible
	 * @param glowing show the NPC as glowing
	 */
	public GuardianNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String customName, Location location, boolean invisible, boolean glowing) {

		super(world, npcType, npcData, commands, waypoints, customName, location, invisible, glowing);

	}

	@Override
	public void applyData() {

		setElder(this.npcData.contains(NpcData.ELDER));

	}

	@SuppressWarnings("unchecked")
	private void setElder(boolean flag) {

		// Byte widened to int for masking, then cast back to byte on write.
		int flags = this.datawatcher.get(ELDER);

		if (flag) {

			// Bit 0x4 marks elder; other bits are kept, e.g. flags 0x1 becomes 0x5.
			this.datawatcher.set(ELDER, (byte) (flags | 0x4));

		} else {

			this.datawatcher.set(ELDER, (byte) (flags & ~0x4));

		}

	}

	@SuppressWarnings("unchecked")
	@Override
	protected void initDatawatcher() {

		this.datawatcher.register(ELDER, (byte) 0x00);

	}

}
