/*
 * Turns an NPC's data flags into a sheep's wool colour and sheared state, both packed into one
 * byte data watcher entry. applyData first lets AgeableNpc apply its data, then picks a colour and
 * sets the sheared bit. Each setter reads the current byte and changes only its own bits, so
 * neither overwrites the other's result.
 */
package io.github.vallavo.npccommands.npc.v1_9_R1;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import net.minecraft.server.v1_9_R1.DataWatcher;
import net.minecraft.server.v1_9_R1.DataWatcherObject;
import net.minecraft.server.v1_9_R1.DataWatcherRegistry;

import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.World;

/**
 * This represents Bukkit's Sheep, for 1.9 servers.
 */
public class SheepNpc extends AgeableNpc {
    
    /**
     * Shared byte: the low four bits hold a DyeColor ordinal and bit 4 (value 16) marks the sheep
     * as sheared. It starts at 0.
     */
    private static final DataWatcherObject<Byte> COLOR_SHEARED
            = DataWatcher.a(SheepNpc.class, DataWatcherRegistry.a);
    
    public SheepNpc(World world, NpcType npcType, Location location) {
        super(world, npcType, location);
    }

    public SheepNpc(World world, NpcType npcType, List<NpcData> npcData,
                    List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
        super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
    }

    @Override
    public void applyData() {
        super.applyData();
        
        // Colour flags are checked in the order below and the first one present wins, so BLACK
        // beats every other colour; WHITE is used when none is present.
        DyeColor color = null;
        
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
        else color = DyeColor.WHITE;
        
        setColor(color);
        setSheared(npcData.contains(NpcData.SHEARED));
    }
    
    private void setColor(DyeColor color) {
        byte value = this.datawatcher.get(COLOR_SHEARED);
        
        // Keeps the high nibble, including the sheared bit, and replaces the low nibble. Because &
        // binds tighter than |, the ordinal is masked to four bits before it is merged. Example:
        // byte 0x13 with an ordinal of 11 gives 0x10 | 0xB = 0x1B.
        this.datawatcher.set(COLOR_SHEARED, (byte)((value & 0xF0) | color.ordinal() & 0xF));
    }
    
    private void setSheared(boolean flag) {
        byte value = this.datawatcher.get(COLOR_SHEARED);
        
        if(flag) {
            this.datawatcher.set(COLOR_SHEARED, (byte)(value | (1 << 4)));
        } else {
            // Clears only bit 4 and leaves the colour nibble untouched; for 0x1B this yields 0x0B.
            this.datawatcher.set(COLOR_SHEARED, (byte)(value & ~(1 << 4)));
        }
    }

    @Override
    protected void initDatawatcher() {
        super.initDatawatcher();
        
        this.datawatcher.register(COLOR_SHEARED, (byte) 0);
    }
    
}
