// Stand-in of the Bukkit API (the host cannot be had here): a 16x16 column of a world.
package org.bukkit;

import org.bukkit.entity.Entity;

public interface Chunk {

    World getWorld();

    int getX();

    int getZ();

    boolean isLoaded();

    boolean load();

    Entity[] getEntities();
}
