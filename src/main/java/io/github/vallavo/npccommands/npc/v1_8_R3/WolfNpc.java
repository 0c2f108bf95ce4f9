/*
 * Wolf NPC that turns NpcData flags into state at datawatcher indices: index 16 is a bit field
 * with 2 for angry and 4 for tamed, and index 20 holds the collar colour. applyData runs the
 * AgeableNpc handling, then sets anger, then picks a colour. Any colour tames the wolf, and taming
 * clears anger, so ANGRY plus a colour ends tamed and not angry. setTamed and setAngry each clear
 * the other flag when turning theirs on, and all flag reads use getByte on index 16, which
 * initDatawatcher seeds as Byte 0.
 */
package io.github.vallavo.npccommands.npc.v1_8_R3;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import net.minecraft.server.v1_8_R3.EnumColor;

import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.World;

public class WolfNpc extends AgeableNpc {

    public WolfNpc(World world, NpcType npcType, Location location) {
        super(world, npcType, location);
    }

    public WolfNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
        super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
    }

    @Override
    public void applyData() {
        super.applyData();

        // Anger is set before the colour is picked, so a colour's setTamed(true) can clear it
        // afterwards.
        this.setAngry(this.npcData.contains(NpcData.ANGRY));

        DyeColor color = null;

        // The first match in this order wins; with no colour flag, color stays null and the wolf
        // ends untamed.
        if( this.npcData.contains(NpcData.BLACK) ) { color = DyeColor.BLACK; }
        else if( this.npcData.contains(NpcData.BLUE) ) { color = DyeColor.BLUE; }
        else if( this.npcData.contains(NpcData.BROWN) ) { color = DyeColor.BROWN; }
        else if( this.npcData.contains(NpcData.CYAN) ) { color = DyeColor.CYAN; }
        else if( this.npcData.contains(NpcData.GRAY) ) { color = DyeColor.GRAY; }
        else if( this.npcData.contains(NpcData.GREEN) ) { color = DyeColor.GREEN; }
        else if( this.npcData.contains(NpcData.LIGHT_BLUE) ) { color = DyeColor.LIGHT_BLUE; }
        else if( this.npcData.contains(NpcData.LIME) ) { color = DyeColor.LIME; }
        else if( this.npcData.contains(NpcData.MAGENTA) ) { color = DyeColor.MAGENTA; }
        else if( this.npcData.contains(NpcData.ORANGE) ) { color = DyeColor.ORANGE; }
        else if( this.npcData.contains(NpcData.PINK) ) { color = DyeColor.PINK; }
        else if( this.npcData.contains(NpcData.PURPLE) ) { color = DyeColor.PURPLE; }
        else if( this.npcData.contains(NpcData.RED) ) { color = DyeColor.RED; }
        else if( this.npcData.contains(NpcData.SILVER) ) { color = DyeColor.SILVER; }
        else if( this.npcData.contains(NpcData.YELLOW) ) { color = DyeColor.YELLOW; }
        else if( this.npcData.contains(NpcData.WHITE) ) { color = DyeColor.WHITE; }

        if( color != null ) {
            // Tamed must be set first, because setCollarColor writes nothing unless the tamed bit
            // is on.
            this.setTamed(true);
            this.setCollarColor(color);
        } else {
            this.setTamed(false);
        }
    }

    private void setCollarColor(DyeColor dyeColor) {

        if( this.isTamed() ) {
            // Reverses the wool data value: wool data 0 becomes 15, and 15 becomes 0.
            int color = 15 - dyeColor.getWoolData();
            this.datawatcher.watch(20, (byte)color);
        }
    }

    private void setTamed(boolean tamed) {

        // Taming clears anger. The nested setAngry(false) does not call back here, because it only
        // untames when angry is true.
        if( this.isAngry() && tamed)
            this.setAngry(false);

        // Flags are read after the nested call, so the angry bit it just cleared is kept.
        byte flags = this.datawatcher.getByte(16);
        if( tamed ) {
            this.datawatcher.watch(16, (byte)(flags | 4) );
        } else {
            // -5 masks out only bit 4, so flags 6 (angry and tamed) become 2.
            this.datawatcher.watch(16, (byte)(flags & -5) );
        }
    }

    private void setAngry(boolean angry) {

        if( this.isTamed() && angry )
            this.setTamed(false);

        byte flags = this.datawatcher.getByte(16);
        if( angry ) {
            this.datawatcher.watch(16, (byte)(flags | 2) );
        } else {
            // -3 masks out only bit 2, so flags 6 become 4.
            this.datawatcher.watch(16, (byte)(flags & -3) );
        }
    }

    private boolean isAngry() {

        if( (this.datawatcher.getByte(16) & 2) != 0 )
            return true;

        return false;
    }

    private boolean isTamed() {

        if( (this.datawatcher.getByte(16) & 4) != 0 )
            return true;

        return false;
    }

    @Override
    protected void initDatawatcher() {
        super.initDatawatcher();

        this.datawatcher.a(17, "");
        this.datawatcher.a(16, new Byte((byte) 0));
        // Index 18 starts with the health at the time of this call, stored as a Float.
        this.datawatcher.a(18, new Float(this.getHealth()));
        this.datawatcher.a(19, new Byte((byte) 0));
        this.datawatcher.a(20, new Byte((byte) EnumColor.RED.getColorIndex()));
    }
}
