// Stand-in of the Bukkit API (the host cannot be had here): an entity is about to catch fire.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class EntityCombustEvent extends EntityEvent implements Cancellable {

    public EntityCombustEvent(Entity combustee) {
        super(combustee);
    }
}
