// Stand-in of the Minecraft 1.8.8 (v1_8_R3) server's player entity (the host cannot be had here).
package net.minecraft.server.v1_8_R3;

public class EntityHuman extends EntityLiving {

    public EntityHuman(World world) {
        super(world);
    }
}
