// Stand-in of the Bukkit API (the host cannot be had here): a loaded world.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Entity;

public interface World {

    String getName();

    Chunk getChunkAt(int x, int z);

    boolean unloadChunk(int x, int z);

    List<Entity> getEntities();
}
