/*
 * On top of AgeableNpc's setup, registers two extra watcher slots with the value 0, then sets slot
 * 18 to a cat type picked from the stored NpcData flags.
 */
package io.github.vallavo.npccommands.npc.v1_8_R3;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

public class OcelotNpc extends AgeableNpc {
    public OcelotNpc(World world, NpcType npcType, Location startLocation) {
        super(world, npcType, startLocation);
    }

    public OcelotNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location startLocation, boolean invisible, boolean glowing) {
        super(world, npcType, npcData, commands, waypoints, name, startLocation, invisible, glowing);
    }

    @Override
    public void applyData() {
        super.applyData();

        // First match wins in the order wild, black, red, siamese, and no match gives 0; so a list
        // holding both OCELOT_BLACK and OCELOT_SIAMESE yields 1.
        setCatType(npcData.contains(NpcData.OCELOT_WILD) ? 0 : npcData.contains(NpcData.OCELOT_BLACK) ? 1 :
                npcData.contains(NpcData.OCELOT_RED) ? 2 : (npcData.contains(NpcData.OCELOT_SIAMESE) ? 3 : 0));
    }

    /**
     * Set the cat type of the Ocelot
     * @param type - The type to set to
     * 0 = Wild, 1 = Black, 2 = Red, 3 = Siamese
     */
    private void setCatType(int type) {
        datawatcher.watch(18, (byte) type);
    }

    @Override
    protected void initDatawatcher() {
        super.initDatawatcher();

        // Both slots must be registered here before setCatType calls watch on slot 18.
        datawatcher.a(16, (byte)0);
        datawatcher.a(18, (byte)0);
    }
}
