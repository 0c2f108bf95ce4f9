/*
 * Turns the horse-related flags in the NPC's data list into horse appearance values held in the
 * entity's data watcher. The parent constructor calls initDatawatcher and then applyData, so all
 * four keys are registered before anything is written to them. applyData picks one variant, color,
 * style and armor tier, each by first match in a fixed order. It then writes them through private
 * setters. Color and style share one packed integer, and saddle and chest are bit flags in a
 * single byte.
 */
package io.github.vallavo.npccommands.npc.v1_9_R1;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import net.minecraft.server.v1_9_R1.DataWatcher;
import net.minecraft.server.v1_9_R1.DataWatcherObject;
import net.minecraft.server.v1_9_R1.DataWatcherRegistry;
import net.minecraft.server.v1_9_R1.EnumHorseArmor;
import net.minecraft.server.v1_9_R1.EnumHorseType;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Horse;

/**
 * NMS class for handling Horse-related NPCs
 */
public class HorseNpc extends AgeableNpc {

    /**
     * Armor tiers are used only through their ordinal, which indexes EnumHorseArmor.values() in
     * setArmour, so reordering these constants changes which value is written.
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
            return this.id;
        }
    }

    private static final DataWatcherObject<Byte> VISUAL = DataWatcher.a(HorseNpc.class, DataWatcherRegistry.a);
    private static final DataWatcherObject<Integer> TYPE = DataWatcher.a(HorseNpc.class, DataWatcherRegistry.b);
    /**
     * TYPE and ARMOR hold single integers, while STYLE packs the color ordinal in its low 8 bits
     * and the style ordinal from bit 8 upward.
     */
    private static final DataWatcherObject<Integer> STYLE = DataWatcher.a(HorseNpc.class, DataWatcherRegistry.b);
    private static final DataWatcherObject<Integer> ARMOR = DataWatcher.a(HorseNpc.class, DataWatcherRegistry.b);

    public HorseNpc(World world, NpcType npcType, Location location) {
        super(world, npcType, location);
    }

    public HorseNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
        super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
    }

    @Override
    public void applyData() {
        super.applyData();
        // Each selection below takes the first flag that matches: with both DONKEY and MULE
        // present, DONKEY wins, and with no variant flag the plain HORSE variant is used.
        Horse.Variant variant = null;
        Horse.Color color = null;
        Horse.Style style = null;
        HorseArmor armor = null;

        boolean saddle = this.npcData.contains(NpcData.SADDLE);
        boolean chested = this.npcData.contains(NpcData.CHESTED);

        if (this.npcData.contains(NpcData.DONKEY)) {
            variant = Horse.Variant.DONKEY;
        } else if (this.npcData.contains(NpcData.MULE)) {
            variant = Horse.Variant.MULE;
        } else if (this.npcData.contains(NpcData.UNDEAD)) {
            variant = Horse.Variant.UNDEAD_HORSE;
        } else if (this.npcData.contains(NpcData.SKELETON)) {
            variant = Horse.Variant.SKELETON_HORSE;
        } else {
            variant = Horse.Variant.HORSE;
        }

        // Color falls back to WHITE without a color flag, and style below falls back to NONE;
        // SOCKS maps to Style.WHITE and WHITE_PATCH to WHITEFIELD.
        if (this.npcData.contains(NpcData.HORSE_BLACK)) {
            color = Horse.Color.BLACK;
        } else if (this.npcData.contains(NpcData.HORSE_BROWN)) {
            color = Horse.Color.BROWN;
        } else if (this.npcData.contains(NpcData.HORSE_CHESTNUT)) {
            color = Horse.Color.CHESTNUT;
        } else if (this.npcData.contains(NpcData.HORSE_CREAMY)) {
            color = Horse.Color.CREAMY;
        } else if (this.npcData.contains(NpcData.HORSE_DARKBROWN)) {
            color = Horse.Color.DARK_BROWN;
        } else if (this.npcData.contains(NpcData.HORSE_GRAY)) {
            color = Horse.Color.GRAY;
        } else {
            color = Horse.Color.WHITE;
        }

        if (this.npcData.contains(NpcData.BLACK_DOTS)) {
            style = Horse.Style.BLACK_DOTS;
        } else if (this.npcData.contains(NpcData.WHITE_DOTS)) {
            style = Horse.Style.WHITE_DOTS;
        } else if (this.npcData.contains(NpcData.WHITE_PATCH)) {
            style = Horse.Style.WHITEFIELD;
        } else if (this.npcData.contains(NpcData.SOCKS)) {
            style = Horse.Style.WHITE;
        } else {
            style = Horse.Style.NONE;
        }

        // DIAMOND is tested before IRON and GOLD, so it wins when several armor flags are present.
        if (this.npcData.contains(NpcData.HORSE_DIAMOND)) {
            armor = HorseArmor.DIAMOND;
        } else if (this.npcData.contains(NpcData.HORSE_IRON)) {
            armor = HorseArmor.IRON;
        } else if (this.npcData.contains(NpcData.HORSE_GOLD)) {
            armor = HorseArmor.GOLD;
        } else {
            armor = HorseArmor.NONE;
        }

        // setVariant runs after setArmour and resets armor to NONE for any non-HORSE variant, so a
        // mule with a diamond flag ends up without armor.
        this.setArmour(armor);
        this.setVariant(variant);
        this.setColor(color);
        this.setStyle(style);
        this.setChested(chested);
        this.setHorseVisual(4, saddle);
    }

    /**
     * Maps by ordinal: GOLD has ordinal 2, so the a() value of EnumHorseArmor.values()[2] is
     * stored.
     */
    private void setArmour(HorseArmor armour) {
        this.datawatcher.set(ARMOR, EnumHorseArmor.values()[armour.ordinal()].a());
    }

    /**
     * The variant's ordinal selects the EnumHorseType whose k() value goes into TYPE.
     */
    private void setVariant(Horse.Variant variant) {
        if (variant != Horse.Variant.HORSE) {
            this.setArmour(HorseArmor.NONE);
        }
        this.datawatcher.set(TYPE, EnumHorseType.values()[variant.ordinal()].k());
    }

    private void setColor(Horse.Color color) {
        // Keeps the style half: for color ordinal 3 and current style ordinal 2, the stored value
        // is 3 | 2 << 8 = 515.
        this.datawatcher.set(STYLE, color.ordinal() & 0xFF | this.getStyle().ordinal() << 8);
    }

    private void setStyle(Horse.Style style) {
        // Mirror of setColor, keeping the current color byte, so the two calls leave both halves
        // set in either order.
        this.datawatcher.set(STYLE, this.getColor().ordinal() & 0xFF | style.ordinal() << 8);
    }

    private void setChested(boolean flag) {
        this.setHorseVisual(8, flag);
    }

    /**
     * Changes one bit of the VISUAL byte and leaves the other flags as they were; bit is a
     * single-bit mask such as 4 for the saddle or 8 for the chest.
     */
    private void setHorseVisual(int bit, boolean flag) {
        byte visuals = this.datawatcher.get(VISUAL);

        if (flag) {
            this.datawatcher.set(VISUAL, (byte)(visuals | bit));
        } else {
            // -bit - 1 equals ~bit in two's complement, so for bit 8 the mask is -9 and only that
            // flag is cleared.
            this.datawatcher.set(VISUAL, (byte)(visuals & -bit - 1));
        }
    }

    private int getColorAndStyle() {
        return this.datawatcher.get(STYLE);
    }

    private Horse.Style getStyle() {
        // The unsigned shift takes the part above the low byte as the style ordinal, so 515 >>> 8
        // gives 2; getColor's 515 & 0xFF gives 3.
        return Horse.Style.values()[getColorAndStyle() >>> 8];
    }
    private Horse.Color getColor() {
        return Horse.Color.values()[getColorAndStyle() & 0xFF];
    }

    /**
     * super runs first so the parent's keys are registered before these; STYLE starts at 0,
     * meaning color and style ordinal 0, and VISUAL starts with no flags set.
     */
    @Override
    protected void initDatawatcher() {
        super.initDatawatcher();
        this.datawatcher.register(VISUAL, (byte)0);
        this.datawatcher.register(TYPE, EnumHorseType.HORSE.k());
        this.datawatcher.register(STYLE, 0);
        this.datawatcher.register(ARMOR, EnumHorseArmor.NONE.a());
    }

}
