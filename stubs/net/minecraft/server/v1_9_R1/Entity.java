// Stand-in of the Minecraft 1.9 (v1_9_R1) server's entity (the host cannot be had here), on the
// shared core.
package net.minecraft.server.v1_9_R1;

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

    /**
     * The NBT save and load hooks; the stand-in keeps no entities in NBT, so nothing calls them.
     */
    public void a(NBTTagCompound nbt) {
    }

    public void b(NBTTagCompound nbt) {
    }

    public boolean c(NBTTagCompound nbt) {
        return false;
    }

    public boolean d(NBTTagCompound nbt) {
        return false;
    }

    public void e(NBTTagCompound nbt) {
    }

    public void f(NBTTagCompound nbt) {
    }

    /**
     * A sound the entity makes; the stand-in plays none.
     */
    protected SoundEffect G() {
        return null;
    }
}
