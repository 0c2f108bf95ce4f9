// Stand-in of a chunk (CraftChunk), shared by the four versions.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Chunk;
import org.bukkit.World;
import org.bukkit.entity.Entity;

class StandInChunk implements Chunk {

    private final StandInWorld world;
    private final int x;
    private final int z;
    boolean loaded;

    StandInChunk(StandInWorld world, int x, int z) {
        this.world = world;
        this.x = x;
        this.z = z;
    }

    @Override
    public World getWorld() {
        return world;
    }

    @Override
    public int getX() {
        return x;
    }

    @Override
    public int getZ() {
        return z;
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public boolean load() {
        // Here loading only sets the flag, while CraftChunk asks its world to load or generate the
        // chunk.
        loaded = true;
        return true;
    }

    @Override
    public Entity[] getEntities() {
        List<Entity> inside = new ArrayList<>();
        for (Entity entity : world.getEntities()) {
            if (entity.getLocation().getChunk() == this) {
                inside.add(entity);
            }
        }
        return inside.toArray(new Entity[0]);
    }
}
