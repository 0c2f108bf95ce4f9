// Stand-in of the Minecraft 1.10 server's data watcher value type (the host cannot be had here).
package net.minecraft.server.v1_10_R1;

public class DataWatcherSerializer<T> {
}
