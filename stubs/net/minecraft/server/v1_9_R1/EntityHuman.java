// Stand-in of the Minecraft 1.9 (v1_9_R1) server's player entity (the host cannot be had here).
package net.minecraft.server.v1_9_R1;

public class EntityHuman extends EntityLiving {

    public EntityHuman(World world) {
        super(world);
    }
}
