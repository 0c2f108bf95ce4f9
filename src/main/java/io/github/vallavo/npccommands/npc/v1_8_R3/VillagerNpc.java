/*
 * Villager NPC that maps its stored NpcData flags to one profession number and keeps it at
 * datawatcher index 16, after first running the AgeableNpc data handling.
 */
package io.github.vallavo.npccommands.npc.v1_8_R3;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

public class VillagerNpc extends AgeableNpc {

    public VillagerNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
        super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
    }

    public VillagerNpc(World world, NpcType npcType, Location location) {
        super(world, npcType, location);
    }

    @Override
    public void applyData() {
        super.applyData();

        // First match wins in the order BUTCHER 4, BLACKSMITH 3, PRIEST 2, LIBRARIAN 1, else 0, so
        // a list holding PRIEST and LIBRARIAN gives 2.
        this.setProfession( this.npcData.contains(NpcData.BUTCHER) ? 4 : this.npcData.contains(NpcData.BLACKSMITH) ? 3 : this.npcData.contains(NpcData.PRIEST) ? 2 : this.npcData.contains(NpcData.LIBRARIAN) ? 1 : 0 );
    }

    private void setProfession(int profession) {

        this.datawatcher.watch(16, profession);
    }

    @Override
    protected void initDatawatcher() {
        super.initDatawatcher();

        // Index 16 starts as an Integer 0, the same type that setProfession later writes.
        super.datawatcher.a(16, new Integer(0));
    }
}
