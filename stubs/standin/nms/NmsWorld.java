// Stand-in of the Minecraft server's world (the host cannot be had here), the shared core under
// each version's net.minecraft.server World: the entities in it, ticked in turn.
package standin.nms;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.entity.CreatureSpawnEvent;

import standin.StandInWorld;

public class NmsWorld {

    private StandInWorld world;
    private final List<BaseEntity<?, ?>> entities = new ArrayList<>();

    public void setWorld(StandInWorld world) {
        this.world = world;
    }

    public StandInWorld getWorld() {
        return world;
    }

    public boolean addEntity(BaseEntity<?, ?> entity, CreatureSpawnEvent.SpawnReason reason) {
        if (entities.contains(entity) || entity.dead) {
            return false;
        }
        return entities.add(entity);
    }

    /**
     * Kills the entity and takes it out of the world.
     */
    public void removeEntity(BaseEntity<?, ?> entity) {
        entity.die();
        entities.remove(entity);
    }

    public List<BaseEntity<?, ?>> getEntities() {
        return entities;
    }

    public void tickEntities() {
        for (BaseEntity<?, ?> entity : new ArrayList<>(entities)) {
            entity.tickEntity();
        }
    }
}
