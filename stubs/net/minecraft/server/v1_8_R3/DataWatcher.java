// Stand-in of the Minecraft 1.8.8 (v1_8_R3) server's data watcher (the host cannot be had here).
// On the shared core, its values kept by index.
package net.minecraft.server.v1_8_R3;

import standin.nms.Watcher;

public class DataWatcher extends Watcher {

    /**
     * Registers the index with its first value.
     */
    public void a(int index, Object value) {
        define(index, value);
    }

    public void watch(int index, Object value) {
        put(index, value);
    }

    public byte getByte(int index) {
        return (Byte) value(index);
    }

    public int getInt(int index) {
        return (Integer) value(index);
    }
}
