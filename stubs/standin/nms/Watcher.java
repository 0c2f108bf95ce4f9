// Stand-in of the Minecraft server's data watcher (the host cannot be had here), the shared core
// under each version's DataWatcher: values registered once under a key, then set and read back.
package standin.nms;

import java.util.LinkedHashMap;
import java.util.Map;

public class Watcher {

    private final Map<Object, Object> values = new LinkedHashMap<>();

    protected void define(Object key, Object value) {
        if (values.containsKey(key)) {
            throw new IllegalArgumentException("Duplicate id value for " + key);
        }
        values.put(key, value);
    }

    protected void put(Object key, Object value) {
        value(key);
        values.put(key, value);
    }

    protected Object value(Object key) {
        if (!values.containsKey(key)) {
            throw new IllegalStateException("No data watcher value registered for " + key);
        }
        return values.get(key);
    }

    /**
     * A copy of every value, in the order they were registered.
     */
    public Map<Object, Object> values() {
        return new LinkedHashMap<>(values);
    }
}
