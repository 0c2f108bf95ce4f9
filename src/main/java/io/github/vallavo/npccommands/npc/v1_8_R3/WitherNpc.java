/*
 * Wither NPC whose only data option is SHIELD: applyData turns it into a 1 or 0 at datawatcher
 * index 20 and sets a matching health value.
 */
package io.github.vallavo.npccommands.npc.v1_8_R3;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

public class WitherNpc extends Npc {

    public WitherNpc(World world, NpcType npcType, Location location) {
        super(world, npcType, location);
    }

    public WitherNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
        super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
    }

    /**
     * Does not call super.applyData, so SHIELD is the only flag read here.
     */
    @Override
    public void applyData() {

        this.setShielded(this.npcData.contains(NpcData.SHIELD));
    }

    private void setShielded(boolean shielded) {

        this.datawatcher.watch(20, shielded ? 1 : 0);
        // A shielded wither gets half the health of an unshielded one.
        this.setHealth(shielded ? 150f : 300f);
    }

    @Override
    protected void initDatawatcher() {

        // Indices 17 to 20 all start as Integer 0, without super.initDatawatcher; setShielded
        // later overwrites index 20 with an int.
        this.datawatcher.a(17, new Integer(0));
        this.datawatcher.a(18, new Integer(0));
        this.datawatcher.a(19, new Integer(0));
        this.datawatcher.a(20, new Integer(0));
    }
}
