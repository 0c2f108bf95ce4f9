// Stand-in of the Minecraft 1.9 (v1_9_R1) server's data watcher value types
// (the host cannot be had here).
package net.minecraft.server.v1_9_R1;

import java.util.UUID;

import com.google.common.base.Optional;

public class DataWatcherRegistry {

    public static final DataWatcherSerializer<Byte> a = new DataWatcherSerializer<>();
    public static final DataWatcherSerializer<Integer> b = new DataWatcherSerializer<>();
    public static final DataWatcherSerializer<Float> c = new DataWatcherSerializer<>();
    public static final DataWatcherSerializer<Optional<IBlockData>> g = new DataWatcherSerializer<>();
    public static final DataWatcherSerializer<Boolean> h = new DataWatcherSerializer<>();
    public static final DataWatcherSerializer<Optional<UUID>> m = new DataWatcherSerializer<>();
}
