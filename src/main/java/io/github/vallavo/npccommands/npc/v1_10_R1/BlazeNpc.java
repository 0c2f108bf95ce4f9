/*
 * Blaze NPC whose fire look is driven by bit 0x01 of one byte key. applyData sets or clears that
 * bit from NpcData.FIRE.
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

public class BlazeNpc extends Npc {

    private static final DataWatcherObject<Byte> FIRE = DataWatcher.a(BlazeNpc.class, DataWatcherRegistry.a);

    public BlazeNpc(World world, NpcType type, Location loc) {
        super(world, type, loc);
    }
    public BlazeNpc(World world, NpcType type, List<NpcData> data, List<String> cmds, List<Waypoint> waypoints, String name, Location loc, boolean invisible, boolean glowing) {
        super(world, type, data, cmds, waypoints, name, loc, invisible, glowing);
    }

    @Override
    public void applyData() {
        this.setOnFire(npcData.contains(NpcData.FIRE));
    }

    private void setOnFire(boolean flag) {
        // This reads, changes and writes back the byte, so the other bits are kept. For example, a
        // stored 0x06 with flag true becomes 0x07, and 0x07 with flag false becomes 0x06. The
        // compound operators narrow back to byte on their own.
        byte flags = datawatcher.get(FIRE);
        if(flag) flags |= 0x01;
        else flags &= ~0x01;
        this.datawatcher.set(FIRE, flags);
    }

    @Override
    protected void initDatawatcher() {
        // Every bit starts clear, which gives the get in setOnFire a value to read.
        this.datawatcher.register(FIRE, (byte) 0);
    }
}
