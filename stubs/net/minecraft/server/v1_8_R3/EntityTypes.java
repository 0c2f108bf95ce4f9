// Stand-in of the Minecraft 1.8.8 (v1_8_R3) server's entity type registry (the host cannot be had here).
// The entity classes by name and id, both ways.
package net.minecraft.server.v1_8_R3;

import java.util.HashMap;
import java.util.Map;

public class EntityTypes {

    private static final Map<String, Class<?>> c = new HashMap<>();
    private static final Map<Class<?>, String> d = new HashMap<>();
    private static final Map<Integer, Class<?>> e = new HashMap<>();
    private static final Map<Class<?>, Integer> f = new HashMap<>();
    private static final Map<String, Integer> g = new HashMap<>();
}
