// Stand-in of the Minecraft 1.8.8 (v1_8_R3) server's entity (the host cannot be had here), on the shared core.
package net.minecraft.server.v1_8_R3;

import standin.nms.BaseEntity;

public abstract class Entity extends BaseEntity<World, DataWatcher> {

    /**
     * Step height.
     */
    public float S;

    public Entity(World world) {
        super(world, new DataWatcher());
    }

    public DataWatcher getDataWatcher() {
        return datawatcher;
    }

    public void setPosition(double x, double y, double z) {
        locX = x;
        locY = y;
        locZ = z;
    }

    /**
     * The hitbox's width and length, which the stand-in does not keep.
     */
    protected void a(float... size) {
    }

    public boolean damageEntity(DamageSource source, float amount) {
        return hurt(amount);
    }

    /**
     * The NBT methods: a reads the entity's own tags, b writes them, c and d write the entity
     * with its id, e writes all its tags.
     */
    protected void a(NBTTagCompound tag) {
    }

    protected void b(NBTTagCompound tag) {
    }

    public boolean c(NBTTagCompound tag) {
        return true;
    }

    public boolean d(NBTTagCompound tag) {
        return true;
    }

    public void e(NBTTagCompound tag) {
    }
}
