// Stand-in of the Minecraft 1.10 server's items (the host cannot be had here): an item by its id.
package net.minecraft.server.v1_10_R1;

import java.util.HashMap;
import java.util.Map;

public class Item {

    public static final Registry REGISTRY = new Registry();

    private final int id;

    private Item(int id) {
        this.id = id;
    }

    public static class Registry {

        private final Map<Integer, Item> items = new HashMap<>();

        public Item getId(int id) {
            return items.computeIfAbsent(id, Item::new);
        }
    }
}
