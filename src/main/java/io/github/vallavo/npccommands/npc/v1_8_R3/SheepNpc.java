/*
 * Configures a sheep NPC by packing its wool color and sheared state into one byte at data watcher
 * index 16. initDatawatcher registers that byte as 0. applyData runs the superclass step, then
 * sets the sheared bit and the color bits, and each setter keeps the other's bits intact.
 */
package io.github.vallavo.npccommands.npc.v1_8_R3;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.World;

public class SheepNpc extends AgeableNpc {

    public SheepNpc(World world, NpcType npcType, Location location) {
        super(world, npcType, location);
    }

    public SheepNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
        super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
    }

    @Override
    public void applyData() {
        super.applyData();

        // The sheared flag is set before the color. The order does not matter, because each setter
        // masks out only its own bits.
        setSheared(npcData.contains(NpcData.SHEARED));

        DyeColor color = null;

        // The colors are checked in a fixed order and the first match wins. Data holding both
        // BLACK and RED gives BLACK, and data with no color flag gives WHITE.
        if(npcData.contains(NpcData.BLACK))
            color = DyeColor.BLACK;
        else if(npcData.contains(NpcData.BLUE))
            color = DyeColor.BLUE;
        else if(npcData.contains(NpcData.BROWN))
            color = DyeColor.BROWN;
        else if(npcData.contains(NpcData.CYAN))
            color = DyeColor.CYAN;
        else if(npcData.contains(NpcData.GRAY))
            color = DyeColor.GRAY;
        else if(npcData.contains(NpcData.GREEN))
            color = DyeColor.GREEN;
        else if(npcData.contains(NpcData.LIGHT_BLUE))
            color = DyeColor.LIGHT_BLUE;
        else if(npcData.contains(NpcData.LIME))
            color = DyeColor.LIME;
        else if(npcData.contains(NpcData.MAGENTA))
            color = DyeColor.MAGENTA;
        else if(npcData.contains(NpcData.ORANGE))
            color = DyeColor.ORANGE;
        else if(npcData.contains(NpcData.PINK))
            color = DyeColor.PINK;
        else if(npcData.contains(NpcData.PURPLE))
            color = DyeColor.PURPLE;
        else if(npcData.contains(NpcData.RED))
            color = DyeColor.RED;
        else if(npcData.contains(NpcData.SILVER))
            color = DyeColor.SILVER;
        else if(npcData.contains(NpcData.YELLOW))
            color = DyeColor.YELLOW;
        else //Default
            color = DyeColor.WHITE;

        setColor(color);
    }

    private void setSheared(boolean sheared) {
        byte data = this.datawatcher.getByte(16);
        // Only bit 0x10 changes. For example, 0x03 becomes 0x13 when sheared, and 0x13 goes back
        // to 0x03 when the mask 0xEF clears the bit.
        if(sheared) {
            this.datawatcher.watch(16, (byte)(data | 0x10));
        }else{
            this.datawatcher.watch(16, (byte)(data & 0xFFFFFFEF));
        }
    }

    private void setColor(DyeColor color) {
        byte data = this.datawatcher.getByte(16);
        // Keeps the high four bits, including the sheared bit, and replaces the low four bits with
        // the color's ordinal. For example, 0x13 with ordinal 5 becomes 0x15.
        this.datawatcher.watch(16, (byte)(data & 0xFFFFFFF0 | color.ordinal() & 0xF));
    }

    @Override
    protected void initDatawatcher() {
        super.initDatawatcher();
        this.datawatcher.a(16, new Byte((byte)0));
    }
}
