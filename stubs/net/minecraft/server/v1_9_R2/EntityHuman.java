// Stand-in of the Minecraft 1.9.4 (v1_9_R2) server's player entity (the host cannot be had here).
package net.minecraft.server.v1_9_R2;

public class EntityHuman extends EntityLiving {

    public EntityHuman(World world) {
        super(world);
    }
}
