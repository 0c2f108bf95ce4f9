// Stand-in of the Bukkit API (the host cannot be had here): an entity with health.
package org.bukkit.entity;

public interface LivingEntity extends Entity {

    void setRemoveWhenFarAway(boolean remove);

    double getMaxHealth();

    void setHealth(double health);

    void setGlowing(boolean glowing);
}
