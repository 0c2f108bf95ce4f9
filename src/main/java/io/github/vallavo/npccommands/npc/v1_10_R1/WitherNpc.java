/*
 * Builds a wither NPC whose shield state comes from its NpcData list. Four integer data watcher
 * keys are registered at 0. applyData only touches SHIELDED: it sets that key to 1 or 0 and
 * chooses the NPC's health from the same flag.
 */
package io.github.vallavo.npccommands.npc.v1_10_R1;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import net.minecraft.server.v1_10_R1.DataWatcher;
import net.minecraft.server.v1_10_R1.DataWatcherObject;
import net.minecraft.server.v1_10_R1.DataWatcherRegistry;

import org.bukkit.Location;
import org.bukkit.World;

public class WitherNpc extends Npc {

	/*
	 * All the objects that are set, and NMS version specific.
	 */
	private static final DataWatcherObject<Integer> HEAD_TARGET_1 = DataWatcher.a(WitherNpc.class, DataWatcherRegistry.b);
	private static final DataWatcherObject<Integer> HEAD_TARGET_2 = DataWatcher.a(WitherNpc.class, DataWatcherRegistry.b);
	private static final DataWatcherObject<Integer> HEAD_TARGET_3 = DataWatcher.a(WitherNpc.class, DataWatcherRegistry.b);
	private static final DataWatcherObject<Integer> SHIELDED = DataWatcher.a(WitherNpc.class, DataWatcherRegistry.b);
	
	public WitherNpc(World world, NpcType npcType, Location location) {
		super(world, npcType, location);
	}
	
	public WitherNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible,
			boolean glowing) {
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}

	@Override
	public void applyData() {
		setShielded(npcData.contains(NpcData.SHIELD));
	}

	private void setShielded(boolean flag) {
		// With SHIELD present this writes 1 and sets health to 150. Without it, the key becomes 0
		// and health becomes 300.
		datawatcher.set(SHIELDED, flag ? 1 : 0);
		
		// A shielded Wither gets half of his normal health
		setHealth(flag ? 150 : 300);
	}
	
	@Override
	protected void initDatawatcher() {
		// The three head target keys keep their 0 default, since nothing in this class sets them.
		datawatcher.register(HEAD_TARGET_1, 0);
		datawatcher.register(HEAD_TARGET_2, 0);
		datawatcher.register(HEAD_TARGET_3, 0);
		datawatcher.register(SHIELDED, 0);
	}
}
