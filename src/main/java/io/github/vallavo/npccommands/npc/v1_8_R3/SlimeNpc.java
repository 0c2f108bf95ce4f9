/*
 * Makes a slime NPC whose size, 1, 2 or 4, comes from its MEDIUM and LARGE data flags.
 * initDatawatcher registers index 16 with size 1, and applyData sends the size step through
 * setSize, which writes the byte, scales by it, moves the slime to its current position and
 * restores full health.
 */
package io.github.vallavo.npccommands.npc.v1_8_R3;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

public class SlimeNpc extends Npc {

    public SlimeNpc(World world, NpcType npcType, Location location) {
        super(world, npcType, location);
    }
    
    public SlimeNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
        super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
    }

    @Override
    public void applyData() {
        setSize(npcData.contains(NpcData.MEDIUM) ? 2 : (npcData.contains(NpcData.LARGE) ? 4: 1));
    }
    
    private void setSize(int sizeValue) {
        // The size is worked out here again from npcData, and LARGE is checked first. Data holding
        // both flags gives 4, and data with neither gives 1.
        byte size = npcData.contains(NpcData.LARGE) ? (byte) 4: (npcData.contains(NpcData.MEDIUM) ? (byte) 2: (byte) 1);
        datawatcher.watch(16, size);
        float f = size;
        // Passes 0.6 times the size twice. For example, LARGE gives 2.4 and 2.4.
        a(new float[] { 0.6F * f, 0.6F * f });
        setPosition(locX, locY, locZ);
        // Health is reset after the size change so the slime starts at its maximum.
        setHealth(getMaxHealth());
    }

    @Override
    protected void initDatawatcher() {
        datawatcher.a(16, new Byte((byte) 1)); //Slime size
    }
}
