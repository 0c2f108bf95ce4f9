// Stand-in of the Minecraft 1.9 (v1_9_R1) server's data watcher (the host cannot be had here), on
// the shared core. Keys come from one counter, so each is distinct.
package net.minecraft.server.v1_9_R1;

import standin.nms.Watcher;

public class DataWatcher extends Watcher {

    public static <T> DataWatcherObject<T> a(Class<?> owner, DataWatcherSerializer<T> serializer) {
        return new DataWatcherObject<>(owner.getSimpleName());
    }

    public <T> void register(DataWatcherObject<T> key, T value) {
        define(key, value);
    }

    public <T> void set(DataWatcherObject<T> key, T value) {
        put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataWatcherObject<T> key) {
        return (T) value(key);
    }
}
