// Stand-in of the Minecraft 1.9.4 (v1_9_R2) server's entity (the host cannot be had here), on the shared core.
package net.minecraft.server.v1_9_R2;

import standin.nms.BaseEntity;

public abstract class Entity extends BaseEntity<World, DataWatcher> {

    public Entity(World world) {
        super(world, new DataWatcher());
    }

    /**
     * Glowing.
     */
    public void f(boolean glowing) {
        setFlag(6, glowing);
    }

    public boolean damageEntity(DamageSource source, float amount) {
        return hurt(amount);
    }
}
