/*
 * Sets an ocelot NPC's type from its data flags, using one integer key registered after
 * TameableNpc's keys.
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
 * NMS class for handling Ocelot-related NPCs
 */
public class OcelotNpc extends TameableNpc {

    /**
     * Integer type key, registered as 1 in initDatawatcher, the same value applyData writes when
     * no type flag is present.
     */
    private static final DataWatcherObject<Integer> TYPE = DataWatcher.a(OcelotNpc.class, DataWatcherRegistry.b);

    public OcelotNpc(World world, NpcType npcType, Location location) {
        super(world, npcType, location);
    }

    public OcelotNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
        super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
    }

    @Override
    public void applyData() {
        super.applyData();

        // Flags are checked in the order WILD (0), SIAMESE (3), RED (2), so with both SIAMESE and
        // RED present the result is 3, and with no flag it is 1.
        this.setType(this.npcData.contains(NpcData.OCELOT_WILD) ? 0 : this.npcData.contains(NpcData.OCELOT_SIAMESE) ? 3 : this.npcData.contains(NpcData.OCELOT_RED) ? 2 : 1);
    }

    private void setType(int type) {
        this.datawatcher.set(TYPE, type);
    }

    @Override
    protected void initDatawatcher() {
        super.initDatawatcher();
        this.datawatcher.register(TYPE, 1);
    }

}
