/*
 * Horse-family NPC that turns NpcData options into horse keys, on top of the baby flag from
 * AgeableNpc. applyData picks one variant, colour, style and armour from if/else chains, where the
 * first option found wins and the final else is the default. It then writes those values along
 * with the chest and saddle bits. Colour and style share one int, so each of their setters reads
 * the other half back before writing.
 */
package io.github.vallavo.npccommands.npc.v1_10_R1;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import net.minecraft.server.v1_10_R1.DataWatcher;
import net.minecraft.server.v1_10_R1.DataWatcherObject;
import net.minecraft.server.v1_10_R1.DataWatcherRegistry;
import net.minecraft.server.v1_10_R1.EnumHorseArmor;
import net.minecraft.server.v1_10_R1.EnumHorseType;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Horse;

public class HorseNpc extends AgeableNpc {

    /**
     * Declaration order matters: setArmour indexes EnumHorseArmor.values() by this enum's ordinal,
     * so NONE, IRON, GOLD and DIAMOND must line up with that enum's order.
     */
    protected enum HorseArmor {
        NONE(Integer.MIN_VALUE),
        IRON(1),
        GOLD(2),
        DIAMOND(3);

        private int id;

        HorseArmor(int id) {
            this.id = id;
        }
        public int getId() {
            return id;
        }
    }

    private static final DataWatcherObject<Byte> VISUAL = DataWatcher.a(HorseNpc.class, DataWatcherRegistry.a);
    private static final DataWatcherObject<Integer> TYPE = DataWatcher.a(HorseNpc.class, DataWatcherRegistry.b);
    private static final DataWatcherObject<Integer> STYLE = DataWatcher.a(HorseNpc.class, DataWatcherRegistry.b);
    private static final DataWatcherObject<Integer> ARMOR = DataWatcher.a(HorseNpc.class, DataWatcherRegistry.b);

    public HorseNpc(World world, NpcType type, Location loc) {
        super(world, type, loc);
    }
    public HorseNpc(World world, NpcType type, List<NpcData> data, List<String> cmds, List<Waypoint> waypoints, String name, Location loc, boolean invisible, boolean glowing) {
        super(world, type, data, cmds, waypoints, name, loc, invisible, glowing);
    }

    @Override
    public void applyData() {
        // Applies the baby flag before the horse-specific keys.
        super.applyData();

        Horse.Variant variant = null;
        Horse.Color color = null;
        Horse.Style style = null;
        HorseArmor armor = null;
        boolean saddle = npcData.contains(NpcData.SADDLE);
        boolean chested = npcData.contains(NpcData.CHESTED);

        // When several variant options are present, the earliest check wins; for example, DONKEY
        // plus MULE gives a donkey. With none, the result is a plain horse.
        if(npcData.contains(NpcData.DONKEY)) variant = Horse.Variant.DONKEY;
        else if(npcData.contains(NpcData.MULE)) variant = Horse.Variant.MULE;
        else if(npcData.contains(NpcData.UNDEAD)) variant = Horse.Variant.UNDEAD_HORSE;
        else if(npcData.contains(NpcData.SKELETON)) variant = Horse.Variant.SKELETON_HORSE;
        else variant = Horse.Variant.HORSE;

        if(npcData.contains(NpcData.HORSE_BLACK)) color = Horse.Color.BLACK;
        else if(npcData.contains(NpcData.HORSE_BROWN)) color = Horse.Color.BROWN;
        else if(npcData.contains(NpcData.HORSE_CHESTNUT)) color = Horse.Color.CHESTNUT;
        else if(npcData.contains(NpcData.HORSE_CREAMY)) color = Horse.Color.CREAMY;
        else if(npcData.contains(NpcData.HORSE_DARKBROWN)) color = Horse.Color.DARK_BROWN;
        else if(npcData.contains(NpcData.HORSE_GRAY)) color = Horse.Color.GRAY;
        else color = Horse.Color.WHITE;

        // SOCKS maps to Style.WHITE and WHITE_PATCH to Style.WHITEFIELD. With no style option the
        // style is NONE.
        if(npcData.contains(NpcData.BLACK_DOTS)) style = Horse.Style.BLACK_DOTS;
        else if(npcData.contains(NpcData.WHITE_DOTS)) style = Horse.Style.WHITE_DOTS;
        else if(npcData.contains(NpcData.WHITE_PATCH)) style = Horse.Style.WHITEFIELD;
        else if(npcData.contains(NpcData.SOCKS)) style = Horse.Style.WHITE;
        else style = Horse.Style.NONE;

        if(npcData.contains(NpcData.HORSE_DIAMOND)) armor = HorseArmor.DIAMOND;
        else if(npcData.contains(NpcData.HORSE_IRON)) armor = HorseArmor.IRON;
        else if(npcData.contains(NpcData.HORSE_GOLD)) armor = HorseArmor.GOLD;
        else armor = HorseArmor.NONE;

        this.setArmour(armor);
        // This must stay after setArmour. For any variant other than HORSE, it resets armour to
        // NONE and overrides the choice above.
        this.setVariant(variant);
        // setColor packs the new colour with the style already stored. setStyle then packs the new
        // style with that colour, so after both calls the int holds both new values.
        this.setColor(color);
        this.setStyle(style);
        this.setChested(chested);
        // Mask 4 is the saddle bit and mask 8, set through setChested, is the chest bit of the
        // same byte. Each call changes only its own bit.
        this.setHorseVisual(4, saddle);
    }

    private void setArmour(HorseArmor armor) {
        datawatcher.set(ARMOR, EnumHorseArmor.values()[armor.ordinal()].a());
    }
    private void setVariant(Horse.Variant var) {
        if(var != Horse.Variant.HORSE) setArmour(HorseArmor.NONE);
        datawatcher.set(TYPE, EnumHorseType.values()[var.ordinal()].k());
    }
    private void setColor(Horse.Color col) {
        // The colour sits in the low byte and the style from bit 8 up. For example, colour ordinal
        // 2 with stored style ordinal 3 gives 2 | 3 << 8 = 770, since the shift binds tighter than
        // &, which binds tighter than |.
        datawatcher.set(STYLE, col.ordinal() & 0xFF | getStyle().ordinal() << 8);
    }
    private void setStyle(Horse.Style style) {
        datawatcher.set(STYLE, getColor().ordinal() & 0xFF | style.ordinal() << 8);
    }
    private void setChested(boolean flag) {
        setHorseVisual(8, flag);
    }

    /**
     * Changes only the bits in mask and keeps the other visual flags.
     */
    private void setHorseVisual(int mask, boolean flag) {
        int flags = datawatcher.get(VISUAL);
        // flags is the byte widened to int, and the cast back to byte drops the high bits again.
        // For example, 4 with mask 8 set gives 12.
        if(flag) datawatcher.set(VISUAL, (byte) (flags | mask));
        else datawatcher.set(VISUAL, (byte) (flags & ~mask));
    }

    /**
     * Returns the packed colour and style int.
     */
    private int getColorAndStyle() {
        return datawatcher.get(STYLE);
    }
    private Horse.Style getStyle() {
        // >>> 8 drops the colour byte. With the start value 0, both getters return the first
        // constant of their enum.
        return Horse.Style.values()[getColorAndStyle() >>> 8];
    }
    private Horse.Color getColor() {
        return Horse.Color.values()[getColorAndStyle() & 0xFF];
    }

    @Override
    protected void initDatawatcher() {
        super.initDatawatcher();
        this.datawatcher.register(VISUAL, (byte) 0);
        this.datawatcher.register(TYPE, EnumHorseType.HORSE.k());
        this.datawatcher.register(STYLE, 0);
        this.datawatcher.register(ARMOR, EnumHorseArmor.NONE.a());
    }

}
