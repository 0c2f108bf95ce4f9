// Stand-in of the Minecraft 1.9 (v1_9_R1) server's horse types (the host cannot be had here).
package net.minecraft.server.v1_9_R1;

public enum EnumHorseType {
    HORSE, DONKEY, MULE, ZOMBIE, SKELETON;

    /**
     * The type's id in the data watcher.
     */
    public int k() {
        return ordinal();
    }
}
