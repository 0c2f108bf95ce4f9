/*
 * Abstract base for tameable NPCs that adds a byte of tamed and sitting flags and an optional
 * owner UUID on top of the ageable data watcher state. initDatawatcher registers both after the
 * ageable entries. applyData applies the ageable data before setting the sitting bit from the
 * SITTING flag. The setters and getters all work on the same byte, and each touches only its own
 * bit.
 */
package io.github.vallavo.npccommands.npc.v1_9_R1;

import com.google.common.base.Optional;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;
import java.util.UUID;

import net.minecraft.server.v1_9_R1.DataWatcher;
import net.minecraft.server.v1_9_R1.DataWatcherObject;
import net.minecraft.server.v1_9_R1.DataWatcherRegistry;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * This represents any tameable entities, for 1.9 servers.
 */
public abstract class TameableNpc extends AgeableNpc {

    /**
     * Bit 0 (value 1) means sitting and bit 2 (value 4) means tamed; the setters pass all other
     * bits through unchanged.
     */
    protected static final DataWatcherObject<Byte> TAMED_SITTING
            = DataWatcher.a(TameableNpc.class, DataWatcherRegistry.a);
    
    /**
     * Registered as Optional.absent(), so a new NPC starts with no owner.
     */
    protected static final DataWatcherObject<Optional<UUID>> OWNER
            = DataWatcher.a(TameableNpc.class, DataWatcherRegistry.m);
    
    public TameableNpc(World world, NpcType npcType, Location location) {
        super(world, npcType, location);
    }

    public TameableNpc(World world, NpcType npcType, List<NpcData> npcData,
                       List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
        super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
    }

    @Override
    public void applyData() {
        super.applyData();
        
        setSitting(npcData.contains(NpcData.SITTING));
    }

    protected void setTamed(boolean flag) {
        int flags = this.datawatcher.get(TAMED_SITTING);
        
        if(flag) {
            this.datawatcher.set(TAMED_SITTING, (byte)(flags | 4));
        } else {
            // -5 is ~4 in two's complement, so this clears only the tamed bit; for flags = 5 it gives
            // 1.
            this.datawatcher.set(TAMED_SITTING, (byte)(flags & -5));
        }
    }
    
    protected void setSitting(boolean flag) {
        int flags = this.datawatcher.get(TAMED_SITTING);
        
        if(flag) {
            this.datawatcher.set(TAMED_SITTING, (byte)(flags | 1));
        } else {
            // -2 is ~1, so only the sitting bit is cleared: flags = 5 becomes 4, and the NPC stays
            // tamed.
            this.datawatcher.set(TAMED_SITTING, (byte)(flags & -2));
        }
    }
    
    protected boolean isTamed() {
        if((this.datawatcher.get(TAMED_SITTING) & 4) != 0)
            return true;
        return false;
    }
    
    protected boolean isSitting() {
        if((this.datawatcher.get(TAMED_SITTING) & 1) != 0)
            return true;
        return false;
    }
    
    @Override
    protected void initDatawatcher() {
        super.initDatawatcher();
        
        this.datawatcher.register(TAMED_SITTING, (byte) 0);
        this.datawatcher.register(OWNER, Optional.absent());
    }
}
