// Stand-in of the Bukkit API (the host cannot be had here): an entity is about to take damage.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class EntityDamageEvent extends EntityEvent implements Cancellable {

    public EntityDamageEvent(Entity damagee) {
        super(damagee);
    }
}
