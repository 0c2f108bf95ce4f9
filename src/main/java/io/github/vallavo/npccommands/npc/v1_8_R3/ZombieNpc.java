/*
 * Zombie NPC whose only data option is VILLAGER, stored as byte 1 or 0 at datawatcher index 13.
 */
package io.github.vallavo.npccommands.npc.v1_8_R3;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

public class ZombieNpc extends Npc {

    public ZombieNpc(World world, NpcType npcType, Location location) {
        super(world, npcType, location);
    }

    public ZombieNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
        super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
    }

    /**
     * Does not call super.applyData, so VILLAGER is the only flag read here.
     */
    @Override
    public void applyData() {
        this.setVillager( this.npcData.contains(NpcData.VILLAGER));
    }

    private void setVillager(boolean villager) {

        this.getDataWatcher().watch(13, (byte) (villager ? 1 : 0));
    }

    @Override
    protected void initDatawatcher() {
        // Index 13 starts as Byte 0, matching the byte that setVillager writes;
        // super.initDatawatcher is not called.
        this.datawatcher.a(13, new Byte((byte) 0));
    }
}
