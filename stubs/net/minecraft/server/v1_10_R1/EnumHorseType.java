// Stand-in of the Minecraft 1.10 server's horse types (the host cannot be had here).
package net.minecraft.server.v1_10_R1;

public enum EnumHorseType {
    HORSE, DONKEY, MULE, ZOMBIE, SKELETON;

    /**
     * The type's id in the data watcher.
     */
    public int k() {
        return ordinal();
    }
}
