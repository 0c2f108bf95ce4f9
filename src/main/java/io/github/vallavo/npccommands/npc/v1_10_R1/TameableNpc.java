/*
 * Adds tame and sit state to ageable NPCs by packing flags into one byte data watcher entry, plus
 * an owner entry registered as absent. Bit 1 means sitting and bit 4 means tamed. Subclasses may
 * use other bits of the same byte, so every setter reads the current byte and changes only its own
 * bit. applyData first runs the parent's data and then sets sitting from the SITTING entry.
 */
package io.github.vallavo.npccommands.npc.v1_10_R1;

import com.google.common.base.Optional;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;
import java.util.UUID;

import net.minecraft.server.v1_10_R1.DataWatcher;
import net.minecraft.server.v1_10_R1.DataWatcherObject;
import net.minecraft.server.v1_10_R1.DataWatcherRegistry;

import org.bukkit.Location;
import org.bukkit.World;

public abstract class TameableNpc extends AgeableNpc {

	/*
	 * All the objects that are set, and NMS version specific.
	 */
	protected static final DataWatcherObject<Byte> TAMED_SITTING = DataWatcher.a(TameableNpc.class, DataWatcherRegistry.a);
	/**
	 * Optional UUID owner entry, which this class only registers, as absent.
	 */
	protected static final DataWatcherObject<Optional<UUID>> OWNER = DataWatcher.a(TameableNpc.class, DataWatcherRegistry.m);
	
	public TameableNpc(World world, NpcType npcType, Location location) {
		super(world, npcType, location);
	}

	public TameableNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
		super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
	}
	
	@Override
	public void applyData() {
		super.applyData();
		
		setSitting(npcData.contains(NpcData.SITTING));
	}
	
	protected void setTamed(boolean flag) {
		// Read-modify-write keeps the other bits intact. -5 has every bit set except 4, so
		// untaming flags 7 gives 3.
		int flags = datawatcher.get(TAMED_SITTING);
		if (flag) {
			datawatcher.set(TAMED_SITTING, (byte) (flags | 4));
		} else {
			datawatcher.set(TAMED_SITTING, (byte) (flags & -5));
		}
	}
	
	/**
	 * Set whether or not the Npc should be sitting
	 * 
	 * @param flag true to make the Npc sit
	 */
	protected void setSitting(boolean flag) {
		int flags = datawatcher.get(TAMED_SITTING);
		
		if (flag) {
			datawatcher.set(TAMED_SITTING, (byte) (flags | 1));
		} else {
			// -2 clears only bit 1, so flags 5 become 4.
			datawatcher.set(TAMED_SITTING, (byte) (flags & -2));
		}
	}
	
	protected boolean isTamed() {
		if ((datawatcher.get(TAMED_SITTING) & 0x04) != 0) {
			return true;
		}
		return false;
	}
	
	protected boolean isSitting() {
		if ((datawatcher.get(TAMED_SITTING) & 0x01) != 0) {
			return true;
		}
		return false;
	}
	
	@Override
	protected void initDatawatcher() {
		super.initDatawatcher();
		
		// The parent's keys are registered first. Then the flag byte starts with every flag off
		// and the owner starts as absent.
		datawatcher.register(TAMED_SITTING, (byte) 0);
		datawatcher.register(OWNER, Optional.absent());
	}

}
