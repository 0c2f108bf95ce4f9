// Stand-in of the Minecraft 1.9 (v1_9_R1) server's data watcher key (the host cannot be had here).
package net.minecraft.server.v1_9_R1;

public class DataWatcherObject<T> {

    private static int count;

    private final String name;

    DataWatcherObject(String owner) {
        this.name = owner + "#" + count++;
    }

    @Override
    public String toString() {
        return name;
    }
}
