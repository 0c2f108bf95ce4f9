/*
 * Guardian NPC whose elder form is bit 4 of one byte key. applyData sets or clears that bit from
 * NpcData.ELDER and leaves the byte's other bits as they were.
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

public class GuardianNpc extends Npc {

    private static final DataWatcherObject<Byte> ELDER = DataWatcher.a(GuardianNpc.class, DataWatcherRegistry.a);

    public GuardianNpc(World world, NpcType type, Location loc) {
        super(world, type, loc);
    }
    public GuardianNpc(World world, NpcType type, List<NpcData> data, List<String> cmds, List<Waypoint> waypoints, String name, Location loc, boolean invisible, boolean glowing) {
        super(world, type, data, cmds, waypoints, name, loc, invisible, glowing);
    }

    @Override
    public void applyData() {
        setElder(npcData.contains(NpcData.ELDER));
    }

    private void setElder(boolean flag) {
        byte flags = this.datawatcher.get(ELDER);
        // The explicit (byte) casts are needed because | and & on a byte yield int. For example, a
        // stored 2 with flag true writes 6, and a stored 6 with flag false writes 2.
        if(flag) this.datawatcher.set(ELDER, (byte) (flags | 4));
        else this.datawatcher.set(ELDER, (byte) (flags & ~4));
    }

    @Override
    protected void initDatawatcher() {
        // The byte starts at zero, so the guardian is plain until applyData sets the bit.
        this.datawatcher.register(ELDER, (byte) 0);
    }
}
