// Stand-in of the Minecraft 1.10 server's horse armour (the host cannot be had here).
package net.minecraft.server.v1_10_R1;

public enum EnumHorseArmor {
    NONE, IRON, GOLD, DIAMOND;

    /**
     * The armour's id in the data watcher.
     */
    public int a() {
        return ordinal();
    }
}
