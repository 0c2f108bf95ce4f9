// Stand-in of the Minecraft 1.9 (v1_9_R1) server's horse armour (the host cannot be had here).
package net.minecraft.server.v1_9_R1;

public enum EnumHorseArmor {
    NONE, IRON, GOLD, DIAMOND;

    /**
     * The armour's id in the data watcher.
     */
    public int a() {
        return ordinal();
    }
}
