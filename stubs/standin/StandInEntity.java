// Stand-in of the Bukkit side of an entity (CraftLivingEntity), shared by the four versions: it
// reads and writes the NMS entity it wraps and keeps the plug-ins' metadata.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.metadata.MetadataValue;

import standin.nms.BaseEntity;

public class StandInEntity implements LivingEntity {

    private final BaseEntity<?, ?> handle;
    private final Map<String, MetadataValue> metadata = new HashMap<>();
    private boolean removeWhenFarAway = true;

    public StandInEntity(BaseEntity<?, ?> handle) {
        this.handle = handle;
    }

    public BaseEntity<?, ?> getHandle() {
        return handle;
    }

    @Override
    public Location getLocation() {
        return new Location(getWorld(), handle.locX, handle.locY, handle.locZ, handle.yaw, handle.pitch);
    }

    @Override
    public World getWorld() {
        return handle.world.getWorld();
    }

    @Override
    public boolean teleport(Location location) {
        // Here the location's world is ignored and the call always succeeds; CraftEntity refuses a
        // dead or ridden entity and returns false.
        handle.setPositionRotation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
        return true;
    }

    @Override
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> nearby = new ArrayList<>();
        for (Entity entity : getWorld().getEntities()) {
            Location at = entity.getLocation();
            if (entity != this && Math.abs(at.getX() - handle.locX) <= x && Math.abs(at.getY() - handle.locY) <= y
                    && Math.abs(at.getZ() - handle.locZ) <= z) {
                nearby.add(entity);
            }
        }
        return nearby;
    }

    @Override
    public boolean leaveVehicle() {
        return false;
    }

    @Override
    public void setRemoveWhenFarAway(boolean remove) {
        removeWhenFarAway = remove;
    }

    @Override
    public double getMaxHealth() {
        return handle.getMaxHealth();
    }

    @Override
    public void setHealth(double health) {
        handle.setHealth((float) health);
    }

    @Override
    public void setGlowing(boolean glowing) {
        handle.setFlag(6, glowing);
    }

    @Override
    public void setMetadata(String key, MetadataValue value) {
        // Here a key holds one value, so another plug-in's value replaces it; Bukkit keeps one per
        // plug-in.
        metadata.put(key, value);
    }

    @Override
    public boolean hasMetadata(String key) {
        return metadata.containsKey(key);
    }
}
