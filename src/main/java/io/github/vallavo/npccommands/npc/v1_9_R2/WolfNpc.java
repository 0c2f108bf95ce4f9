/*
 * Turns a wolf NPC's data flags into the wolf's entity metadata for anger, taming and collar
 * color. applyData runs the parent's data handling first, then sets anger, then picks a collar
 * color, and a wolf is tamed exactly when a color flag is present. setAngry and setTamed each
 * switch the other off before turning themselves on, so the two states are kept apart through
 * these methods. All of them read and write the TAMED_SITTING byte inherited from TameableNpc,
 * plus this class's own collar key.
 */
package io.github.vallavo.npccommands.npc.v1_9_R2;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import net.minecraft.server.v1_9_R2.DataWatcher;
import net.minecraft.server.v1_9_R2.DataWatcherObject;
import net.minecraft.server.v1_9_R2.DataWatcherRegistry;
import net.minecraft.server.v1_9_R2.EnumColor;

import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.World;

public class WolfNpc extends TameableNpc {

    /**
     * Keys registered for wolves in initDatawatcher; of the three, only COLLAR_COLOR is written
     * again after registration in this class.
     */
    private static final DataWatcherObject<Float> DATA_HEALTH = DataWatcher.a(WolfNpc.class, DataWatcherRegistry.c);
    private static final DataWatcherObject<Boolean> FLAG = DataWatcher.a(WolfNpc.class, DataWatcherRegistry.h);
    private static final DataWatcherObject<Integer> COLLAR_COLOR = DataWatcher.a(WolfNpc.class, DataWatcherRegistry.b);

    public WolfNpc(final World world,
                   final NpcType npcType,
                   final Location location)
    {
        super(world, npcType, location);
    }

    public WolfNpc(final World world,
                   final NpcType npcType,
                   final List<NpcData> npcData,
                   final List<String> commands,
                   final List<Waypoint> waypoints,
                   final String name,
                   final Location location,
                   final boolean invisible,
                   final boolean glowing)
    {
        super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
    }

    @Override
    public void applyData() {
        super.applyData();

        // Anger is applied before the color so that taming below can override it: with ANGRY and
        // RED, setAngry(true) sets bit 2, then setTamed(true) sees the wolf angry and clears that
        // bit, leaving a tamed wolf with a red collar.
        setAngry(npcData.contains(NpcData.ANGRY));

        DyeColor color = null;

        // Colors are tested in this fixed order and the first one present wins, so data holding
        // both BLUE and RED gives blue; with no color flag, color stays null.
        if (npcData.contains(NpcData.BLACK))
            color = DyeColor.BLACK;

        else if (npcData.contains(NpcData.BLUE))
            color = DyeColor.BLUE;

        else if (npcData.contains(NpcData.BROWN))
            color = DyeColor.BROWN;

        else if (npcData.contains(NpcData.CYAN))
            color = DyeColor.CYAN;

        else if (npcData.contains(NpcData.GRAY))
            color = DyeColor.GRAY;

        else if (npcData.contains(NpcData.GREEN))
            color = DyeColor.GREEN;

        else if (npcData.contains(NpcData.LIGHT_BLUE))
            color = DyeColor.LIGHT_BLUE;

        else if (npcData.contains(NpcData.LIME))
            color = DyeColor.LIME;

        else if (npcData.contains(NpcData.MAGENTA))
            color = DyeColor.MAGENTA;

        else if (npcData.contains(NpcData.ORANGE))
            color = DyeColor.ORANGE;

        else if (npcData.contains(NpcData.PINK))
            color = DyeColor.PINK;

        else if (npcData.contains(NpcData.PURPLE))
            color = DyeColor.PURPLE;

        else if (npcData.contains(NpcData.RED))
            color = DyeColor.RED;

        else if (npcData.contains(NpcData.SILVER))
            color = DyeColor.SILVER;

        else if (npcData.contains(NpcData.YELLOW))
            color = DyeColor.YELLOW;

        else if (npcData.contains(NpcData.WHITE))
            color = DyeColor.WHITE;

        // A collar is only shown on tamed wolves
        if (color != null) {
            // Taming must come before the collar, because setCollarColor writes nothing unless the
            // wolf is already tamed.
            setTamed(true);
            setCollarColor(color);
        } else
            setTamed(false);

    }

    /**
     * Turning anger on untames the wolf first; setTamed(false) does not call back here, since it
     * only clears anger when taming, so the two methods cannot recurse.
     */
    private void setAngry(boolean flag) {
        if (isTamed() && flag)
            setTamed(false);

        // Bit 2 of the tamed/sitting byte marks the wolf as angry
        byte flags = datawatcher.get(TAMED_SITTING);
        if (flag)
            datawatcher.set(TAMED_SITTING, (byte) (flags | 2));
        else
            datawatcher.set(TAMED_SITTING, (byte) (flags & ~2));
    }

    @Override
    protected void setTamed(boolean flag) {
        // Clears anger before taming; setAngry(false) skips its own untaming step because its flag
        // is false.
        if (isAngry() && flag)
            setAngry(false);

        super.setTamed(flag);
    }

    public boolean isAngry() {
        return ((datawatcher.get(TAMED_SITTING)).byteValue() & 2) != 0;
    }

    /**
     * Has no effect on an untamed wolf. Maps the Bukkit dye's wool data value to the NMS color and
     * stores that color's getInvColorIndex value.
     */
    public void setCollarColor(final DyeColor dc) {
        if (isTamed())
            datawatcher.set(COLLAR_COLOR, EnumColor.fromColorIndex(dc.getWoolData()).getInvColorIndex());
    }

    /**
     * Registers the parent's keys first, then health from getHealth(), FLAG as false and a red
     * collar, so later get and set calls on these keys find them present.
     */
    @Override
    protected void initDatawatcher() {
        super.initDatawatcher();
        datawatcher.register(DATA_HEALTH, getHealth());
        datawatcher.register(FLAG, false);
        datawatcher.register(COLLAR_COLOR, EnumColor.RED.getInvColorIndex());
    }
}
