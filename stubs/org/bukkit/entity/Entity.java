// Stand-in of the Bukkit API (the host cannot be had here): an entity in a world.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.metadata.Metadatable;

public interface Entity extends Metadatable {

    Location getLocation();

    World getWorld();

    boolean teleport(Location location);

    List<Entity> getNearbyEntities(double x, double y, double z);

    boolean leaveVehicle();
}
