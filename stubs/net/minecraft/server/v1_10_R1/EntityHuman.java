// Stand-in of the Minecraft 1.10 server's player entity (the host cannot be had here).
package net.minecraft.server.v1_10_R1;

public class EntityHuman extends EntityLiving {

    public EntityHuman(World world) {
        super(world);
    }
}
