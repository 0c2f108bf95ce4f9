// Stand-in of the Minecraft 1.10 server's entity (the host cannot be had here), on the shared core.
package net.minecraft.server.v1_10_R1;

import standin.nms.BaseEntity;

public abstract class Entity extends BaseEntity<World, DataWatcher> {

    public Entity(World world) {
        super(world, new DataWatcher());
    }

    /**
     * Glowing.
     */
    public void g(boolean glowing) {
        setFlag(6, glowing);
    }

    public boolean damageEntity(DamageSource source, float amount) {
        return hurt(amount);
    }
}
