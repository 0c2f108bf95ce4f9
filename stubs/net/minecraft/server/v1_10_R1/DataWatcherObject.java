// Stand-in of the Minecraft 1.10 server's data watcher key (the host cannot be had here).
package net.minecraft.server.v1_10_R1;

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
