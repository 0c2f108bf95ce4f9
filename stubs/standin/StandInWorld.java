// Stand-in of a server world (CraftWorld), shared by the four versions: its chunks are loaded
// when asked, an unload fires ChunkUnloadEvent, and its entities live in the NMS world it wraps.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.event.world.ChunkUnloadEvent;

import standin.nms.BaseEntity;
import standin.nms.NmsWorld;

public abstract class StandInWorld implements World {

    private final String name;
    private final NmsWorld handle;
    private final Map<Long, StandInChunk> chunks = new HashMap<>();

    protected StandInWorld(String name, NmsWorld handle) {
        this.name = name;
        this.handle = handle;
        handle.setWorld(this);
    }

    protected NmsWorld handle() {
        return handle;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public StandInChunk getChunkAt(int x, int z) {
        return chunks.computeIfAbsent(((long) x << 32) | (z & 0xFFFFFFFFL), key -> new StandInChunk(this, x, z));
    }

    /**
     * Unloads the chunk unless a listener cancels its ChunkUnloadEvent.
     */
    @Override
    public boolean unloadChunk(int x, int z) {
        StandInChunk chunk = getChunkAt(x, z);
        ChunkUnloadEvent event = new ChunkUnloadEvent(chunk);
        Bukkit.getServer().getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            return false;
        }
        chunk.loaded = false;
        return true;
    }

    @Override
    public List<Entity> getEntities() {
        List<Entity> entities = new ArrayList<>();
        for (BaseEntity<?, ?> entity : handle.getEntities()) {
            entities.add(entity.getBukkitEntity());
        }
        return entities;
    }

    @Override
    public String toString() {
        return "CraftWorld{name=" + name + '}';
    }
}
